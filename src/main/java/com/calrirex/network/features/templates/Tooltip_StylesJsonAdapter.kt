/*
 * Converts Tooltip.Styles to and from JSON objects with Moshi, mapping snake_case keys onto the
 * Kotlin properties. fromJson reads keys in any order through the options table, passes each value
 * to a per-type adapter, and records which keys appeared in a bit mask. If all six appeared, it
 * calls the primary constructor. Otherwise it passes the mask to the Kotlin defaults constructor,
 * which it looks up once by reflection and caches. toJson writes all six keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Tooltip_StylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tooltip.Styles>() {
  /**
   * Each name's position is the index that selectName returns, so the when branches in fromJson
   * must follow this order; "color_token" feeds textColorToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
      "text_align", "color_token", "font_style_token", "background_color_tokens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textColorToken")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColorTokens")

  /**
   * Caches the reflective defaults constructor; if two threads race on the first lookup, each
   * stores an equivalent object, so only the lookup work is repeated.
   */
  @Volatile
  private var constructorRef: Constructor<Tooltip.Styles>? = null

  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("Tooltip.Styles").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): Tooltip.Styles {
    var localConstructor = constructorRef
    var color: String? = null
    var backgroundColors: List<String>? = null
    var textAlign: String? = null
    var textColorToken: String? = null
    var fontStyleToken: String? = null
    var backgroundColorTokens: List<String>? = null

    // Starts with every bit set, and each key read clears its own bit (bit 0 for color up to bit 5
    // for background_color_tokens), so any bit still set marks an absent property.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null property fails here rather than falling back to a
          // default.
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColors = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("backgroundColors", "background_colors", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          textAlign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textAlign",
              "text_align", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // Nullable properties accept JSON null and still count as present, so their bit is
          // cleared anyway.
          textColorToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          fontStyleToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only all six keys clear bits 0 to 5 and leave 0xffffffc0; if only text_align were missing,
    // bit 2 would remain set and give 0xffffffc4.
    if (mask == 0xffffffc0.toInt()) {
      // Every property was present, so the primary constructor can be called directly
      return Tooltip.Styles(
          color = color!!,
          backgroundColors = backgroundColors!!,
          textAlign = textAlign!!,
          textColorToken = textColorToken,
          fontStyleToken = fontStyleToken,
          backgroundColorTokens = backgroundColorTokens
      )
    }

    // Some properties were absent; use the synthetic defaults constructor via reflection
    if (localConstructor == null) {
      // The parameters are the six properties, then the int mask marking which arguments to
      // replace with defaults, then the marker type; they must match Tooltip.Styles' properties or
      // the lookup throws NoSuchMethodException.
      localConstructor = Tooltip.Styles::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Absent properties are passed as null, and the constructor ignores those slots wherever their
    // mask bit is set; the final null fills the marker parameter.
    return localConstructor.newInstance(
        color,
        backgroundColors,
        textAlign,
        textColorToken,
        fontStyleToken,
        backgroundColorTokens,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Tooltip.Styles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same names fromJson reads, so output round-trips through this
    // adapter.
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("background_colors")
    listOfStringAdapter.toJson(writer, value.backgroundColors)
    writer.name("text_align")
    stringAdapter.toJson(writer, value.textAlign)
    writer.name("color_token")
    nullableStringAdapter.toJson(writer, value.textColorToken)
    writer.name("font_style_token")
    nullableStringAdapter.toJson(writer, value.fontStyleToken)
    writer.name("background_color_tokens")
    nullableListOfStringAdapter.toJson(writer, value.backgroundColorTokens)
    writer.endObject()
  }
}
