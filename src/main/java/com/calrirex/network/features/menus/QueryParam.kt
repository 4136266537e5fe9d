package com.calrirex.network.features.menus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A query parameter picked in a [QueryMenu], added to the request url of the page that opened it.
 */
@Parcelize
data class QueryParam(
    val key: String,
    val value: String
) : Parcelable
