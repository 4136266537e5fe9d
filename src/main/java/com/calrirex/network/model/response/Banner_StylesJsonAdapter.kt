/*
 * Converts Banner.Styles to and from JSON, mapping snake_case keys such as "background_colors" to
 * the camel-case properties. Every property is nullable with a null default, so a missing key and
 * an explicit null both end as null; the bitmask only decides which constructor builds the result.
 * Lists go through a List<String> adapter and strings through a shared String adapter. toJson
 * writes all five keys in the same order as options.
 */
package com.calrirex.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Banner_StylesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Banner.Styles>() {
    /**
     * Position in this list is the index selectName returns and the mask bit cleared for that
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "background_colors",
        "text_align", "position", "background_color_tokens")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    /**
     * The parameterized type keeps the String element type, which a raw List class would lose.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "backgroundColors")

    @Volatile
    private var constructorRef: Constructor<Banner.Styles>? = null

    /**
     * The capacity of 35 is the result's length: 21 characters of "GeneratedJsonAdapter(", 13 of
     * "Banner.Styles" and the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Banner.Styles").append(')')
    }

    override fun fromJson(reader: JsonReader): Banner.Styles {
        var color: String? = null
        var backgroundColors: List<String>? = null
        var textAlign: String? = null
        var position: String? = null
        var backgroundColorTokens: List<String>? = null
        // Starts at -1 with all bits set; reading the key at index n clears bit n.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    backgroundColors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    textAlign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // Unlike the "styles" key in the Banner adapter, a null here is accepted and
                    // stored as it is.
                    backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // This matches only when all five low bits were cleared. For example, JSON with just
        // "color" and "position" leaves 0xfffffff6, so the reflective path fills backgroundColors,
        // textAlign and backgroundColorTokens with their null defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return Banner.Styles(
                    color = color,
                    backgroundColors = backgroundColors,
                    textAlign = textAlign,
                    position = position,
                    backgroundColorTokens = backgroundColorTokens
            )
        } else {
            // The looked-up constructor is cached in constructorRef; its last two parameters are
            // the default mask and a marker that is passed as null.
            val localConstructor = constructorRef ?:
                    Banner.Styles::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                         color,
                         backgroundColors,
                         textAlign,
                         position,
                         backgroundColorTokens,
                         mask0,
                         null
                  )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Banner.Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("background_colors")
        nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
        writer.name("text_align")
        nullableStringAdapter.toJson(writer, value_.textAlign)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("background_color_tokens")
        // Null fields are passed to the adapters, which write a JSON null; whether that name and
        // null pair is kept depends on the writer's serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
        writer.endObject()
    }
}
