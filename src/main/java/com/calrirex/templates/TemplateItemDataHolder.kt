package com.calrirex.templates

import android.os.Parcelable
import com.calrirex.network.features.templates.TemplateItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelable pair of a string id and a reassignable TemplateItem, with parcelling generated by
 * Parcelize.
 */
@Parcelize
data class TemplateItemDataHolder(
    val id: String,
    var item: TemplateItem
) : Parcelable
