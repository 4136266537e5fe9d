/*
 * Reads and writes DailyAuthor.Templates as a JSON object with the keys entity_image, title and
 * button, handing each value to the Moshi adapter for its type. Reading matches keys by position
 * in the options list. The index in each when branch must therefore line up with the order of
 * names given to JsonReader.Options.of.
 */
package com.calrirex.network.features.dailies

import com.calrirex.network.features.templates.Button
import com.calrirex.network.features.templates.EntityImage
import com.calrirex.network.features.templates.Title
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DailyAuthor_TemplatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyAuthor.Templates>() {
    /**
     * The JSON key entity_image maps to the entityImage property; the other two keys share their
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity_image", "title", "button")

    private val nullableEntityImageAdapter: JsonAdapter<EntityImage?> =
            moshi.adapter(EntityImage::class.java, emptySet(), "entityImage")

    private val nullableTitleAdapter: JsonAdapter<Title?> =
            moshi.adapter(Title::class.java, emptySet(), "title")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
            moshi.adapter(Button::class.java, emptySet(), "button")

    /**
     * A capacity of 43 is the exact length: 21 characters for the prefix, 21 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DailyAuthor.Templates").append(')')
    }

    override fun fromJson(reader: JsonReader): DailyAuthor.Templates {
        var _entityImage: EntityImage? = null
        var _title: Title? = null
        var _button: Button? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys absent from the JSON leave their field null. Unknown keys are skipped together
            // with their values, so any nested object under them is passed over whole.
            when (reader.selectName(options)) {
                0 -> _entityImage = nullableEntityImageAdapter.fromJson(reader)
                1 -> _title = nullableTitleAdapter.fromJson(reader)
                2 -> _button = nullableButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DailyAuthor.Templates(
            entityImage = _entityImage,
            title = _title,
            button = _button
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyAuthor.Templates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in the fixed order entity_image, title, button, and each
        // value is passed to its adapter even when it is null.
        writer.beginObject()
        writer.name("entity_image")
        nullableEntityImageAdapter.toJson(writer, value_.entityImage)
        writer.name("title")
        nullableTitleAdapter.toJson(writer, value_.title)
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
