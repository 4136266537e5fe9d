/*
 * Converts the JSON object for Daily.Styles to and from the Kotlin class with Moshi, binding
 * aspect_ratio to a nullable Float and the two colour keys to nullable lists of strings. fromJson
 * records in a bit mask which keys appeared. It builds the object with the plain constructor when
 * every key was seen, and otherwise through the cached Kotlin defaults constructor so missing keys
 * take their declared defaults. toJson emits all three keys in one fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Daily_StylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Daily.Styles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aspect_ratio",
      "background_colors", "background_color_tokens")

  /**
   * javaObjectType asks for the boxed Float, so a JSON null reads as null instead of failing as a
   * primitive.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "aspectRatio")

  /**
   * One list adapter serves both background_colors and background_color_tokens.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  @Volatile
  private var constructorRef: Constructor<Daily.Styles>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Daily.Styles").append(')')
      }

  override fun fromJson(reader: JsonReader): Daily.Styles {
    var aspectRatio: Float? = null
    var backgroundColors: List<String>? = null
    var backgroundColorTokens: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null still clears the bit, unlike a missing key, so the constructor
            // receives null instead of the declared default.
            aspectRatio = nullableFloatAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            backgroundColors = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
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
    // 0xfffffff8 is -1 with bits 0 to 2 cleared. For example, JSON with only aspect_ratio leaves
    // 0xfffffffe and takes the reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Daily.Styles(
          aspectRatio = aspectRatio,
          backgroundColors = backgroundColors,
          backgroundColorTokens = backgroundColorTokens
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Daily.Styles> = this.constructorRef ?:
          Daily.Styles::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          aspectRatio,
          backgroundColors,
          backgroundColorTokens,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Daily.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aspect_ratio")
    nullableFloatAdapter.toJson(writer, value_.aspectRatio)
    writer.name("background_colors")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("background_color_tokens")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
    writer.endObject()
  }
}
