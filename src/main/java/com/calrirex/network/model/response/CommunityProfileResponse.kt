/*
 * Models a community profile reply whose snake_case JSON keys map to fields through Gson's
 * SerializedName, and lets it and its nested community, leader and service records pass through
 * Android Parcels. Each type's writeToParcel writes its fields in the same order its Parcel
 * constructor reads them, so the two must change together. A nullable list is written as a 0 or 1
 * flag, then the size and the items. The response hands each community to Community, which hands
 * leaders and services to their own types, while posts go through writeParcelable and
 * readParcelable.
 */
package com.calrirex.network.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calrirex.network.model.response.post.Post

data class CommunityProfileResponse(
    @SerializedName("responded_at")
    var respondedAt: String?,
    var `object`: String?,
    var count: String?,
    @SerializedName("data_count")
    var dataCount: Int,
    var data: List<Community>?
) : Parcelable {
    /**
     * Gives empty strings, a zero dataCount and no list, so getCommunityOrNull on such an instance
     * returns null.
     */
    constructor() : this("", "", "", 0, null)


    // Lists are stored as a presence flag, then the size and the items.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Community.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Only the first community is used; a null or empty data list both give null, and a list of
     * two returns its first item.
     */
    fun getCommunityOrNull(): Community? {
        return data?.firstOrNull()
    }
    /**
     * The order here, three strings, an int, then the flagged list, must match the Parcel
     * constructor exactly, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(respondedAt)
        parcel.writeString(`object`)
        parcel.writeString(count)
        parcel.writeInt(dataCount)
        // The local copy lets the mutable property be smart-cast to non-null and read once.
        val data = data
        if (data == null) {
            // A 0 flag tells the reader to return null without reading a size.
            parcel.writeInt(0)
        } else {
            // For a list of two communities this writes 1, then 2, then each community's fields
            // back to back.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (community in data) {
                // Communities are written inline without a class name, which is why the reader
                // calls Community.CREATOR directly instead of readParcelable.
                community.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Being named CREATOR, this companion is exposed as the static CREATOR field that the
     * Parcelable mechanism requires.
     */
    companion object CREATOR : Parcelable.Creator<CommunityProfileResponse> {
        override fun createFromParcel(parcel: Parcel): CommunityProfileResponse {
            return CommunityProfileResponse(parcel)
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CommunityProfileResponse?> {
            return arrayOfNulls(size)
        }
    }


    data class Community(
        @SerializedName("members_count")
        var membersCount: Int,
        @SerializedName("answered_count")
        var answeredCount: Int,
        var handle: String?,
        var id: String?,
        var name: String?,
        var email: String?,
        var description: String?,
        var religion: String?,
        var denomination: String?,
        var state: String?,
        var city: String?,
        var country: String?,
        @SerializedName("zipcode")
        var zipCode: String?,
        @SerializedName("street_address")
        var streetAddress: String?,
        @SerializedName("main_image")
        var mainImage: String?,
        var phone: String?,
        var latitude: String?,
        var longitude: String?,
        @SerializedName("is_giving_enabled")
        var isGivingEnabled: Boolean,
        @SerializedName("is_pledging_enabled")
        var isPledgingEnabled: Boolean,
        @SerializedName("created_at")
        var createdAt: String?,
        var leaders: List<LeadersData>?,
        @SerializedName("leaders_posts")
        var leadersPosts: List<Post>?,

        var services: List<ServicesData>?,

        @SerializedName("share_deeplink")
        val shareDeepLink: String? = null
    ) : Parcelable {
        /**
         * All 25 parameters are passed by position: two zero counts, sixteen empty strings, two
         * false flags, an empty createdAt, and null for the three lists and the deep link.
         */
        constructor() : this(0, 0, "","",
        "","","",
            "","","","",
            "","","","",
            "","","",
                false,false,"",null,null,
            null,null)

        /**
         * Reads in writeToParcel order: two counts, sixteen strings, two ints turned into
         * booleans, createdAt, three flagged lists and the deep link; the unchecked cast turns the
         * posts list of nullable items into List<Post>.
         */
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { LeadersData.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // readParcelable reads the class name that writeParcelable stored and resolves it
                // with Community's class loader, returning a nullable value.
                parcel.readParcelable<Post>(Community::class.java.classLoader)
            } as List<Post>,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ServicesData.CREATOR.createFromParcel(parcel) },
            parcel.readString()
        ) {

        }

        /**
         * A new field must be written and read at the same position here and in the Parcel
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(membersCount)
            parcel.writeInt(answeredCount)
            parcel.writeString(handle)
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(email)
            parcel.writeString(description)
            parcel.writeString(religion)
            parcel.writeString(denomination)
            parcel.writeString(state)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeString(zipCode)
            parcel.writeString(streetAddress)
            parcel.writeString(mainImage)
            parcel.writeString(phone)
            parcel.writeString(latitude)
            parcel.writeString(longitude)
            // Booleans travel as 1 or 0; the reader treats any non-zero value as true.
            parcel.writeInt(if (isGivingEnabled) 1 else 0)
            parcel.writeInt(if (isPledgingEnabled) 1 else 0)
            parcel.writeString(createdAt)
            // Leaders are written inline through LeadersData, matching the CREATOR call on the
            // read side.
            val leaders = leaders
            if (leaders == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(leaders.size)
                for (leader in leaders) {
                    leader.writeToParcel(parcel, flags)
                }
            }
            val leadersPosts = leadersPosts
            if (leadersPosts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(leadersPosts.size)
                for (post in leadersPosts) {
                    // Unlike leaders and services, each post is stored with its class name, which
                    // the readParcelable call on the read side expects.
                    parcel.writeParcelable(post, flags)
                }
            }
            val services = services
            if (services == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(services.size)
                for (service in services) {
                    service.writeToParcel(parcel, flags)
                }
            }
            // The deep link comes last and is written even when null.
            parcel.writeString(shareDeepLink)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Rebuilds a Community by handing the parcel to its Parcel constructor, so the read order
         * lives in one place.
         */
        companion object CREATOR : Parcelable.Creator<Community> {
            override fun createFromParcel(parcel: Parcel): Community {
                return Community(parcel)
            }

            override fun newArray(size: Int): Array<Community?> {
                return arrayOfNulls(size)
            }
        }



        /**
         * Holds one leader entry; its five strings are written and read in declaration order.
         */
        data class LeadersData(
            var id: String?,
            var name: String?,
            @SerializedName("profile_image")
            var profileImage: String?,
            var type: String?,
            var role: String?
        ) : Parcelable {
            /**
             * Fills every field with an empty string.
             */
            constructor() : this( "","","","","")

            constructor(parcel: Parcel) : this(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
            {
            }

            /**
             * The order id, name, profileImage, type, role must match the Parcel constructor
             * above.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(profileImage)
                parcel.writeString(type)
                parcel.writeString(role)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LeadersData> {
                override fun createFromParcel(parcel: Parcel): LeadersData {
                    return LeadersData(parcel)
                }

                override fun newArray(size: Int): Array<LeadersData?> {
                    return arrayOfNulls(size)
                }
            }



        }



        /**
         * Holds one service entry as four strings, written and read in declaration order.
         */
        data class ServicesData(
            var id: String?,
            var day: String?,
            var time: String?,
            var name: String?
        ) : Parcelable {
            constructor() : this("","","","")
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            /**
             * The order id, day, time, name must match the Parcel constructor, which reads four
             * strings in turn.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(day)
                parcel.writeString(time)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ServicesData> {
                override fun createFromParcel(parcel: Parcel): ServicesData {
                    return ServicesData(parcel)
                }

                override fun newArray(size: Int): Array<ServicesData?> {
                    return arrayOfNulls(size)
                }
            }


        }
    }
}
