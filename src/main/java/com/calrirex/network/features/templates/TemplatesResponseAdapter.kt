package com.calrirex.network.features.templates

import com.calrirex.network.common.data.json.skipNameAndValue
import com.calrirex.network.features.shared.ObjectNameParsable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

class TemplatesResponseAdapter {

    companion object {
        private val RESPONSE_NAMES = JsonReader.Options.of("data", "last_item_identifier")
        private val DATA_NAMES = JsonReader.Options.of("template")
    }

    private val moshi: Moshi = Moshi.Builder()
        .add(objectNameParsableFactory)
        .add(templateItemFactory)
        .add(FooterAdapter())
        .build()

    @ToJson
    fun toJson(templatesResponse: TemplatesResponse): String {
        return templatesResponse.toString()
    }

    @FromJson
    fun fromJson(reader: JsonReader): TemplatesResponse? {
        var templatesContent: TemplatesContent? = null
        var lastItemId: String? = null

        // The top level is either a bare array of items (no last item id) or an object holding
        // "data" and "last_item_identifier".
        when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                templatesContent = readTemplatesContentFromArray(reader)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.beginObject()
                while (reader.hasNext()) {

                    // The inner loop consumes every name, so the outer loop runs only once; both
                    // end together on the same hasNext.
                    while (reader.hasNext()) {

                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> templatesContent = readTemplatesContent(reader)
                            // The id is read as any JSON value and stringified, so a numeric id
                            // also becomes a String.
                            1 -> lastItemId = reader.readJsonValue()?.toString()
                            else -> reader.skipNameAndValue()
                        }
                    }
                }
                reader.endObject()
            }
            else -> throw JsonDataException("Unable to parse ${reader.peek()} at path ${reader.path}")
        }

        // Returns null rather than throwing when no template content was found, e.g. an object
        // without "data".
        return if (templatesContent != null) {
            TemplatesResponse(templatesContent, lastItemId)
        } else {
            null
        }
    }

    /**
     * "data" may hold either an array of items or an object wrapping a "template".
     */
    private fun readTemplatesContent(reader: JsonReader): TemplatesContent? {
        return when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                readTemplatesContentFromArray(reader)
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                readTemplatesContentFromObject(reader)
            }
            else -> throw JsonDataException("Unable to parse ${reader.peek()} at path ${reader.path}")
        }
    }

    private fun readTemplatesContentFromArray(reader: JsonReader): TemplatesContent? {
        return moshi.adapter<List<ObjectNameParsable>>(
            Types.newParameterizedType(List::class.java, ObjectNameParsable::class.java)
        ).fromJson(reader)?.toTemplatesContent()
    }

    private fun readTemplatesContentFromObject(reader: JsonReader): TemplatesContent? {
        var templatesContent: TemplatesContent? = null

        reader.beginObject()
        while (reader.hasNext()) {

            while (reader.hasNext()) {

                when (reader.selectName(DATA_NAMES)) {
                    // If "template" appears more than once, the last occurrence wins.
                    0 -> templatesContent = moshi.adapter(ObjectNameParsable::class.java).fromJson(reader)?.toTemplatesContent()
                    else -> reader.skipNameAndValue()
                }
            }
        }
        reader.endObject()

        return templatesContent
    }
}
