/*
 * Converts Card.Styles to and from a JSON object with a single aspect_ratio number. A one-bit mask
 * records whether that key was read. If the key is missing, construction goes through a cached
 * reflective constructor that applies the parameter's declared default.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Card_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Card.Styles>() {
  @Volatile
  private var constructorRef: Constructor<Card.Styles>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("aspect_ratio")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "aspectRatio")

  /**
   * The capacity of 33 is the built text's length: 21 for the prefix, 11 for Card.Styles and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Card.Styles").append(')') }

  override fun fromJson(reader: JsonReader): Card.Styles {
    // 0f is only a placeholder for the primitive float parameter; if aspect_ratio is absent, bit 0
    // stays set and the declared default is used instead.
    var aspectRatio: Float? = 0f
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for aspect_ratio throws instead of falling back to the default.
          aspectRatio = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aspectRatio",
              "aspect_ratio", reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // Every constructor parameter was present, so no defaults are needed
    if (mask0 == 0xfffffffe.toInt()) {
      return Card.Styles(
        aspectRatio = aspectRatio!!
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Card.Styles> = this.constructorRef ?:
        Card.Styles::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // For example, an empty object leaves mask0 at -1, so the constructor ignores the 0f passed
    // here and uses aspectRatio's default.
    return localConstructor.newInstance(
      aspectRatio,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Card.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aspect_ratio")
    floatAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }
}
