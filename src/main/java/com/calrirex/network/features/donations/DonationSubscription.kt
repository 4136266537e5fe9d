package com.calrirex.network.features.donations

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A recurring donation to a fund, with the card it is paid from.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DonationSubscription(
    val id: String,
    @Json(name = "fund_name")
    val fundName: String?,
    @Json(name = "organization_name")
    val organizationName: String?,
    val amount: String?,
    @Json(name = "next_payment_date")
    val nextPaymentDate: String?,
    @Json(name = "is_active")
    val isActive: Boolean = false,
    @Json(name = "payment_method_type")
    val paymentMethodType: PaymentMethod? = null,
    @Json(name = "payment_method_number")
    val paymentMethodNumber: String? = null,
    /** The server's words for what cancelling this donation means, shown before the user confirms. */
    @Json(name = "cancel_message")
    val cancelMessage: String? = null
) : Parcelable {

    /**
     * Card brands, named as the payment processor names them.
     */
    enum class PaymentMethod {
        /**
         * The Json names must match the server's strings exactly. Moshi fails to parse a brand
         * that is not listed here, while a missing field leaves paymentMethodType null.
         */
        @Json(name = "amex") AMEX,
        @Json(name = "eftpos_au") EFTPOS_AUSTRALIA,
        @Json(name = "discover") DISCOVER,
        @Json(name = "diners") DINERS_CLUB,
        @Json(name = "jcb") JCB,
        @Json(name = "mastercard") MASTERCARD,
        @Json(name = "unionpay") UNION_PAY,
        @Json(name = "visa") VISA
    }
}
