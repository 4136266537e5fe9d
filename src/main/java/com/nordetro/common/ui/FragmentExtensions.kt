/*
 * Forwards permission checks and toasts from a Fragment to its context; requireContext throws
 * IllegalStateException when the fragment is not attached, so these work only while it is
 * attached.
 */
package com.nordetro.common.ui

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

inline fun Fragment.isPermissionGranted(permission: String): Boolean {
    return requireContext().isPermissionGranted(permission)
}

fun Fragment.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().toast(message, duration)
}

fun Fragment.toast(@StringRes messageResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    requireContext().toast(messageResId, duration)
}
