/*
 * Pairs a deep link string with an optional Bundle of extras, which defaults to null.
 */
package com.nordetro.deeplinks

import android.os.Bundle

data class PendingDeepLink(val deepLink: String, val extras: Bundle? = null)
