/*
 * Describes an action with a URL, request type, HTTP method, optional parameters and a haptic
 * flag, which Moshi can read from JSON and which can be passed through a Parcel. When omitted, the
 * request type defaults to http_request and the method to POST. The companion object acts as the
 * Parceler and stores params as a JSON string, written with toJsonString and read back with toMap.
 */
package com.calrirex.network.features.templates

import android.os.Parcel
import android.os.Parcelable
import com.calrirex.network.features.shared.ObjectNameParsable
import com.calrirex.network.toJsonString
import com.calrirex.network.toMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Action(
    val url: String?,

    @Json(name = "request_type")
    val requestType: String? = REQUEST_TYPE_HTTP_REQUEST,

    val method: String? = METHOD_POST,

    var params: Map<String, Any?>? = null,

    @Json(name = "haptic_feedback")
    val hapticFeedback: Boolean = false

) : ObjectNameParsable, Parcelable {

    companion object : Parceler<Action> {

        const val REQUEST_TYPE_HTTP_REQUEST = "http_request"
        const val REQUEST_TYPE_IN_APP_BROWSER = "in_app_browser"
        const val REQUEST_TYPE_EXTERNAL_BROWSER = "external_browser"

        const val METHOD_POST = "POST"
        const val METHOD_PUT = "PUT"
        const val METHOD_DELETE = "DELETE"

        /**
         * Reads the fields in the same order that write emits them, so changing the order in one
         * place shifts every value into the wrong field. A null params string gives null params,
         * and any nonzero int gives true.
         */
        override fun create(parcel: Parcel): Action {
            return Action(
                url = parcel.readString(),
                requestType = parcel.readString(),
                method = parcel.readString(),
                params = parcel.readString()?.toMap(),
                hapticFeedback = parcel.readInt() != 0
            )
        }

        override fun Action.write(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(requestType)
            parcel.writeString(method)
            parcel.writeString(params?.toJsonString())
            parcel.writeInt(if (hapticFeedback) 1 else 0)
        }
    }
}
