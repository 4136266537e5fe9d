/*
 * Converts between JSON objects and Video values with Moshi, passing each field to an adapter that
 * is fetched from the Moshi instance at construction. fromJson matches names against options and
 * records in a bitmask which constructor parameters arrived. It then builds Video through the
 * primary constructor when all sixteen arrived. Otherwise it uses Kotlin's synthetic defaults
 * constructor, which fills in the absent ones. position is not a constructor argument and is
 * assigned after construction, and toJson writes the same seventeen names back in the same order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Video>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches in
   * fromJson; reordering names without renumbering the branches would send values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "viewType",
      "action",
      "actions",
      "tooltip",
      "refresh",
      "user_key",
      "analytics_name",
      "track_impression",
      "metrics_properties",
      "top_left_buttons",
      "top_right_buttons",
      "autoplay",
      "background",
      "border",
      "styles",
      "position",
  )

  /**
   * A JSON null for id comes back from this adapter as null, and fromJson turns that into an error
   * through Util.unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Serves both viewType and position, and a JSON null for either fails in fromJson instead of
   * falling back to a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "viewType")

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

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "analyticsName")

  /**
   * Reads both track_impression and autoplay; a JSON null for either is rejected, unlike fields
   * read through the nullable adapters.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "trackImpression")

  private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(),
      "topLeftButtons")

  private val nullableBackgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  private val nullableBorderAdapter: JsonAdapter<Border?> =
      moshi.adapter(Border::class.java, emptySet(), "border")

  private val stylesAdapter: JsonAdapter<Video.Styles> =
      moshi.adapter(Video.Styles::class.java, emptySet(), "styles")

  /**
   * Holds the defaults constructor after the first reflective lookup; concurrent first calls may
   * each look it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Video>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Video)"

  /**
   * A JSON null for a nullable field clears its bit just as a value does, so an explicit null
   * reaches the constructor as null while an absent field takes its Kotlin default; if a name
   * repeats, the later value wins.
   */
  override fun fromJson(reader: JsonReader): Video {
    // Each cleared bit marks a constructor parameter that was present in the JSON
    var mask0 = -1
    var id: String? = null
    // viewType, trackImpression and autoplay start non-null because the defaults constructor takes
    // them as primitives and a null would fail; when the field is absent, its set bit makes the
    // constructor ignore this value.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var topLeftButtons: List<Button>? = null
    var topRightButtons: List<Button>? = null
    var autoplay: Boolean? = false
    var background: Background? = null
    var border: Border? = null
    var styles: Video.Styles? = null
    // position stays null when absent, which later keeps the value Video assigned itself.
    var position: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // For option indices 0 to 15, option n clears bit n; for example, option 4 (tooltip)
          // clears 0x0010.
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0x0010.inv()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0x0020.inv()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0x0040.inv()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0080.inv()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackImpression", "track_impression", reader)
          mask0 = mask0 and 0x0100.inv()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0200.inv()
        }
        10 -> {
          topLeftButtons = nullableListOfButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0x0400.inv()
        }
        11 -> {
          topRightButtons = nullableListOfButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0x0800.inv()
        }
        12 -> {
          autoplay = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("autoplay", "autoplay", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          background = nullableBackgroundAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          border = nullableBorderAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles", "styles",
              reader)
          mask0 = mask0 and 0x8000.inv()
        }
        // Clears no bit because position is not a constructor parameter.
        16 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: Video
    // The upper sixteen bits are never cleared, so 0xffff0000 means bits 0 to 15 are all cleared;
    // if only tooltip is missing, mask0 stays 0xffff0010 and the else branch runs.
    if (mask0 == 0xffff0000.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough
      result = Video(
          id as String,
          viewType as Int,
          action,
          actions,
          tooltip,
          refresh,
          userKey,
          analyticsName,
          trackImpression as Boolean,
          metricsPropertiesRaw,
          topLeftButtons,
          topRightButtons,
          autoplay as Boolean,
          background,
          border,
          styles as Video.Styles
      )
    } else {
      // The sixteen parameter types are followed by the Int mask and the marker type that Kotlin
      // appends to a defaults constructor; if a parameter type of Video changes, this list must
      // change too or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Video> = this.constructorRef
          ?: Video::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType,
              Action::class.java,
              List::class.java,
              Tooltip::class.java,
              Refresh::class.java,
              UserKey::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              String::class.java,
              List::class.java,
              List::class.java,
              Boolean::class.javaPrimitiveType,
              Background::class.java,
              Border::class.java,
              Video.Styles::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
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
          topLeftButtons,
          topRightButtons,
          autoplay,
          background,
          border,
          styles,
          mask0,
          null
      )
    }
    // Runs after both construction paths, so a position from JSON overrides what Video set and an
    // absent one leaves it unchanged.
    result.position = position ?: result.position
    return result
  }

  /**
   * Writes every property, including nulls, in the same order as options; the writer's
   * serializeNulls setting decides whether a null value's name appears in the output.
   */
  override fun toJson(writer: JsonWriter, value: Video?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("top_left_buttons")
    nullableListOfButtonAdapter.toJson(writer, value.topLeftButtons)
    writer.name("top_right_buttons")
    nullableListOfButtonAdapter.toJson(writer, value.topRightButtons)
    writer.name("autoplay")
    booleanAdapter.toJson(writer, value.autoplay)
    writer.name("background")
    nullableBackgroundAdapter.toJson(writer, value.background)
    writer.name("border")
    nullableBorderAdapter.toJson(writer, value.border)
    writer.name("styles")
    stylesAdapter.toJson(writer, value.styles)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
