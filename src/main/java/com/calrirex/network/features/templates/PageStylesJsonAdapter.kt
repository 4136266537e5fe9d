/*
 * Reads and writes PageStyles as a JSON object with a single "styles" key and hands the nested
 * object to Moshi's Styles adapter. fromJson records found parameters in a bit mask, then chooses
 * the plain constructor or the reflectively cached defaults constructor.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageStylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageStyles>() {
  /**
   * selectName returns 0 for "styles" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("styles")

  private val stylesAdapter: JsonAdapter<PageStyles.Styles> = moshi.adapter(PageStyles.Styles::class.java, emptySet(),
      "styles")

  @Volatile
  private var constructorRef: Constructor<PageStyles>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PageStyles").append(')') }

  override fun fromJson(reader: JsonReader): PageStyles {
    var styles: PageStyles.Styles? = null
    // A set bit 0 means styles was not read; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for styles throws instead of falling back to the default.
          styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles",
              "styles", reader)
          // -1 and 0xfffffffe gives 0xfffffffe, the value checked after the loop.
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
    // For {} the mask stays -1, so the defaults constructor gets a null styles with bit 0 set and
    // builds a default Styles().
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present, invoke the constructor.
      return PageStyles(
          styles = styles!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PageStyles> = this.constructorRef ?:PageStyles::class.java.getDeclaredConstructor(PageStyles.Styles::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(styles, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageStyles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("styles")
    stylesAdapter.toJson(writer, value_.styles)
    writer.endObject()
  }
}
