/*
 * Holds a JSON response that Gson parses, in which a top-level object with a count wraps a list of
 * card entries. Both levels are Parcelable, so a parsed result can travel in Android Bundles.
 */
package com.calrirex.network.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Gson keeps that default when a key is absent. A JSON null can
 * still make data null, and dataCount is never checked against the list size.
 */
@Parcelize
data class CardResponse(

		@field:SerializedName("responded_at")
	var respondedAt: String? = "",

	var `object`: String? = "",

		@field:SerializedName("data_count")
	var dataCount: Int = 0,

	var data: MutableList<DataEntity>? = ArrayList()
) : Parcelable {

	/**
	 * The JSON key "default" maps to isDefaultX. Missing expiry fields stay 0.
	 */
	@Parcelize
	data class DataEntity(

			var id: String? = "",

			var `object`: String? = "",

			@field:SerializedName("address_zip")
			var addressZip: String? = "",

			@field:SerializedName("address_zip_check")
			var addressZipCheck: String? = "",

			var brand: String? = "",

			var country: String? = "",

			var customer: String? = "",

			@field:SerializedName("cvc_check")
			var cvcCheck: String? = "",

			@field:SerializedName("exp_month")
			var expMonth: Int = 0,

			@field:SerializedName("exp_year")
			var expYear: Int = 0,

			var fingerprint: String? = "",

			var funding: String? = "",

			var last4: String? = "",

			@field:SerializedName("default")
			var isDefaultX: Boolean = false
	) : Parcelable
}
