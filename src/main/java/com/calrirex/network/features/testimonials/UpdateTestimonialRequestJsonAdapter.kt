/*
 * Converts UpdateTestimonialRequest to and from a JSON object holding a single "body" string.
 * Reading walks every name in the object, keeps the value under "body" and skips any other name
 * and its value. Writing emits only that one field.
 */
package com.calrirex.network.features.testimonials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A @[JsonAdapter] for @[UpdateTestimonialRequest].
 */
class UpdateTestimonialRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTestimonialRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("body")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

    override fun toString() = buildString(46) { append("GeneratedJsonAdapter(UpdateTestimonialRequest)") }

    override fun fromJson(reader: JsonReader): UpdateTestimonialRequest {
        var body: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns an index into options, so 0 is "body" and -1 is any other name. A
            // repeated "body" keeps the last value.
            when (reader.selectName(options)) {
                0 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing "body" throws here, while an explicit JSON null throws earlier, when it is
        // read.
        return UpdateTestimonialRequest(
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTestimonialRequest?) {
        // Null values are rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
