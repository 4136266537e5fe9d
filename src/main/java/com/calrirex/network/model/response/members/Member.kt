/*
 * Holds one member's profile as Gson parses it from JSON, with the image URL read from the
 * profile_image key. It can also be passed through an Android Parcel. writeToParcel and CREATOR
 * must use the same field order. The role helpers compare the free-text role against fixed
 * strings.
 */
package com.calrirex.network.model.response.members

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("profile_image")
    var profileImageUrl: String?,
    var id: String,
    var name: String,
    var role: String?,
    var title: String?
) : Parcelable {
    companion object {
        const val ROLE_LEADER = "leader"
        const val ROLE_TEAM_MEMBER = "team member"
        const val ROLE_MEMBER = "member"
        const val ROLE_POSTER = "poster"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Member> {
            override fun createFromParcel(parcel: Parcel): Member {
                // Reads fields in the same order writeToParcel writes them. id and name use !!, so
                // a parcel holding null for either throws NullPointerException here.
                return Member(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isLeader(): Boolean {
        // The match ignores case, so a role of "Leader" matches and a null role gives false.
        return ROLE_LEADER.equals(role, true)
    }

    fun isTeamMember(): Boolean {
        return ROLE_TEAM_MEMBER.equals(role, true);
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileImageUrl)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(role)
        parcel.writeString(title)
    }
}
