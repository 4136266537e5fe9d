/*
 * Converts Title.Styles to and from a JSON object whose keys are snake_case names, some of them
 * unlike the property names (for example "autoshrink" maps to autoSize and "color_token" to
 * textColorToken). fromJson matches each key against options, reads the value with the adapter for
 * that property's type into a local, and clears one bit of mask0 per key seen. If every key was
 * present, the primary constructor is called directly; otherwise the Kotlin defaults constructor
 * is looked up once by reflection, cached in constructorRef, and given the mask so absent
 * properties take their declared defaults. toJson writes all sixteen keys back under the same
 * names.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Title_StylesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Title.Styles>() {
  /**
   * The order here is load-bearing: selectName returns the index of the matched name, fromJson's
   * when branches switch on that index, and option i owns bit i of mask0, so inserting a name
   * shifts every branch and bit after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
      "background_border_radius", "text_align", "icon_align", "font_size", "font_weight",
      "font_size_percentage", "max_lines", "marquee", "color_token", "font_style_token",
      "background_color_tokens", "corner_radius_token", "autoshrink", "strikethrough")

  /**
   * Shared by color, textAlign, iconAlign and fontWeight, all non-null; a JSON null for any of
   * them is turned into a JsonDataException through Util.unexpectedNull naming both the property
   * and the JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "color")

  /**
   * One instance serves both backgroundColors and backgroundColorTokens; a JSON null is kept as
   * null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "backgroundColors")

  /**
   * The boxed Integer type lets a JSON null come back as null, unlike intAdapter, which reads a
   * primitive.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "backgroundBorderRadius")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "fontSize")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "fontSizePercentage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxLines")

  private val nullableMarqueeAdapter: JsonAdapter<Marquee?> = moshi.adapter(Marquee::class.java,
      emptySet(), "marquee")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textColorToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "autoSize")

  @Volatile
  private var constructorRef: Constructor<Title.Styles>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Title.Styles").append(')') }

  public override fun fromJson(reader: JsonReader): Title.Styles {
    var `color`: String? = null
    var `backgroundColors`: List<String>? = null
    var `backgroundBorderRadius`: Int? = null
    var `textAlign`: String? = null
    var `iconAlign`: String? = null
    // The 0f, 0 and false starting values are placeholders only: if the key never appears, its
    // mask bit stays set and the defaults constructor ignores the value passed for it.
    var `fontSize`: Float? = 0f
    var `fontWeight`: String? = null
    var `fontSizePercentage`: Float? = null
    var `maxLines`: Int? = 0
    var `marquee`: Marquee? = null
    var `textColorToken`: String? = null
    var `fontStyleToken`: String? = null
    var `backgroundColorTokens`: List<String>? = null
    var `cornerRadiusToken`: String? = null
    var `autoSize`: Boolean? = false
    var `strikeThrough`: Boolean? = false
    // All 32 bits start set; only the low 16, one per option, are ever cleared, so the high 16
    // stay set in every outcome.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `color` = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("color", "color", reader)
          // 0xfffffffe has only bit 0 clear, so this marks option 0 ("color") as seen; each later
          // branch clears the next bit, up to 0xffff7fff for bit 15.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          `backgroundColors` = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          `backgroundBorderRadius` = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          `textAlign` = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textAlign", "text_align", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          `iconAlign` = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("iconAlign", "icon_align", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          `fontSize` = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize",
              "font_size", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          `fontWeight` = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fontWeight", "font_weight", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          `fontSizePercentage` = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          `maxLines` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLines",
              "max_lines", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          `marquee` = nullableMarqueeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          `textColorToken` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          `fontStyleToken` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          `backgroundColorTokens` = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          `cornerRadiusToken` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          `autoSize` = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("autoSize", "autoshrink", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          `strikeThrough` = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("strikeThrough", "strikethrough", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all sixteen low bits were cleared, meaning every key appeared; the
    // `!!` below cannot fail then because each non-null field already threw on a JSON null when
    // read. A body holding only "color" leaves mask0 at 0xfffffffe and takes the reflective path
    // instead.
    if (mask0 == 0xffff0000.toInt()) {
      // All parameters have defaults, invoke the constructor.
      return Title.Styles(
        `color` = `color`!!,
        `backgroundColors` = `backgroundColors`,
        `backgroundBorderRadius` = `backgroundBorderRadius`,
        `textAlign` = `textAlign`!!,
        `iconAlign` = `iconAlign`!!,
        `fontSize` = `fontSize`!!,
        `fontWeight` = `fontWeight`!!,
        `fontSizePercentage` = `fontSizePercentage`,
        `maxLines` = `maxLines`!!,
        `marquee` = `marquee`,
        `textColorToken` = `textColorToken`,
        `fontStyleToken` = `fontStyleToken`,
        `backgroundColorTokens` = `backgroundColorTokens`,
        `cornerRadiusToken` = `cornerRadiusToken`,
        `autoSize` = `autoSize`!!,
        `strikeThrough` = `strikeThrough`!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<Title.Styles> = this.constructorRef ?:
        Title.Styles::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
        Float::class.javaPrimitiveType, String::class.java, Float::class.javaObjectType,
        Int::class.javaPrimitiveType, Marquee::class.java, String::class.java, String::class.java,
        List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow the declared order; mask0 tells Kotlin which parameters to replace with
    // defaults, e.g. without "max_lines" bit 8 is still set and the placeholder 0 is discarded,
    // and the trailing null fills the marker slot.
    return localConstructor.newInstance(`color`, `backgroundColors`, `backgroundBorderRadius`,
        `textAlign`, `iconAlign`, `fontSize`, `fontWeight`, `fontSizePercentage`, `maxLines`,
        `marquee`, `textColorToken`, `fontStyleToken`, `backgroundColorTokens`,
        `cornerRadiusToken`, `autoSize`, `strikeThrough`, mask0, null)
  }

  /**
   * A null value throws rather than writing JSON null; callers that need null written must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Title.Styles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same JSON names listed in options, so output read back through
    // fromJson takes the all-keys-present path.
    writer.beginObject()
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("background_colors")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("background_border_radius")
    nullableIntAdapter.toJson(writer, value_.backgroundBorderRadius)
    writer.name("text_align")
    stringAdapter.toJson(writer, value_.textAlign)
    writer.name("icon_align")
    stringAdapter.toJson(writer, value_.iconAlign)
    writer.name("font_size")
    floatAdapter.toJson(writer, value_.fontSize)
    writer.name("font_weight")
    stringAdapter.toJson(writer, value_.fontWeight)
    writer.name("font_size_percentage")
    nullableFloatAdapter.toJson(writer, value_.fontSizePercentage)
    writer.name("max_lines")
    intAdapter.toJson(writer, value_.maxLines)
    writer.name("marquee")
    nullableMarqueeAdapter.toJson(writer, value_.marquee)
    writer.name("color_token")
    // textColorToken is written under "color_token", the same key fromJson reads it from at index
    // 10.
    nullableStringAdapter.toJson(writer, value_.textColorToken)
    writer.name("font_style_token")
    nullableStringAdapter.toJson(writer, value_.fontStyleToken)
    writer.name("background_color_tokens")
    nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
    writer.name("corner_radius_token")
    nullableStringAdapter.toJson(writer, value_.cornerRadiusToken)
    writer.name("autoshrink")
    // autoSize goes out under "autoshrink", matching index 14 in options.
    booleanAdapter.toJson(writer, value_.autoSize)
    writer.name("strikethrough")
    booleanAdapter.toJson(writer, value_.strikeThrough)
    writer.endObject()
  }
}
