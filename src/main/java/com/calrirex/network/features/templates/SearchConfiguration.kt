/*
 * Holds search settings decoded from JSON and moves them through a Parcel. The layout is three
 * strings in declaration order, then an int flag: 0 means no facet, and 1 means the facet's own
 * fields follow. The Parcel constructor reads back that exact sequence.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchConfiguration(@Json(name = "search_index") val searchIndex: String,
                               @Json(name = "suggestion_index") val suggestionIndex: String? = null,
                               @Json(name = "search_query_hint_text") val searchQueryHint: String? = null,
                               @Json(name = "facets") val searchFacet: SearchFacet? = null): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchConfiguration> = object : Parcelable.Creator<SearchConfiguration> {
            override fun createFromParcel(parcel: Parcel) = SearchConfiguration(parcel)
            override fun newArray(size: Int): Array<SearchConfiguration?> = arrayOfNulls(size)
        }
    }

    /**
     * The !! relies on writeToParcel always writing searchIndex, which is non-null by type. The
     * flag read decides whether SearchFacet's creator consumes the bytes that follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SearchFacet.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchIndex)
        parcel.writeString(suggestionIndex)
        parcel.writeString(searchQueryHint)
        if (searchFacet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchFacet.writeToParcel(parcel, flags)
        }
    }
}
