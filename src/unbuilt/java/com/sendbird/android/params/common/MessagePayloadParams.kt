package com.sendbird.android.params.common

/**
 * Defines params for requesting messages.
 *
 * @property includeMetaArray Specifies whether to include message meta arrays in response.
 * @property includeReactions Specifies whether to include reaction info in response.
 * @property includeParentMessageInfo Specifies whether to include parent message info in response.
 * @property includeThreadInfo Specifies whether to include thread info in response.
 */
class MessagePayloadParams {
    /**
     * A null flag is distinct from false, so equality and hashing treat unset and explicitly false
     * as different values.
     */
    var includeMetaArray: Boolean? = null
    var includeReactions: Boolean? = null
    var includeParentMessageInfo: Boolean? = null
    var includeThreadInfo: Boolean? = null

    fun copy(
        includeMetaArray: Boolean? = this.includeMetaArray,
        includeReactions: Boolean? = this.includeReactions,
        includeParentMessageInfo: Boolean? = this.includeParentMessageInfo,
        includeThreadInfo: Boolean? = this.includeThreadInfo
    ): MessagePayloadParams {
        // Builds a new instance rather than mutating this one, so a caller may adjust the copy
        // without changing the original.
        return MessagePayloadParams().apply {
            this.includeMetaArray = includeMetaArray
            this.includeReactions = includeReactions
            this.includeParentMessageInfo = includeParentMessageInfo
            this.includeThreadInfo = includeThreadInfo
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessagePayloadParams

        if (includeMetaArray != other.includeMetaArray) return false
        if (includeReactions != other.includeReactions) return false
        if (includeParentMessageInfo != other.includeParentMessageInfo) return false
        if (includeThreadInfo != other.includeThreadInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the same four fields compared in equals, so equal
        // instances always hash equally.
        var result = includeMetaArray?.hashCode() ?: 0
        result = 31 * result + (includeReactions?.hashCode() ?: 0)
        result = 31 * result + (includeParentMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * Sets every flag to true, asking for the full message payload.
         */
        @JvmStatic
        internal fun createAllInclusiveMessagePayloadParams() =
            MessagePayloadParams().apply {
                includeMetaArray = true
                includeReactions = true
                includeParentMessageInfo = true
                includeThreadInfo = true
            }
    }
}
