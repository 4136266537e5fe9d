package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The Places details lookup (place/details/json): a place's address parts, position and photos.
 * Fields are mutable and nullable so Gson can fill them from JSON.
 */
data class GooglePlaceDetailsResponse(
    var status: String?,
    var result: ResultData?
) {

    /**
     * Any part of the result may be missing, so every list and object here can be null.
     */
    data class ResultData(
        @SerializedName("address_components") var addressComponents: List<AddressComponentsData>? = null,
        var geometry: GeometryData? = null,
        var photos: List<PhotosData>? = null
    ) {

        /**
         * One part of the address; types says which, e.g. "locality" or "postal_code".
         */
        data class AddressComponentsData(
            @SerializedName("long_name") var longName: String? = "",
            var types: List<String>? = null
        )

        data class GeometryData(
            var location: LocationData? = null
        ) {
            /**
             * Defaults to 0.0, so a missing coordinate reads as zero, not null.
             */
            data class LocationData(
                var lat: Double = 0.0,
                var lng: Double = 0.0
            )
        }

        /**
         * width is in pixels, and 0 when the field is absent.
         */
        data class PhotosData(
            @SerializedName("photo_reference") var photoReference: String? = "",
            var width: Int = 0
        )
    }
}
