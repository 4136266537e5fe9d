/*
 * Converts between a JSON object and Body.Styles, mapping the JSON key "color" to the textColor
 * property. fromJson records in a bit mask whether that key arrived. If it did, fromJson calls the
 * constructor directly. If it did not, fromJson goes through a defaults-aware constructor found by
 * reflection, so the declared Kotlin default fills the gap. toJson always writes the single
 * "color" name.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Body_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Body.Styles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "textColor")

    /**
     * Looked up on first need and reused; concurrent first calls may each look it up, which only
     * repeats the same result.
     */
    @Volatile
    private var constructorRef: Constructor<Body.Styles>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("Body.Styles").append(')') }

    override fun fromJson(reader: JsonReader): Body.Styles {
        var textColor: String? = null

        // A set bit marks a property not yet seen in the input, so every bit starts set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default. A repeated key simply overwrites the earlier value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so 0xfffffffe means color was read. An absent key leaves -1 here.
        if (mask0 == 0xfffffffe.toInt()) {
            return Body.Styles(
                    textColor = textColor
                    )
        } else {
            val localConstructor: Constructor<Body.Styles> = this.constructorRef ?:
                    Body.Styles::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the null fills the marker parameter.
            return localConstructor.newInstance(
                    textColor,
                    mask0,
                    null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Body.Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
