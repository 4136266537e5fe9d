/*
 * Holds one user profile that Moshi, via its generated adapter, or Gson can read from JSON, with
 * each snake_case key mapped to its camelCase property. Moshi gives an absent key the property's
 * default: -1 for the numeric ids, 0 for the answer count, false for most flags, true for
 * showPaywall and null elsewhere. Only id has no default, so Moshi requires it. The helper methods
 * answer role, community and post-as-leader questions from these fields.
 */
package com.calrirex.network.features.authentication

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: String,
    @Json(name = "_id")
    @SerializedName("_id")
    val idInt: Int = -1,
    val name: String? = null,
    @Json(name = "first_name")
    @SerializedName("first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    @SerializedName("last_name")
    val lastName: String? = null,
    val type: String? = null,
    val bio: String? = null,
    val email: String? = null,
    @Json(name = "post_as_leaders")
    @SerializedName("post_as_leaders")
    val postAsLeaders: List<PostAsLeader>? = null,
    @Json(name = "profile_image")
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @Json(name = "name_updated_at")
    @SerializedName("name_updated_at")
    val nameUpdatedAt: String? = null,
    @Json(name = "organization_id")
    @SerializedName("organization_id")
    val organizationId: String? = null,
    @Json(name = "organization_name")
    @SerializedName("organization_name")
    val organizationName: String? = null,
    @Json(name = "organization_type")
    @SerializedName("organization_type")
    val organizationType: String? = null,
    @Json(name = "community_id")
    @SerializedName("community_id")
    val communityId: String? = null,
    @Json(name = "answered_count")
    @SerializedName("answered_count")
    val answeredCount: Int = 0,
    @Json(name = "organization_type_id")
    @SerializedName("organization_type_id")
    val organizationTypeId: Int = -1,
    @Json(name = "role")
    @SerializedName("role")
    val role: String? = null,
    @Json(name = "country_code")
    @SerializedName("country_code")
    val countryCode: String? = null,
    val phone: String? = null,
    @Json(name = "has_permission_post_as_community")
    @SerializedName("has_permission_post_as_community")
    val canPostAsCommunity: Boolean = false,
    @Json(name = "is_registered")
    @SerializedName("is_registered")
    val isRegistered: Boolean = false,
    @Json(name = "is_verified")
    @SerializedName("is_verified")
    val isVerified: Boolean = false,
    @Json(name = "is_subscribed")
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean = false,
    @Json(name = "has_verified_phone")
    @SerializedName("has_verified_phone")
    val hasVerifiedPhone: Boolean = false,
    @Json(name = "show_paywall")
    @SerializedName("show_paywall")
    val showPaywall: Boolean = true
) {

    // Builds a user from just an id, a non-null name and an optional image, so every other field
    // keeps its default: idInt is -1, role is null and showPaywall is true.
    constructor(id: String, name: String, profileImage: String?) : this(
        id = id,
        idInt = -1,
        name = name,
        profileImage = profileImage
    )

    // False for both a null and an empty communityId.
    val hasCommunityId: Boolean
        get() = !communityId.isNullOrEmpty()

    // Ignores case, so a role of "Leader" or "LEADER" also matches, and a null role gives false.
    fun isLeader() = TYPE_LEADER.equals(role, ignoreCase = true)
    fun isTeamMember() = TYPE_TEAM_MEMBER.equals(role, ignoreCase = true)
    // False when postAsLeaders is null, and also when it is empty, because any finds no match.
    fun canPostAsLeader(id: String) = postAsLeaders?.any { it.id == id } ?: false

    // When the key is absent, id defaults to an empty string.
    @JsonClass(generateAdapter = true)
    data class PostAsLeader(
        val id: String = ""
    )

    companion object {
        const val TYPE_LEADER = "leader"
        /**
         * Contains a space, so a role must be exactly "team member", apart from case, to match.
         */
        const val TYPE_TEAM_MEMBER = "team member"
    }
}
