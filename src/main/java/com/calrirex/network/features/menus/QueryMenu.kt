package com.calrirex.network.features.menus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A menu whose choices become query params of a templates request.
 */
@Parcelize
data class QueryMenu(
    val sections: List<QueryMenuSection>,
    val metricsPropertiesRaw: String? = null
) : Parcelable
