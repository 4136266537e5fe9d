/*
 * Reads and writes a Token as a JSON object whose type and token keys are both required non-null
 * strings. One string adapter serves both keys. fromJson collects the values in any order, skips
 * unknown keys, and checks that both are present only after the object closes.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenJsonAdapter(moshi: Moshi) : JsonAdapter<Token>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // Index 0 is type and index 1 is token in the selectName switch below.
        options = JsonReader.Options.of("type", "token")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
    }

    override fun fromJson(reader: JsonReader): Token {
        var type: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // JSON null for either key fails immediately, while a repeated key simply
                    // overwrites the earlier value.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
            }
        }
        reader.endObject()
        // type is checked first, so an object missing both keys reports type.
        return when {
            type == null -> throw Util.missingProperty("type", "type", reader)
            token == null -> throw Util.missingProperty("token", "token", reader)
            else -> Token(type, token)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Token?) {
        // Null input is refused; nullSafe() wraps the adapter to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(27).apply { append("GeneratedJsonAdapter(Token)") }.toString()
}
