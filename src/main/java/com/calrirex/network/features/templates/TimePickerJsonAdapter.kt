/*
 * Converts TimePicker objects to and from JSON objects using Moshi. The constructor gets one
 * delegate adapter per field type from the supplied Moshi. fromJson reads keys in any order, keeps
 * each value in a local, and records in a bit mask which constructor arguments arrived. If all of
 * them arrived, it calls the constructor directly; otherwise it makes a cached reflective call to
 * the Kotlin defaults constructor, which fills in the missing ones. position is assigned
 * afterwards as a property, and toJson writes every field back under the keys fromJson reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimePickerJsonAdapter(moshi: Moshi) : JsonAdapter<TimePicker>() {
  /**
   * The when branches in fromJson match on these indexes, so inserting or reordering a name shifts
   * every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "styles", "hours", "minutes", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by viewType, hours, minutes and position.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewType")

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
   * Reused for both analytics_name and metrics_properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "trackImpression")

  private val stylesAdapter: JsonAdapter<TimePicker.Styles> =
      moshi.adapter(TimePicker.Styles::class.java, emptySet(), "styles")

  /**
   * Holds the defaults constructor found by reflection so the lookup runs once. Volatile makes a
   * value stored by one thread visible to others, and concurrent first calls at most repeat the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TimePicker>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TimePicker").append(')')
  }

  override fun fromJson(reader: JsonReader): TimePicker {
    // All 32 bits start set. Each key read clears one bit, bit 0 for id through bit 12 for
    // minutes, so a bit still set marks a constructor argument that was absent.
    var mask = -1
    var id: String? = null
    // The 0 and false initial values of the non-null primitives reach the reflective constructor
    // only when their key is missing. There the still-set bit makes the constructor use its own
    // default instead.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var styles: TimePicker.Styles? = null
    var hours: Int? = 0
    var minutes: Int? = 0
    // position has no mask bit and stays null when absent, so the built instance keeps its own
    // value.
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unrecognised key. A repeated
      // key is read again and its last value wins, and clearing an already-cleared bit changes
      // nothing.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a non-null field fails here, reporting both the property
          // name and the JSON key.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader)
          if (viewType == null) {
            throw Util.unexpectedNull("viewType", "viewType", reader)
          }
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable fields accept an explicit null and still clear their bit, so a null that is
          // present overrides any constructor default.
          action = nullableActionAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader)
          if (trackImpression == null) {
            throw Util.unexpectedNull("trackImpression", "track_impression", reader)
          }
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          styles = stylesAdapter.fromJson(reader)
          if (styles == null) {
            throw Util.unexpectedNull("styles", "styles", reader)
          }
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          hours = intAdapter.fromJson(reader)
          if (hours == null) {
            throw Util.unexpectedNull("hours", "hours", reader)
          }
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          minutes = intAdapter.fromJson(reader)
          if (minutes == null) {
            throw Util.unexpectedNull("minutes", "minutes", reader)
          }
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          // Read like the other ints and still rejects null, but clears no bit because position is
          // assigned after construction.
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: TimePicker
    // 0xffffe000 is the mask with bits 0 through 12 cleared, meaning all 13 constructor arguments
    // were seen. For example, a missing tooltip leaves bit 4 set, giving 0xffffe010 and taking the
    // reflective path.
    if (mask == 0xffffe000.toInt()) {
      // All constructor parameters were present, invoke the constructor directly.
      result = TimePicker(
          id = id as String,
          viewType = viewType!!,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression!!,
          metricsPropertiesRaw = metricsPropertiesRaw,
          styles = styles as TimePicker.Styles,
          hours = hours!!,
          minutes = minutes!!
      )
    } else {
      // The defaults constructor takes the 13 arguments, then a trailing Int for the mask (the
      // fourteenth Int in the list), then the DefaultConstructorMarker.
      val localConstructor: Constructor<TimePicker> = this.constructorRef
          ?: TimePicker::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Action::class.java, List::class.java, Tooltip::class.java, Refresh::class.java,
          UserKey::class.java, String::class.java, Boolean::class.java, String::class.java,
          TimePicker.Styles::class.java, Int::class.java, Int::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Kotlin's defaults constructor replaces every argument whose mask bit is still set with its
      // declared default and ignores the value passed for it.
      result = localConstructor.newInstance(
          id,
          viewType,
          action,
          actions,
          tooltip,
          refresh,
          userKey,
          analyticsName,
          trackImpression,
          metricsPropertiesRaw,
          styles,
          hours,
          minutes,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
    // Only a position read from JSON changes the property; when it is absent, the property is
    // reassigned its own current value.
    result.position = position ?: result.position
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TimePicker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, with null ones still passed to their adapters. id and viewType
    // use camelCase keys while the rest use snake_case, and each must match its entry in options
    // for output to read back through this adapter.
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
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value_.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value_.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.name("styles")
    stylesAdapter.toJson(writer, value_.styles)
    writer.name("hours")
    intAdapter.toJson(writer, value_.hours)
    writer.name("minutes")
    intAdapter.toJson(writer, value_.minutes)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
