/*
 * Models each permission group the app asks for as a parcelable singleton that pairs Android
 * permission strings with an AppSettings entry. Version-gated strings are picked when each object
 * is first initialized, so on older releases that list is empty. Parceling writes one int, and
 * each CREATOR reads it back and returns the same object, so equality and `is` checks still match
 * after unparceling.
 */
package com.nordetro.features.permissions.data

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.SCHEDULE_EXACT_ALARM
import android.Manifest.permission.WRITE_CALENDAR
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.nordetro.common.data.AppSettings

/**
 * The private constructor on a sealed class keeps the five nested objects as the only instances.
 */
sealed class Permission private constructor(
    val permissions: List<String>,
    val appSettings: AppSettings,
) : Parcelable {
    val name: String
        get() {
            // Gives the object's class name, such as "LOCATION", not an Android permission string.
            return this::class.java.getSimpleName()
        }

    object REMINDERS : Permission(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) listOf(SCHEDULE_EXACT_ALARM) else emptyList(),
        appSettings = AppSettings.ALARMS_AND_REMINDERS
    ) {
        /**
         * Repeats the same version check as the list above, so it is true exactly when that list
         * is nonempty.
         */
        fun isRemindersPermissionRequired(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<REMINDERS> {
            override fun createFromParcel(parcel: Parcel): REMINDERS {
                // Consumes the marker int from writeToParcel so that later reads from the same
                // parcel stay aligned.
                parcel.readInt()
                return REMINDERS
            }

            override fun newArray(size: Int): Array<REMINDERS?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Below API 33 (TIRAMISU) the list is empty.
     */
    object NOTIFICATIONS : Permission(
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(
            POST_NOTIFICATIONS
        ) else emptyList(),
        appSettings = AppSettings.NOTIFICATIONS
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NOTIFICATIONS> {
            override fun createFromParcel(parcel: Parcel): NOTIFICATIONS {
                parcel.readInt()
                return NOTIFICATIONS
            }

            override fun newArray(size: Int): Array<NOTIFICATIONS?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * LOCATION, CALENDAR and CONTACTS are not gated by version and all map to
     * AppSettings.PERMISSIONS.
     */
    object LOCATION : Permission(
        permissions = listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
        appSettings = AppSettings.PERMISSIONS
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LOCATION> {
            override fun createFromParcel(parcel: Parcel): LOCATION {
                parcel.readInt()
                return LOCATION
            }

            override fun newArray(size: Int): Array<LOCATION?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CALENDAR : Permission(
        permissions = listOf(READ_CALENDAR, WRITE_CALENDAR),
        appSettings = AppSettings.PERMISSIONS
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CALENDAR> {
            override fun createFromParcel(parcel: Parcel): CALENDAR {
                parcel.readInt()
                return CALENDAR
            }

            override fun newArray(size: Int): Array<CALENDAR?> {
                return arrayOfNulls(size)
            }
        }
    }

    object CONTACTS : Permission(
        permissions = listOf(READ_CONTACTS),
        appSettings = AppSettings.PERMISSIONS
    ) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CONTACTS> {
            override fun createFromParcel(parcel: Parcel): CONTACTS {
                parcel.readInt()
                return CONTACTS
            }

            override fun newArray(size: Int): Array<CONTACTS?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    // Singletons carry no state; only a marker int is written and read back.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
