/*
 * Converts CardNudge objects to and from JSON objects through Moshi, handing each field's value to
 * a nested adapter that is obtained once from the Moshi instance when this adapter is built.
 * fromJson matches keys against a fixed name table and records in a bitmask which of the fifteen
 * constructor parameters were read. If all fifteen were read, it calls the constructor directly;
 * otherwise it calls a defaults constructor that it finds by reflection and caches. The position
 * key is not a constructor argument, so it is assigned to the built object afterwards. toJson
 * writes all sixteen keys in the order of the name table.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardNudgeJsonAdapter(moshi: Moshi) : JsonAdapter<CardNudge>() {
  /**
   * The defaults constructor found by reflection, cached by the first fromJson call that needs it;
   * concurrent first calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CardNudge>? = null

  /**
   * selectName returns the index into this list, and that index is the case number in fromJson, so
   * inserting a name here shifts every later case and mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType",
      "action", "actions", "tooltip", "refresh", "user_key", "analytics_name",
      "track_impression", "metrics_properties", "background", "entity_image", "title",
      "description_title", "button", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by viewType and position; it yields a non-null Int, so a JSON null for either key
   * reaches the unexpectedNull throw.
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
   * Shared by analytics_name and metrics_properties, which are both read as nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "trackImpression")

  private val nullableBackgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
      moshi.adapter(EntityImage::class.java, emptySet(), "entityImage")

  /**
   * Reused for both title and description_title.
   */
  private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java,
      emptySet(), "title")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "button")

  /**
   * The capacity of 31 is exactly the length of the built text: 21 for the prefix, 9 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CardNudge").append(')') }

  override fun fromJson(reader: JsonReader): CardNudge {
    var id: String? = null
    // viewType and trackImpression start at 0 and false rather than null because they go to
    // primitive parameters of the reflective constructor, which rejects null; if their keys are
    // missing, their mask bits stay set and the declared defaults replace these values.
    var viewType: Int? = 0
    var action: Action? = null
    var actions: List<Action>? = null
    var tooltip: Tooltip? = null
    var refresh: Refresh? = null
    var userKey: UserKey? = null
    var analyticsName: String? = null
    var trackImpression: Boolean? = false
    var metricsPropertiesRaw: String? = null
    var background: Background? = null
    var entityImage: EntityImage? = null
    var title: Title? = null
    var descriptionTitle: Title? = null
    var button: Button? = null
    var position_: Int? = null
    // Reading the key at options index n (for n from 0 to 14) clears bit n; a bit that is still
    // set tells the defaults constructor to use that parameter's default. Starting from -1 leaves
    // every bit set, including bits 15 to 31, which no key clears.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, including any nested objects
          // or arrays.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id throws instead of being stored; if a key appears twice, the last
          // value wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType",
              "viewType", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("trackImpression", "track_impression", reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          background = nullableBackgroundAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          entityImage = nullableEntityImageAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          title = nullableTitleAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          descriptionTitle = nullableTitleAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          button = nullableButtonAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        // position clears no mask bit because it is not a constructor parameter; its value is only
        // held here and assigned after construction.
        15 -> position_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
      }
    }
    reader.endObject()
    // Every constructor parameter was present, so no defaults are needed
    if (mask0 == 0xffff8000.toInt()) {
      return CardNudge(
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
        background = background,
        entityImage = entityImage,
        title = title,
        descriptionTitle = descriptionTitle,
        button = button
      ).apply {
        // If the JSON has no position key, the value the constructor set is left unchanged.
        this.position = position_ ?: this.position
      }
    }
    // Reached when any constructor key was missing. For example, JSON with only id and viewType
    // leaves mask0 at 0xfffffffc, so bits 2 to 14 request the defaults for action through button.
    // The lookup lists the fifteen parameter types, then an int for the mask, then the marker
    // type.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CardNudge> =
      this.constructorRef ?: CardNudge::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Action::class.java, List::class.java, Tooltip::class.java,
          Refresh::class.java, UserKey::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Background::class.java,
          EntityImage::class.java, Title::class.java, Title::class.java, Button::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The arguments follow the lookup's type order: mask0 fills the int slot after button, and the
    // trailing null fills the marker parameter.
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
      background,
      entityImage,
      title,
      descriptionTitle,
      button,
      mask0,
      null
    ).apply {
      // As in the direct path, a missing position key keeps whatever the constructor assigned.
      this.position = position_ ?: this.position
    }
  }

  /**
   * A null value throws rather than being written as JSON null; wrapping this adapter with
   * nullSafe handles that case.
   */
  override fun toJson(writer: JsonWriter, value_: CardNudge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same JSON names that fromJson accepts, such as user_key and
    // track_impression, so this output reads back through this adapter.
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
    writer.name("background")
    nullableBackgroundAdapter.toJson(writer, value_.background)
    writer.name("entity_image")
    nullableEntityImageAdapter.toJson(writer, value_.entityImage)
    writer.name("title")
    nullableTitleAdapter.toJson(writer, value_.title)
    writer.name("description_title")
    nullableTitleAdapter.toJson(writer, value_.descriptionTitle)
    writer.name("button")
    nullableButtonAdapter.toJson(writer, value_.button)
    writer.name("position")
    // position is written through the non-null int adapter, so it always carries a number on
    // output even though fromJson treats the key as optional.
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
