/*
 * Base activity that observes its own lifecycle through the analytics observer interface, and
 * reports each system back press and each permission result as an action. Subclasses supply
 * screenName and, optionally, screenParams. The analytics instance defaults to
 * AnalyticsManager.get() but can be passed in through the constructor.
 */
package com.nordetro.features.analytics.ui.activities

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.calrirex.analytics.Analytics
import com.calrirex.analytics.data.Event.Analytics.View
import com.calrirex.analytics.data.ensureViewName
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.AnalyticsAwareObserver

abstract class AnalyticsAwareActivity(
    /**
     * Resource identifier of a layout to inflate
     */
    @LayoutRes contentLayoutId: Int,
    override val analytics: Analytics = AnalyticsManager.get()
) : AppCompatActivity(contentLayoutId), AnalyticsAwareObserver {

    /**
     * When false, onBackPressed skips the Tap action and only runs the default back handling.
     */
    protected open val shouldTrackSystemBackAction = true

    protected abstract val screenName: String?

    protected open val screenParams: Map<String, Any?>? = null

    /**
     * Rebuilt on every read, so the current screenParams are used each time. A null screenName
     * yields null instead of a View.
     */
    override val screenView: View?
        get() = screenName?.let {
            View(
                viewName = it.ensureViewName(),
                viewClassName = this::class.simpleName,
                params = screenParams
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatActivity>.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    override fun onBackPressed() {
        if (shouldTrackSystemBackAction) {
            // Sent before super.onBackPressed, so the action is recorded before the activity may
            // finish.
            trackAction("Tap", mapOf("button_name" to "System Back"))
        }
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each permission is paired with the result at the same index. For example, with two
        // permissions and one result, getOrNull returns null for the second permission, which is
        // then reported as denied.
        permissions.forEachIndexed { index, permission ->
            trackAction("Permission", mapOf(
                "name" to permission,
                "value" to getResultName(grantResults.getOrNull(index))
            ))
        }
    }

    /**
     * Only PERMISSION_GRANTED maps to authorised. Null or any other code maps to denied.
     */
    private fun getResultName(result: Int?) = when (result) {
        PackageManager.PERMISSION_GRANTED -> "authorised"
        else -> "denied"
    }
}
