/*
 * Participant extends User with a mute flag read from the "is_muted" key of its source JSON, which
 * falls back to false when the key is missing, null or unreadable. A private companion serializer
 * converts instances to and from byte arrays. serialize stores the JSON from toJson, which adds
 * the flag on top of User's JSON. buildFromSerializedData rebuilds a Participant from that JSON
 * with the SendbirdChat main context, and ParticipantAdapter wraps the same serializer.
 */
package com.sendbird.android.user

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.ByteSerializerAdapter
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive

/**
 * Defines a participant.
 */
class Participant internal constructor(
    context: SendbirdContext,
    obj: JsonObject
) : User(context, obj) {

    /**
     * Returns whether this participant is muted.
     */
    val isMuted: Boolean = (
        if (obj.has(KEY_IS_MUTED)) {
            try {
                // For a primitive, Gson's asBoolean parses the text, so the string "true" gives
                // true and the number 1 gives false.
                when (obj.get(KEY_IS_MUTED)) {
                    is JsonPrimitive -> {
                        val element: JsonElement = obj.get(KEY_IS_MUTED)
                        try {
                            element.asBoolean
                        } catch (e: Exception) {
                            // A JSON null is treated as absent without logging
                            if (element !is JsonNull) {
                                Logger.dev("Json parse expected : Boolean, actual: $element")
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> obj.get(KEY_IS_MUTED) as Boolean
                    else -> null
                }
            } catch (e: Exception) {
                // Any exception on this path is logged and becomes null, which the elvis operator
                // turns into false.
                Logger.d(e)
                null
            }
        } else {
            null
        }
        ) ?: false

    companion object {
        private const val KEY_IS_MUTED = "is_muted"

        /**
         * Builds a Participant instance from serialized data that is generated from [serialize].
         *
         * @param data The ByteArray type of data to be deserialized.
         * @return Participant
         */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray): Participant {
            // The data is expected to come from serialize, which holds the JSON built by toJson.
            return serializer.deserialize(data)
        }

        private val serializer = object : ByteSerializer<Participant>() {
            override fun fromJson(jsonObject: JsonObject): Participant {
                // The context is read from SendbirdChat when deserializing and is not stored in
                // the bytes.
                return Participant(SendbirdChat.sendbirdChatMain.context, jsonObject)
            }

            override fun toJson(instance: Participant): JsonObject {
                return instance.toJson().asJsonObject
            }
        }
    }

    internal class ParticipantAdapter : ByteSerializerAdapter<Participant>(serializer)

    internal override fun toJson(): JsonObject {
        return super.toJson().asJsonObject.apply {
            // This writes the resolved value, so input that lacked the key serializes as is_muted
            // false.
            addProperty(KEY_IS_MUTED, isMuted)
        }
    }

    override fun serialize(): ByteArray {
        return serializer.serialize(this)
    }

    override fun toString(): String {
        return "Participant(" +
            "isMuted=$isMuted) " +
            super.toString()
    }
}
