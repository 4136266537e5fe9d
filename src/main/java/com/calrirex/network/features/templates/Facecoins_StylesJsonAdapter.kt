/*
 * Converts Facecoins.Styles to and from a JSON object with the single key text_color, read and
 * written through a non-null String adapter. fromJson clears bit 0 of a mask when text_color is
 * seen and then calls the constructor directly. Otherwise it reflectively invokes the defaults
 * constructor, cached in constructorRef, so textColor takes its declared default.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Facecoins_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Facecoins.Styles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text_color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  @Volatile
  private var constructorRef: Constructor<Facecoins.Styles>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Facecoins.Styles").append(')')
  }

  override fun fromJson(reader: JsonReader): Facecoins.Styles {
    var mask0 = -1
    var textColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for text_color is rejected through Util.unexpectedNull rather than falling
          // back to the default value.
          textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
              "text_color", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With text_color present the mask is -1 with bit 0 cleared, which is 0xfffffffe. An object
    // lacking the key leaves the mask at -1 and takes the else branch, where the set bit selects
    // the default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present, we can use the default constructor
      return Facecoins.Styles(
        textColor = textColor as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Facecoins.Styles> = this.constructorRef ?:
          Facecoins.Styles::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        textColor,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Facecoins.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Past the null check above, toJson always emits text_color, using the non-null String
    // adapter.
    writer.beginObject()
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }
}
