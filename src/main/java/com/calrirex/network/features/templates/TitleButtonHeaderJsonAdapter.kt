/*
 * Converts TitleButtonHeader to and from JSON objects with Moshi. Each property is handled by a
 * nested adapter obtained once from the supplied Moshi instance. fromJson reads keys in any order
 * and records in a bitmask which constructor parameters were present. It then builds the object
 * either through the plain constructor or through a cached reflective constructor that fills
 * absent parameters with their Kotlin defaults. position is not a constructor parameter and is
 * assigned after construction on both paths, while toJson writes all thirteen keys in a fixed
 * order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TitleButtonHeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TitleButtonHeader>() {

  /**
   * The index of each name here is the value selectName returns, so this order must match the when
   * branches in fromJson; four keys are snake_case while their properties are not.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "viewType", "action",
      "actions", "tooltip", "refresh", "user_key", "analytics_name", "track_impression",
      "metrics_properties", "title", "button", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "viewType")

  private val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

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
   * Shared by analytics_name and metrics_properties, just as intAdapter serves both viewType and
   * position.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "analyticsName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "trackImpression")

  private val nullableTitleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java,
      emptySet(), "title")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "button")

  /**
   * Filled on the first read that lacks at least one constructor key, so later partial objects
   * skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TitleButtonHeader>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TitleButtonHeader").append(')')
    }

  override fun fromJson(reader: JsonReader): TitleButtonHeader {
    var id: String? = null
    // The 0 and false are placeholders for primitive slots; if the key never appears its mask bit
    // stays set and the constructor uses its own default instead.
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
    var button: Button? = null
    var position: Int? = null
    // Bit i (0 to 11) stands for constructor parameter i and is cleared once that key is read;
    // bits 12 and above always stay set.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so the loop stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // Required non-null fields reject an explicit JSON null here rather than failing later
          // on the !! in the direct-constructor branch.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          viewType = intAdapter.fromJson(reader)
          if (viewType == null) {
            throw Util.unexpectedNull("viewType", "viewType", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An explicit null still clears the bit, so "action": null yields null even if the
          // property declares another default; only an absent key keeps the default.
          action = nullableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          actions = nullableListOfActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          tooltip = nullableTooltipAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          refresh = nullableRefreshAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          userKey = nullableUserKeyAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          analyticsName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          trackImpression = booleanAdapter.fromJson(reader)
          if (trackImpression == null) {
            throw Util.unexpectedNull("trackImpression", "track_impression", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          metricsPropertiesRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          title = nullableTitleAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          button = nullableButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        // position clears no bit because it is set after construction rather than passed in; a
        // JSON null here throws.
        12 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
      }
    }
    reader.endObject()
    // Equality holds only when all twelve constructor keys appeared. For example, an object with
    // only id and viewType leaves mask0 at 0xfffffffc, so the else branch runs.
    return if (mask0 == 0xfffff000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      val `instance` = TitleButtonHeader(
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
        button = button
      )
      return `instance`.apply {
        // When the key was absent, the value the new instance already holds is kept.
        this.position = position ?: this.position
      }
    } else {
      // The parameter list is the twelve property types followed by an Int mask and the marker
      // type, matching Kotlin's synthetic default-arguments constructor.
      val localConstructor = this.constructorRef ?:
          TitleButtonHeader::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Action::class.java, List::class.java,
              Tooltip::class.java, Refresh::class.java, UserKey::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Title::class.java,
              Button::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Each bit still set in mask0 tells the constructor to use that parameter's default and
      // ignore the placeholder passed for it; the trailing null fills the marker slot.
      val `instance` = localConstructor.newInstance(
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
          title, 
          button, 
          mask0,
          null
      )
      `instance`.position = position ?: `instance`.position
      `instance`
    }
  }

  /**
   * Accepts only non-null values, so a nullable root must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TitleButtonHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether null entries survive depends on
    // the writer's serializeNulls setting.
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
    writer.name("title")
    nullableTitleAdapter.toJson(writer, value_.title)
    writer.name("button")
    nullableButtonAdapter.toJson(writer, value_.button)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
