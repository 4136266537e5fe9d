/*
 * Converts ContentItem.PlayerControlFlags to and from a JSON object with six boolean keys, all
 * read and written through one Boolean adapter from the supplied Moshi. fromJson takes the keys in
 * any order, skips unknown ones, and rejects an explicit JSON null for any flag by throwing an
 * error that names both the property and the JSON key. Each flag it reads clears its bit in a
 * mask. When all six were read, the plain constructor is used. Otherwise a reflective constructor
 * that takes the mask lets missing flags fall back to their declared defaults. toJson always
 * writes all six keys.
 */
package com.calrirex.network.features.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentItem_PlayerControlFlagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentItem.PlayerControlFlags>() {
    /**
     * The order here fixes the indexes 0 to 5 that fromJson switches on, and also which mask bit
     * each key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
         "allow_swiping" ,
         "show_previous_next_controls" ,
         "show_playback_speed_control" ,
         "show_sleep_timer_control" ,
         "show_shuffle_control" ,
         "show_repeat_control" 
    )

    /**
     * Used for every flag; a JSON null comes back as null, which the callers turn into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(),
        "allowSwiping" )

    /**
     * Looked up once on the first incomplete object and reused; volatile so a reference stored by
     * one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ContentItem.PlayerControlFlags>? = null

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter").append('(').append("ContentItem.PlayerControlFlags").append(')')
        }

    override fun fromJson(reader: JsonReader): ContentItem.PlayerControlFlags {
        // All bits start set; bits 0x1 through 0x20 are cleared as the matching keys are read.
        var mask0 = -1
        // These false values only fill the slots; when a key is missing, its bit stays set and the
        // constructor uses the property's own default instead.
        var allowSwiping: Boolean = false
        var showPreviousNextControls: Boolean = false
        var showPlaybackSpeedControl: Boolean = false
        var showSleepTimerControl: Boolean = false
        var showShuffleControl: Boolean = false
        var showRepeatControl: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Util.unexpectedNull builds the exception with the property name, the JSON
                    // name and the reader's path, so an explicit null is rejected rather than
                    // defaulted.
                    allowSwiping = booleanAdapter.fromJson(reader) ?: throw 
                        Util.unexpectedNull("allowSwiping",  "allow_swiping" , reader)

                    // The bit is cleared only after a non-null value, since a null throws before
                    // reaching here.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    showPreviousNextControls = booleanAdapter.fromJson(reader) ?: throw 
                        Util.unexpectedNull("showPreviousNextControls",
                            "show_previous_next_controls" , reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    showPlaybackSpeedControl = booleanAdapter.fromJson(reader) ?: throw 
                        Util.unexpectedNull("showPlaybackSpeedControl",
                            "show_playback_speed_control" , reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    showSleepTimerControl = booleanAdapter.fromJson(reader) ?: throw 
                        Util.unexpectedNull("showSleepTimerControl",
                            "show_sleep_timer_control" , reader)

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    showShuffleControl = booleanAdapter.fromJson(reader) ?: throw 
                        Util.unexpectedNull("showShuffleControl",  "show_shuffle_control" , reader)

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    showRepeatControl = booleanAdapter.fromJson(reader) ?: throw 
                        Util.unexpectedNull("showRepeatControl",  "show_repeat_control" , reader)

                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six defaulted fields present: call the constructor directly
        if (mask0 == 0xffffffc0.toInt()) {
            return ContentItem.PlayerControlFlags(
                allowSwiping,
                showPreviousNextControls,
                showPlaybackSpeedControl,
                showSleepTimerControl,
                showShuffleControl,
                showRepeatControl,
            )
        } else {
            // Six primitive booleans, the Int mask and the marker class, in that order; they must
            // match the defaults constructor or the lookup throws.
            @Suppress("DEPRECATION") 
            val localConstructor: Constructor<ContentItem.PlayerControlFlags> = this.constructorRef
                    ?: ContentItem.PlayerControlFlags::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // The mask tells the constructor which arguments to replace with defaults; the final
            // null fills the marker slot.
            return localConstructor.newInstance(
                allowSwiping,
                showPreviousNextControls,
                showPlaybackSpeedControl,
                showSleepTimerControl,
                showShuffleControl,
                showRepeatControl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentItem.PlayerControlFlags?) {
        if (value_ == null) {
            // A null header object is refused here; callers that need nulls wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six keys are written in this fixed order, so the output always has every flag even
        // if the input lacked some.
        writer.name("allow_swiping")
        booleanAdapter.toJson(writer, value_.allowSwiping)
        writer.name("show_previous_next_controls")
        booleanAdapter.toJson(writer, value_.showPreviousNextControls)
        writer.name("show_playback_speed_control")
        booleanAdapter.toJson(writer, value_.showPlaybackSpeedControl)
        writer.name("show_sleep_timer_control")
        booleanAdapter.toJson(writer, value_.showSleepTimerControl)
        writer.name("show_shuffle_control")
        booleanAdapter.toJson(writer, value_.showShuffleControl)
        writer.name("show_repeat_control")
        booleanAdapter.toJson(writer, value_.showRepeatControl)
        writer.endObject()
    }
}
