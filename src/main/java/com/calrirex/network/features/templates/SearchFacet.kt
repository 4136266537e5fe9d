/*
 * Describes one facet attribute and its categories, read from JSON and passed through a Parcel.
 * The parcel holds the attribute string, then the category count, then each category in list
 * order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFacet(val attribute: String,
                       @Json(name = "facet_types") val categories: List<SearchFacetCategory>): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFacet> = object : Parcelable.Creator<SearchFacet> {
            override fun createFromParcel(parcel: Parcel) = SearchFacet(parcel)
            override fun newArray(size: Int): Array<SearchFacet?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the count first, then exactly that many categories, so a count of 0 gives an empty
     * list. The count must match what writeToParcel wrote, or later fields are read from the wrong
     * position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<SearchFacetCategory>().apply {
            parcel.readInt().let {
                repeat (it) {
                    this += (SearchFacetCategory.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attribute)
        parcel.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
