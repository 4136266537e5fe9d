/*
 * Holds the parsed template content with an optional last item identifier, and is both
 * Moshi-adaptable and parcelable.
 */
package com.calrirex.network.features.templates

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TemplatesResponse(
    val templatesContent: TemplatesContent,
    val lastItemId: String? = null
) : Parcelable
