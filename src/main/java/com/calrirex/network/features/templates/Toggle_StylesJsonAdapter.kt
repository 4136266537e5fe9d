/*
 * Converts between JSON objects and Toggle.Styles, whose four fields are all nullable strings read
 * and written by one String? adapter. fromJson clears a mask bit for each known key and chooses
 * between the direct constructor and a cached reflected default-arguments constructor. toJson
 * writes the four keys in option order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Toggle.Styles].
 */
class Toggle_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Toggle.Styles>() {

    /**
     * Indices 0 to 3 map to bits 0 to 3 in fromJson, so order here fixes the mapping.
     */
    private val options = JsonReader.Options.of(
        "color_token",
        "corner_radius_token",
        "icon_height_token",
        "height_token",
    )

    /**
     * One adapter handles all four keys; the name only labels it.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "colorToken")

    /**
     * Filled on the first partial parse and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Toggle.Styles>? = null

    /**
     * No key is required, and no value is rejected for being null; an empty object leaves mask at
     * -1, so every field takes its default.
     */
    override fun fromJson(reader: JsonReader): Toggle.Styles {
        var colorToken: String? = null
        var cornerRadiusToken: String? = null
        var iconHeightToken: String? = null
        var heightToken: String? = null

        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { colorToken = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 0).inv() }
                1 -> { cornerRadiusToken = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 1).inv() }
                2 -> { iconHeightToken = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 2).inv() }
                3 -> { heightToken = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared; if only "height_token" is missing, bit 3 stays set,
        // mask is -8, and the reflective branch runs.
        return if (mask == -16) {
            // All 4 fields present — use the public constructor directly.
            Toggle.Styles(
                colorToken = colorToken,
                cornerRadiusToken = cornerRadiusToken,
                iconHeightToken = iconHeightToken,
                heightToken = heightToken,
            )
        } else {
            // Some fields were absent — use the synthetic default-arguments constructor
            // (6 args: 4 nullable props + mask int + DEFAULT_CONSTRUCTOR_MARKER) so Kotlin
            // applies the defaults for any field not present in the JSON.
            val ctor = constructorRef ?: Toggle.Styles::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Passes mask so that fields whose bits are still set take defaults, and passes null
            // for the marker.
            ctor.newInstance(colorToken, cornerRadiusToken, iconHeightToken, heightToken, mask, null)
        }
    }

    /**
     * Throws on null input; nullSafe() wraps it for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: Toggle.Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color_token"); nullableStringAdapter.toJson(writer, value_.colorToken)
        writer.name("corner_radius_token"); nullableStringAdapter.toJson(writer, value_.cornerRadiusToken)
        writer.name("icon_height_token"); nullableStringAdapter.toJson(writer, value_.iconHeightToken)
        writer.name("height_token"); nullableStringAdapter.toJson(writer, value_.heightToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Toggle.Styles)"
}
