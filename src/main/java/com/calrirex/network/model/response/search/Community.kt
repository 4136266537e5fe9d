package com.calrirex.network.model.response.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A community or group a post can be shared to, as listed by users/{user_id}/recipients.
 */
@Parcelize
data class Community(
    var id: String? = null,
    var name: String? = null,
    @SerializedName("main_image") var imageUrl: String? = null
) : Parcelable
