/*
 * Moshi adapter that turns TrackingEvent into a JSON object with the keys name, timestamp and
 * properties, and back. fromJson accepts the keys in any order and skips unknown ones. It records
 * in a bit mask which fields with defaults were present. If both were present it calls the primary
 * constructor; otherwise it calls the synthetic defaults constructor through reflection, which
 * fills in the missing values. toJson writes the three keys in a fixed order.
 */
package com.calrirex.network.features.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrackingEvent>() {

    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "timestamp",
        "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "timestampSeconds")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "properties")

    /**
     * Holds the reflected defaults constructor so the lookup happens once. If two threads race,
     * each just repeats the lookup and writes the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TrackingEvent>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TrackingEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): TrackingEvent {
        var name: String? = null
        // 0L is only a placeholder. If the key is absent, its mask bit stays set and the
        // constructor uses the default in its place.
        var timestamp: Long? = 0L
        var properties: Map<String, Any?>? = null
        // A set bit means that field was absent and takes its default: bit 1 (value 2) is
        // timestamp and bit 2 (value 4) is properties. The mask starts at -1, with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for name fails here, while a missing name fails only
                    // after the whole object has been read.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestampSeconds", "timestamp", reader)
                    }
                    // Clears the timestamp bit, so -1 becomes -3.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    properties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    // An explicit null for properties also clears this bit, so it stays null
                    // rather than taking the default.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both fields were read. For example,
        // {"name":"x","timestamp":5,"properties":{}} ends with a mask of -7.
        if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            return TrackingEvent(
                name = name,
                timestampSeconds = timestamp as Long,
                properties = properties
            )
        } else {
            // For {"name":"x"} the mask stays -1, so this branch runs and the constructor sets
            // timestamp from Instant.now() and properties to null.
            val localConstructor = this.constructorRef ?:
            TrackingEvent::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The last two arguments are the mask of fields to default and the marker slot that
            // the synthetic constructor's signature requires.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                timestamp,
                properties,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackingEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in a fixed order, whichever of them were defaulted when the
        // object was read.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestampSeconds)
        writer.name("properties")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
