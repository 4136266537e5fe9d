/*
 * Converts between a JSON object and PrayerCard.Alert.Styles with Moshi, reading five optional
 * keys that may each hold null. fromJson records in a bit mask which keys it saw. It builds
 * through the primary constructor when all five appeared, and otherwise through a reflectively
 * found defaults constructor that it caches. toJson writes the five properties back under the same
 * keys.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrayerCard_Alert_StylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrayerCard.Alert.Styles>() {
  /**
   * This order defines the selectName indices and the mask bits: background_colors is index 0 (bit
   * 1) through text_align at index 4 (bit 16). The key "color" carries textColor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background_colors",
      "background_color_tokens", "color", "border_color", "text_align")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "backgroundColors")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "textColor")

  /**
   * Cached after the first object that lacks a key; concurrent first calls may each look it up,
   * which yields the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PrayerCard.Alert.Styles>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PrayerCard.Alert.Styles").append(')') }

  override fun fromJson(reader: JsonReader): PrayerCard.Alert.Styles {
    var backgroundColors: List<String>? = null
    var backgroundColorTokens: List<String>? = null
    var textColor: String? = null
    var borderColor: String? = null
    var textAlign: String? = null
    // Each cleared bit marks a constructor parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          backgroundColors = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          borderColor = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          textAlign = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        else -> {
          continue
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared, so every key was present. Example: JSON holding
    // only "color" gives a mask of -5, so the defaults constructor runs and fills the other four
    // properties from their declared defaults.
    if (mask == -32) {
      return PrayerCard.Alert.Styles(
        backgroundColors = backgroundColors,
        backgroundColorTokens = backgroundColorTokens,
        textColor = textColor,
        borderColor = borderColor,
        textAlign = textAlign
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list must mirror the five constructor parameter types, followed by the Int
        // mask and the DEFAULT_CONSTRUCTOR_MARKER type; a mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException.
        localConstructor =
            PrayerCard.Alert.Styles::class.java.getDeclaredConstructor(List::class.java,
            List::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
      backgroundColors,
      backgroundColorTokens,
      textColor,
      borderColor,
      textAlign,
      mask,
      null
      )
    }
  }

  /**
   * A null value throws rather than being written. Every property is written, and Moshi's writer
   * drops a null one along with its key unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value: PrayerCard.Alert.Styles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background_colors")
    nullableListOfStringAdapter.toJson(writer, value.backgroundColors)
    writer.name("background_color_tokens")
    nullableListOfStringAdapter.toJson(writer, value.backgroundColorTokens)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.textColor)
    writer.name("border_color")
    nullableStringAdapter.toJson(writer, value.borderColor)
    writer.name("text_align")
    nullableStringAdapter.toJson(writer, value.textAlign)
    writer.endObject()
  }
}
