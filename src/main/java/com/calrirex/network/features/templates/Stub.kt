/*
 * Stub is a template item holding only a height plus the shared TemplateItem fields, and it writes
 * itself to an Android Parcel by hand. The nested Creator reads the fields back in exactly the
 * order writeToParcel writes them. Each nullable object field is preceded by a 0/1 int flag, and
 * the action list also by its size. VIEW_TYPE is derived from OBJECT_NAME and is the default
 * viewType.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Stub(
    val height: Int,
    override val id: String = "",
    override val viewType: Int = VIEW_TYPE,
    override val action: Action? = null,
    override val actions: List<Action>? = null,
    override val tooltip: Tooltip? = null,
    override val refresh: Refresh? = null,
    override val userKey: UserKey? = null,
    override val analyticsName: String? = null,
    override val trackImpression: Boolean = false,
    override val metricsPropertiesRaw: String? = null
) : TemplateItem {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy and is not parcelled; a
     * Stub read back from a Parcel starts at 0.
     */
    override var position: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here must match a read in createFromParcel in the same order; an added, dropped
     * or reordered field shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
        parcel.writeString(id)
        parcel.writeInt(viewType)
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two actions are written as 1, 2, then each action; an empty list is written as 1, 0
            // and reads back as an empty list, not null.
            parcel.writeInt(actions.size)
            actions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (tooltip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tooltip.writeToParcel(parcel, flags)
        }
        if (refresh == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refresh.writeToParcel(parcel, flags)
        }
        if (userKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userKey.writeToParcel(parcel, flags)
        }
        parcel.writeString(analyticsName)
        // The boolean travels as an int and is read back with != 0, so any nonzero value means
        // true.
        parcel.writeInt(if (trackImpression) 1 else 0)
        parcel.writeString(metricsPropertiesRaw)
    }

    class Creator : Parcelable.Creator<Stub> {
        override fun createFromParcel(parcel: Parcel): Stub {
            val height = parcel.readInt()
            // id is non-nullable and always written with writeString, so a Parcel from
            // writeToParcel holds a string here and the !! holds.
            val id = parcel.readString()!!
            val viewType = parcel.readInt()
            val action = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<Action>().createFromParcel(parcel)
            }
            val actions = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // The list is presized to the count read just before, then filled in the written
                // order.
                ArrayList<Action>(count).apply {
                    repeat(count) {
                        add(parcelableCreator<Action>().createFromParcel(parcel))
                    }
                }
            }
            val tooltip = if (parcel.readInt() == 0) {
                null
            } else {
                Tooltip.CREATOR.createFromParcel(parcel)
            }
            val refresh = if (parcel.readInt() == 0) {
                null
            } else {
                Refresh.CREATOR.createFromParcel(parcel)
            }
            val userKey = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<UserKey>().createFromParcel(parcel)
            }
            val analyticsName = parcel.readString()
            val trackImpression = parcel.readInt() != 0
            val metricsPropertiesRaw = parcel.readString()

            return Stub(
                height = height,
                id = id,
                viewType = viewType,
                action = action,
                actions = actions,
                tooltip = tooltip,
                refresh = refresh,
                userKey = userKey,
                analyticsName = analyticsName,
                trackImpression = trackImpression,
                metricsPropertiesRaw = metricsPropertiesRaw
            )
        }

        override fun newArray(size: Int): Array<Stub?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val OBJECT_NAME = "stub"

        @JvmField
        val CREATOR: Parcelable.Creator<Stub> = Creator()

        /**
         * This is not const because hashCode() is a runtime call, but String.hashCode is defined
         * by its characters, so the value stays the same for every instance.
         */
        val VIEW_TYPE = OBJECT_NAME.hashCode()
    }
}
