/*
 * Describes a user profile that Moshi reads from JSON and that Android passes between components
 * as a Parcelable. UserProfile holds plain string fields plus nested Stat, Button and Tab values.
 * Each nested type has its own parcel writer and creator, and the outer writeToParcel and CREATOR
 * call them in a fixed field order. Nullable nested values and lists are framed with an int flag
 * (0 for null, 1 for present), and lists also carry a size int. The reader must consume exactly
 * the same sequence, or every later field is misread.
 */
package com.calrirex.network.features.profiles

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class UserProfile (
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "image_url")
    val imageUrl: String?,
    val name: String?,
    val bio: String?,
    val stats: List<Stat>?,
    @Json(name = "invite_button")
    val inviteButton: Button?,
    val tabs: List<Tab>?
) : Parcelable {

    /**
     * Both strings are written value first, then label, and the creator reads them back in that
     * order with !!. A parcel that holds a null for either string therefore throws
     * NullPointerException instead of building a Stat.
     */
    @JsonClass(generateAdapter = true)
    data class Stat(val value: String, val label: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Stat> = object : Parcelable.Creator<Stat> {
                override fun createFromParcel(parcel: Parcel): Stat {
                    return Stat(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Stat?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeString(label)
        }
    }

    /**
     * deeplink may be null, and Parcel.writeString and readString carry a null through directly,
     * so Button writes no presence flag of its own.
     */
    @JsonClass(generateAdapter = true)
    data class Button(val deeplink: String?) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel): Button {
                    return Button(
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Button?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deeplink)
        }
    }

    /**
     * Parcelling goes through the companion Parceler rather than a hand-written CREATOR, so
     * parcelableCreator<Tab>() and Tab.writeToParcel both end up in create and write below.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Tab(
        val text: String,
        @Json(name = "request_url_path")
        val requestUrlPath: String,
        @Json(name = "metrics_properties")
        val metricsProperties: Map<String, Any>?
    ) : Parcelable {
        // Metrics properties are parcelled as a JSON string.
        companion object : Parceler<Tab> {
            /**
             * text and requestUrlPath are read in the order that write stores them. requireNotNull
             * turns a missing string into IllegalArgumentException, and a null metrics string
             * stays null instead of reaching toMap.
             */
            override fun create(parcel: Parcel): Tab {
                return Tab(
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    parcel.readString()?.toMap()
                )
            }

            override fun Tab.write(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(requestUrlPath)
                parcel.writeString(metricsProperties?.toJsonString())
            }
        }
    }

    /**
     * Holds three optional Stat entries, each preceded by an int flag. For example, a Stats with
     * only currentStreak set writes 0, then 1 and that Stat's two strings, then 0.
     */
    @JsonClass(generateAdapter = true)
    data class Stats(
        @Json(name = "days_in_prayer")
        val daysInPrayer: Stat?,
        @Json(name = "current_streak")
        val currentStreak: Stat?,
        @Json(name = "longest_streak")
        val longestStreak: Stat?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Stats> = object : Parcelable.Creator<Stats> {
                // Kotlin evaluates arguments left to right, so the three flag-then-Stat reads line
                // up with daysInPrayer, currentStreak and longestStreak in the order writeToParcel
                // emits them.
                override fun createFromParcel(parcel: Parcel): Stats {
                    return Stats(
                        if (parcel.readInt() == 0) null else Stat.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Stat.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Stat.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Stats?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (daysInPrayer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                daysInPrayer.writeToParcel(parcel, flags)
            }
            if (currentStreak == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                currentStreak.writeToParcel(parcel, flags)
            }
            if (longestStreak == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                longestStreak.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The layout is four strings, then a stats flag with a count and each Stat's two strings, then
     * the button flag and its string, then the tabs flag with a count and each Tab. For example,
     * stats = [Stat("5", "days")] writes 1, 1, "5", "days".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(bio)
        // An empty list still writes 1 and a size of 0, so it comes back as an empty list rather
        // than null.
        if (stats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stats.size)
            stats.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (inviteButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inviteButton.writeToParcel(parcel, flags)
        }
        if (tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tabs.size)
            tabs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            // Reads fields in the same order that writeToParcel wrote them. userId uses !!, so a
            // null first string fails with NullPointerException.
            override fun createFromParcel(parcel: Parcel): UserProfile {
                return UserProfile(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count sizes the ArrayList up front and bounds the loop, and a count
                        // of 0 yields an empty list.
                        val length = parcel.readInt()
                        val array = ArrayList<Stat>(length)
                        for (i in 0 until length) {
                            array.add(Stat.CREATOR.createFromParcel(parcel))
                        }
                        array
                    },
                    if (parcel.readInt() == 0) null else Button.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val array = ArrayList<Tab>(length)
                        for (i in 0 until length) {
                            // Tab's creator is obtained through parcelableCreator, which ends in
                            // the companion Parceler's create, matching the write used by
                            // writeToParcel.
                            array.add(parcelableCreator<Tab>().createFromParcel(parcel))
                        }
                        array
                    }
                )
            }

            override fun newArray(size: Int): Array<UserProfile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
