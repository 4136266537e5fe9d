/*
 * Wraps a Gson-parsed reply whose object tag signals success and whose url may carry a
 * subscription link.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class SimpleData
(
    @SerializedName("object")  var  objectType : String?,
    var message: String?,
    var url: String?
) {
    // Case-insensitive, so "SUCCESS" passes too, and a null objectType yields false.
    val isSuccessful: Boolean
        get() = "Success".equals(objectType, ignoreCase = true)

    fun hasSubscriptionUrl(): Boolean = !url.isNullOrEmpty()
}
