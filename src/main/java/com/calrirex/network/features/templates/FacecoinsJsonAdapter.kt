/*
 * Converts Facecoins to and from JSON objects with the keys image_urls, text and styles, handing
 * each value to an adapter obtained from the supplied Moshi. fromJson records in a bit mask which
 * keys it met. When all three were present it calls the constructor directly; otherwise it falls
 * back to a reflectively found defaults constructor, so absent fields take their declared
 * defaults. That constructor is looked up once and kept in constructorRef. toJson writes the same
 * three names in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FacecoinsJsonAdapter(moshi: Moshi) : JsonAdapter<Facecoins>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_urls", "text", "styles")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "imageUrls")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableStylesAdapter: JsonAdapter<Facecoins.Styles?> =
      moshi.adapter(Facecoins.Styles::class.java, emptySet(), "styles")

  /**
   * Volatile, so a constructor found on one thread is seen by others. Two threads racing here may
   * both look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Facecoins>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Facecoins").append(')')
  }

  override fun fromJson(reader: JsonReader): Facecoins {
    // Starts with every bit set. Each key read clears its own bit (bit 0 image_urls, bit 1 text,
    // bit 2 styles), so a bit still set marks a parameter that should take its default.
    var mask0 = -1
    var imageUrls: List<String>? = null
    var text: String? = null
    var selectedStyle: Facecoins.Styles? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageUrls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrls",
              "image_urls", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          selectedStyle = nullableStylesAdapter.fromJson(reader)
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
    // The mask equals 0xfffffff8 only when all three low bits are cleared. For JSON holding just
    // text the mask is 0xfffffffd, so the else branch runs with bits 0 and 2 still set.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, we can use the default constructor
      return Facecoins(
        imageUrls = imageUrls as List<String>,
        text = text,
        styles = selectedStyle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Facecoins> = this.constructorRef ?:
          Facecoins::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Facecoins.Styles::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask fills the int parameter and null fills the marker parameter, matching the
      // signature looked up above.
      return localConstructor.newInstance(
        imageUrls,
        text,
        selectedStyle,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Facecoins?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("image_urls")
    listOfStringAdapter.toJson(writer, value_.imageUrls)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("styles")
    nullableStylesAdapter.toJson(writer, value_.styles)
    writer.endObject()
  }
}
