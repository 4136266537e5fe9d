/*
 * Models a members-list response that Gson fills from JSON using the SerializedName keys, and that
 * is also passed between Android components as a Parcelable. Each of the three nested levels
 * writes its fields in a fixed order, and its Parcel constructor reads them back in that same
 * order. Any field that is added or reordered must therefore change both sides together. A nested
 * object or list is written in place by the child's own writeToParcel, preceded by an int flag of
 * 1 or 0 for null.
 */
package com.calrirex.network.model.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate", "unused")
@SuppressLint("ParcelCreator")
data class MembersResponse(
    @SerializedName("responded_at")
    var respondedAt: String? = "",

    var `object`: String? = "",

    var count: Int = 0,

    @SerializedName("data_count")
    var dataCount: Int = 0,

    var data: List<Data>? = null

): Parcelable {

    // The list is written as a presence flag, then its size, then each item without a per-item flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Data.createFromParcel(parcel) }
    ) {
    }

    /**
     * The write order is two strings, two ints, then the list block, and it must mirror the
     * secondary constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(respondedAt)
        parcel.writeString(`object`)
        parcel.writeInt(count)
        parcel.writeInt(dataCount)
        val list = data
        // A null list writes only the 0 flag. An empty list writes 1 and then size 0, so it comes
        // back as an empty list rather than null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            // For example, two members give the ints 1 and 2 followed by two Data blocks back to
            // back, with no separator between them.
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembersResponse> {
        override fun createFromParcel(parcel: Parcel): MembersResponse {
            return MembersResponse(parcel)
        }

        /**
         * The returned array holds only nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<MembersResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds one member entry. isChecked has no SerializedName, but it still travels through the
     * parcel.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("ParcelCreator")
    data class Data(

        var id: String? = "",

        var name: String? = "",

        @SerializedName("profile_image")
        var profileImage: String? = "",

        var type: String? = "",

        @SerializedName("users_Organizations")
        var usersOrganizations: UsersOrganizations? = null,

        var isChecked: Boolean = false
    ) : Parcelable {
        /**
         * Reads in the write order: four strings, then the organization flag and its block when
         * the flag is nonzero, then isChecked, where any nonzero int counts as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else UsersOrganizations.createFromParcel(parcel),
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(profileImage)
            parcel.writeString(type)
            val organizations = usersOrganizations
            // The null flag lets the reader skip the organization block entirely.
            if (organizations == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                organizations.writeToParcel(parcel, flags)
            }
            // The boolean is stored as 1 or 0.
            parcel.writeInt(if (isChecked) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps the JSON key "_id" to an Int id, defaulting to 0. Its parcel form is just the int
         * and then the role, with no flag, because the parent writes the null flag.
         */
        @SuppressLint("ParcelCreator")
        data class UsersOrganizations(
            @SerializedName("_id")
            var id: Int = 0,
            var role: String? = ""
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()
            ) {
            }

            /**
             * The order must match the constructor above, which reads the int first and then the
             * string.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(role)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<UsersOrganizations> {
                override fun createFromParcel(parcel: Parcel): UsersOrganizations {
                    return UsersOrganizations(parcel)
                }

                override fun newArray(size: Int): Array<UsersOrganizations?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
