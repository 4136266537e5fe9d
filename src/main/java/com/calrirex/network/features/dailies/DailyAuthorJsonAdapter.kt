/*
 * Converts DailyAuthor to and from JSON with Moshi, recognising only the key templates; the nested
 * object goes through whatever adapter Moshi supplies for DailyAuthor.Templates.
 */
package com.calrirex.network.features.dailies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DailyAuthorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyAuthor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templates")

    private val nullableTemplatesAdapter: JsonAdapter<DailyAuthor.Templates?> =
            moshi.adapter(DailyAuthor.Templates::class.java, emptySet(), "templates")

    /**
     * A capacity of 33 equals the result's length: 21 characters for the prefix, 11 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DailyAuthor").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyAuthor {
        var _templates: DailyAuthor.Templates? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for templates and -1 for any other key. A missing key leaves
            // templates null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> _templates = nullableTemplatesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyAuthor(
            templates = _templates
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyAuthor?) {
        // A null DailyAuthor is rejected; callers that need null output wrap the adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templates")
        nullableTemplatesAdapter.toJson(writer, value_.templates)
        writer.endObject()
    }
}
