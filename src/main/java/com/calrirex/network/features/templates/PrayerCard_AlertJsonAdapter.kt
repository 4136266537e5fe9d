/*
 * Converts between a JSON object and a PrayerCard.Alert in both directions using Moshi. fromJson
 * matches each key against a fixed option table and decodes its value with a delegate adapter
 * fetched from Moshi at construction. It also records in a bit mask which constructor arguments it
 * saw. If every argument was seen, it calls the primary constructor directly; otherwise it calls,
 * by reflection, the constructor that takes the mask and fills in declared defaults, caching that
 * Constructor in a volatile field. position is set afterwards as a property, and toJson writes the
 * same fields under the same keys in the same order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerCard_AlertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrayerCard.Alert>() {
  /**
   * The order of this list is the contract with fromJson: selectName returns a key's position
   * here, so "id" is 0 and "position" is 14, and inserting or reordering a key shifts every branch
   * and mask bit after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "text", "left_icon", "right_icon", "styles", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter<Action?>(Action::class.java, emptySet(), "action")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter<List<Action>?>(Types.newParameterizedType(List::class.java, Action::class.java),
      emptySet(), "actions")

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> =
      moshi.adapter<Tooltip?>(Tooltip::class.java, emptySet(), "tooltip")

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> =
      moshi.adapter<Refresh?>(Refresh::class.java, emptySet(), "refresh")

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> =
      moshi.adapter<UserKey?>(UserKey::class.java, emptySet(), "userKey")

  /**
   * This one nullable String delegate serves analytics_name, metrics_properties, text, left_icon
   * and right_icon.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "trackImpression")

  private val stylesAdapter: JsonAdapter<PrayerCard.Alert.Styles> =
      moshi.adapter<PrayerCard.Alert.Styles>(PrayerCard.Alert.Styles::class.java,
      emptySet(), "styles")

  /**
   * Filled lazily on the first object that lacks a key; if two threads race, each looks the
   * constructor up and either result is stored, since both are the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PrayerCard.Alert>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PrayerCard.Alert").append(')') }

  override fun fromJson(reader: JsonReader): PrayerCard.Alert {
    var id: String? = null
    // viewType and trackImpression start at 0 and false rather than null, so the defaults
    // constructor, whose slots for them are primitive, receives a value even when the key is
    // absent; the set mask bit makes that constructor use the default instead.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsProperties: String? = null
    var text: String? = null
    var leftIcon: String? = null
    var rightIcon: String? = null
    var styles: PrayerCard.Alert.Styles? = null
    var position: Int? = null
    // Each cleared bit marks a constructor parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed whole, nested values included, so the reader stays
          // positioned at the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id, viewType, trackImpression, styles and position reject an explicit JSON null with a
          // JsonDataException naming the property and the JSON key; every other field accepts
          // null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackImpression", "track_impression", reader)
          mask = mask and (256.inv())
        }
        9 -> {
          metricsProperties = nullableStringAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          leftIcon = nullableStringAdapter.fromJson(reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          rightIcon = nullableStringAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        13 -> {
          styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles",
              "styles", reader)
          mask = mask and (8192.inv())
        }
        14 -> {
          // position is not a constructor parameter; it is set after construction
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        else -> {
          continue
        }
      }
    }
    reader.endObject()
    // -16384 is -1 with the low 14 bits cleared, one bit per constructor argument from id (1) to
    // styles (8192), so this branch runs only when all 14 keys appeared. Example: JSON missing
    // only "text" leaves bit 1024 set, the mask is -15360, and the reflective path below supplies
    // the default for text.
    val result: PrayerCard.Alert = if (mask == -16384) {
        PrayerCard.Alert(
        id = id!!,
        viewType = viewType!!,
        action = action,
        actions = actions,
        tooltip = tooltip,
        refresh = refresh,
        userKey = userKey,
        analyticsName = analyticsName,
        trackImpression = trackImpression!!,
        metricsPropertiesRaw = metricsProperties,
        text = text,
        leftIconUrl = leftIcon,
        rightIconUrl = rightIcon,
        styles = styles!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Looks up Kotlin's synthetic defaults constructor: the 14 declared parameter types, then
        // an Int for the mask and the DEFAULT_CONSTRUCTOR_MARKER type; the order must match the
        // Alert primary constructor exactly.
        localConstructor =
            PrayerCard.Alert::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Action::class.java, List::class.java,
            Tooltip::class.java, Refresh::class.java, UserKey::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, PrayerCard.Alert.Styles::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot; arguments whose mask bit is still set are ignored
      // and replaced by their declared defaults.
      localConstructor.newInstance(
      id,
      viewType,
      action,
      actions,
      tooltip,
      refresh,
      userKey,
      analyticsName,
      trackImpression,
      metricsProperties,
      text,
      leftIcon,
      rightIcon,
      styles,
      mask,
      null
      )
    }
    // position is null only when its key was absent, because a JSON null throws above; in that
    // case the value given by the constructor is kept.
    result.position = position ?: result.position
    return result
  }

  /**
   * A null value is rejected rather than written; callers that need null output must use the
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: PrayerCard.Alert?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under the JSON key that fromJson reads, so output round-trips.
    // Moshi's writer drops a null value together with its name unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("viewType")
    intAdapter.toJson(writer, value.viewType)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("actions")
    nullableListOfActionAdapter.toJson(writer, value.actions)
    writer.name("tooltip")
    nullableTooltipAdapter.toJson(writer, value.tooltip)
    writer.name("refresh")
    nullableRefreshAdapter.toJson(writer, value.refresh)
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value.metricsPropertiesRaw)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("left_icon")
    nullableStringAdapter.toJson(writer, value.leftIconUrl)
    writer.name("right_icon")
    nullableStringAdapter.toJson(writer, value.rightIconUrl)
    writer.name("styles")
    stylesAdapter.toJson(writer, value.styles)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
