/*
 * Converts Tab objects to and from JSON objects with Moshi, handing each property to a child
 * adapter fetched once from the Moshi instance at construction. fromJson matches each key against
 * the options table and stores the value in a local. It also records in a bit mask which of the
 * fourteen constructor properties were seen. It then calls either the primary constructor or, when
 * some were absent, a reflective default-arguments constructor cached in constructorRef, and
 * assigns isSelected and position afterwards. toJson writes every property under the same JSON
 * names in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Tab>() {
  /**
   * Key order here fixes the indexes that selectName returns, so the when branches in fromJson
   * must stay in step with it; adding or moving a key means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "text", "display_text", "state", "styles", "isSelected", "position")

  /**
   * Shared by the two required strings, id and state; the four optional strings go through
   * nullableStringAdapter instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
      "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(Tooltip::class.java,
      emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter(Refresh::class.java,
      emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter(UserKey::class.java,
      emptySet(), "userKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  /**
   * Like intAdapter for viewType and position, this one is shared, here by trackImpression and
   * isSelected.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "trackImpression")

  private val stylesAdapter: JsonAdapter<Tab.Styles> = moshi.adapter(Tab.Styles::class.java,
      emptySet(), "styles")

  @Volatile
  private var constructorRef: Constructor<Tab>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tab").append(')') }

  override fun fromJson(reader: JsonReader): Tab? {
    var id: String? = null
    // viewType and trackImpression start at 0 and false rather than null because reflection cannot
    // pass null into a primitive parameter; when their keys are absent the set mask bit makes the
    // constructor ignore these placeholders.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var text: String? = null
    var displayText: String? = null
    var state: String? = null
    var styles: Tab.Styles? = null
    var isSelected: Boolean? = null
    var position: Int? = null
    // Starts with every bit set; reading key n of the first fourteen clears bit n, so a bit still
    // set marks a constructor parameter that must take its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Required fields reject an explicit JSON null with a JsonDataException naming both the
          // property and the JSON key; a repeated key simply overwrites the earlier value.
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          viewType = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("viewType", "viewType", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // Nullable fields accept JSON null and still clear their bit, so an explicit null
          // replaces the constructor default instead of falling back to it.
          action = this.nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          actions = this.nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          tooltip = this.nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          refresh = this.nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          userKey = this.nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          analyticsName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          trackImpression = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackImpression", "track_impression", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          metricsPropertiesRaw = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          text = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          displayText = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          state = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("state", "state", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          styles = this.stylesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("styles", "styles", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // isSelected and position are not constructor parameters, so they get no mask bit and
          // are only held here for assignment after construction.
          isSelected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSelected", "isSelected", reader)
        }
        15 -> {
          position = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("position", "position", reader)
        }
      }
    }
    reader.endObject()
    // All 14 constructor parameters present: call the primary constructor directly
    val localResult = if (mask0 == 0xffffc000.toInt()) {
      Tab(id!!, viewType!!, action, actions, tooltip, refresh, userKey, analyticsName,
          trackImpression!!, metricsPropertiesRaw, text, displayText, state!!, styles!!)
    } else {
      // Example: a body with only id, viewType, state and styles clears bits 0, 1, 12 and 13,
      // leaving mask0 = 0xffffcffc rather than 0xffffc000, so this branch runs and Tab's defaults
      // fill the other ten parameters. The type list must match Tab's parameters plus the trailing
      // mask and marker, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Tab> = this.constructorRef ?:
          Tab::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Action::class.java, List::class.java, Tooltip::class.java, Refresh::class.java,
          UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Tab.Styles::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Values in defaulted slots are ignored because their bits are set; the final null fills the
      // marker slot.
      localConstructor.newInstance(id, viewType, action, actions, tooltip, refresh,
          userKey, analyticsName, trackImpression, metricsPropertiesRaw, text, displayText, state,
          styles, mask0, null)
    }
    // When the key was absent, the value Tab itself set during construction is kept.
    localResult.isSelected = isSelected ?: localResult.isSelected
    localResult.position = position ?: localResult.position
    return localResult
   }

  /**
   * All sixteen keys are requested every time, nullable ones included; whether null values
   * actually appear in the text depends on the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value_: Tab?) {
    if (value_ == null) {
      // Nullable Tab values must be written through nullSafe(), which handles null before this
      // adapter runs.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)

    writer.name("viewType")
    this.intAdapter.toJson(writer, value_.viewType)

    writer.name("action")
    this.nullableActionAdapter.toJson(writer, value_.action)

    writer.name("actions")
    this.nullableListOfActionAdapter.toJson(writer, value_.actions)

    writer.name("tooltip")
    this.nullableTooltipAdapter.toJson(writer, value_.tooltip)

    writer.name("refresh")
    this.nullableRefreshAdapter.toJson(writer, value_.refresh)

    writer.name("user_key")
    this.nullableUserKeyAdapter.toJson(writer, value_.userKey)

    writer.name("analytics_name")
    this.nullableStringAdapter.toJson(writer, value_.analyticsName)

    writer.name("track_impression")
    this.booleanAdapter.toJson(writer, value_.trackImpression)

    writer.name("metrics_properties")
    this.nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)

    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value_.text)

    writer.name("display_text")
    this.nullableStringAdapter.toJson(writer, value_.displayText)

    writer.name("state")
    this.stringAdapter.toJson(writer, value_.state)

    writer.name("styles")
    this.stylesAdapter.toJson(writer, value_.styles)

    writer.name("isSelected")
    this.booleanAdapter.toJson(writer, value_.isSelected)

    writer.name("position")
    this.intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
