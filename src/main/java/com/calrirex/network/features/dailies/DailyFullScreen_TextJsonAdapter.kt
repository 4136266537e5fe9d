/*
 * Converts DailyFullScreen.Text to and from a JSON object with the keys "text" and "styles", and
 * hands the nested styles object to a Styles adapter obtained from Moshi. fromJson reads the keys
 * in any order and records in a bitmask which of them appeared. When both appeared it builds the
 * object directly; otherwise it uses a reflectively found constructor that also receives the mask.
 * That constructor is looked up once and then cached on the adapter, and toJson writes both keys
 * in a fixed order.
 */
package com.calrirex.network.features.dailies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyFullScreen_TextJsonAdapter(moshi: Moshi) : JsonAdapter<DailyFullScreen.Text>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is "text", 1 is "styles", and -1
     * is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "styles")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val stylesAdapter: JsonAdapter<DailyFullScreen.Text.Styles> =
        moshi.adapter(DailyFullScreen.Text.Styles::class.java, emptySet(), "styles")

    /**
     * Filled after the first reflective lookup; concurrent first calls may each look it up, and
     * whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DailyFullScreen.Text>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DailyFullScreen.Text)"
    }

    override fun fromJson(reader: JsonReader): DailyFullScreen.Text {
        return reader.run {
            var result: DailyFullScreen.Text? = null
            // Starts with all bits set and each key read clears its own bit, so a JSON null for
            // text still counts as present, while an absent key leaves its bit set.
            var mask0 = -1
            var text: String? = null
            var styles: DailyFullScreen.Text.Styles? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        text = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        // A JSON null for styles is rejected here with the exception Util builds,
                        // which names both the property and the key.
                        styles = stylesAdapter.fromJson(this) ?:
                                throw Util.unexpectedNull("styles", "styles", this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: reading both keys clears bits 0 and 1, giving 0xfffffffc; reading only
            // "styles" leaves 0xfffffffd, with bit 0 still marking text as absent, so the branch
            // below runs. A repeated key overwrites the earlier value and clears the same bit
            // again.
            if (mask0 == 0xfffffffc.toInt()) {
                // All parameters present, invoke the constructor.
                result = DailyFullScreen.Text(
                    text = text,
                    styles = styles!!
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<DailyFullScreen.Text> =
                    this@DailyFullScreen_TextJsonAdapter.constructorRef ?:
                            DailyFullScreen.Text::class.java.getDeclaredConstructor(String::class.java,
                                DailyFullScreen.Text.Styles::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this@DailyFullScreen_TextJsonAdapter.constructorRef = it }
                // The trailing null fills the marker parameter, and styles may still be null here
                // when its key was absent.
                result = localConstructor.newInstance(
                    /* p0= */ text,
                    /* p1= */ styles,
                    /* p2= */ mask0,
                    /* p3= */ null
                )
            }
            result
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyFullScreen.Text?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("text")
            // Whether a null text is written as null or its name is dropped depends on the
            // writer's serializeNulls setting.
            nullableStringAdapter.toJson(this, value.text)
            name("styles")
            stylesAdapter.toJson(this, value.styles)
            endObject()
        }
    }
}
