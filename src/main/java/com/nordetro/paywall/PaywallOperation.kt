/*
 * Edits applied to paywall text: replace a substring, remove one, or nothing.
 */
package com.nordetro.paywall

sealed class PaywallOperation {

    class PaywallReplace(val find: String, val replaceWith: String) : PaywallOperation()

    class PaywallRemove(val remove: String) : PaywallOperation()

    class PaywallUnknown() : PaywallOperation()

}
