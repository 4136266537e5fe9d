/*
 * Converts between JSON objects and ContentItem instances for Moshi, mapping snake_case keys to
 * constructor arguments. fromJson reads keys in any order into locals and records in a bit mask
 * which defaulted arguments were present. It then calls the constructor directly or, when some are
 * absent, a reflected default-argument constructor that fills them in. The next and previous items
 * are read recursively with a ContentItem adapter from the same Moshi and assigned after
 * construction, while toJson writes every property in a fixed key order with the same per-type
 * adapters.
 */
package com.calrirex.network.features.content

import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Border
import com.calrirex.network.features.templates.Button
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per distinct property type, each obtained once from the supplied Moshi, so
 * parsing many items repeats no adapter lookups.
 */
public class ContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentItem>() {
  /**
   * The builder capacity of 33 matches the 21 + 11 + 1 characters appended, so the buffer never
   * grows.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContentItem").append(')')
  }

  /**
   * selectName returns a key's position in this list, and fromJson's when branches are keyed by
   * those positions; inserting or reordering a name here shifts every later branch, so both must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "object", "previous_content_id",
      "next_content_id", "replaced_content_id", "title", "subtitle", "description", "has_access",
      "has_access_to_series", "has_reacted", "has_viewed", "image_url", "audio_url", "video_url",
      "video_ad_url", "content_series_id", "content_series_title", "content_series_description",
      "reactions_count", "shares_count", "duration", "image_border", "player_control_flags", "header",
      "buttons", "title_actions", "subtitle_actions", "audio_player_complete_actions",
      "metrics_properties", "next", "previous")

  /**
   * Shared by id and objectType; the last argument only labels the property in Moshi's error
   * messages and does not restrict which fields use the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Reused for every optional string key; its results are stored without a null check, so a JSON
   * null leaves the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "previousId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "userHasAccess")

  /**
   * Shared by has_viewed, reactions_count and shares_count; a JSON value that is not an integer
   * makes it throw, which aborts the whole item.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "hasViewed")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "durationSeconds")

  private val nullableBorderAdapter: JsonAdapter<Border?> =
      moshi.adapter<Border?>(Border::class.java, emptySet(), "imageBorder")

  /**
   * Unlike header and image_border, a JSON null for player_control_flags is rejected in fromJson
   * with unexpectedNull.
   */
  private val playerControlFlagsAdapter: JsonAdapter<ContentItem.PlayerControlFlags> =
      moshi.adapter<ContentItem.PlayerControlFlags>(ContentItem.PlayerControlFlags::class.java,
      emptySet(), "playerControlFlags")

  private val nullableHeaderAdapter: JsonAdapter<ContentItem.Header?> =
      moshi.adapter<ContentItem.Header?>(ContentItem.Header::class.java, emptySet(), "header")

  private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
      moshi.adapter<List<Button>?>(Types.newParameterizedType(List::class.java, Button::class.java),
      emptySet(), "buttons")

  private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter<List<Action>?>(Types.newParameterizedType(List::class.java, Action::class.java),
      emptySet(), "titleActions")

  /**
   * Values go through Moshi's Any adapter, so nested JSON objects, arrays, numbers and booleans
   * arrive as maps, lists, Double and Boolean.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.javaObjectType), emptySet(), "metricsProperties")

  /**
   * The same Moshi resolves ContentItem again, so a nested next or previous object is parsed the
   * same way and may carry its own next and previous, as deep as the JSON nests.
   */
  private val nullableContentItemAdapter: JsonAdapter<ContentItem?> =
      moshi.adapter<ContentItem?>(ContentItem::class.java, emptySet(), "next")

  @Volatile
  private var constructorRef: Constructor<ContentItem>? = null

