/*
 * Helpers for BrowserHelper: readable names for Custom Tabs event codes, used in its logs, and a
 * tab launcher that fits the intent to the calling context.
 */
@file:JvmName("BrowserHelperKt")

package com.nordetro.features.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Codes other than the six listed constants map to UNKNOWN.
 */
internal fun Int.getEventName(): String {
    return when (this) {
        CustomTabsCallback.NAVIGATION_STARTED -> "NAVIGATION_STARTED"
        CustomTabsCallback.NAVIGATION_FINISHED -> "NAVIGATION_FINISHED"
        CustomTabsCallback.NAVIGATION_FAILED -> "NAVIGATION_FAILED"
        CustomTabsCallback.NAVIGATION_ABORTED -> "NAVIGATION_ABORTED"
        CustomTabsCallback.TAB_SHOWN -> "TAB_SHOWN"
        CustomTabsCallback.TAB_HIDDEN -> "TAB_HIDDEN"
        else -> "UNKNOWN"
    }
}

internal fun Context.launchCustomTabs(customTabsIntent: CustomTabsIntent, uri: Uri) {
    if (this !is Activity) {
        // A non-Activity context needs NEW_TASK to start the tab; the flag is added to the given
        // intent in place.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    customTabsIntent.launchUrl(this, uri)
}
