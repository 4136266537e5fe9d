/*
 * Reads and writes Header.Styles as a JSON object with two optional string-list keys, using the
 * same pattern as the Header adapter. Keys matched by index clear bits in a mask, and the mask
 * picks between the direct constructor and a cached one that fills in defaults.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Header_StylesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Header.Styles>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "background_colors",
            "background_color_tokens",
        )

    /**
     * One adapter serves both keys, because both properties are nullable lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "backgroundColors",
        )

    @Volatile
    private var constructorRef: Constructor<Header.Styles>? = null

    override fun fromJson(reader: JsonReader): Header.Styles {
        // Bit 0 tracks background_colors and bit 1 tracks background_color_tokens, and both start
        // set.
        var mask0 = -1
        var backgroundColors: List<String>? = null
        var backgroundColorTokens: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here stores null but still clears the bit, so an explicit null
                // differs from an absent key, which keeps its default.
                0 -> {
                    backgroundColors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    backgroundColorTokens = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Both fields present: call the primary constructor; otherwise the
        // synthetic default constructor fills in the missing ones.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // 0xFFFFFFFC has only bits 0 and 1 clear, meaning both keys were seen. With only
            // background_colors present, mask0 is -2 (0xFFFFFFFE), and the else branch gives
            // backgroundColorTokens its default.
            Header.Styles(
                backgroundColors = backgroundColors,
                backgroundColorTokens = backgroundColorTokens,
            )
        } else {
            // Looked up once using the two list types, the int mask and the marker type, then
            // reused from constructorRef.
            val localConstructor: Constructor<Header.Styles> =
                constructorRef ?: Header.Styles::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                backgroundColors,
                backgroundColorTokens,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Header.Styles?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always passed to the writer, null lists included, under the same names
        // that fromJson reads.
        writer.beginObject()
        writer.name("background_colors")
        nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
        writer.name("background_color_tokens")
        nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("Header.Styles").append(')')
        }
}
