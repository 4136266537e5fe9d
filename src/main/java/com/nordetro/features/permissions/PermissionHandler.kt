/*
 * Asks for one Permission and reports the outcome through onGranted or onDenied. An already
 * granted permission calls onGranted at once. A permanently denied one opens SoftAskActivity,
 * where RESULT_OK means granted and any other result means denied. Otherwise the system dialog is
 * launched for all the Android permissions the Permission lists, and
 * AnalyticsPermissionResultCallback logs each answer and calls onGranted only if every one is
 * granted.
 */
package com.nordetro.features.permissions

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nordetro.common.ui.startActivityForResult
import com.nordetro.features.permissions.data.Permission
import com.nordetro.features.permissions.data.isGranted
import com.nordetro.features.permissions.data.isPermanentlyDenied
import com.nordetro.features.permissions.ui.activities.SoftAskActivity
import timber.log.Timber

class PermissionHandler(private val activity: ComponentActivity) {
    fun requestPermission(
        permission: Permission,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        if (permission.isGranted(activity)) {
            Timber.d("Permission ${permission.name} already granted")
            onGranted()
            return
        }
        Timber.d(
            "requestPermission(): name = %s; permissions = %s",
            permission.name, permission.permissions
        )
        // This case goes to the soft-ask screen instead of the system dialog.
        if (permission.isPermanentlyDenied(activity)) {
            activity.startActivityForResult(
                SoftAskActivity.createIntent(activity, permission),
                permission.name
            ) {
                if (it.resultCode == Activity.RESULT_OK) onGranted() else onDenied()
            }
            return
        }
        createRequestPermissionsLauncher(
            permission.name,
            {
                Timber.d("Permission ${permission.name} granted")
                onGranted()
            },
            {
                Timber.d("Permission ${permission.name} denied")
                onDenied()
            }
        ).launch(permission.permissions.toTypedArray())
    }

    /**
     * This register overload takes no lifecycle owner, so unlike registerForActivityResult it can
     * be called at any point in the activity's life.
     */
    private fun createRequestPermissionsLauncher(
        key: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ): ActivityResultLauncher<Array<String>> =
        activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions(),
            AnalyticsPermissionResultCallback(onGranted, onDenied)
        )
}
