/*
 * Wraps a Community with an observable selection flag so it can be bound to views, sorted by
 * community name, matched by community id and sent through a Parcel.
 */
package com.nordetro.module.home.post.recipients.shared

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.calrirex.network.model.response.search.Community

class CommunityViewModel : Parcelable, Comparable<CommunityViewModel> {

    var community: Community
    /**
     * Observable so bound views can follow selection changes; the one-argument constructor starts
     * it as false.
     */
    var isSelected: ObservableBoolean

    constructor(community: Community, isSelected: ObservableBoolean) {
        this.community = community
        this.isSelected = isSelected
    }

    constructor(community: Community) : this(community, ObservableBoolean())

    // Two view models are equal when their communities share the same id
    override fun equals(other: Any?): Boolean {
        return other is CommunityViewModel && other.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        // Throws when the community id is null, so any instance used in a hash set or equals needs
        // an id.
        return community.id!!.hashCode()
    }

    override fun compareTo(other: CommunityViewModel): Int {
        // Sorts by name using case-sensitive String order; a null name on either side throws.
        return community.name!!.compareTo(other.community.name!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match the read order in Creator.createFromParcel: community first, then
        // the selection flag.
        out.writeParcelable(community, flags)
        out.writeParcelable(isSelected, flags)
    }

    class Creator : Parcelable.Creator<CommunityViewModel> {
        override fun createFromParcel(parcel: Parcel) = CommunityViewModel(
            parcel.readParcelable<Community>(CommunityViewModel::class.java.classLoader)!!,
            parcel.readParcelable<ObservableBoolean>(CommunityViewModel::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CommunityViewModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityViewModel> = Creator()
    }
}
