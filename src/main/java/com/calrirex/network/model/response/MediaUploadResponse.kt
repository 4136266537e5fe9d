/*
 * Holds an upload reply parsed by Gson: a response timestamp, an object label, and nested Data
 * carrying the media URL.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

class MediaUploadResponse(
    @SerializedName("responded_at") var respondedAt: String? = null,
    var `object`: String? = null,
    var data: Data? = null
) {

    class Data(
        @SerializedName("media_url") var mediaUrl: String? = null
    )
}
