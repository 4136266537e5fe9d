/*
 * Converts Footer.Styles to and from a JSON object with four snake_case keys, mapping them onto
 * the camelCase constructor parameters. fromJson clears one bit of a mask for each key it reads.
 * It then uses the plain constructor when all four keys were seen, and otherwise a reflectively
 * found defaults constructor that is cached after the first lookup. toJson writes all four keys in
 * a fixed order. One list-of-strings adapter serves both colour lists.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Footer_StylesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Footer.Styles>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("background_colors", "padding_bottom", "overlap",
      "background_color_tokens")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "paddingBottom")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "overlap")

  @Volatile
  private var constructorRef: Constructor<Footer.Styles>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Footer.Styles").append(')')
    }

  public override fun fromJson(reader: JsonReader): Footer.Styles {
    var mask0 = -1
    var paddingBottom: Int? = 0
    var overlap: Boolean? = false
    var backgroundColorTokens: List<String>? = null
    reader.beginObject()
    var backgroundColors: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundColors = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          paddingBottom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paddingBottom",
              "padding_bottom", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          overlap = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlap",
              "overlap", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 3 stand for background_colors, padding_bottom, overlap and
    // background_color_tokens. For {"padding_bottom": 8, "overlap": true}, the mask is -1 & ~2 &
    // ~4 = 0xfffffff9, not 0xfffffff0. The defaults path therefore runs with bits 0 and 3 set, and
    // both lists take their declared defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Footer.Styles(
          backgroundColors = backgroundColors,
          paddingBottom = paddingBottom!!,
          overlap = overlap!!,
          backgroundColorTokens = backgroundColorTokens
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Footer.Styles> = this.constructorRef ?:
          Footer.Styles::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
          Boolean::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The argument order must match the parameter types passed to getDeclaredConstructor,
      // followed by the mask and a null marker.
      return localConstructor.newInstance(
          backgroundColors,
          paddingBottom,
          overlap,
          backgroundColorTokens,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Footer.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background_colors")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("padding_bottom")
    intAdapter.toJson(writer, value_.paddingBottom)
    writer.name("overlap")
    booleanAdapter.toJson(writer, value_.overlap)
    writer.name("background_color_tokens")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
    writer.endObject()
  }
}
