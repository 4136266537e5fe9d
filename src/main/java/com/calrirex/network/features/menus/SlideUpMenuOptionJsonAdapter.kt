/*
 * Parses and writes SlideUpMenuOption JSON with Moshi, passing the strings and the action object
 * to adapters taken from the given Moshi. fromJson collects fields by key and skips unknown keys.
 * It fails on an explicit null or on a missing text or action. A missing analyticsName is filled
 * from the class default through a constructor found by reflection and cached after first use.
 */
package com.calrirex.network.features.menus

import com.calrirex.network.features.templates.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlideUpMenuOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SlideUpMenuOption>() {

    /**
     * The key order fixes the indexes selectName returns below: 0 is text, 1 is action and 2 is
     * analyticsName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action", "analyticsName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(), "value")
    @Volatile
    private var constructorRef: Constructor<SlideUpMenuOption>? = null

    override fun toString() = "GeneratedJsonAdapter(SlideUpMenuOption)"

    override fun fromJson(reader: JsonReader): SlideUpMenuOption {
        // Bitmask of parameters left to their defaults. It starts with every bit set, and only bit
        // 2 (analyticsName) is cleared, when that key is read.
        var mask0 = -1
        var title: String? = null
        var value: Action? = null
        var analyticsName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "text", reader)
                1 -> value = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "action", reader)
                2 -> {
                    analyticsName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticsName", "analyticsName", reader)
                    // analyticsName was present, so clear its default bit
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bit 2 cleared is -5, so this branch means analyticsName was read and the plain
        // constructor runs. Otherwise mask0 stays -1, and the default-argument constructor sets
        // analyticsName to title; e.g. {"text":"Share","action":…} gives analyticsName "Share".
        val result = if (mask0 == -5) {
            SlideUpMenuOption(
                    title = title ?: throw Util.missingProperty("title", "text", reader),
                    value = value ?: throw Util.missingProperty("value__", "action", reader),
                    analyticsName = analyticsName as String
            )
        } else {
            // Concurrent first calls may each look the constructor up, and each stores the same
            // constructor.
            val localConstructor = constructorRef ?: SlideUpMenuOption::class.java
                    .getDeclaredConstructor(
                            String::class.java,
                            Action::class.java,
                            String::class.java,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }

            localConstructor.newInstance(
                    title ?: throw  Util.missingProperty("title", "text", reader),
                    value ?: throw  Util.missingProperty("value__", "action", reader),
                    analyticsName,
                    mask0,
                    null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: SlideUpMenuOption?) {
        // A null option is rejected rather than written as JSON null.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        actionAdapter.toJson(writer, value_.value)
        writer.name("analyticsName")
        stringAdapter.toJson(writer, value_.analyticsName)
        writer.endObject()
    }
}
