/*
 * Applies a list of paywall operations to a string in list order, with each step working on the
 * previous step's output.
 */
package com.nordetro.paywall

import com.nordetro.paywall.PaywallOperation.PaywallRemove
import com.nordetro.paywall.PaywallOperation.PaywallReplace

class PaywallProcessor(private val operations: List<PaywallOperation>) {

    fun process(paywall: String): String {
        return operations.map { operation ->
            operation.updatePaywall()
        }
            .fold(paywall) { current, updateWithMapping ->
                updateWithMapping.invoke(current)
            }
    }

    /**
     * String.replace swaps every literal match. For example, removing "-" and then replacing "ab"
     * with "c" turns "a-b-ab" into "abab" and then "cc". An unknown operation leaves the text as
     * it is.
     */
    private fun PaywallOperation.updatePaywall(): (paywall: String) -> String =
        when (this) {
            is PaywallRemove -> { paywall -> paywall.replace(remove, "") }
            is PaywallReplace -> { paywall -> paywall.replace(find, replaceWith) }
            else -> { paywall -> paywall }
        }
}
