/*
 * Converts Product to and from a JSON object with the keys "sku" and "type", reading and writing
 * both through one shared string adapter. fromJson rejects a null for either key and a missing
 * sku. It tracks in a bitmask whether type appeared and uses that mask to choose the plain
 * constructor or a cached defaults constructor that supplies the default type. toJson requires a
 * non-null value.
 */
package com.calrirex.network.features.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

  /**
   * selectName returns the position in this list, which matches the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sku", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')') }

  override fun fromJson(reader: JsonReader): Product {
    var sku: String? = null
    var type: String? = null
    // Only bit 1, for type, is ever cleared. sku gets no bit because a missing sku throws instead
    // of taking a default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sku
          sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
        }
        1 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"sku":"a","type":"b"} clears bit 1, giving 0xfffffffd and the plain constructor.
    // {"sku":"a"} leaves the mask at -1, so the defaults constructor sets type to
    // TYPE_SUBSCRIPTION.
    return if (mask == 0xfffffffd.toInt()) {
      // All parameters present, invoke the constructor directly for minimal overhead.
      Product(
          sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Product> = this.constructorRef ?:
          Product::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      val result = localConstructor.newInstance(
          sku ?: throw Util.missingProperty("sku", "sku", reader),
          type,
          mask,
          /*DefaultConstructorMarker*/null)
      result
    }
  }

  /**
   * Cached after the first lookup. Racing first calls may each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Product>? = null

  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value_.sku)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
