/*
 * Adds Activity helpers for launching other activities and reading the activity's state. A launch
 * goes either through the result registry under a caller-chosen key, or through the request-code
 * API once some activity is found to resolve the intent.
 */
package com.nordetro.common.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber

inline fun ComponentActivity.startActivityForResult(
    intent: Intent,
    key: String,
    crossinline onActivityResult: (result: ActivityResult) -> Unit,
) {
    // The key identifies this registration in the registry; the callback logs each result
    // delivered for it and forwards it.
    val launcher = activityResultRegistry.register(
        key,
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        Timber.d("onActivityResult(): result = $result")
        onActivityResult(result)
    }
    launcher.launch(intent)
}

inline fun Activity.startActivityForResultIfResolved(
    intent: Intent,
    requestCode: Int = 0,
    onActivityResolved: () -> Unit = {},
): Boolean {
    return if (intent.resolveActivity(packageManager) != null) {
        // The callback runs before the launch, and only when some activity handles the intent;
        // otherwise it is skipped and false is returned.
        onActivityResolved()
        startActivityForResult(intent, requestCode)
        true
    } else {
        Timber.w("No activity found for intent: $intent")
        false
    }
}

inline fun Activity.executeIfAlive(action: () -> Unit) {
    if (isAlive) {
        action()
    }
}

val Activity.isAlive: Boolean get() = !isFinishing && !isDestroyed

val Activity.isNotAlive: Boolean get() = !isAlive

/**
 * Reads the requested orientation, not the current configuration, and treats only these three
 * constants as landscape; any other value, including unspecified, gives false.
 */
val Activity.isLandscapeOrientation: Boolean
    get() = requestedOrientation.let { orientation ->
        orientation == SCREEN_ORIENTATION_LANDSCAPE
            || orientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            || orientation == SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }
