/*
 * Converts Activity objects to and from JSON with Moshi, mapping snake_case keys onto Activity
 * properties. Reading walks the object once, matching each key by its index in options, storing
 * the value in a local and clearing one bit of mask0 for each of the first 27 constructor
 * parameters seen. When all 27 were present the primary constructor is called directly; otherwise
 * a cached reflective constructor receives the mask so Activity fills in its own defaults for the
 * missing ones. hasTapped and position are assigned after construction on both paths. Writing
 * emits every property under the same keys and order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class ActivityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Activity>() {
  @Volatile
  private var constructorRef: Constructor<Activity>? = null

  /**
   * Key order matters: selectName returns the index of the matched key, and each index is tied to
   * a branch in fromJson and to a mask bit, so inserting or reordering a key here requires
   * renumbering both.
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
    "body",
    "bold_ranges",
    "time_ago",
    "main_image_url",
    "badge_image_url",
    "activity_item_url",
    "button_action_url",
    "button_action_url_params",
    "button_text",
    "button_text_color",
    "button_border_color",
    "button_background_color",
    "button_text_reacted",
    "button_text_color_reacted",
    "button_border_color_reacted",
    "button_background_color_reacted",
    "has_reacted",
    "hasTapped",
    "position",
  )

  /**
   * Used for id only; the last argument is the property name Moshi reports in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id",
  )

  /**
   * Shared by viewType and position.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
    Int::class.javaPrimitiveType,
    emptySet(),
    "viewType",
  )

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(
    Action::class.java,
    emptySet(),
    "action",
  )

  /**
   * Declared nullable so an explicit JSON null is accepted and passed through as null.
   */
  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Action::class.java),
      emptySet(),
      "actions",
    )

  private val nullableTooltipAdapter: JsonAdapter<Tooltip?> = moshi.adapter(
    Tooltip::class.java,
    emptySet(),
    "tooltip",
  )

  private val nullableRefreshAdapter: JsonAdapter<Refresh?> = moshi.adapter(
    Refresh::class.java,
    emptySet(),
    "refresh",
  )

  private val nullableUserKeyAdapter: JsonAdapter<UserKey?> = moshi.adapter(
    UserKey::class.java,
    emptySet(),
    "userKey",
  )

  /**
   * Shared by every nullable String property (analytics name, metrics, body, URLs, button texts
   * and colors), although its lookup label names only analyticsName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "analyticsName",
  )

  /**
   * Shared by trackImpression, hasReacted and hasTapped.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.javaPrimitiveType,
    emptySet(),
    "trackImpression",
  )

  /**
   * Inner lists hold boxed Integer objects, since a parameterized type cannot use the primitive
   * int.
   */
  private val nullableListOfListOfIntAdapter: JsonAdapter<List<List<Int>>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      ),
      emptySet(),
      "boldRanges",
    )

  /**
   * Values are read as Any, so nested JSON becomes Moshi's standard maps, lists, strings, doubles,
   * booleans or nulls.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
    Types.newParameterizedType(
      Map::class.java,
      String::class.java,
      Any::class.java,
    ),
    emptySet(),
    "buttonActionUrlParams",
  )

  /**
   * Returns a fixed label; 30 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(Activity)")
  }

  override fun fromJson(reader: JsonReader): Activity {
    // Starts with all 32 bits set; the branch for constructor parameter n clears bit n, so a bit
    // still set means that key never appeared. Example: a payload missing only body (index 10)
    // ends with mask0 = 0xf8000400.
    var mask0 = -1
    var id: String? = null
    // Primitive placeholders: if the key is absent the mask bit stays set, and the synthetic
    // constructor uses Activity's declared default instead of this 0 or false.
    var viewType: Int = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean = false
    var metricsPropertiesRaw: String? = null
    var body: String? = null
    var boldRanges: List<List<Int>>? = null
    var timeAgo: String? = null
    var mainImageUrl: String? = null
    var badgeImageUrl: String? = null
    var activityItemUrl: String? = null
    var buttonActionUrl: String? = null
    var buttonActionUrlParams: Map<String, Any?>? = null
    var buttonText: String? = null
    var buttonTextColor: String? = null
    var buttonBorderColor: String? = null
    var buttonBackgroundColor: String? = null
    var buttonTextReacted: String? = null
    var buttonTextColorReacted: String? = null
    var buttonBorderColorReacted: String? = null
    var buttonBackgroundColorReacted: String? = null
    var hasReacted: Boolean = false
    // Nullable here only to record whether the key appeared, so an absent key leaves the object's
    // own value in place.
    var hasTapped: Boolean? = null
    var position: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property fails immediately, naming both the Kotlin property
          // and the JSON key, instead of falling back to a default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "id",
            "id",
            reader,
          )
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "viewType",
            "viewType",
            reader,
          )
          // 0xfffffffd clears bit 1; each later branch clears the next bit up.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null still clears the bit, so a JSON null overrides any default Activity
          // declares for action; the same holds for every nullable branch below.
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "trackImpression",
            "track_impression",
            reader,
          )
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          boldRanges = nullableListOfListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          timeAgo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          mainImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          badgeImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          activityItemUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          buttonActionUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          buttonActionUrlParams = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          buttonTextColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          buttonBorderColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          buttonBackgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          buttonTextReacted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          buttonTextColorReacted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          buttonBorderColorReacted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          buttonBackgroundColorReacted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          hasReacted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasReacted",
            "has_reacted",
            reader,
          )
          // Bit 26 belongs to the last constructor parameter.
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          // No mask update here: hasTapped and position are not constructor parameters and are
          // assigned after construction.
          hasTapped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasTapped",
            "hasTapped",
            reader,
          )
        }
        28 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "position",
            "position",
            reader,
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xf8000000 is what remains when bits 0 to 26 are all cleared, leaving only the top five bits
    // set. Reaching this branch means bit 0 was cleared, which happens only after id received a
    // non-null value.
    if (mask0 == 0xf8000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor.
      val result = Activity(
        id as String,
        viewType,
        action,
        actions,
        tooltip,
        refresh,
        userKey,
        analyticsName,
        trackImpression,
        metricsPropertiesRaw,
        body,
        boldRanges,
        timeAgo,
        mainImageUrl,
        badgeImageUrl,
        activityItemUrl,
        buttonActionUrl,
        buttonActionUrlParams as Map<String, Any>?,
        buttonText,
        buttonTextColor,
        buttonBorderColor,
        buttonBackgroundColor,
        buttonTextReacted,
        buttonTextColorReacted,
        buttonBorderColorReacted,
        buttonBackgroundColorReacted,
        hasReacted,
      )
      // Keeps the value Activity sets during construction when the key was absent.
      result.hasTapped =
        hasTapped ?: result.hasTapped
      result.position =
        position ?: result.position
      return result
    } else {
      // Reflectively invoke the synthetic constructor with default values
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Activity> =
        this.constructorRef ?: Activity::class.java.getDeclaredConstructor(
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
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Map::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with their declared
      // defaults, and the final null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot; the arguments
      // must match the parameter types in the lookup above one for one.
      return localConstructor.newInstance(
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
        body,
        boldRanges,
        timeAgo,
        mainImageUrl,
        badgeImageUrl,
        activityItemUrl,
        buttonActionUrl,
        buttonActionUrlParams,
        buttonText,
        buttonTextColor,
        buttonBorderColor,
        buttonBackgroundColor,
        buttonTextReacted,
        buttonTextColorReacted,
        buttonBorderColorReacted,
        buttonBackgroundColorReacted,
        hasReacted,
        mask0,
        null,
      ).apply {
        // Applied after newInstance for the same reason as on the direct path.
        this.hasTapped =
          hasTapped ?: this.hasTapped
        this.position =
          position ?: this.position
      }
    }
  }

  /**
   * Emits keys in the same order and spelling as options, so fromJson can read the output back;
   * whether null-valued properties appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Activity?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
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
    writer.name("user_key")
    nullableUserKeyAdapter.toJson(writer, value_.userKey)
    writer.name("analytics_name")
    nullableStringAdapter.toJson(writer, value_.analyticsName)
    writer.name("track_impression")
    booleanAdapter.toJson(writer, value_.trackImpression)
    writer.name("metrics_properties")
    nullableStringAdapter.toJson(writer, value_.metricsPropertiesRaw)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("bold_ranges")
    nullableListOfListOfIntAdapter.toJson(writer, value_.boldRanges)
    writer.name("time_ago")
    nullableStringAdapter.toJson(writer, value_.timeAgo)
    writer.name("main_image_url")
    nullableStringAdapter.toJson(writer, value_.mainImageUrl)
    writer.name("badge_image_url")
    nullableStringAdapter.toJson(writer, value_.badgeImageUrl)
    writer.name("activity_item_url")
    nullableStringAdapter.toJson(writer, value_.activityItemUrl)
    writer.name("button_action_url")
    nullableStringAdapter.toJson(writer, value_.buttonActionUrl)
    writer.name("button_action_url_params")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.buttonActionUrlParams)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("button_text_color")
    nullableStringAdapter.toJson(writer, value_.buttonTextColor)
    writer.name("button_border_color")
    nullableStringAdapter.toJson(writer, value_.buttonBorderColor)
    writer.name("button_background_color")
    nullableStringAdapter.toJson(writer, value_.buttonBackgroundColor)
    writer.name("button_text_reacted")
    nullableStringAdapter.toJson(writer, value_.buttonTextReacted)
    writer.name("button_text_color_reacted")
    nullableStringAdapter.toJson(writer, value_.buttonTextColorReacted)
    writer.name("button_border_color_reacted")
    nullableStringAdapter.toJson(writer, value_.buttonBorderColorReacted)
    writer.name("button_background_color_reacted")
    nullableStringAdapter.toJson(writer, value_.buttonBackgroundColorReacted)
    writer.name("has_reacted")
    booleanAdapter.toJson(writer, value_.hasReacted)
    writer.name("hasTapped")
    booleanAdapter.toJson(writer, value_.hasTapped)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
