/*
 * Enumerates notification message states with their wire strings.
 */
package com.sendbird.android.message

public enum class NotificationMessageStatus(public val value: String) {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    public companion object {
        /**
         * Matching ignores case. Any unmatched value, e.g. "DELIVERED", falls back to SENT rather
         * than null.
         */
        internal fun from(value: String): NotificationMessageStatus =
            values().find { it.value.equals(value, true) } ?: SENT
    }
}
