/*
 * Converts DailyFullScreen.Text.Styles to and from a JSON object whose snake_case keys map to
 * camelCase properties. fromJson walks the keys, reads each one through one of three adapters
 * fetched from Moshi, and clears one bit of a mask for each key seen. color and text_align must be
 * non-null when present, while the other three may be null. When all five keys appeared it calls
 * the plain constructor; otherwise it calls a cached reflective constructor that also takes the
 * mask, and toJson writes all five keys in one fixed order.
 */
package com.calrirex.network.features.dailies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyFullScreen_Text_StylesJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyFullScreen.Text.Styles>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson, and each key's bit in the mask is
     * 1 shl its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "color_token", "text_align", "font",
            "font_style_token")

    /**
     * Reads color as a list of strings; the parameterized type is built once, when the adapter is
     * constructed.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "color")

    /**
     * Shared by the three nullable string fields: color_token, font and font_style_token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColorToken")

    /**
     * Used only for text_align; a JSON null that reaches it is turned into an exception in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "textAlign")

    @Volatile
    private var constructorRef: Constructor<DailyFullScreen.Text.Styles>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyFullScreen.Text.Styles)"
    }

    override fun fromJson(reader: JsonReader): DailyFullScreen.Text.Styles {
        return reader.run {
            var result: DailyFullScreen.Text.Styles? = null
            // Begins with all bits set and branch n clears bit n, so after parsing, each set bit
            // among the low five marks a key that was absent.
            var mask0 = -1
            var color: List<String>? = null
            var textColorToken: String? = null
            var textAlign: String? = null
            var font: String? = null
            var fontStyleToken: String? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        color = listOfStringAdapter.fromJson(this) ?:
                                throw Util.unexpectedNull("color", "color", this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        textColorToken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        textAlign = stringAdapter.fromJson(this) ?:
                                throw Util.unexpectedNull("textAlign", "text_align", this)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        font = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        fontStyleToken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Seeing all five keys clears bits 0 to 4, giving 0xffffffe0. Example: an object
            // without font_style_token ends at 0xfffffff0, with bit 4 still set, so the reflective
            // path is taken.
            if (mask0 == 0xffffffe0.toInt()) {
                // All parameters present, invoke the constructor.
                result = DailyFullScreen.Text.Styles(
                    color = color!!,
                    textColorToken = textColorToken,
                    textAlign = textAlign!!,
                    font = font,
                    fontStyleToken = fontStyleToken
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<DailyFullScreen.Text.Styles> =
                    this@DailyFullScreen_Text_StylesJsonAdapter.constructorRef ?:
                            DailyFullScreen.Text.Styles::class.java.getDeclaredConstructor(MutableList::class.java, String::class.java,
                                String::class.java, String::class.java, String::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this@DailyFullScreen_Text_StylesJsonAdapter.constructorRef = it
                        }
                // The trailing null fills the marker parameter; color and textAlign may still be
                // null here when their keys were absent.
                result = localConstructor.newInstance(
                    /* p0= */ color,
                    /* p1= */ textColorToken,
                    /* p2= */ textAlign,
                    /* p3= */ font,
                    /* p4= */ fontStyleToken,
                    /* p5= */ mask0,
                    /* p6= */ null
                )
            }
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyFullScreen.Text.Styles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("color")
            listOfStringAdapter.toJson(this, value.color)
            name("color_token")
            // Nulls written here follow the writer's serializeNulls setting, as for the other
            // nullable fields.
            nullableStringAdapter.toJson(this, value.textColorToken)
            name("text_align")
            stringAdapter.toJson(this, value.textAlign)
            name("font")
            nullableStringAdapter.toJson(this, value.font)
            name("font_style_token")
            nullableStringAdapter.toJson(this, value.fontStyleToken)
            endObject()
        }
    }
}
