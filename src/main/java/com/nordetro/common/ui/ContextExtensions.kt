/*
 * Gathers Context helpers for launching intents, checking permissions and notification state,
 * showing toasts, opening this package's system settings screens, inflating layouts and getting
 * typed system services. areNotificationsEnabled combines the notifications permission, the
 * app-wide switch and each channel's state, and stops at the first one that is off. The settings
 * helpers build intents keyed on the package name and start them directly.
 */
package com.nordetro.common.ui

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Build.VERSION_CODES.P
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
import android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
import android.provider.Settings.EXTRA_APP_PACKAGE
import android.telephony.TelephonyManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.nordetro.common.data.AppSettings
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import timber.log.Timber

private const val SCHEME_PACKAGE = "package"

private const val EXTRA_FRAGMENT_ARGS_KEY = ":settings:fragment_args_key"

private const val EXTRA_SHOW_FRAGMENT_ARGS = ":settings:show_fragment_args"

/**
 * Resolving against the package manager first means a missing handler returns false rather than
 * letting startActivity throw ActivityNotFoundException; onActivityResolved runs just before the
 * start.
 */
inline fun Context.startActivityIfResolved(
    intent: Intent,
    onActivityResolved: () -> Unit = {},
): Boolean {
    return if (intent.resolveActivity(packageManager) != null) {
        onActivityResolved()
        startActivity(intent)
        true
    } else {
        Timber.w("No activity found for intent: $intent")
        false
    }
}

fun Context.isPermissionGranted(permission: String): Boolean =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/**
 * Returns true only when every gate passes, checked in order and returning at the first failure:
 * the notifications permission, the app-wide switch, then each channel on O and later. With no
 * channels created, the loop is empty and the result is true.
 */
fun Context.areNotificationsEnabled(): Boolean {
    val notificationManager = this.notificationManagerCompat

    if (!Permission.NOTIFICATIONS.isGranted(this)) {
        return false
    }
    if (!notificationManager.areNotificationsEnabled()) {
        return false
    }

    if (SDK_INT >= O) {
        val channels = notificationManager.notificationChannels
        for (channel in channels) {
            if (!channel.areNotificationsEnabled(notificationManager)) {
                return false
            }
        }
    }

    return true
}

/**
 * A channel counts as off when its importance is none or, on P and later, when its group is found
 * and blocked; a channel whose group lookup returns null is treated as on.
 */
private fun NotificationChannel.areNotificationsEnabled(
    notificationManager: NotificationManagerCompat,
): Boolean {
    if (importance == NotificationManagerCompat.IMPORTANCE_NONE) {
        return false
    }

    if (SDK_INT >= P) {
        val notificationChannelGroup = notificationManager.getNotificationChannelGroup(group)
        if (notificationChannelGroup != null && notificationChannelGroup.isBlocked) {
            return false
        }
    }

    return true
}

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.toast(@StringRes messageResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageResId, duration).show()
}

@JvmOverloads
fun Context.openAppSettings(appSettings: AppSettings? = null) {
    startActivity(
        Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts(SCHEME_PACKAGE, packageName, null)
            putExtra(EXTRA_FRAGMENT_ARGS_KEY, appSettings?.section)
            putExtra(EXTRA_SHOW_FRAGMENT_ARGS, bundleOf(EXTRA_FRAGMENT_ARGS_KEY to appSettings?.section))
        },
    )
}

fun Context.openAppNotificationsSettings() {
    startActivity(
        Intent(ACTION_APP_NOTIFICATION_SETTINGS).apply {
            // This action names the app through the package extra rather than through a data URI.
            putExtra(EXTRA_APP_PACKAGE, packageName)
        }
    )
}

fun Context.openAppRemindersSettings() {
    startActivity(
        Intent(ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
            data = Uri.fromParts(SCHEME_PACKAGE, packageName, null)
        }
    )
}

/**
 * With themeResId set, the context is wrapped in that theme so the layout resolves attributes from
 * it. The reified cast to T is checked, so a mismatched type throws ClassCastException. When root
 * is given and attachToRoot is true, inflate returns root, so T must match root's type rather than
 * the layout's top view.
 */
inline fun <reified T : View> Context.inflate(
    @LayoutRes layoutResId: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false,
    themeResId: Int? = null,
): T {
    val inflater = if (themeResId == null) {
        layoutInflater
    } else {
        LayoutInflater.from(ContextThemeWrapper(this, themeResId))
    }
    return inflater.inflate(layoutResId, root, attachToRoot) as T
}

/**
 * Each getter casts the getSystemService result to a non-null type, so a null for an unavailable
 * service throws at the cast instead of being returned.
 */
inline val Context.activityManager: ActivityManager
    get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

inline val Context.alarmManager: AlarmManager
    get() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

inline val Context.clipboardManager: ClipboardManager
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

inline val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

inline val Context.displayManager: DisplayManager
    get() = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

inline val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

inline val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * A new compat wrapper is obtained on every read, since the inline getter is expanded at each use.
 */
inline val Context.notificationManagerCompat: NotificationManagerCompat
    get() = NotificationManagerCompat.from(this)

inline val Context.telephonyManager: TelephonyManager
    get() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

inline val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
