/*
 * Holds one organization as read from JSON through Gson, with snake_case keys mapped by
 * SerializedName. It is Parcelable, so it can be passed between Android components.
 */
package com.calrirex.network.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so an instance can be built with no arguments and starts with an
 * empty id and name, zero members and giving disabled.
 */
@Parcelize
data class Organization(
    val id: String = "",
    val name: String = "",
    @SerializedName("main_image")
    val mainImage: String? = null,
    @SerializedName("members_count")
    val membersCount: Int = 0,
    val description: String? = null,
    val religion: String? = null,
    val denomination: String? = null,
    val state: String? = null,
    val city: String? = null,
    @SerializedName("street_address")
    val streetAddress: String? = null,
    @SerializedName("is_giving_enabled")
    val isGivingEnabled: Boolean = false,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("share_deeplink")
    val shareDeepLink: String? = null
) : Parcelable
