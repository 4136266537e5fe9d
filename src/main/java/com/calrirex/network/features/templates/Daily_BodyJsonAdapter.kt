/*
 * Reads and writes the body object of a Daily, with its text and styles keys, using a String
 * adapter and a Daily.Body.Styles adapter from Moshi. fromJson records in a mask which keys it saw
 * and then picks either the primary constructor or a cached reflective one that fills in defaults.
 * toJson writes both fields back.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Daily_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Daily.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "styles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val stylesAdapter: JsonAdapter<Daily.Body.Styles> =
            moshi.adapter(Daily.Body.Styles::class.java, emptySet(), "styles")

    @Volatile
    private var constructorRef: Constructor<Daily.Body>? = null

    /**
     * The capacity of 32 is the literal's length: 20 characters for the prefix plus 12 for
     * "(Daily.Body)".
     */
    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(Daily.Body)").toString()
    }

    override fun fromJson(reader: JsonReader): Daily.Body? {
        var text: String? = null
        var styles: Daily.Body.Styles? = null
        // Bit 0 tracks text and bit 1 tracks styles. A bit is cleared only when a non-null value
        // is read, because a null value throws first.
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
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    styles = stylesAdapter.fromJson(reader)
                    if (styles == null) {
                        throw Util.unexpectedNull("styles", "styles", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only the two low bits clear, so this branch runs only when both keys
        // appeared. With only text present, the mask is 0xfffffffd and the reflective constructor
        // supplies styles from its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters present, explicit call to primary constructor
            @Suppress("UNCHECKED_CAST")
            return Daily.Body(
                text = text as String,
                styles = styles as Daily.Body.Styles)
        } else {
            // There is a constructor with additional synthetic parameters
            val localConstructor = this.constructorRef ?: Daily.Body::class.java.getDeclaredConstructor(

                    String::class.java, Daily.Body.Styles::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The missing field arrives as null with its bit still set in mask0, which tells the
            // constructor to use the default instead. null is passed for the marker parameter.
            return localConstructor.newInstance(
                    text,
                    styles,
                    mask0,
                    null
            )
        }
    }

    /**
     * Refuses a null Body and always writes both keys in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: Daily.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }
}
