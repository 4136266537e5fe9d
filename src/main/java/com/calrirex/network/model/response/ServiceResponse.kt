/*
 * Holds a Gson-parsed response envelope whose data list carries entries of id, name, day and time
 * strings; snake_case JSON keys are mapped through SerializedName.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class ServiceResponse (
    @SerializedName("responded_at") var respondedAt : String? = null,
    @SerializedName("data_count") var dataCount     : Int     = 0,
    var  `object`                                    : String? = null,
    var count                                        : Any?    = null,
    var data                                         : List<Data>? = null

){
    data class Data (
        var id         : String? = null,
        var name       : String? = null,
        var day        : String? = null,
        var time       : String? = null
    )
}
