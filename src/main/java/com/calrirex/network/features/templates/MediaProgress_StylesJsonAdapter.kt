/*
 * Converts MediaProgress.Styles to and from a JSON object with three optional string members, all
 * read and written through one nullable String adapter. fromJson clears a mask bit for each member
 * it sees and builds Styles directly when all three appeared. Otherwise it calls a cached defaults
 * constructor, found by reflection, so missing members take their declared defaults.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.MediaProgress.Styles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaProgress_StylesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Styles>() {
    /**
     * Indexes 0, 1 and 2 map to mask bits 0x1, 0x2 and 0x4 in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("background_color_token", "fill_color_token",
            "color_token")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "backgroundColorToken")

    @Volatile
    private var constructorStyles: Constructor<Styles>? = null

    override fun fromJson(reader: JsonReader): Styles? {
        var result: Styles? = null
        var backgroundColorToken: String? = null
        var fillColorToken: String? = null
        var colorToken: String? = null
        // A set bit marks a constructor parameter that was absent and takes its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // None of the members is checked for null, so a JSON null is stored as null
                    // and still clears the bit.
                    backgroundColorToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    fillColorToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    colorToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if only "color_token" is present, mask0 is 0x4.inv(), which differs from
        // 0x7.inv(); bits 0x1 and 0x2 stay set, so the reflective branch gives background and fill
        // their defaults. An empty object keeps mask0 at -1 and defaults all three.
        if (mask0 == 0x7.inv()) {
            // Every constructor property was present in the JSON
            result = Styles(
                backgroundColorToken,
                fillColorToken,
                colorToken
            )
        } else {
            // The field is read once into a local; on a first-call race, each thread may look up
            // and store the constructor.
            val localConstructor = this.constructorStyles
            val localResult =
                if (localConstructor == null) {
                    // This is the first time this constructor has been called, obtain it via reflection
                    val newConstructor = Styles::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorStyles = newConstructor
                    newConstructor
                } else {
                    localConstructor
                }
            // mask0 and the null marker fill the synthetic defaults constructor's trailing int and
            // marker parameters.
            result = localResult.newInstance(
                backgroundColorToken,
                fillColorToken,
                colorToken,
                mask0,
                null
            )
        }
        // Both branches assign result, so this does not return null despite the nullable type.
        return result
    }

    /**
     * A null value throws rather than writing JSON null; otherwise all three members are written
     * by name on each call.
     */
    override fun toJson(writer: JsonWriter, value: Styles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_color_token")
        nullableStringAdapter.toJson(writer, value.backgroundColorToken)
        writer.name("fill_color_token")
        nullableStringAdapter.toJson(writer, value.fillColorToken)
        writer.name("color_token")
        nullableStringAdapter.toJson(writer, value.colorToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaProgress.Styles)"
    }
}
