/*
 * A (Throwable) -> Unit handler that only logs the error as a Timber warning.
 */
package com.nordetro.deeplinks

import timber.log.Timber

internal object LoginErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.w(error)
    }
}
