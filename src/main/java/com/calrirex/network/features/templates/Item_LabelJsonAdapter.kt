/*
 * Reads Item.Label from a JSON object and writes it back out, using Moshi. fromJson goes through
 * the keys once and passes each known key to a delegate adapter that was fetched from the Moshi
 * instance at construction. For each key it reads, it clears one bit of a local mask. After the
 * object closes, the mask decides between calling the constructor directly and calling a cached
 * reflective constructor, which fills absent parameters from their defaults. toJson writes all
 * five keys in one fixed order, and the nested styles object goes through whatever adapter Moshi
 * returns for Item.Label.Styles.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Item_LabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Item.Label>() {
    /**
     * The order of these keys sets the index that selectName returns below, so 0 is position and 4
     * is styles; reordering this list without changing the when branches would put values in the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "icon", "text",
        "icon_token", "styles")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "position")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(), "icon")

    private val stylesAdapter: JsonAdapter<Item.Label.Styles> =
            moshi.adapter(Item.Label.Styles::class.java, setOf(), "styles")

    /**
     * Holds the reflective constructor after the first lookup; volatile makes a stored reference
     * visible to other threads, and if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<Item.Label>? = null

    /**
     * A capacity of 32 is exactly the length of the result: 21 characters of prefix, 10 of type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Item.Label").append(')')
    }

    override fun fromJson(reader: JsonReader): Item.Label {
        var position: String? = null
        var icon: String? = null
        var text: String? = null
        var iconToken: String? = null
        var styles1: Item.Label.Styles? = null
        // Starts with every bit set; each key read clears bits 0 to 4 in option order, so a bit
        // still set marks a parameter that was never seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // position
                    position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                        reader)
                    // An explicit JSON null here throws through Util.unexpectedNull; if the key
                    // appears twice, the later value replaces the earlier one.
                    mask = mask and (1.inv())
                }
                1 -> {
                    // icon
                    icon = nullableStringAdapter.fromJson(reader)
                    // An explicit null for icon still clears its bit, so the constructor receives
                    // null instead of its default.
                    mask = mask and (2.inv())
                }
                2 -> {
                    // text
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    // icon_token
                    iconToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    // styles
                    styles1 = stylesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styles", "styles", reader)
                    mask = mask and (16.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the low five bits clear, meaning all five keys appeared. For
        // example, JSON with only position, text and styles leaves mask 0xffffffea, with the 2 and
        // 8 bits still set, so the reflective branch runs and icon and iconToken take their
        // defaults.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters present.
            return Item.Label(
                position = position as String,
                icon = icon,
                text = text,
                iconToken = iconToken,
                styles = styles1 as Item.Label.Styles,
            )
        } else {
            // Reflectively invoke constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Item.Label>? = this.constructorRef
                    ?: Item.Label::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Item.Label.Styles::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // After the five values, the mask tells the constructor which arguments to replace
            // with defaults, and the final null fills the marker parameter; values for absent keys
            // are still null at this point.
            return localConstructor!!.newInstance(
                position,
                icon,
                text,
                iconToken,
                styles1,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written; delegates are called for every property, and
     * the writer's own settings decide how null properties appear.
     */
    override fun toJson(writer: JsonWriter, value_: Item.Label?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("icon_token")
        nullableStringAdapter.toJson(writer, value_.iconToken)
        writer.name("styles")
        stylesAdapter.toJson(writer, value_.styles)
        writer.endObject()
    }
}
