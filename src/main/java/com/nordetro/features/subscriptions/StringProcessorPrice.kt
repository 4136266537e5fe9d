package com.nordetro.features.subscriptions

import com.calrirex.configurableui.StringProcessor
import com.nordetro.features.subscriptions.data.formattedPrice
import com.nordetro.features.subscriptions.data.priceAmount
import com.nordetro.features.subscriptions.data.priceCurrencyCode
import timber.log.Timber
import java.text.NumberFormat
import java.util.Currency

/**
 * Replaces price placeholders in configurable UI strings with prices from the product details held
 * by subscriptionManager.
 */
class StringProcessorPrice(private val subscriptionManager: SubscriptionManager): StringProcessor {

    companion object {
        /**
         * Group numbers follow REPLACE_REGEX: group 3 is the whole optional "|| default" part, so
         * the default text itself is group 4.
         */
        private const val KEY_GROUP = 1
        private const val VALUE_GROUP = 2
        private const val DEFAULT_VALUE_GROUP = 4
        // Matches "{{ SKU_KEY(product_id) || default }}", the default part being optional
        private val REPLACE_REGEX = "\\{\\{\\s+(SKU[A-Z_]*)\\(([^\\)]*)\\)(\\s+\\|\\|\\s+([^\\}]*))?\\s+\\}\\}".toRegex()
        private const val YEAR_IN_MONTHS = 12
        // NOTE: be sure to update these whenever keys are added to the JSON string resources
        private const val SKU_KEY = "SKU"
        /**
         * Any other key matching SKU[A-Z_]* falls through to the store's own formatted price.
         */
        private const val SKU_ANNUALLY_KEY = "SKU_ANNUALLY"
        private const val SKU_MONTHLY_KEY = "SKU_MONTHLY"
    }

    override fun process(string: String?): String? {
        // Null or empty input is returned unchanged, with no regex work.
        if (string.isNullOrEmpty()) return string
        return REPLACE_REGEX.replace(
            string,
            {
                match ->
                Timber.d("process(): match = ${match.value}")
                // Groups 1 and 2 are not optional in the pattern, so they are always present on a
                // match.
                val key = match.groups[KEY_GROUP]!!.value
                val sku = match.groups[VALUE_GROUP]!!.value
                // When no default is given, an unknown product replaces the placeholder with an
                // empty string.
                val default = match.groups[DEFAULT_VALUE_GROUP]?.value.orEmpty()
                val price = subscriptionManager.getProductDetails(sku)?.let {
                    if (key == SKU_ANNUALLY_KEY) {
                        // The number format follows the device locale while the currency comes
                        // from the product, e.g. 4.99 monthly becomes 59.88 yearly.
                        NumberFormat.getCurrencyInstance().run {
                            // Set currency to be used for string formatting
                            currency = Currency.getInstance(it.priceCurrencyCode)
                            // Calculating the price for the whole year instead of months
                            format(it.priceAmount * YEAR_IN_MONTHS)
                        }
                    } else if (key == SKU_MONTHLY_KEY) {
                        // Dividing a yearly 59.99 by 12 gives about 4.999, which the currency
                        // format rounds to 5.00 in a two-decimal currency.
                        NumberFormat.getCurrencyInstance().run {
                            // Set currency to be used for string formatting
                            currency = Currency.getInstance(it.priceCurrencyCode)
                            // Calculating the price per month instead of the whole year
                            format(it.priceAmount / YEAR_IN_MONTHS)
                        }
                    } else {
                        // Default formatting for `SKU`
                        it.formattedPrice
                    }
                }
                Timber.d("process(): sku = ($key => $sku); price = ${price ?: default}")
                // The default is used only when no product details are found for the SKU.
                price ?: default
            }
        )
    }
}
