/*
 * Maps a Gson response listing communities, with the same envelope fields as ServiceResponse,
 * where each entry carries location, image, waitlist, giving and creation details.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class UserBelongsToCommunityResponse (
    @SerializedName("responded_at") var respondedAt : String? = null,
    @SerializedName("data_count")   var  dataCount  : Int     = 0,
    var  `object`                                   : String? = null,
    var count                                       : Any?    = null,
    var data                                        : List<Data>? = null

){
    data class Data (
        var id                 : String?  = null,
        var name               : String?  = null,
        var description        : String?  = null,
        var city               : String?  = null,
        var state              : String?  = null,
        @SerializedName("waitlist")     var isWaitList          : Boolean = false,
        @SerializedName("main_image")   var mainImage            : String?  = null,
        @SerializedName("is_giving_enabled")                      var isGivingEnabled     : Boolean    = false,
        @SerializedName("created_at")                               var createdAt           : String?    = null,
    )
}
