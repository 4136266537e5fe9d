/*
 * Reads and writes the JSON object behind Daily.Body.Styles with Moshi, mapping text_color,
 * color_token and font_style_token to the three constructor parameters. fromJson stores each
 * recognised key in a local and clears one bit of a mask for each key it sees. If all three keys
 * were present it calls the constructor directly; otherwise it reflectively calls the Kotlin
 * defaults constructor, cached in constructorRef, so that absent keys take their declared
 * defaults. toJson writes the same three keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Daily_Body_StylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Daily.Body.Styles>() {
  /**
   * selectName returns an index into this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text_color", "color_token",
      "font_style_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textColorToken")

  @Volatile
  private var constructorRef: Constructor<Daily.Body.Styles>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Daily.Body.Styles").append(')') }

  override fun fromJson(reader: JsonReader): Daily.Body.Styles {
    var textColor: String? = null
    var textColorToken: String? = null
    var fontStyleToken: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A present but null text_color fails here with an error naming both the property and
            // the key, while an absent key leaves textColor null and bit 0 still set for the
            // defaults constructor.
            textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                "text_color", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            textColorToken = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            fontStyleToken = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys read, mask0 is -1 with bits 0 to 2 cleared, which is 0xfffffff8. For
    // example, if only text_color is present the mask is 0xfffffffe, so the reflective branch runs
    // and bits 1 and 2 mark both token fields for their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Daily.Body.Styles(
          textColor = textColor as String,
          textColorToken = textColorToken,
          fontStyleToken = fontStyleToken
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Daily.Body.Styles> =
          this.constructorRef ?:
          Daily.Body.Styles::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is cached in a volatile field, so two threads racing on the first
              // call only repeat the lookup.
              this.constructorRef = it }
      return localConstructor.newInstance(
          textColor,
          textColorToken,
          fontStyleToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Daily.Body.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("color_token")
    nullableStringAdapter.toJson(writer, value_.textColorToken)
    writer.name("font_style_token")
    nullableStringAdapter.toJson(writer, value_.fontStyleToken)
    writer.endObject()
  }
}
