/*
 * Converts ButtonRow objects to and from JSON objects with Moshi, handing each property to a
 * type-specific adapter that is built once when this adapter is created. fromJson accepts the keys
 * in any order and records in a bitmask which constructor parameters it actually read. If every
 * parameter was read it calls the plain constructor; otherwise it calls the defaults-aware
 * constructor, looked up by reflection and cached in constructorRef. position is not a constructor
 * parameter, so it is assigned after the object is built. toJson writes the same JSON names that
 * fromJson reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonRowJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonRow>() {
  /**
   * The order of these names fixes the index that selectName returns. Index n selects when-branch
   * n, and for the first twelve names it also selects mask bit n, so reordering or adding names
   * means moving the branches and the mask constants together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "buttons", "dividerSize", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
      moshi.adapter(Tooltip::class.java, emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
      moshi.adapter(Refresh::class.java, emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
      moshi.adapter(UserKey::class.java, emptySet(), "userKey")

  /**
   * This adapter is shared by analytics_name and metrics_properties, since both are nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "trackImpression")

  private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(),
      "buttons")

  @Volatile
  private var constructorRef: Constructor<ButtonRow>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ButtonRow)"

  override fun fromJson(reader: JsonReader): ButtonRow {
    // Each bit stays set while the matching constructor parameter should use its default value
    var constructorMask = -1

    // Before the loop, constructorMask starts at -1, so all bits are set and every parameter
    // counts as absent until its key is read.
    reader.beginObject()
    var id: String? = null
    var viewType = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression = false
    var metricsProperties: String? = null
    var buttons: List<Button>? = null
    var dividerSize = 0
    // position is nullable here only so that a missing key can be told apart from a real value
    // when the object is finished off.
    var position: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id throws through unexpectedNull. If the key is absent, bit 0 stays
          // set and the constructor uses its own default for id.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clears bit 0. Starting from -1, the mask becomes 0xfffffffe.
          constructorMask = constructorMask and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType", "viewType", reader)
          constructorMask = constructorMask and 0xfffffffd.toInt()
        }
        2 -> {
          // Even an explicit JSON null clears this bit, so a null in the payload overrides the
          // constructor default, while an absent key keeps the default.
          action = nullableActionAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffffb.toInt()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffff7.toInt()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffffef.toInt()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffffdf.toInt()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffffbf.toInt()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xffffff7f.toInt()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackImpression", "track_impression", reader)
          constructorMask = constructorMask and 0xfffffeff.toInt()
        }
        9 -> {
          metricsProperties = nullableStringAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffdff.toInt()
        }
        10 -> {
          buttons = nullableListOfButtonAdapter.fromJson(reader)
          constructorMask = constructorMask and 0xfffffbff.toInt()
        }
        11 -> {
          dividerSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dividerSize", "dividerSize", reader)
          constructorMask = constructorMask and 0xfffff7ff.toInt()
        }
        // Unlike the other keys, this one clears no mask bit, because position is set after
        // construction.
        12 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
      }
    }
    reader.endObject()
    // 0xfffff000 means bits 0 through 11 are all cleared, so all twelve constructor keys were
    // present. For example, if only buttons is missing, bit 10 stays set, the mask is 0xfffff400,
    // and the reflective branch runs.
    return if (constructorMask == 0xfffff000.toInt()) {
      ButtonRow(
          id = id as String,
          viewType = viewType,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression,
          metricsPropertiesRaw = metricsProperties,
          buttons = buttons,
          dividerSize = dividerSize
      )
    } else {
      // Looks up Kotlin's synthetic default-arguments constructor. It takes the twelve properties,
      // then an int mask, then the default-constructor marker. The result is stored in
      // constructorRef, so the lookup happens only while the cache is empty.
      val localConstructor: Constructor<ButtonRow> = this.constructorRef ?: ButtonRow::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java, Refresh::class.java, UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each set bit in the mask, the constructor ignores the placeholder value passed in
      // (null, 0 or false) and uses the declared default instead.
      localConstructor.newInstance(
          /*id*/id,
          /*viewType*/viewType,
          /*action*/action,
          /*actions*/actions,
          /*tooltip*/tooltip,
          /*refresh*/refresh,
          /*userKey*/userKey,
          /*analyticsName*/analyticsName,
          /*trackImpression*/trackImpression,
          /*metricsPropertiesRaw*/metricsProperties,
          /*buttons*/buttons,
          /*dividerSize*/dividerSize,
          /*constructorMask*/constructorMask,
          /*DefaultConstructorMarker*/null
      )
    }.apply {
      // Overwrites position only when the key was read. Otherwise the value the constructed object
      // already holds is kept.
      this.position = position ?: this.position
    }
  }

  override fun toJson(writer: JsonWriter, value_: ButtonRow?) {
    // A null top-level value is rejected. Callers that need to write null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("viewType")
    intAdapter.toJson(writer, value_.viewType)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.name("actions")
    nullableListOfActionAdapter.toJson(writer, value_.actions)
    writer.name("tooltip")
    nullableTooltipAdapter.toJson(writer, value_.tooltip)
    writer.name("refresh")
    nullableRefreshAdapter.toJson(writer, value_.refresh)
    // Several JSON names use snake_case while the properties use camelCase. Each name written here
    // must match the corresponding entry in options, or the output will not read back.
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value_.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value_.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.name("buttons")
    nullableListOfButtonAdapter.toJson(writer, value_.buttons)
    writer.name("dividerSize")
    intAdapter.toJson(writer, value_.dividerSize)
    writer.name("position")
    // position is written even though the reader treats it as optional. This keeps a round trip
    // through toJson and fromJson from losing its value.
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
