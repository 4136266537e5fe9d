/*
 * Converts a ParticleEmission to and from a JSON object with Moshi, mapping snake_case keys such
 * as image_urls and velocity_range to its twelve properties. Reading matches each key against a
 * fixed option list, decodes the value with a shared string, string-list or float adapter, and
 * clears one bit of an int mask per key seen. If every key was present, the public constructor is
 * called directly. Otherwise a reflective constructor, looked up once and cached in
 * constructorRef, receives the mask so the class can apply its own defaults. Writing emits all
 * twelve keys in a fixed order.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ParticleEmissionJsonAdapter(moshi: Moshi) : JsonAdapter<ParticleEmission>() {
    /**
     * The order of these names fixes the index that selectName returns, so it must match the when
     * branches and the mask bits in fromJson; index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("direction", "origin",
        "image_urls", "lifetime", "birthrate", "velocity", "velocity_range",
        "range", "spin_range", "scale_range", "alpha", "duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "direction")

    /**
     * Unlike the other properties, a JSON null is accepted here, so image_urls may be null in the
     * result.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imageUrls")

    /**
     * A single float adapter serves all ten numeric properties; a JSON null read through it is
     * rejected by the checks in fromJson.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "lifetime")

    @Volatile
    private var constructorRef: Constructor<ParticleEmission>? = null

    override fun fromJson(reader: JsonReader): ParticleEmission {
        // All 32 bits start set, and each key found clears its own bit, so any of the low twelve
        // bits still set marks a property the JSON omitted.
        var mask = -1
        var direction: String? = null
        var origin: String? = null
        var imageUrls: List<String>? = null
        // These zeros are only placeholders for omitted keys; the mask tells the constructor to
        // replace them with the class defaults.
        var lifetime: Float? = 0f
        var birthrate: Float? = 0f
        var velocity: Float? = 0f
        var velocityRange: Float? = 0f
        var range: Float? = 0f
        var spinRange: Float? = 0f
        var scaleRange: Float? = 0f
        var alpha: Float? = 0f
        var duration: Float? = 0f
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key's value is
            // skipped rather than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    direction = stringAdapter.fromJson(reader)
                    if (direction == null) {
                        // A key that is present with a JSON null value fails at once, naming both
                        // the property and the JSON key.
                        throw Util.unexpectedNull("direction", "direction", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    origin = stringAdapter.fromJson(reader)
                    if (origin == null) {
                        throw Util.unexpectedNull("origin", "origin", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit null still clears bit 4, so it overrides any default rather than
                    // being treated as absent.
                    imageUrls = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    lifetime = floatAdapter.fromJson(reader)
                    if (lifetime == null) {
                        throw Util.unexpectedNull("lifetime", "lifetime", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    birthrate = floatAdapter.fromJson(reader)
                    if (birthrate == null) {
                        throw Util.unexpectedNull("birthrate", "birthrate", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    velocity = floatAdapter.fromJson(reader)
                    if (velocity == null) {
                        throw Util.unexpectedNull("velocity", "velocity", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    velocityRange = floatAdapter.fromJson(reader)
                    if (velocityRange == null) {
                        throw Util.unexpectedNull("velocityRange", "velocity_range", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    range = floatAdapter.fromJson(reader)
                    if (range == null) {
                        throw Util.unexpectedNull("range", "range", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    spinRange = floatAdapter.fromJson(reader)
                    if (spinRange == null) {
                        throw Util.unexpectedNull("spinRange", "spin_range", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    scaleRange = floatAdapter.fromJson(reader)
                    if (scaleRange == null) {
                        throw Util.unexpectedNull("scaleRange", "scale_range", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    alpha = floatAdapter.fromJson(reader)
                    if (alpha == null) {
                        throw Util.unexpectedNull("alpha", "alpha", reader)
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    duration = floatAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // This is the value left when all twelve low bits have been cleared. For example, if only
        // duration is missing, bit 2048 stays set, mask becomes 0xFFFFF800, and the reflective
        // path runs.
        if (mask == 0xFFFFF000.toInt()) {
            return ParticleEmission(
                direction!!, origin!!, imageUrls, lifetime!!, birthrate!!, velocity!!,
                velocityRange!!, range!!, spinRange!!, scaleRange!!, alpha!!, duration!!)
        } else {
            // Some properties were absent; the synthetic constructor fills in their defaults from the mask.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the public constructor's twelve types, followed by
                // the int mask and the marker type that tell this overload apart.
                localConstructor = ParticleEmission::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, List::class.java,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter. Omitted properties get their defaults
            // because their bits are still set in mask.
            return localConstructor.newInstance(
                direction, origin, imageUrls, lifetime, birthrate, velocity,
                velocityRange, range, spinRange, scaleRange, alpha, duration, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParticleEmission?) {
        if (value_ == null) {
            // Null is rejected here; a nullable result needs this adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("image_urls")
        // The key is always written, with a null value when imageUrls is null.
        nullableListOfStringAdapter.toJson(writer, value_.imageUrls)
        writer.name("lifetime")
        floatAdapter.toJson(writer, value_.lifetime)
        writer.name("birthrate")
        floatAdapter.toJson(writer, value_.birthrate)
        writer.name("velocity")
        floatAdapter.toJson(writer, value_.velocity)
        writer.name("velocity_range")
        floatAdapter.toJson(writer, value_.velocityRange)
        writer.name("range")
        floatAdapter.toJson(writer, value_.range)
        writer.name("spin_range")
        floatAdapter.toJson(writer, value_.spinRange)
        writer.name("scale_range")
        floatAdapter.toJson(writer, value_.scaleRange)
        writer.name("alpha")
        floatAdapter.toJson(writer, value_.alpha)
        writer.name("duration")
        floatAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder's capacity of 38 equals the length of the text appended, so the builder
        // never needs to grow.
        val sb = 38.let { sb2 ->
            StringBuilder(sb2).append("GeneratedJsonAdapter(ParticleEmission)")
        }
        return sb.toString()
    }
}
