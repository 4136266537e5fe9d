/*
 * Wraps notification templates decoded from JSON; fromJson parses a string into this list using
 * the shared JsonParser settings.
 */
package com.sendbird.uikit.internal.model.notifications

import com.sendbird.uikit.internal.singleton.JsonParser
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlin.jvm.JvmStatic

@Serializable
data class NotificationTemplateList(val templates: List<NotificationTemplate>) {
    companion object {
        /**
         * Converts string to [NotificationTemplateList]
         *
         * @param value string
         * @return [NotificationTemplateList]
         */
        @JvmStatic
        fun fromJson(value: String): NotificationTemplateList {
            // Throws instead of returning an empty list when the string is malformed or lacks the
            // templates field, since that field has no default.
            return JsonParser.json.decodeFromString(value)
        }
    }
}
