/*
 * Stores one user's scheduled notification as a row in the reminders table and lets it travel
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the fields in exactly the same order, because a parcel carries no field names.
 * Nullable hours and minutes are each preceded by a 1 or 0 presence flag, and oneTime is stored as
 * an int.
 */
package com.nordetro.features.reminders.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import org.threeten.bp.Instant

/**
 * The composite key lets the same notification id exist once for each user, and rows stored
 * without a one_time value read as false.
 */
@Entity(tableName = "reminders", primaryKeys = ["user_id", "notification_id"])
data class Reminder(
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "notification_id") val notificationId: String,
    @ColumnInfo(name = "channel_id") val channelId: String?,
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val deeplink: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    val time: Instant?,
    val hours: Int?,    // Hour of the day to remind
    val minutes: Int?,  // Minute of the hour to remind
    @ColumnInfo(name = "one_time", defaultValue = "0") val oneTime: Boolean
) : Parcelable {
    /**
     * Android uses this companion to rebuild a Reminder from a parcel, and newArray returns an
     * array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Reminder> {
        override fun createFromParcel(parcel: Parcel): Reminder {
            return Reminder(parcel)
        }

        override fun newArray(size: Int): Array<Reminder?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.userId)
        out.writeString(this.notificationId)
        out.writeString(this.channelId)
        out.writeString(this.title)
        out.writeString(this.subtitle)
        out.writeString(this.body)
        out.writeString(this.deeplink)
        out.writeString(this.imageUrl)
        // A null time is written as a null serializable and comes back as null through the
        // Instant? cast in the constructor.
        out.writeSerializable(this.time)
        // For example, hours = 9 writes 1 then 9, while a null hours writes a single 0, so the
        // reader must check the flag before reading a value.
        this.hours?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        this.minutes?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeInt(if (this.oneTime) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * userId and notificationId are read with !!, so a parcel holding null for either of them
     * throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Instant?,
        if (parcel.readInt() != 0) { parcel.readInt() } else null,
        if (parcel.readInt() != 0) { parcel.readInt() } else null,
        parcel.readInt() != 0
    )
}
