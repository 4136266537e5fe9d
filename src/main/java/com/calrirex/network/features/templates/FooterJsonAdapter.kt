/*
 * Converts Footer to and from a JSON object with the keys "styles" and "templates", and hands each
 * value to an adapter taken from the Moshi instance at construction. fromJson records which keys
 * appeared in a bit mask. From that mask it picks either the plain constructor or a reflectively
 * found defaults constructor, which it caches after the first lookup. toJson writes both keys in a
 * fixed order. The cached constructor is the only state kept between calls.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FooterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Footer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("styles", "templates")

  private val stylesAdapter: JsonAdapter<Footer.Styles> = moshi.adapter(Footer.Styles::class.java,
      emptySet(), "styles")

  private val nullableListOfTemplateItemAdapter: JsonAdapter<List<TemplateItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TemplateItem::class.java),
      emptySet(), "templates")

  @Volatile
  private var constructorRef: Constructor<Footer>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Footer").append(')')
    }

  public override fun fromJson(reader: JsonReader): Footer {
    var mask0 = -1
    var styles: Footer.Styles? = null
    var templates: List<TemplateItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for styles fails here instead of falling back to a default.
          styles = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles", "styles",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A null templates value is accepted and still clears bit 1, so an explicit null
          // replaces any default.
          templates = nullableListOfTemplateItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 tracks styles and bit 1 tracks templates, so the mask equals 0xfffffffc only when both
    // keys were read. With only "styles" present, the mask is 0xfffffffe, so the defaults path
    // runs with bit 1 still set.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Footer(
          styles = styles as Footer.Styles,
          templates = templates
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Footer> = this.constructorRef ?:
          Footer::class.java.getDeclaredConstructor(Footer.Styles::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Set bits in mask0 tell the synthetic constructor which arguments to ignore in favour of
      // their declared defaults, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          styles,
          templates,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Footer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("styles")
    stylesAdapter.toJson(writer, value_.styles)
    writer.name("templates")
    nullableListOfTemplateItemAdapter.toJson(writer, value_.templates)
    writer.endObject()
  }
}
