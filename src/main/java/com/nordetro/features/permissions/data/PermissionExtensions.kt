package com.nordetro.features.permissions.data

import android.app.Activity
import android.content.Context
import com.nordetro.common.ui.alarmManager
import com.nordetro.common.ui.isPermissionGranted

/**
 * Checks if this permission is granted.
 *
 * @param context context to check against
 * @return true if all of its permissions are granted; permissions that don't apply to
 * this Android version count as granted
 */
fun Permission.isGranted(context: Context): Boolean {
    // REMINDERS is special-cased because its list holds SCHEDULE_EXACT_ALARM, which is checked
    // through AlarmManager rather than as a runtime grant.
    return when (this) {
        is Permission.REMINDERS -> (isRemindersPermissionRequired()).let {
            if (it) context.alarmManager.canScheduleExactAlarms() else true
        }

        else -> permissions.arePermissionsGranted(context)
    }
}

/**
 * Checks if this permission is permanently denied and cannot be requested anymore.
 *
 * @param activity Activity instance to check against
 * @return `true` if the permission is denied and cannot be requested anymore within the app.
 */
fun Permission.isPermanentlyDenied(activity: Activity): Boolean {
    return when (this) {
        is Permission.REMINDERS -> isRemindersPermissionRequired() && !activity.alarmManager.canScheduleExactAlarms()
        else -> permissions.arePermissionsPermanentlyDenied(activity)
    }
}

/**
 * `all` on an empty list is true, so a version with nothing to request counts as granted.
 */
private fun List<String>.arePermissionsGranted(context: Context) = all {
    context.isPermissionGranted(it)
}

/**
 * `any` on an empty list is false, so a permission with nothing to request is never reported as
 * permanently denied.
 */
private fun List<String>.arePermissionsPermanentlyDenied(activity: Activity) = any {
    !activity.isPermissionGranted(it) && activity.shouldShowRequestPermissionRationale(it)
}
