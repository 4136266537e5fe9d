package com.nordetro.features.donations.ui.activities

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.appcompat.content.res.AppCompatResources
import com.calrirex.configurations.PrayTheme
import com.calrirex.network.features.donations.DonationSubscription
import com.calrirex.network.features.donations.DonationSubscription.PaymentMethod
import com.nordetro.R

internal fun DonationSubscription.getPaymentMethodFormatted(context: Context): Spanned {
    // The number is placed into an HTML-formatted string resource, so any markup in the pattern
    // becomes styled text.
    return Html.fromHtml(context.getString(R.string.payment_method_number_pattern, paymentMethodNumber))
}

internal fun DonationSubscription.getPaymentMethodDrawable(context: Context): Drawable? {
    val drawableRes = when (paymentMethodType) {
        PaymentMethod.AMEX -> R.drawable.ic_payment_method_amex
        PaymentMethod.EFTPOS_AUSTRALIA -> R.drawable.ic_payment_method_eftpos
        PaymentMethod.DISCOVER -> R.drawable.ic_payment_method_discover
        PaymentMethod.DINERS_CLUB -> R.drawable.ic_payment_method_diners_club
        PaymentMethod.JCB -> R.drawable.ic_payment_method_jcb
        PaymentMethod.MASTERCARD -> R.drawable.ic_payment_method_mastercard
        PaymentMethod.UNION_PAY -> R.drawable.ic_payment_method_union_pay
        PaymentMethod.VISA -> R.drawable.ic_payment_method_visa
        else -> R.drawable.ic_payment_method_unknown
    }

    return AppCompatResources.getDrawable(context, drawableRes)
}

internal val DonationSubscription.statusStringRes: Int
    get() = if (isActive) R.string.active else R.string.inactive

internal val DonationSubscription.statusColor: Int
    get() = if (isActive) PrayTheme.colors.statusSuccess else PrayTheme.colors.statusAttention
