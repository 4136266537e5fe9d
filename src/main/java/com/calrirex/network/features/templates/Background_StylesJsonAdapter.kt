/*
 * Converts Background.Styles to and from JSON with Moshi. Its five nullable properties are read
 * through delegate adapters, and the z_position key feeds the order property. fromJson clears one
 * mask bit for each key it meets and uses the primary constructor only when all five keys were
 * present. Otherwise it passes the mask to the reflective defaults constructor, cached after its
 * first lookup, so the constructor fills in properties whose keys were absent. toJson emits every
 * property under the same key names, so its output reads back through fromJson.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Background.Styles
import com.calrirex.network.features.templates.Background.Styles.Order
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Background_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Styles>() {

    /**
     * Indices 0 to 4 follow this order. Note that the JSON name z_position feeds the Kotlin
     * property order at index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_colors",
            "gradient_direction", "particle_emission", "background_color_tokens", "z_position")

    /**
     * This list adapter is shared by background_colors and background_color_tokens, because both
     * are lists of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java,
            ),
            emptySet(),
            "backgroundColors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "gradientDirection")

    private val nullableParticleEmissionAdapter: JsonAdapter<ParticleEmission?> =
            moshi.adapter(
                    ParticleEmission::class.java,
                    emptySet(),
                    "particleEmission")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(
            Order::class.java,
            emptySet(),
            "order")

    /**
     * The constructor is cached lazily. A concurrent first use may look it up twice, and both
     * lookups yield an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Styles>? = null

    override fun fromJson(reader: JsonReader): Styles? {
        var backgroundColors: List<String>? = null
        var gradientDirection: String? = null
        var particleEmission: ParticleEmission? = null
        var backgroundColorTokens: List<String>? = null
        var order: Order? = null
        // Bit 0 stands for background_colors and bit 4 for z_position; a bit is cleared when its
        // key is read, even when the value is null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped whole. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    backgroundColors = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    gradientDirection = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    particleEmission = this.nullableParticleEmissionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    backgroundColorTokens = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    order = this.nullableOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; those take constructor defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All five keys were present, explicitly null ones included, so no defaults are
            // needed.
            return Styles(backgroundColors, gradientDirection, particleEmission,
                    backgroundColorTokens, order)
        } else {
            // For example, a body with only background_colors and z_position clears bits 0 and 4
            // and leaves 0xffffffee. gradientDirection, particleEmission and backgroundColorTokens
            // then take constructor defaults.
            var constructorRef: Constructor<Styles>? = this.constructorRef
            if (constructorRef == null) {
                // The parameter types must match the defaults constructor exactly, with the five
                // properties, then the int mask, then the marker. A mismatch makes this lookup
                // throw on the first partial read.
                constructorRef = Styles::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, ParticleEmission::class.java,
                        List::class.java, Order::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(backgroundColors, gradientDirection, particleEmission,
                    backgroundColorTokens, order, mask0, null)
        }
    }

    /**
     * Values are written in a fixed order. The order property goes out under z_position, the same
     * key fromJson maps back to it.
     */
    override fun toJson(writer: JsonWriter, value_: Styles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_colors")
        this.nullableListOfStringAdapter.toJson(writer, value_.backgroundColors)
        writer.name("gradient_direction")
        this.nullableStringAdapter.toJson(writer, value_.gradientDirection)
        writer.name("particle_emission")
        this.nullableParticleEmissionAdapter.toJson(writer, value_.particleEmission)
        writer.name("background_color_tokens")
        this.nullableListOfStringAdapter.toJson(writer, value_.backgroundColorTokens)
        writer.name("z_position")
        this.nullableOrderAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("Background.Styles").append(')')
        return sb.toString()
    }
}
