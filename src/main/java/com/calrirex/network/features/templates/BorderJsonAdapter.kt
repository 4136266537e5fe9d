/*
 * Converts between a JSON object and Border, mapping colors, gradient_direction, width and
 * style_token onto the four properties. fromJson accepts keys in any order and skips unknown ones.
 * For each known key it finds, it clears one bit of mask0. The final mask decides whether the
 * plain constructor is enough, or whether the defaults-aware constructor must be found by
 * reflection and cached. toJson writes the four names in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BorderJsonAdapter(moshi: Moshi) : JsonAdapter<Border>() {
    private val options: JsonReader.Options = JsonReader.Options.of("colors", "gradient_direction",
            "width", "style_token")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "borderColors")

    /**
     * Shared by both String properties, gradientDirection and borderStyleToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gradientDirection")

    /**
     * The boxed Float type lets a JSON null stay null instead of failing as a primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "width")

    @Volatile
    private var constructorRef: Constructor<Border>? = null

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Border").append(')') }

    override fun fromJson(reader: JsonReader): Border {
        var borderColors: List<String>? = null
        var gradientDirection: String? = null
        var width: Float? = null
        var borderStyleToken: String? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, so 0 to 3 follow the
            // order colors, gradient_direction, width, style_token. A result of -1 means no match.
            when (reader.selectName(options)) {
                0 -> {
                    borderColors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    gradientDirection = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    width = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    borderStyleToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key appeared. For input
        // {"colors":["a"],"width":2}, bits 0 and 2 are cleared, giving 0xfffffffa. The else branch
        // then runs with bits 1 and 3 still set, so gradientDirection and borderStyleToken get
        // their declared defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return Border(
                    borderColors = borderColors,
                    gradientDirection = gradientDirection,
                    width = width,
                    borderStyleToken = borderStyleToken
                    )
        } else {
            // The parameter types list the four properties, then the int mask, then the marker. If
            // they do not match a declared constructor, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Border> = this.constructorRef ?:
                    Border::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Float::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(
                    borderColors,
                    gradientDirection,
                    width,
                    borderStyleToken,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Border?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its value is null. Whether the null actually appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("colors")
        nullableListOfStringAdapter.toJson(writer, value_.borderColors)
        writer.name("gradient_direction")
        nullableStringAdapter.toJson(writer, value_.gradientDirection)
        writer.name("width")
        nullableFloatAdapter.toJson(writer, value_.width)
        writer.name("style_token")
        nullableStringAdapter.toJson(writer, value_.borderStyleToken)
        writer.endObject()
    }
}
