package com.nordetro.deeplinks.data

import io.branch.referral.Defines.LinkParam

internal val Map<String, Any>.alias: String?
    get() = this[LinkParam.Alias.getKey()]?.toString()

internal val Map<String, Any>.feature: String?
    get() = this[LinkParam.Feature.getKey()]?.toString()

internal val Map<String, Any>.stage: String?
    get() = this[LinkParam.Stage.getKey()]?.toString()

internal val Map<String, Any>.channel: String?
    get() = this[LinkParam.Channel.getKey()]?.toString()

internal val Map<String, Any>.campaign: String?
    get() = this[LinkParam.Campaign.getKey()]?.toString()

/**
 * Missing or non-numeric values read as 0, so callers cannot tell an absent duration from an
 * explicit zero.
 */
internal val Map<String, Any>.duration: Int
    get() = this[LinkParam.Duration.getKey()]?.toString()?.toIntOrNull() ?: 0

/**
 * Yields null when the value is not a list; non-string elements are dropped rather than failing.
 */
internal val Map<String, Any>.tags: List<String>?
    get() = (this[LinkParam.Tags.getKey()] as? List<*>)?.filterIsInstance<String>()

/**
 * Keeps only custom data by removing the seven link parameters read above; add a key here whenever
 * a new one is read.
 */
internal fun Map<String, Any>.excludeLinkProperties(): Map<String, Any> {
    return filterNot { (key, value) ->
        key == LinkParam.Alias.getKey()
            || key == LinkParam.Feature.getKey()
            || key == LinkParam.Stage.getKey()
            || key == LinkParam.Channel.getKey()
            || key == LinkParam.Campaign.getKey()
            || key == LinkParam.Duration.getKey()
            || key == LinkParam.Tags.getKey()
    }
}
