/*
 * Reads Item.Label.Styles from a JSON object and writes it back out, using the same single-pass
 * scheme as the other adapters. Each recognized key is decoded by one of three delegate adapters
 * taken from Moshi at construction: one for the required color string, one for the two string
 * lists and one for the five optional strings. Each key read clears one of eight mask bits. After
 * the object ends, the mask decides whether to use the direct constructor or a cached reflective
 * constructor that applies defaults for keys that never appeared. toJson writes the eight keys
 * back in option order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Item_Label_StylesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Item.Label.Styles>() {
    /**
     * Indices 0 to 7 follow this order. The JSON key "color" feeds the textColor property, so the
     * JSON names and property names differ here and in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
        "background_color_tokens", "border_color", "color_token", "font_style_token",
        "icon_height_token", "height_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "textColor")

    /**
     * One instance decodes both background_colors and background_color_tokens; a JSON null yields
     * a null list and does not throw.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(),
            "backgroundColors")

    /**
     * Shared by the five optional string properties, so a JSON null for any of them becomes null
     * and does not throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(), "borderColor")

    /**
     * Filled on the first decode that is missing a key and reused afterwards; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Item.Label.Styles>? = null

    /**
     * 39 is 21 prefix characters, plus 17 for the type name, plus one parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Item.Label.Styles").append(')')
    }

    override fun fromJson(reader: JsonReader): Item.Label.Styles {
        var textColor: String? = null
        var backgroundColors: List<String>? = null
        var backgroundColorTokens: List<String>? = null
        var borderColor: String? = null
        var colorToken: String? = null
        var fontStyleToken: String? = null
        var iconHeightToken: String? = null
        var heightToken: String? = null
        // Bits 0 through 7 map to the eight options in order; a cleared bit means the key was
        // read, even if its value was null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // color
                    textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                            "color", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    // background_colors
                    backgroundColors = nullableListOfStringAdapter.fromJson(reader)
                    // A repeated key overwrites the list read earlier, and the bit stays cleared.
                    mask = mask and (2.inv())
                }
                2 -> {
                    // background_color_tokens
                    backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    // border_color
                    borderColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    // color_token
                    colorToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    // font_style_token
                    fontStyleToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    // icon_height_token
                    iconHeightToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    // height_token
                    heightToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue because selectName leaves the unmatched
                    // name unconsumed, and the pair removes both the key and its whole value,
                    // nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 has exactly the low eight bits clear, so all eight keys were present. For
        // example, an object with only color and border_color leaves mask 0xfffffff6, with six
        // bits still set, so the six missing properties get their defaults through the reflective
        // branch.
        if (mask == 0xffffff00.toInt()) {
            // All parameters present.
            return Item.Label.Styles(
                textColor as String,
                backgroundColors,
                backgroundColorTokens,
                borderColor,
                colorToken,
                fontStyleToken,
                iconHeightToken,
                heightToken,
            )
        } else {
            // Reflectively invoke constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Item.Label.Styles>? = this.constructorRef
                    ?: Item.Label.Styles::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, List::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing properties are passed as null placeholders, and the mask's set bits tell the
            // constructor to use defaults in their place.
            return localConstructor!!.newInstance(
                textColor,
                backgroundColors,
                backgroundColorTokens,
                borderColor,
                colorToken,
                fontStyleToken,
                iconHeightToken,
                heightToken,
                mask,
                null
            )
        }
    }

    /**
     * Writes keys in the same order as the options, using the JSON names, not the property names;
     * the whole-value null check is left to nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Item.Label.Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("background_colors")
        nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
        writer.name("background_color_tokens")
        nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
        writer.name("border_color")
        nullableStringAdapter.toJson(writer, value_.borderColor)
        writer.name("color_token")
        nullableStringAdapter.toJson(writer, value_.colorToken)
        writer.name("font_style_token")
        nullableStringAdapter.toJson(writer, value_.fontStyleToken)
        writer.name("icon_height_token")
        nullableStringAdapter.toJson(writer, value_.iconHeightToken)
        writer.name("height_token")
        nullableStringAdapter.toJson(writer, value_.heightToken)
        writer.endObject()
    }
}
