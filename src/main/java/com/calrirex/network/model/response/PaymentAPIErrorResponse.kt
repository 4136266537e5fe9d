/*
 * Gson model for a payment error response: a count plus a list of entries, each with an object
 * kind, a code and a message.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentAPIErrorResponse(
	@SerializedName("responded_at")
	var respondedAt: String? = null,
	@SerializedName("data_count")
	var dataCount: Int = 0,
	var `object`: String? = null,
	var data: MutableList<DataEntity>? = null
) {
	data class DataEntity(
		var `object`: String? = null,
		var code: String? = null,
		var message: String? = null
	)
}
