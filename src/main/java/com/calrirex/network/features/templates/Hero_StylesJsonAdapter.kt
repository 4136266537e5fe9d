/*
 * Reads and writes Hero.Styles as a JSON object with a single aspect_ratio key, using a float
 * adapter from Moshi. fromJson tracks in mask0 whether aspect_ratio appeared. When it did, the
 * primary constructor is called; otherwise a reflectively found defaults constructor, cached in
 * constructorRef, fills in the default. toJson always writes the key back.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Hero_StylesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Hero.Styles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aspect_ratio")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "aspectRatio")

    @Volatile
    private var constructorRef: Constructor<Hero.Styles>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Hero.Styles)"

    override fun fromJson(reader: JsonReader): Hero.Styles {
        // 0.0f is only a placeholder for the defaults constructor's float slot when the key is
        // missing.
        var aspectRatio: Float? = 0.0f
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aspectRatio = floatAdapter.fromJson(reader)
                    if (aspectRatio == null) {
                        throw Util.unexpectedNull("aspectRatio", "aspect_ratio", reader)
                    }
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, which is reached only once aspect_ratio has been
        // read; an object without that key leaves mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return Hero.Styles(
                aspectRatio!!
            )
        }
        // Some defaults are missing; use the synthetic defaults constructor, resolved once and cached.
        val localConstructor: Constructor<Hero.Styles> = constructorRef ?:
                Hero.Styles::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it }
        // Passing mask0 with bit 0 still set makes the constructor use aspectRatio's declared
        // default and ignore the 0.0f placeholder.
        return localConstructor.newInstance(
            aspectRatio,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Hero.Styles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspect_ratio")
        floatAdapter.toJson(writer, value.aspectRatio)
        writer.endObject()
    }
}
