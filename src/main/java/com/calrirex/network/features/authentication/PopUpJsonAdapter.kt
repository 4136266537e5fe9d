/*
 * Reads and writes a PopUp as a JSON object with one required string key, url.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PopUpJsonAdapter(moshi: Moshi) : JsonAdapter<PopUp>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        options = JsonReader.Options.of("url")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "url")
    }

    /**
     * Other keys are skipped, and a repeated url key overwrites the earlier value, so the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): PopUp {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // An explicit null fails at that point in the stream, separately from a
                    // missing key.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so a missing url is reported only once the whole object is
        // consumed.
        return if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        } else {
            PopUp(url)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PopUp?) {
        // Writing null is refused; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(27).apply { append("GeneratedJsonAdapter(PopUp)") }.toString()
}
