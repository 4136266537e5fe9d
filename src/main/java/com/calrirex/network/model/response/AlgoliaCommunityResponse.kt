/*
 * Describes a JSON payload as Gson-mapped data classes: the response holds a nullable list of
 * hits, each hit keeps its fields mostly as nullable strings plus a list of nested user entries,
 * and each hit turns its string coordinates into doubles whenever they are read.
 */
package com.calrirex.network.model.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class AlgoliaCommunityResponse(
        var hits: List<HitsEntity>?) {
    data class HitsEntity(
            var id: String?,
            @SerializedName("zipcode") var zipCode: String?,
            @SerializedName("main_image") var mainImage: String?,
            var name: String?,
            @SerializedName("member_count") var memberCount: String?,
            @SerializedName("street_address") var streetAddress: String?,
            var state: String?,
            var city: String?,
            var country: String?,
            val latitude: String?,
            val longitude: String?,
            var phone: String?,
            @SerializedName("updated_at") var updatedAt: String?,
            @SerializedName("created_at") var createdAt: String?,
            var description: String?,
            @SerializedName("type_id") var typeId: Int,
            var users: List<UsersEntityX>?) {
        val formattedLatitude: Double
            get() = if (latitude != null && !TextUtils.isEmpty(latitude)) {
                java.lang.Double.parseDouble(latitude)
            } else 0.0

        val formattedLongitude: Double
            get() = if (longitude != null && !TextUtils.isEmpty(longitude)) {
                java.lang.Double.parseDouble(longitude)
            } else 0.0

        data class UsersEntityX(
                @SerializedName("_id") var id: Int,
                @SerializedName("user_id") var userId: Int,
                var user: UserEntityX?) {
            class UserEntityX(
                    var id: String?,
                    var name: String?)
        }
    }
}
