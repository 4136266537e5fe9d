/*
 * Reads and writes Subtitle.Styles as a JSON object through Moshi, using per-type adapters fetched
 * once when the adapter is built. fromJson maps each key by its index in a fixed name table, keeps
 * values in locals and clears one mask bit per member found. With all eight members present it
 * calls the constructor directly. Otherwise it passes the mask to a cached reflective
 * default-argument constructor, so absent members take their declared defaults. Several JSON keys
 * differ from the property names, such as color_token and autoshrink, and toJson writes under the
 * same keys fromJson reads.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Subtitle_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Subtitle.Styles>() {
    /**
     * Index order here ties to the case numbers in fromJson and to the bit numbers in the mask, so
     * all three must stay aligned when editing.
     */
    private val options = JsonReader.Options.of(
        "color",
        "text_align",
        "font_size",
        "max_lines",
        "marquee",
        "color_token",
        "font_style_token",
        "autoshrink",
    )

    /**
     * stringAdapter serves both color and text_align and rejects JSON null for either;
     * nullableStringAdapter below serves both token fields.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "color")
    /**
     * Because this adapter is for the primitive float type, a JSON null for font_size throws
     * rather than producing a default.
     */
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType, emptySet(), "fontSize")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "maxLines")
    private val nullableMarqueeAdapter = moshi.adapter<Marquee?>(Marquee::class.java, emptySet(), "marquee")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "textColorToken")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "autoSize")

    /**
     * Cached after the first object with missing members; Volatile makes the stored constructor
     * visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Subtitle.Styles>? = null

    override fun fromJson(reader: JsonReader): Subtitle.Styles {
        var color: String? = null
        var textAlign: String? = null
        // Primitive placeholders are needed because the reflective constructor cannot take null in
        // its float, int or boolean slots; they are replaced by defaults when their bits remain
        // set.
        var fontSize: Float? = 0f
        var maxLines: Int? = 0
        var marquee: Marquee? = null
        var textColorToken: String? = null
        var fontStyleToken: String? = null
        var autoSize: Boolean? = false
        // Each constructor property read clears its bit; remaining bits select defaults in the synthetic constructor
        var pendingMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A color that is present but null throws, naming both the property and the
                    // key; an absent color only leaves bit 0 set.
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                    pendingMask = pendingMask and (0b1.inv())
                }
                1 -> {
                    textAlign = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textAlign", "text_align", reader)
                    pendingMask = pendingMask and (0b1.shl(1).inv())
                }
                2 -> {
                    fontSize = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fontSize", "font_size", reader)
                    pendingMask = pendingMask and (0b1.shl(2).inv())
                }
                3 -> {
                    maxLines = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxLines", "max_lines", reader)
                    pendingMask = pendingMask and (0b1.shl(3).inv())
                }
                4 -> {
                    // marquee, color_token and font_style_token accept an explicit null, which
                    // still clears the bit and so replaces any default with null.
                    marquee = nullableMarqueeAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(4).inv())
                }
                5 -> {
                    textColorToken = nullableStringAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(5).inv())
                }
                6 -> {
                    fontStyleToken = nullableStringAdapter.fromJson(reader)
                    pendingMask = pendingMask and (0b1.shl(6).inv())
                }
                7 -> {
                    // The JSON key autoshrink maps to autoSize, so the error message names both.
                    autoSize = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("autoSize", "autoshrink", reader)
                    pendingMask = pendingMask and (0b1.shl(7).inv())
                }
            }
        }
        reader.endObject()
        // The eight members use bits 0 to 7 of an all-ones start, so 0xffffff00 means all were
        // read. For example, an object with only color and text_align clears bits 0 and 1, leaving
        // 0xfffffffc, and goes to the reflective path.
        return if (pendingMask == 0xffffff00.toInt()) {
            Subtitle.Styles(
                color = color as String,
                textAlign = textAlign as String,
                fontSize = fontSize as Float,
                maxLines = maxLines as Int,
                marquee = marquee,
                textColorToken = textColorToken,
                fontStyleToken = fontStyleToken,
                autoSize = autoSize as Boolean,
            )
        } else {
            // The argument types are the eight members in order, followed by the Int mask and the
            // marker, mirroring the newInstance call below.
            val primaryConstructor = constructorRef
                ?: Subtitle.Styles::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Marquee::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Set bits select declared defaults and discard the placeholder values passed for
            // those slots; the trailing null fills the marker parameter.
            primaryConstructor.newInstance(
                color,
                textAlign,
                fontSize,
                maxLines,
                marquee,
                textColorToken,
                fontStyleToken,
                autoSize,
                pendingMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Subtitle.Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is written, nullable ones included, under the keys fromJson accepts.
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("text_align")
        stringAdapter.toJson(writer, value_.textAlign)
        writer.name("font_size")
        floatAdapter.toJson(writer, value_.fontSize)
        writer.name("max_lines")
        intAdapter.toJson(writer, value_.maxLines)
        writer.name("marquee")
        nullableMarqueeAdapter.toJson(writer, value_.marquee)
        writer.name("color_token")
        nullableStringAdapter.toJson(writer, value_.textColorToken)
        writer.name("font_style_token")
        nullableStringAdapter.toJson(writer, value_.fontStyleToken)
        writer.name("autoshrink")
        booleanAdapter.toJson(writer, value_.autoSize)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the appended label.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(Subtitle.Styles)")
    }
}
