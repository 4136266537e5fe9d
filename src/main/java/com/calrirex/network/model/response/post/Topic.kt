package com.calrirex.network.model.response.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A community or group that a post was shared to.
 */
@Parcelize
data class Topic(
    val id: String? = null,
    val name: String? = null
) : Parcelable
