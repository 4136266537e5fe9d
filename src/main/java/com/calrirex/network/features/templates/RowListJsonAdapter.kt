/*
 * Converts a JSON object into a RowList and back with Moshi. fromJson reads the object once and
 * passes each recognised key to a delegate adapter that is built once per adapter instance. For
 * each key it sees, it clears one bit of a mask. After the loop the mask decides between the plain
 * constructor and a defaults-aware constructor, which is found by reflection and cached, that
 * fills in the absent keys. position is set on the finished object rather than passed to a
 * constructor. toJson writes every property back under the same key names, in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RowListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RowList>() {
  /**
   * The index of each name is the value selectName returns and the branch fromJson takes. For
   * indices 0 to 16 it is also the mask bit that branch clears, so reordering or inserting names
   * shifts all three and they must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
      "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
      "track_impression", "metrics_properties", "title", "subtitle", "background_image", "items",
      "count_of_templates_in_group", "swipe_mode", "styles", "position")

  /**
   * Several delegates serve more than one key: stringAdapter handles id and swipe_mode, intAdapter
   * handles viewType, count_of_templates_in_group and position, and nullableStringAdapter handles
   * analytics_name, metrics_properties and background_image.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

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

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "trackImpression")

  private val nullableTitleAdapter: JsonAdapter<Title?> =
      moshi.adapter(Title::class.java, emptySet(), "title")

  private val nullableSubtitleAdapter: JsonAdapter<Subtitle?> =
      moshi.adapter(Subtitle::class.java, emptySet(), "subtitle")

  private val listOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java),
      emptySet(), "items")

  private val stylesAdapter: JsonAdapter<RowList.Styles> =
      moshi.adapter(RowList.Styles::class.java, emptySet(), "styles")

  @Volatile
  private var constructorRef: Constructor<RowList>? = null

  /**
   * The capacity 29 is the exact length of the text built here: 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("RowList").append(')') }

  override fun fromJson(reader: JsonReader): RowList {
    val result0: RowList
    reader.beginObject()
    // A placeholder such as viewType = 0 or trackImpression = false never reaches the result on
    // its own, because an unread key leaves its mask bit set and the defaults-aware constructor
    // then uses the declared default for that slot.
    var id: String? = null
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
    var subtitle: Subtitle? = null
    var backgroundImage: String? = null
    var items: List<TemplateItem>? = null
    var spanCount: Int? = 0
    var swipeMode: String? = null
    var styles: RowList.Styles? = null
    var position: Int? = null

    // mask0 starts with all 32 bits set, and the branch for option index i clears bit i, so any
    // bit still set after the loop marks a key that never appeared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown name is skipped together with its value, so extra keys never fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // Required keys throw on an explicit JSON null, naming both the Kotlin property and the
          // JSON key.
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
          // 0xfffffffe clears bit 0, and the following branches clear bits 1, 2, 3 and so on up to
          // bit 16 for styles. A repeated key overwrites the earlier value and clears the same bit
          // again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          viewType = this.intAdapter.fromJson(reader)
          if (viewType == null) {
              throw Util.unexpectedNull("viewType", "viewType", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Nullable keys accept a JSON null and still clear their bit, so an explicit null
        // overrides any default the constructor declares.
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
          subtitle = this.nullableSubtitleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          backgroundImage = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          items = this.listOfTemplateItemAdapter.fromJson(reader)
          if (items == null) {
              throw Util.unexpectedNull("items", "items", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // count_of_templates_in_group is stored as spanCount, and the error message names both
          // forms.
          spanCount = this.intAdapter.fromJson(reader)
          if (spanCount == null) {
              throw Util.unexpectedNull("spanCount", "count_of_templates_in_group", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          swipeMode = this.stringAdapter.fromJson(reader)
          if (swipeMode == null) {
              throw Util.unexpectedNull("swipeMode", "swipe_mode", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          styles = this.stylesAdapter.fromJson(reader)
          if (styles == null) {
              throw Util.unexpectedNull("styles", "styles", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // position has no mask bit because it is not a constructor parameter; it is only
          // recorded here and applied once the object exists.
          position = this.intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
      }
    }
    reader.endObject()

    // 0xfffe0000 has only bits 17 to 31 set, so equality means all seventeen constructor keys were
    // present and the plain constructor can take every value directly. The casts hold because the
    // required branches already threw on null.
    if (mask0 == 0xfffe0000.toInt()) {
      result0 = RowList(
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
        title = title,
        subtitle = subtitle,
        backgroundImage = backgroundImage,
        items = items as List<TemplateItem>,
        spanCount = spanCount as Int,
        swipeMode = swipeMode as String,
        styles = styles as RowList.Styles
      )
    }
    else {
      // Otherwise the defaults-aware constructor takes the 17 values, then the mask, then a
      // marker, and uses the parameter default wherever a mask bit is set. Example: a body with
      // only id and items clears bits 0 and 13, so mask0 is -1 - 1 - 8192 = -8194 and every other
      // field takes its default.
      var localConstructor: Constructor<RowList>? = this.constructorRef
      if (localConstructor == null) {
          // These types must match RowList's constructor parameters in order, followed by the Int
          // mask and the marker type. A mismatch makes getDeclaredConstructor throw
          // NoSuchMethodException on the first parse that lacks a key.
          localConstructor = RowList::class.java
              .getDeclaredConstructor(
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
          Title::class.java,
          Subtitle::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          RowList.Styles::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER // make the constructor synthetic to your model
      ).also { this.constructorRef = it }
      }
      // Arguments go in declaration order, with mask0 in the mask slot and null for the marker.
      result0 = localConstructor.newInstance(
        id, // id
        viewType, // viewType
        action, // action
        actions, // actions
        tooltip, // tooltip
        refresh, // refresh
        userKey, // userKey
        analyticsName, // analyticsName
        trackImpression, // trackImpression
        metricsPropertiesRaw, // metricsPropertiesRaw
        title, // title
        subtitle, // subtitle
        backgroundImage, // backgroundImage
        items, // items
        spanCount, // spanCount
        swipeMode, // swipeMode
        styles, // styles
        mask0, // mask0
        null // DefaultConstructorMarker
      )
    }
    // Only a position read from the JSON replaces the value; when the key is absent, the value the
    // constructed RowList already holds is kept.
    result0.position = position ?: result0.position

    return result0
  }

  override fun toJson(writer: JsonWriter, value_: RowList?) {
    // A null RowList is rejected up front rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written under the same key fromJson reads it from, so toJson output parses
    // back into an equal set of fields, position included.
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

    writer.name("title")
    this.nullableTitleAdapter.toJson(writer, value_.title)

    writer.name("subtitle")
    this.nullableSubtitleAdapter.toJson(writer, value_.subtitle)

    writer.name("background_image")
    this.nullableStringAdapter.toJson(writer, value_.backgroundImage)

    writer.name("items")
    this.listOfTemplateItemAdapter.toJson(writer, value_.items)

    writer.name("count_of_templates_in_group")
    this.intAdapter.toJson(writer, value_.spanCount)

    writer.name("swipe_mode")
    this.stringAdapter.toJson(writer, value_.swipeMode)

    writer.name("styles")
    this.stylesAdapter.toJson(writer, value_.styles)

    writer.name("position")
    this.intAdapter.toJson(writer, value_.position)

    writer.endObject()
  }
}
