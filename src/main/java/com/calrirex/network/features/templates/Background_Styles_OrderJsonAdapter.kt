/*
 * Converts Order values to and from a JSON object with four integer fields using Moshi. fromJson
 * matches each key against a fixed option list, parses the value with one shared Int adapter and
 * clears a bit in a mask for each field it sees. The mask then decides whether the plain
 * constructor or a reflectively looked-up defaults constructor builds the result. That constructor
 * is cached in a volatile field after first use, and toJson writes all four fields in a fixed
 * order.
 */
package com.calrirex.network.features.templates

import com.calrirex.network.features.templates.Background.Styles.Order
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Background_Styles_OrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Order>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video",
        "image", "animation", "background_colors")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "video")

    /**
     * Filled lazily the first time an object arrives with a field missing; concurrent callers may
     * both perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("Background.Styles.Order").append(')') }

    override fun fromJson(reader: JsonReader): Order {
        var video: Int? = 0
        var image: Int? = 0
        var animation: Int? = 0
        var backgroundColors: Int? = 0
        // Bits 0 to 3 start set and are cleared as video, image, animation and background_colors
        // arrive; a JSON null for any of them throws instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    video = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video",
                            "video", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    image = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    animation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animation",
                            "animation", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    backgroundColors = intAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("backgroundColors", "background_colors", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // For example, if only video and image were read, mask0 is 0xfffffff3 rather than
        // 0xfffffff0, so the defaults constructor runs and fills animation and backgroundColors
        // from Order's own defaults, ignoring the local zeros for the bits still set.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Order(
                video = video!!,
                image = image!!,
                animation = animation!!,
                backgroundColors = backgroundColors!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: Order::class.java.getDeclaredConstructor(
                Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                video,
                image,
                animation,
                backgroundColors,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Order?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() handles null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        intAdapter.toJson(writer, value_.video)
        writer.name("image")
        intAdapter.toJson(writer, value_.image)
        writer.name("animation")
        intAdapter.toJson(writer, value_.animation)
        writer.name("background_colors")
        intAdapter.toJson(writer, value_.backgroundColors)
        writer.endObject()
    }
}
