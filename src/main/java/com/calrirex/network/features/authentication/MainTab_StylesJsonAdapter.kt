/*
 * Converts MainTab.Styles to and from a JSON object with three snake_case string keys using Moshi.
 * fromJson reads the keys in any order through one shared String adapter, rejects explicit nulls,
 * skips unknown keys and records which keys it saw in a bit mask. When all three are present it
 * calls the Styles constructor directly; otherwise it passes the mask to a Kotlin defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the three keys back
 * in a fixed order.
 */
package com.calrirex.network.features.authentication

import com.calrirex.network.features.authentication.MainTab.Styles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainTab_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Styles>() {
    /**
     * The index of each name here decides the selectName case in fromJson (0 background, 1 active,
     * 2 inactive), so reordering these names without the when branches would fill the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_color_token" ,
            "active_color_token" , "inactive_color_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "backgroundColorToken")

    /**
     * Keeps the defaults constructor after its first lookup; volatile so other threads see the
     * stored value, and concurrent first calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Styles>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("MainTab.Styles").append(')') } }

    override fun fromJson(reader: JsonReader): Styles {
        var backgroundColorToken: String? = null
        var activeColorToken: String? = null
        var inactiveColorToken: String? = null
        // Bits 0 to 2 start set, and each is cleared when its key is read, so a bit still set
        // marks an absent field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColorToken = stringAdapter.fromJson(reader)
                    if (backgroundColorToken == null) {
                        throw Util.unexpectedNull("backgroundColorToken",
                                "background_color_token", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    activeColorToken = stringAdapter.fromJson(reader)
                    if (activeColorToken == null) {
                        throw Util.unexpectedNull("activeColorToken", "active_color_token",
                                reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    inactiveColorToken = stringAdapter.fromJson(reader)
                    if (inactiveColorToken == null) {
                        throw Util.unexpectedNull("inactiveColorToken",
                                "inactive_color_token", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys leaves -1 with its low three bits cleared, which is 0xfffffff8.
        // If only background and active arrive, mask0 is 0xfffffffc, and bit 2 stays set, so this
        // takes the reflective path and the constructor supplies the default for
        // inactiveColorToken.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Styles(
                backgroundColorToken = backgroundColorToken!!,
                activeColorToken = activeColorToken!!,
                inactiveColorToken = inactiveColorToken!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Styles> = this.constructorRef ?:
            Styles::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                backgroundColorToken,
                activeColorToken,
                inactiveColorToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Styles?) {
        // A null value throws instead of writing JSON null, so nullable values must go through the
        // nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_color_token")
        stringAdapter.toJson(writer, value.backgroundColorToken)
        writer.name("active_color_token")
        stringAdapter.toJson(writer, value.activeColorToken)
        writer.name("inactive_color_token")
        stringAdapter.toJson(writer, value.inactiveColorToken)
        writer.endObject()
    }
}
