/*
 * Converts TimePicker.Styles, four optional colour settings, to and from JSON with Moshi. fromJson
 * reads keys in any order and clears one mask bit per key found. It calls the constructor directly
 * only when all four keys were present; otherwise it uses the cached Kotlin defaults constructor,
 * so missing fields take their declared defaults. toJson writes all four fields under the same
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

class TimePicker_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<TimePicker.Styles>() {
  /**
   * The key color_token is read into textColorToken. These indexes must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
      "color_token", "background_color_tokens")

  /**
   * Serves both color and color_token.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  /**
   * Serves both background_colors and background_color_tokens.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  /**
   * Caches the reflectively found defaults constructor across calls and threads.
   */
  @Volatile
  private var constructorRef: Constructor<TimePicker.Styles>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TimePicker.Styles").append(')')
  }

  override fun fromJson(reader: JsonReader): TimePicker.Styles {
    // Bits 0 to 3 track color, background_colors, color_token and background_color_tokens. No
    // field here rejects null, so a JSON null that is present still clears its bit.
    var mask = -1
    var color: String? = null
    var backgroundColors: List<String>? = null
    var textColorToken: String? = null
    var backgroundColorTokens: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColors = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          textColorToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are cleared. If only color is sent, the mask ends as
    // 0xfffffffe, and the other three fields take their defaults through the reflective call
    // below.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters were present, invoke the constructor directly.
      return TimePicker.Styles(
          color = color,
          backgroundColors = backgroundColors,
          textColorToken = textColorToken,
          backgroundColorTokens = backgroundColorTokens
      )
    }
    // The signature is the four properties, then the Int mask, then the DefaultConstructorMarker.
    val localConstructor: Constructor<TimePicker.Styles> = this.constructorRef
        ?: TimePicker.Styles::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(
        color,
        backgroundColors,
        textColorToken,
        backgroundColorTokens,
        mask,
        /*DefaultConstructorMarker*/null
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimePicker.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four fields, passing null ones to their adapters too, under the same keys that
    // options recognises.
    writer.beginObject()
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("background_colors")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("color_token")
    nullableStringAdapter.toJson(writer, value_.textColorToken)
    writer.name("background_color_tokens")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
    writer.endObject()
  }
}
