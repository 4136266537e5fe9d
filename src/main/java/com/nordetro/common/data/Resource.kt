package com.nordetro.common.data

/**
 * Subclasses override data and message so each variant exposes its own nullability.
 */
sealed class Resource<out T>(open val data: T? = null, open val message: String? = null) {

    /** Represents a successful response with a retrieved [data]. */
    data class Success<out T>(override val data: T) : Resource<T>(data = data)

    /** Represents a response in progress with optional [data]. */
    data class Loading<out T> @JvmOverloads constructor(override val data: T? = null, override val message: String? = null) : Resource<T>(
        data = data,
        message = message
    )

    /** Represents a failed operation with an associated [error] and optional fallback [data]. */
    data class Error<out T> @JvmOverloads constructor(val error: Throwable? = null, override val data: T? = null, override val message: String? = null) :
        Resource<T>(data = data, message = message)

    companion object {
        suspend fun <T> runCatching(block: suspend () -> T?): Resource<T> {
            return try {
                // A null result becomes an Error with no error and no data, not a Success, so
                // Success always holds a non-null value.
                block()?.let { Success(it) } ?: Error()
            } catch (error: Throwable) {
                // Catching Throwable also catches CancellationException, so a cancelled block
                // returns Error instead of propagating cancellation.
                Error(error = error)
            }
        }

        /** Provides a default [fallback] if the retrieved value of [block] is `null` or [block] fails. */
        suspend fun <T> runCatching(fallback: T?, block: suspend () -> T?): Resource<T> {
            return try {
                // A null result yields Error carrying the fallback, so callers can read data in
                // both failure paths.
                block()?.let { Success(it) } ?: Error(data = fallback)
            } catch (error: Throwable) {
                Error(error = error, data = fallback)
            }
        }
    }
}
