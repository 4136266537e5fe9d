/*
 * Converts TitleExpandable to and from JSON with Moshi, passing each field to a child adapter
 * fetched once from the Moshi instance when this adapter is built. fromJson matches each key by
 * its index in options, stores the value in a local, and clears one bit of mask0 for each
 * constructor field it reads. Once the object ends, it calls the primary constructor if all twelve
 * constructor fields were seen, or otherwise a reflective defaults constructor cached in
 * constructorRef. position is not a constructor argument, so it is assigned after construction.
 * toJson writes all thirteen keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val jsonAdapter = moshi.adapter<TitleExpandable>()
 * ```
 */
public class TitleExpandableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TitleExpandable>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branch numbers in fromJson: 0 is id and 12 is position. "viewType" is the only camelCase key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "title", "expand_button", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Also used for position, so both keys reject a JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "viewType")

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

  /**
   * Shared by analytics_name and metrics_properties, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "trackImpression")

  private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java,
      emptySet(), "title")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "expandButton")

  /**
   * Looked up on the first fromJson call that needs defaults and then reused. Volatile makes a
   * value stored by one thread visible to others. Two threads racing here only look up the same
   * constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<TitleExpandable>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TitleExpandable").append(')')
    }

  override fun fromJson(reader: JsonReader): TitleExpandable {
    var localPosition: Int? = null
    var id: String? = null
    // viewType and trackImpression start as non-null placeholders, but these values reach the
    // primary constructor only when their mask bits were cleared, which means the JSON supplied
    // them.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var title: Title? = null
    var expandButton: Button? = null

    // Bit n stays set while constructor field n is absent (bit 0 is id, bit 11 is expandButton).
    // position is tracked by hasPosition instead, because it is not a constructor parameter.
    var mask0 = -1
    var hasPosition = false
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options.
      when (reader.selectName(this.options)) {
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
          0 -> {
          id = this.stringAdapter.fromJson(reader)
          // id, viewType, trackImpression and position throw on an explicit JSON null. The
          // nullable fields accept null and still clear their bit, so a JSON null overrides any
          // Kotlin default.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // 0xfffffffe clears bit 0. Each later branch clears the next bit, for example 0xfffffffd
          // clears bit 1 for viewType.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
          1 -> {
          viewType = this.intAdapter.fromJson(reader)
          if (viewType == null) {
            throw Util.unexpectedNull("viewType", "viewType", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
          2 -> {
          action = this.nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
          3 -> {
          actions = this.nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
          4 -> {
          tooltip = this.nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
          5 -> {
          refresh = this.nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
          6 -> {
          userKey = this.nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
          7 -> {
          analyticsName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
          8 -> {
          trackImpression = this.booleanAdapter.fromJson(reader)
          if (trackImpression == null) {
            throw Util.unexpectedNull("trackImpression", "track_impression", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
          9 -> {
          metricsPropertiesRaw = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
          10 -> {
          title = this.nullableTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
          11 -> {
          expandButton = this.nullableButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
          12 -> {
          localPosition = this.intAdapter.fromJson(reader)
          if (localPosition == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
          hasPosition = true
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means the low twelve bits are all cleared, so every constructor field appeared.
    // The !! below cannot fail, because those fields throw when read as null. For example, if only
    // title is missing, bit 10 stays set, mask0 is 0xfffff400, and the else branch runs.
    val result = if (mask0 == 0xfffff000.toInt()) {
      TitleExpandable(
        id = id!!,
        viewType = viewType!!,
        action = action,
        actions = actions,
        tooltip = tooltip,
        refresh = refresh,
        userKey = userKey,
        analyticsName = analyticsName,
        trackImpression = trackImpression!!,
        metricsPropertiesRaw = metricsPropertiesRaw,
        title = title,
        expandButton = expandButton
      )
    } else {
      // The defaults constructor takes the twelve fields, then mask0, then a marker. Each set bit
      // in mask0 makes it use the Kotlin default for that parameter instead of the passed value.
      // The trailing null fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: TitleExpandable::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
          Refresh::class.java, UserKey::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Title::class.java,
          Button::class.java, Integer::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          id, viewType, action, actions, tooltip, refresh, userKey, analyticsName, trackImpression,
          metricsPropertiesRaw, title, expandButton, mask0, null)
    }
    // When the key was absent, the value the object already holds is written back unchanged.
    result.position = if (hasPosition) {
      localPosition!!
    } else {
      result.position
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TitleExpandable?) {
    // Nulls are not written here. Callers that need them wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    // Written in camelCase to match the name that fromJson reads.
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
    writer.name("title")
    this.nullableTitleAdapter.toJson(writer, value_.title)
    writer.name("expand_button")
    this.nullableButtonAdapter.toJson(writer, value_.expandButton)
    // position is always written, and fromJson restores it through the hasPosition path.
    writer.name("position")
    this.intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
