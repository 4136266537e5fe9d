/*
 * Converts Streak to and from JSON with Moshi, reading keys by position in a fixed options table
 * and handing each field type to an adapter obtained once from the Moshi instance. fromJson
 * records in a bit mask which of the defaulted properties appeared. When all of them did, it calls
 * the primary constructor; otherwise it calls Streak's default-argument constructor, found by
 * reflection and cached in constructorRef. toJson writes every key in the same order as the
 * options table.
 */
package com.calrirex.network.features.streaks

import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.Button
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("TooGenericExceptionThrown")
class StreakJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Streak>() {

    /**
     * The index of each name here is the value selectName returns, so the branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resource_id", 
            "resource_type", 
            "streak_length", 
            "streak_description", 
            "streak_caption", 
            "secondary_button_template", 
            "primary_button_template", 
            "days", 
            "close_button_actions", 
            "metrics_properties")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "streakLength")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
      moshi.adapter(Button::class.java, emptySet(), "secondaryButton")

    private val nullableListOfDayAdapter: JsonAdapter<List<Streak.Day>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Streak.Day::class.java),
        emptySet(), "days")

    private val nullableListOfActionAdapter: JsonAdapter<List<Action>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java),
        emptySet(), "closeButtonActions")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
              Any::class.java),
        emptySet(), "metricsProperties")

    /**
     * Volatile so that a constructor looked up on one thread is seen by the others; two threads
     * racing on the first lookup each do the reflection and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Streak>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Streak").append(')')
    }

    override fun fromJson(reader: JsonReader): Streak {
        var id: String? = null
        var type: String? = null
        // Starts at 0 but only reaches Streak directly when its mask bit was cleared, that is,
        // when streak_length was present.
        var streakLength: Int? = 0
        var description: String? = null
        var caption: String? = null
        var secondaryButton: Button? = null
        var primaryButton: Button? = null
        var days: List<Streak.Day>? = null
        var closeButtonActions: List<Action>? = null
        var metricsProperties: Map<String, Any?>? = null
        // Bits 0, 1, 2, 8 and 9 stand for id, type, streakLength, closeButtonActions and
        // metricsProperties, the constructor parameters with defaults; a bit still set means the
        // JSON omitted that key and the default must be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for streak_length is rejected with an exception naming both the
                    // property and the key, while an absent key falls back to the default 0.
                    streakLength = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                        "streakLength", "streak_length", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                4 -> caption = nullableStringAdapter.fromJson(reader)
                5 -> secondaryButton = nullableButtonAdapter.fromJson(reader)
                6 -> primaryButton = nullableButtonAdapter.fromJson(reader)
                7 -> days = nullableListOfDayAdapter.fromJson(reader)
                8 -> {
                    closeButtonActions = nullableListOfActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    metricsProperties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used
        return if (mask0 == 0xfffffcf8.toInt()) {
            Streak(
                id = id,
                type = type,
                streakLength = streakLength!!,
                description = description,
                caption = caption,
                secondaryButton = secondaryButton,
                primaryButton = primaryButton,
                days = days,
                closeButtonActions = closeButtonActions,
                metricsProperties = metricsProperties,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorLocal = this.constructorRef ?:
                Streak::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Button::class.java, Button::class.java, List::class.java, List::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Bits 3 to 7 stay set in mask0, but those parameters have no defaults, so the values
            // read, possibly null, are used as given.
            constructorLocal.newInstance(
                id,
                type,
                streakLength,
                description,
                caption,
                secondaryButton,
                primaryButton,
                days,
                closeButtonActions,
                metricsProperties,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Streak?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values are handed to the field adapters; whether the key is then kept with
        // a null or dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("resource_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("resource_type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("streak_length")
        intAdapter.toJson(writer, value_.streakLength)
        writer.name("streak_description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("streak_caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("secondary_button_template")
        nullableButtonAdapter.toJson(writer, value_.secondaryButton)
        writer.name("primary_button_template")
        nullableButtonAdapter.toJson(writer, value_.primaryButton)
        writer.name("days")
        nullableListOfDayAdapter.toJson(writer, value_.days)
        writer.name("close_button_actions")
        nullableListOfActionAdapter.toJson(writer, value_.closeButtonActions)
        writer.name("metrics_properties")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.metricsProperties)
        writer.endObject()
    }
}
