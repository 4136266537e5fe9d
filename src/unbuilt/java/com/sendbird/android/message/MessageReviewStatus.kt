/*
 * Enumerates the two review states, each tied to its wire string.
 */
package com.sendbird.android.message

public enum class MessageReviewStatus(public val value: String) {
    IN_REVIEW("in_review"),
    APPROVED("approved");

    public companion object {
        /**
         * Matching ignores case, so "Approved" gives APPROVED. A null or unmatched key gives null.
         */
        internal fun from(key: String?): MessageReviewStatus? =
            values().find { it.value.equals(key, true) }
    }
}
