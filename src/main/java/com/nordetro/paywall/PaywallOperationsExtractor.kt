/*
 * Parses a JSON array of raw operations with Gson and maps each element, in order, to a typed
 * paywall operation.
 */
package com.nordetro.paywall

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nordetro.paywall.PaywallOperation.PaywallRemove
import com.nordetro.paywall.PaywallOperation.PaywallReplace
import com.nordetro.paywall.PaywallOperation.PaywallUnknown

class PaywallOperationsExtractor(private val gson: Gson) {

    fun convert(params: String): List<PaywallOperation> {
        val typeOfArray = object : TypeToken<ArrayList<PaywallRawOperation>>() {}
        // The TypeToken keeps the generic element type, which a plain class literal would lose to
        // erasure.
        val rawOperations = gson.fromJson<List<PaywallRawOperation>>(params, typeOfArray.type)
        return rawOperations
            .map {
                val remove = it.remove
                val find = it.find
                val replaceWith = it.replaceWith
                // A present remove wins, so {"remove":"x","find":"a"} becomes a removal. find also
                // needs replace_with, or the entry becomes unknown.
                when {
                    remove != null -> PaywallRemove(remove)
                    find != null && replaceWith != null -> PaywallReplace(
                        find,
                        replaceWith
                    )
                    else -> PaywallUnknown()
                }
            }
    }
}
