/*
 * Reports whether the contacts permission is granted, through one Boolean property.
 */
package com.calrirex.network.common.providers

interface PermissionDataProvider {
    val contactsPermissionGranted: Boolean
}
