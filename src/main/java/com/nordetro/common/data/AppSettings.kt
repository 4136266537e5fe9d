/*
 * Lists app settings sections as singleton subclasses, each holding a section string. Each
 * subclass has hand-written Parcelable support so it can travel in intents or bundles. Every
 * object writes a single int, and its CREATOR reads that int back and returns the same singleton
 * instance. As a result, identity comparisons still hold after unparceling.
 */
package com.nordetro.common.data

import android.os.Parcel
import android.os.Parcelable

sealed class AppSettings(val section: String) : Parcelable {

    object NOTIFICATIONS : AppSettings("notification_settings") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NOTIFICATIONS> {
            override fun createFromParcel(p: Parcel): NOTIFICATIONS {
                // The int is read only to consume what writeToParcel wrote. Its value is ignored.
                p.readInt()
                return NOTIFICATIONS
            }
            override fun newArray(size: Int): Array<NOTIFICATIONS?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        /**
         * Writes one marker int. This write must stay paired with the readInt in CREATOR, or later
         * reads from the same parcel would shift.
         */
        override fun writeToParcel(p: Parcel, flags: Int) { p.writeInt(1) }
    }

    object ALARMS_AND_REMINDERS : AppSettings("alarms_and_reminders") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ALARMS_AND_REMINDERS> {
            override fun createFromParcel(p: Parcel): ALARMS_AND_REMINDERS {
                p.readInt()
                return ALARMS_AND_REMINDERS
            }
            override fun newArray(size: Int): Array<ALARMS_AND_REMINDERS?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(p: Parcel, flags: Int) { p.writeInt(1) }
    }

    object PERMISSIONS : AppSettings("permission_settings") {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PERMISSIONS> {
            override fun createFromParcel(p: Parcel): PERMISSIONS {
                p.readInt()
                return PERMISSIONS
            }
            override fun newArray(size: Int): Array<PERMISSIONS?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(p: Parcel, flags: Int) { p.writeInt(1) }
    }
}
