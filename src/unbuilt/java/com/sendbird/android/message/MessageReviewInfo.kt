/*
 * Parses a message's review block from JSON into a status and optional original-message info, and
 * writes it back with toJson. Both properties are read once at construction through getAsOrNull,
 * which dispatches on the element kind and hands primitives to convertOrNull. Any read failure
 * becomes null rather than an exception.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

public class MessageReviewInfo(jsonObject: JsonObject) {
    /**
     * A missing, null or unrecognised status (e.g. "rejected") falls back to IN_REVIEW, so status
     * is never null.
     */
    public val status: MessageReviewStatus =
        MessageReviewStatus.from(jsonObject.getAsOrNull<String>("status")) ?: MessageReviewStatus.IN_REVIEW
    public val originalMessageInfo: OriginalMessageInfo? =
        jsonObject.getAsOrNull<JsonObject>("original_message_info")?.let {
            OriginalMessageInfo(it.asJsonObject)
        }

    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addIfNonNull("status", status.value)
            // Omitted entirely when null, so the output then has no original_message_info key.
            originalMessageInfo?.let { addIfNonNull("original_message_info", it.toJson()) }
        }
    }

    override fun toString(): String {
        return "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
    }
}

/**
 * Reads [key] as [T]; returns null when the key is missing or the value can't be read as [T].
 */
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // Object and array values are cast straight to T, and a mismatch throws
        // ClassCastException, which is caught below. A JsonNull value reaches else and yields null
        // without logging.
        when (get(key)) {
            is JsonPrimitive -> get(key).convertOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

// Converts a primitive element to the requested type, logging unexpected values.
private inline fun <reified T> JsonElement.convertOrNull(): T? {
    return try {
        // Results follow Gson's accessors: a numeric primitive read as String gives its text,
        // while "abc" read as Int throws and returns null. Types not listed give null.
        when (T::class) {
            Byte::class -> asByte as T
            Short::class -> asShort as T
            Int::class -> asInt as T
            Long::class -> asLong as T
            Float::class -> asFloat as T
            Double::class -> asDouble as T
            BigDecimal::class -> asBigDecimal as T
            BigInteger::class -> asBigInteger as T
            Char::class -> asCharacter as T
            String::class -> asString as T
            Boolean::class -> asBoolean as T
            JsonObject::class -> asJsonObject as T
            JsonPrimitive::class -> asJsonPrimitive as T
            JsonArray::class -> asJsonArray as T
            JsonNull::class -> asJsonNull as T
            JsonElement::class -> this as T
            else -> null
        }
    } catch (e: Exception) {
        if (this !is JsonNull) {
            Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
        }
        null
    }
}
