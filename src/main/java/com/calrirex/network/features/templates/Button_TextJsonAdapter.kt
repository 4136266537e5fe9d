/*
 * Reads and writes Button.Text as a JSON object with the nullable string keys default, pressed and
 * tapped, and skips any other key. fromJson records in a bitmask which keys it saw. When all three
 * keys are present it calls the plain constructor. Otherwise it reflectively calls the constructor
 * that takes the mask, so absent properties fall back to their declared defaults. That constructor
 * is looked up once and cached in constructorRef.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class Button_TextJsonAdapter(moshi: Moshi) : JsonAdapter<Button.Text>() {
    /**
     * selectName returns an index into this list, so positions 0, 1 and 2 must stay in step with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("default", "pressed", "tapped")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "default")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Button.Text").append(')')
    }

    override fun fromJson(reader: JsonReader): Button.Text {
        var default: String? = null
        var pressed: String? = null
        var tapped: String? = null
        // Starts with every bit set, and each key found clears its own bit, so a set bit means the
        // key was absent. A key present with a JSON null still clears its bit and passes null
        // rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    default = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    pressed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tapped = nullableStringAdapter.fromJson(reader)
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
        // 0xfffffff8 is -1 with its low three bits cleared. For example, if only pressed is
        // present the mask is 0xfffffffd, so the else branch runs and default and tapped take
        // their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Button.Text(
                    default,
                    pressed,
                    tapped
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Button.Text> =
                    this.constructorRef ?:
                            Button.Text::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    default,
                    pressed,
                    tapped,
                    mask0,
                    null
            )
        }
    }

    /**
     * Volatile so a constructor stored by one thread is visible to the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Button.Text>? = null

    /**
     * Writes all three keys, in this order, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: Button.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        nullableStringAdapter.toJson(writer, value_.default)
        writer.name("pressed")
        nullableStringAdapter.toJson(writer, value_.pressed)
        writer.name("tapped")
        nullableStringAdapter.toJson(writer, value_.tapped)
        writer.endObject()
    }
}
