package com.nordetro.deeplinks

import android.os.Bundle
import org.json.JSONObject

/**
 * Callback with the result of resolving a deep link.
 */
interface DeepLinkResolutionCallback {
    /**
     * Referring params and the extras may each be null.
     */
    fun onDeepLinkResolved(
        referringParams: JSONObject?,
        resolvedDeepLink: String,
        extras: Bundle?
    )

    /**
     * Carries no detail about why resolution failed.
     */
    fun onDeepLinkResolutionError()
}
