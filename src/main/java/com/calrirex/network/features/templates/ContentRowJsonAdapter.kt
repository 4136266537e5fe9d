/*
 * Converts ContentRow to and from JSON with Moshi, passing each nested field to an adapter taken
 * from the Moshi instance at construction. fromJson reads the object once, stores each recognised
 * key in a local and clears that key's bit in an int mask. It then builds the row with the plain
 * constructor when all seventeen constructor fields were seen, and otherwise with a cached
 * defaults constructor found by reflection. position is read outside the mask and set on the built
 * object afterwards. toJson writes every property back under the same names the reader accepts.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.ContentRow.StateButtons
import com.calrirex.network.features.templates.ContentRow.StateEntityImages
import com.calrirex.network.features.templates.ContentRow.StateRows
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContentRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentRow>() {
  /**
   * Each name's index here is what selectName returns in fromJson, so the when branches and mask
   * bits depend on this order; inserting a name shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "content_id", "duration", "entity_image", "button", "rows",
      "background", "border", "position")

  /**
   * Non-null String adapter used only for id; the last argument only names the field in Moshi's
   * error reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by viewType, duration and position, all non-null ints; a JSON null for any of them
   * makes fromJson throw.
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
   * This single nullable String adapter serves analytics_name, metrics_properties and content_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "trackImpression")

  private val nullableStateEntityImagesAdapter: JsonAdapter<StateEntityImages?> =
      moshi.adapter(StateEntityImages::class.java, emptySet(), "entityImage")

  private val nullableStateButtonsAdapter: JsonAdapter<StateButtons?> =
      moshi.adapter(StateButtons::class.java, emptySet(), "button")

  private val nullableStateRowsAdapter: JsonAdapter<StateRows?> = moshi.adapter(StateRows::class.java,
      emptySet(), "rows")

  private val nullableBackgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  private val nullableBorderAdapter: JsonAdapter<Border?> = moshi.adapter(Border::class.java,
      emptySet(), "border")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ContentRow").append(')') }

  @Volatile
  private var constructorRef: Constructor<ContentRow>? = null

  public override fun fromJson(reader: JsonReader): ContentRow? {
    // All bits start set, and key n (0 to 16) clears bit n when seen, so a set bit marks an absent
    // parameter; JSON holding only id and viewType leaves mask at 0xfffffffc.
    var mask: Int = -1
    var id: String? = null
    // 0 and false only fill primitive slots: when the matching bit is still set, the defaults
    // constructor uses the declared default instead.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var contentId: String? = null
    var durationSeconds: Int? = 0
    var entityImage: StateEntityImages? = null
    var button: StateButtons? = null
    var rows: StateRows? = null
    var background: Background? = null
    var border: Border? = null
    // Stays null when the key is absent, so the built object keeps its own position.
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values, so extra keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id is an error; only an absent key leaves id null with its bit set.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null still clears the bit, so the constructor gets null rather than
          // action's declared default.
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
          trackImpression = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("trackImpression", "track_impression", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          contentId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          durationSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "durationSeconds", "duration", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          entityImage = nullableStateEntityImagesAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          button = nullableStateButtonsAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          rows = nullableStateRowsAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          background = nullableBackgroundAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          border = nullableBorderAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        // position clears no mask bit because it is not a constructor argument; it is applied
        // after construction.
        17 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // 0xfffe0000 is -1 with bits 0 to 16 cleared, meaning all seventeen constructor keys were
    // seen; the casts below cannot fail then, because the branches for id, viewType,
    // trackImpression and duration throw on null.
    val result: ContentRow = if (mask == 0xfffe0000.toInt()) {
      // Every defaulted parameter was present, so the defaults constructor is not needed
      ContentRow(
          id = id as String,
          viewType = viewType as Int,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression as Boolean,
          metricsPropertiesRaw = metricsPropertiesRaw,
          contentId = contentId,
          durationSeconds = durationSeconds as Int,
          entityImage = entityImage,
          button = button,
          rows = rows,
          background = background,
          border = border
      )
    } else {
      // Looks up Kotlin's synthetic defaults constructor: the seventeen parameter types, then an
      // Int mask and the marker type; if this list stops matching ContentRow's constructor, the
      // lookup throws.
      val localConstructor: Constructor<ContentRow> = this.constructorRef
          ?: ContentRow::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
          Refresh::class.java, UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, StateEntityImages::class.java,
          StateButtons::class.java, StateRows::class.java, Background::class.java, Border::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // Arguments follow the declared order; mask tells the constructor which slots take their
      // defaults, and the trailing null fills the marker slot.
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
          metricsPropertiesRaw,
          contentId,
          durationSeconds,
          entityImage,
          button,
          rows,
          background,
          border,
          mask,
          null
      )
    }
    // An absent position keeps whatever value the constructed ContentRow already holds.
    result.position = position ?: result.position
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: ContentRow?) {
    // Null values are refused; callers that need null output must use the nullSafe() wrapper named
    // in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, nulls included, under the names in options, so the output parses
    // back through fromJson; whether null values appear depends on the writer's serializeNulls
    // setting.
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
    writer.name("content_id")
    nullableStringAdapter.toJson(writer, value_.contentId)
    writer.name("duration")
    intAdapter.toJson(writer, value_.durationSeconds)
    writer.name("entity_image")
    nullableStateEntityImagesAdapter.toJson(writer, value_.entityImage)
    writer.name("button")
    nullableStateButtonsAdapter.toJson(writer, value_.button)
    writer.name("rows")
    nullableStateRowsAdapter.toJson(writer, value_.rows)
    writer.name("background")
    nullableBackgroundAdapter.toJson(writer, value_.background)
    writer.name("border")
    nullableBorderAdapter.toJson(writer, value_.border)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
