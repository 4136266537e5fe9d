/*
 * Gson model of a payment-history reply: a header with the reply time, counts and object type
 * wraps a list of payment records, and snake_case JSON keys map onto camelCase fields.
 */
package com.calrirex.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentHistoryResponse(
    @SerializedName("responded_at")
    var respondedAt: String?,
    @SerializedName("data_count")
    var dataCount: Int,
    var `object`: String?,
    var count: Any?,
    var data: List<Data>?
) {
    data class Data(
        var amount: Int,
        var id: String?,
        var note: String?,
        @SerializedName("refunded")
        var isRefunded: Boolean,
        var status: String?,
        @SerializedName("created_at")
        var createdAt: String?,
        @SerializedName("organization_id")
        var organizationId: String?,
        @SerializedName("organization_name")
        var organizationName: String?,
        @SerializedName("updated_at")
        var updatedAt: String?,
        @SerializedName("user_id")
        var userId: String?
    )
}
