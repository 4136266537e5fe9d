package com.calrirex.network.features.menus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An option of a [QueryMenuSection]; its value becomes the value of the section's query param.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class QueryMenuOption(
    @Json(name = "text") override val title: String,
    override val value: String,
    override val analyticsName: String = title,
    @Json(name = "selected") override var isSelected: Boolean = false
) : MenuOptionSelectable<String>
