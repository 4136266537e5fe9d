/*
 * Converts Marquee values to and from JSON objects with the keys speed and direction. Each value
 * is passed to an adapter taken from the supplied Moshi instance. Reading accepts the keys in any
 * order and skips unknown ones. The Marquee is built only after the object closes, and writing
 * emits both keys.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarqueeJsonAdapter(
    moshi: Moshi
    ) : JsonAdapter<Marquee>() {

    /**
     * Capacity 29 is the exact result length: 21 characters of prefix, 7 for Marquee and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Marquee")
            append(')')
        }

    /**
     * The order sets the selectName indexes: 0 for speed, 1 for direction, -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("speed",
            "direction")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, setOf(), "speed")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "direction")

    override fun fromJson(reader: JsonReader): Marquee {
        var speed: Float? = null
        var direction: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null raises an error here, and a repeated key overwrites the earlier
                // value.
                0 -> speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed",
                        "speed", reader)

                1 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "direction", "direction", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and is reported as missing.
        return Marquee(speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                direction = direction ?: throw Util.missingProperty("direction", "direction",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: Marquee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("speed")
        floatAdapter.toJson(writer, value_.speed)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
