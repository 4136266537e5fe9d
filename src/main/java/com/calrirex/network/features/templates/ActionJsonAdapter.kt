/*
 * Converts Action to and from JSON objects with Moshi, matching fields by the snake_case names in
 * options. fromJson records which defaulted fields appeared by clearing bits in a mask. If all
 * four appeared, it calls the primary constructor directly. Otherwise it calls the synthetic
 * defaults constructor through reflection so that Kotlin fills in the missing defaults. That
 * constructor is looked up on first need and cached in a volatile field, and toJson writes all
 * five fields, including nulls.
 */
package com.calrirex.network.features.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [Action].
 */
class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "request_type", "method", "params", "haptic_feedback")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "params")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hapticFeedback")

    @Volatile private var constructorRef: Constructor<Action>? = null

    override fun toString() = "GeneratedJsonAdapter(Action)"

    override fun fromJson(reader: JsonReader): Action {
        var url: String? = null
        var requestType: String? = null
        var method: String? = null
        var params: Map<String, Any?>? = null
        var hapticFeedback: Boolean? = false
        // Every bit starts set. The bits worth 2, 4, 8 and 16 mark requestType, method, params and
        // hapticFeedback as still needing their defaults. url has no default, so its bit is never
        // cleared.
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> {
                    requestType = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    params = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    // A JSON null for haptic_feedback throws here rather than falling back to
                    // false, because the property is a non-null Boolean.
                    hapticFeedback = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hapticFeedback", "haptic_feedback", reader)
                    localMask = localMask and 16.inv()
                }
                -1 -> {
                    // Unrecognised names are skipped together with their values, so extra keys in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the 2, 4, 8 and 16 bits from -1 gives -31, so this matches only when all four
        // defaulted keys were present. For example, JSON with only url and method leaves -1 and
        // not 4, which is -5, so the reflective path runs.
        if (localMask == -31) {
            return Action(
                url = url,
                requestType = requestType,
                method = method,
                params = params,
                hapticFeedback = hapticFeedback!!
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            @Suppress("UNCHECKED_CAST")
            localConstructor = Action::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // The mask tells the constructor which arguments to replace with defaults. With -5,
        // requestType, params and hapticFeedback take their declared defaults, and the values
        // passed for them here are ignored. The trailing null fills the DefaultConstructorMarker
        // parameter.
        return localConstructor.newInstance(
            url,
            requestType,
            method,
            params,
            hapticFeedback,
            localMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            // Only non-null values are accepted. Callers needing null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("request_type")
        nullableStringAdapter.toJson(writer, value_.requestType)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("params")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.params)
        writer.name("haptic_feedback")
        booleanAdapter.toJson(writer, value_.hapticFeedback)
        writer.endObject()
    }
}
