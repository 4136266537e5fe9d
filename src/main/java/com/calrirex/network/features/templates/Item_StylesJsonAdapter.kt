/*
 * Reads Item.Styles from a JSON object and writes it back out with Moshi, through string,
 * primitive float and nullable string delegates. fromJson reads each known key, clears its bit in
 * a four-bit mask and skips unknown keys. When every key is present, it calls the constructor
 * directly. Otherwise it calls a cached reflective constructor and passes the mask, so missing
 * properties take their defaults. width and position share one non-null string adapter.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Item_StylesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Item.Styles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("width", "aspect_ratio",
        "position", "corner_radius_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "width")

    /**
     * Decodes aspect_ratio as a primitive float; a JSON null is rejected by the null check below.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(),
        "aspectRatio")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(), "cornerRadiusToken")

    @Volatile
    private var constructorRef: Constructor<Item.Styles>? = null

    /**
     * 33 is 21 prefix characters, plus 11 for "Item.Styles", plus one parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Item.Styles").append(')')
    }

    override fun fromJson(reader: JsonReader): Item.Styles {
        var width: String? = null
        // Starts at 0.0f, not null, because when aspect_ratio is absent this value goes to a
        // primitive float constructor parameter, which reflection cannot fill with null; the
        // still-set 2 bit tells the constructor to use the default instead.
        var aspectRatio: Float? = 0.0f
        var position: String? = null
        var cornerRadiusToken: String? = null
        // Bits 1, 2, 4 and 8 track width, aspect_ratio, position and corner_radius_token.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // width
                    width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                        reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    // aspect_ratio
                    aspectRatio = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aspectRatio",
                            "aspect_ratio", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    // position
                    position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                        "position", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    // corner_radius_token
                    cornerRadiusToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are clear. For example, JSON with only width and
        // position leaves 0xfffffffa, so the 2 and 8 bits send aspectRatio and cornerRadiusToken
        // to their defaults.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters present.
            return Item.Styles(
                width as String,
                aspectRatio as Float,
                position as String,
                cornerRadiusToken,
            )
        } else {
            // Reflectively invoke constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Item.Styles>? = this.constructorRef
                    ?: Item.Styles::class.java.getDeclaredConstructor(String::class.java,
                            Float::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                            it }
            // newInstance unboxes aspectRatio into the primitive parameter, which is why it was
            // never left null.
            return localConstructor!!.newInstance(
                width,
                aspectRatio,
                position,
                cornerRadiusToken,
                mask,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; otherwise all four keys are written in
     * option order.
     */
    override fun toJson(writer: JsonWriter, value_: Item.Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        stringAdapter.toJson(writer, value_.width)
        writer.name("aspect_ratio")
        floatAdapter.toJson(writer, value_.aspectRatio)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("corner_radius_token")
        nullableStringAdapter.toJson(writer, value_.cornerRadiusToken)
        writer.endObject()
    }
}
