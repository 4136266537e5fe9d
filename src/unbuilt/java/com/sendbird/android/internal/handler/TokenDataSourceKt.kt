/*
 * Returns a non-empty token as Left, otherwise the default timestamp as a Long in Right, otherwise
 * null.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.internal.utils.Either

internal fun TokenDataSource.getTokenOrTs(): Either<String, Long>? = token?.takeIf {
    it.isNotEmpty()
}?.let { token ->
    Either.Left<String, Long>(token)
} ?: defaultTimestamp?.toLong()?.let { timestamp ->
    Either.Right<String, Long>(timestamp)
}
