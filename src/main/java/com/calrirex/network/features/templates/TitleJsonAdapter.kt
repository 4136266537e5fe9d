/*
 * Converts `Title` objects to and from JSON objects with Moshi. The field adapters are built once
 * from the given `Moshi` and reused on every call. `fromJson` matches each key by its index in
 * `options` and hands the value to the matching adapter. It records in a bit mask which
 * constructor parameters were present, then builds `Title` either directly or through a cached
 * defaults constructor, and sets `position` afterwards. `toJson` writes all sixteen keys in a
 * fixed order, using the same names that `options` reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Title>() {
  /**
   * The index of each name here is the branch number in `fromJson`'s `when`, so inserting or
   * reordering a name would send values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
      "action", "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "text", "icon", "bold_ranges", "icon_token", "styles", "position")

  /**
   * Serves only `id`. The last argument is the name Moshi reports in its errors, not the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by `viewType` and `position`. Both reject JSON null.
   */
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
   * Shared by five properties: `analyticsName`, `metricsPropertiesRaw`, `text`, `iconImageUrl` and
   * `iconToken`.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "trackImpression")

  /**
   * The inner element uses `javaObjectType` (boxed `Integer`) because a generic type argument
   * cannot be primitive.
   */
  private val nullableListOfListOfIntAdapter: JsonAdapter<List<List<Int>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet(), "boldRanges")

  private val stylesAdapter: JsonAdapter<Title.Styles> =
      moshi.adapter(Title.Styles::class.java, emptySet(), "styles")

  /**
   * Filled on the first decode that needs the defaults constructor. Concurrent first calls may
   * each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Title>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Title)"

  override fun fromJson(reader: JsonReader): Title {
    var id: String? = null
    var viewType: Int = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean = false
    var metricsPropertiesRaw: String? = null
    var text: String? = null
    var iconImageUrl: String? = null
    var boldRanges: List<List<Int>>? = null
    var iconToken: String? = null
    var styles: Title.Styles? = null
    var position: Int? = null
    // All bits start set. Each of the fifteen constructor parameters (bits 0 to 14) clears its own
    // bit when its key is read. For example, JSON holding only `id` and `styles` leaves
    // `0xffffbffe`.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with both the property name and the JSON key. An
          // absent key just leaves `id` null with bit 0 still set.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          // Each constant is all ones except bit n, so this clears bit 1, the `viewType` bit. A
          // repeated key reassigns the value and clears the same bit again.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable adapters accept JSON null and still clear the bit, so an explicit null
          // replaces any default, while a missing key keeps it.
          action = nullableActionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        8 -> {
          // The local `false` is only a placeholder. If the key is absent, bit 8 stays set and the
          // constructor default applies instead.
          trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "trackImpression", "track_impression", reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        10 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        11 -> {
          iconImageUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        12 -> {
          boldRanges = nullableListOfListOfIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        13 -> {
          iconToken = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        14 -> {
          styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles", "styles",
              reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        // `position` has no mask bit because it is set after construction rather than passed to
        // the constructor.
        15 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, including any nested object or array, so unknown keys never
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // `0xffff8000` has exactly bits 0 to 14 cleared, meaning every constructor key appeared. The
    // casts of `id` and `styles` hold because their branches threw on null.
    val result = if (mask1 == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Title(
          id = id as String,
          viewType = viewType,
          action = action,
          actions = actions,
          tooltip = tooltip,
          refresh = refresh,
          userKey = userKey,
          analyticsName = analyticsName,
          trackImpression = trackImpression,
          metricsPropertiesRaw = metricsPropertiesRaw,
          text = text,
          iconImageUrl = iconImageUrl,
          boldRanges = boldRanges,
          iconToken = iconToken,
          styles = styles as Title.Styles
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Title> =
          this.constructorRef ?: Title::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
          Refresh::class.java, UserKey::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, Title.Styles::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the lookup so later decodes with missing keys skip reflection.
          this.constructorRef = it
        }
      // The fifteen values are followed by `mask1`, where set bits mark the parameters that should
      // take their defaults, and then null for the marker parameter. Placeholders such as
      // `viewType` 0 are ignored wherever their bit is set.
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
          text,
          iconImageUrl,
          boldRanges,
          iconToken,
          styles,
          mask1,
          null
      )
    }
    // Keeps the value the constructor gave `position` when the key was missing.
    result.position = position ?: result.position
    return result
  }

  /**
   * Writes every key in a fixed order, including `position`, which `fromJson` reads as optional,
   * so the output can be read back by `fromJson`.
   */
  override fun toJson(writer: JsonWriter, value_: Title?) {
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
    // The JSON key is `user_key` while the property is `userKey`, matching option index 6 so a
    // round trip restores the property.
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value_.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value_.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.iconImageUrl)
    writer.name("bold_ranges")
    nullableListOfListOfIntAdapter.toJson(writer, value_.boldRanges)
    writer.name("icon_token")
    nullableStringAdapter.toJson(writer, value_.iconToken)
    writer.name("styles")
    stylesAdapter.toJson(writer, value_.styles)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