  /**
   * A key present with JSON null throws for non-nullable properties, a missing id throws
   * missingProperty, a repeated key keeps its last value, and unknown keys are skipped, so extra
   * server fields do not break parsing.
   */
  public override fun fromJson(reader: JsonReader): ContentItem {
    var id: String? = null
    var objectType: String? = null
    var previousId: String? = null
    var nextId: String? = null
    var replacedId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    // These non-null starting values matter for primitive parameters: the reflective call unboxes
    // them and a null would make newInstance throw, while the constructor discards any value whose
    // mask bit is still set.
    var userHasAccess: Boolean? = false
    var userHasAccessToSeries: Boolean? = false
    var hasReacted: Boolean? = false
    var hasViewed: Int? = 0
    var imageUrl: String? = null
    var audioUrl: String? = null
    var videoUrl: String? = null
    var videoAdUrl: String? = null
    var seriesId: String? = null
    var seriesTitle: String? = null
    var seriesDescription: String? = null
    var reactionsCount: Int? = 0
    var sharesCount: Int? = 0
    var durationSeconds: Long? = 0L
    var imageBorder: Border? = null
    var playerControlFlags: ContentItem.PlayerControlFlags? = null
    var header: ContentItem.Header? = null
    var buttons: List<Button>? = null
    var titleActions: List<Action>? = null
    var subtitleActions: List<Action>? = null
    var audioPlayerCompleteActions: List<Action>? = null
    var metricsProperties: Map<String, Any?>? = null
    // Bit i stands for constructor parameter i and starts set, meaning "use the default"; reading
    // that parameter's key clears it. id at index 0 never clears its bit and is checked
    // separately, and bits 30 and 31 have no parameter.
    var mask0 = -1
    // next and previous are not constructor parameters, so a flag instead of a mask bit tells an
    // absent key apart from one present with JSON null.
    var next: ContentItem? = null
    var nextSet = false
    var previous: ContentItem? = null
    var previousSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: "title" sits at position 5, lands in branch 5, and and-ing with 0xffffffdf
      // removes bit 5 (value 32) from the mask.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Clears no mask bit; whether id was present is checked only when the result is built.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          objectType =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectType", "object",
              reader)
          // A JSON null throws just above, so a cleared bit 1 always means objectType holds a
          // non-null string.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          previousId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          nextId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          replacedId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Each non-null-typed field throws on JSON null before its bit is cleared, which is what
          // lets the direct constructor path apply !! to it.
          userHasAccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userHasAccess",
              "has_access", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          userHasAccessToSeries = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("userHasAccessToSeries", "has_access_to_series", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          hasReacted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasReacted",
              "has_reacted", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          hasViewed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasViewed",
              "has_viewed", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          audioUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          videoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          videoAdUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          seriesId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          seriesTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          seriesDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          reactionsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionsCount",
              "reactions_count", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          sharesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sharesCount",
              "shares_count", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          durationSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationSeconds",
              "duration", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          imageBorder = nullableBorderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          // An absent key leaves bit 23 set so the constructor's default applies, but an explicit
          // JSON null throws instead of being passed on.
          playerControlFlags = playerControlFlagsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("playerControlFlags", "player_control_flags", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          header = nullableHeaderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          buttons = nullableListOfButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          titleActions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          subtitleActions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          audioPlayerCompleteActions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          metricsProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // Flagged even when the JSON value is null, so an explicit "next": null overwrites the
          // property, whereas an absent key leaves it untouched.
          next = nullableContentItemAdapter.fromJson(reader)
          nextSet = true
        }
        31 -> {
          previous = nullableContentItemAdapter.fromJson(reader)
          previousSet = true
        }
      }
    }
    reader.endObject()
    // 0xc0000001 leaves only bits 0, 30 and 31 set, meaning every key from "object" (bit 1)
    // through "metrics_properties" (bit 29) was read. Example: JSON with only "id" and "object"
    // gives 0xfffffffd, which fails this test and takes the reflective path.
    return if (mask0 == 0xc0000001.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          objectType = objectType!!,
          previousId = previousId,
          nextId = nextId,
          replacedId = replacedId,
          title = title,
          subtitle = subtitle,
          description = description,
          userHasAccess = userHasAccess!!,
          userHasAccessToSeries = userHasAccessToSeries!!,
          hasReacted = hasReacted!!,
          hasViewed = hasViewed!!,
          imageUrl = imageUrl,
          audioUrl = audioUrl,
          videoUrl = videoUrl,
          videoAdUrl = videoAdUrl,
          seriesId = seriesId,
          seriesTitle = seriesTitle,
          seriesDescription = seriesDescription,
          reactionsCount = reactionsCount!!,
          sharesCount = sharesCount!!,
          durationSeconds = durationSeconds!!,
          imageBorder = imageBorder,
          playerControlFlags = playerControlFlags!!,
          header = header,
          buttons = buttons,
          titleActions = titleActions,
          subtitleActions = subtitleActions,
          audioPlayerCompleteActions = audioPlayerCompleteActions,
          metricsProperties = metricsProperties as Map<String, Any>?
      ).apply {
          // Applied after construction because next and previous are not constructor arguments;
          // without the flag an absent key would overwrite the property with the local null.
          if (nextSet) this.next = next
          if (previousSet) this.previous = previous
      }
    } else {
      // Reached when at least one defaulted key was missing; the constructor taking the 30
      // property types plus an Int mask and a marker parameter is Kotlin's default-argument
      // constructor, which substitutes defaults for every parameter whose mask bit is set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ContentItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Border::class.java,
          ContentItem.PlayerControlFlags::class.java,
          ContentItem.Header::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Map::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // id still goes through missingProperty here since the mask never tracks it; the trailing
      // null fills the marker parameter, and mask0 tells the constructor which passed values are
      // placeholders.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          objectType,
          previousId,
          nextId,
          replacedId,
          title,
          subtitle,
          description,
          userHasAccess,
          userHasAccessToSeries,
          hasReacted,
          hasViewed,
          imageUrl,
          audioUrl,
          videoUrl,
          videoAdUrl,
          seriesId,
          seriesTitle,
          seriesDescription,
          reactionsCount,
          sharesCount,
          durationSeconds,
          imageBorder,
          playerControlFlags,
          header,
          buttons,
          titleActions,
          subtitleActions,
          audioPlayerCompleteActions,
          metricsProperties,
          mask0,
          null
      ).apply {
          if (nextSet) this.next = next
          if (previousSet) this.previous = previous
      }
    }
  }

  /**
   * Writes all 32 keys in the same order as the options list; null properties go through the
   * nullable adapters, and whether their keys then appear depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("object")
    stringAdapter.toJson(writer, value_.objectType)
    writer.name("previous_content_id")
    nullableStringAdapter.toJson(writer, value_.previousId)
    writer.name("next_content_id")
    nullableStringAdapter.toJson(writer, value_.nextId)
    writer.name("replaced_content_id")
    nullableStringAdapter.toJson(writer, value_.replacedId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("has_access")
    booleanAdapter.toJson(writer, value_.userHasAccess)
    writer.name("has_access_to_series")
    booleanAdapter.toJson(writer, value_.userHasAccessToSeries)
    writer.name("has_reacted")
    booleanAdapter.toJson(writer, value_.hasReacted)
    writer.name("has_viewed")
    intAdapter.toJson(writer, value_.hasViewed)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("audio_url")
    nullableStringAdapter.toJson(writer, value_.audioUrl)
    writer.name("video_url")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.name("video_ad_url")
    nullableStringAdapter.toJson(writer, value_.videoAdUrl)
    writer.name("content_series_id")
    nullableStringAdapter.toJson(writer, value_.seriesId)
    writer.name("content_series_title")
    nullableStringAdapter.toJson(writer, value_.seriesTitle)
    writer.name("content_series_description")
    nullableStringAdapter.toJson(writer, value_.seriesDescription)
    writer.name("reactions_count")
    intAdapter.toJson(writer, value_.reactionsCount)
    writer.name("shares_count")
    intAdapter.toJson(writer, value_.sharesCount)
    writer.name("duration")
    longAdapter.toJson(writer, value_.durationSeconds)
    writer.name("image_border")
    nullableBorderAdapter.toJson(writer, value_.imageBorder)
    writer.name("player_control_flags")
    playerControlFlagsAdapter.toJson(writer, value_.playerControlFlags)
    writer.name("header")
    nullableHeaderAdapter.toJson(writer, value_.header)
    writer.name("buttons")
    nullableListOfButtonAdapter.toJson(writer, value_.buttons)
    writer.name("title_actions")
    nullableListOfActionAdapter.toJson(writer, value_.titleActions)
    writer.name("subtitle_actions")
    nullableListOfActionAdapter.toJson(writer, value_.subtitleActions)
    writer.name("audio_player_complete_actions")
    nullableListOfActionAdapter.toJson(writer, value_.audioPlayerCompleteActions)
    writer.name("metrics_properties")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.metricsProperties)
    // Nested items are written with their own next and previous keys, so a chain of linked items
    // is serialized in full.
    writer.name("next")
    nullableContentItemAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableContentItemAdapter.toJson(writer, value_.previous)
    writer.endObject()
  }
}
