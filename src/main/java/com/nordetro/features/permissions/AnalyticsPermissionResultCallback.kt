package com.nordetro.features.permissions

import androidx.activity.result.ActivityResultCallback
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.trackAction
import com.nordetro.features.analytics.AnalyticsManager

class AnalyticsPermissionResultCallback @JvmOverloads constructor(
        private val onGranted: () -> Unit, private val onDenied: () -> Unit,
        private val analytics: Analytics = AnalyticsManager.get()
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // One analytics event is tracked per permission name before the callback runs.
        result.forEach { (name, authorised) ->
            analytics.trackAction("Permission", mapOf("name" to name, "value" to if (authorised)
                "authorised" else "denied"))
        }
        // An empty result counts as denied; otherwise every requested permission must be granted,
        // so one denial calls onDenied.
        if (result.isNotEmpty() && result.all { it.value }) onGranted() else onDenied()
    }
}
