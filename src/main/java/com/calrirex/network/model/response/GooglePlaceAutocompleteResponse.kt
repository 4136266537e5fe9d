/*
 * Holds a parsed autocomplete reply: a status string and a nullable list of predictions, each
 * nesting formatting text, matched spans and terms; Gson fills fields by name, and @SerializedName
 * maps the snake_case JSON keys.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class GooglePlaceAutocompleteResponse(
    var status: String?,
    var predictions: List<PredictionsData>?
) {

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor; keys missing from
     * the JSON keep "" for strings and null for lists.
     */
    data class PredictionsData(
        var description: String? = "",
        var id: String? = "",
        @SerializedName("place_id") var placeId: String? = "",
        var reference: String? = "",
        @SerializedName("structured_formatting") var structuredFormatting: StructuredFormattingData? = null,
        @SerializedName("matched_substrings") var matchedSubstrings: List<MatchedSubstringsData>? = null,
        var terms: List<TermsData>? = null,
        var types: List<String>? = null

    ) {

        /**
         * A character span: offset 2 with length 3 covers indices 2 to 4.
         */
        data class MatchedSubstringsData(
            var length: Int = 0,
            var offset: Int = 0
        )

        data class StructuredFormattingData(
            @SerializedName("main_text") var mainText: String? = "",
            @SerializedName("secondary_text") var secondaryText: String? = "",
            @SerializedName("main_text_matched_substrings") var mainTextMatchedSubstrings: List<MainTextMatchedSubstringsData>? = null
        ){
            data class MainTextMatchedSubstringsData(
                var length: Int = 0,
                var offset: Int = 0
            )
        }

        data class TermsData(
            var offset: Int = 0,
            var value: String? = ""
        )

    }
}
