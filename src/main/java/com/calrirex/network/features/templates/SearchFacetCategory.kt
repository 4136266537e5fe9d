/*
 * Holds one facet choice as a label, a value and an order number, written to a Parcel as two
 * strings then an int and read back in that same order.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * When JSON omits order it defaults to Int.MAX_VALUE, the largest Int, while a parcel round trip
 * keeps whatever value was set.
 */
@JsonClass(generateAdapter = true)
data class SearchFacetCategory(val label: String,
                               val value: String,
                               val order: Int = Int.MAX_VALUE): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFacetCategory> = object : Parcelable.Creator<SearchFacetCategory> {
            override fun createFromParcel(parcel: Parcel) = SearchFacetCategory(parcel)
            override fun newArray(size: Int): Array<SearchFacetCategory?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeInt(order)
    }
}
