package com.calrirex.network.features.menus

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A titled group of a [QueryMenu] that sets one query param, named by [key], to the value of its
 * selected option.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class QueryMenuSection(
    val key: String,
    val title: String? = null,
    val analyticsName: String? = title,
    val options: List<QueryMenuOption> = emptyList()
) : Parcelable {

    /**
     * If several options are selected, the first wins; null when none is selected.
     */
    val selectedOption: QueryMenuOption?
        get() = options.firstOrNull { it.isSelected }
}
