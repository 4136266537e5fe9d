package com.sendbird.android.caching

import java.util.Comparator

public class LocalCacheConfig {

    /**
     * An instance of [SqlcipherConfig]
     */
    public var sqlCipherConfig: SqlcipherConfig? = null

    /**
     * Maximum size of cached data
     */
    public var maxSize: Long = 256L

    /**
     * Order in which cached data is deleted when [maxSize] is exceeded
     */
    public var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT

    /**
     * A custom comparator for cached data to decide clear order from CachedData(BaseChannel, CachedMessageCount)
     */
    public var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null

    /**
     * Indicates whether messages with a pending start status will be sent automatically in the foreground.
     */
    public var enableAutoResend: Boolean = true

    /**
     * Generates Java overloads so Java callers can omit trailing arguments like Kotlin callers.
     */
    @JvmOverloads
    public fun copy(
        sqlcipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend,
    ): LocalCacheConfig {
        // Builds a fresh instance so changes to the copy never reach this config.
        val config = LocalCacheConfig()
        config.sqlCipherConfig = sqlcipherConfig
        config.maxSize = maxSize
        config.clearOrder = clearOrder
        config.customClearOrderComparator = customClearOrderComparator
        config.enableAutoResend = enableAutoResend
        return config
    }

    override fun toString(): String {
        // Includes the comparator even though equality ignores it.
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, " +
            "customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    // The comparator is not part of equality
    override fun equals(other: Any?): Boolean {
        // The comparator is left out here because comparators usually lack value equality, so
        // configs built with separate comparator instances still compare equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        return enableAutoResend == other.enableAutoResend
    }

    override fun hashCode(): Int {
        // Leaves out enableAutoResend, which is allowed because equal configs still give equal
        // hashes.
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }
}
