/*
 * Wraps a result as Success, Loading or Error, each with optional data; only Error sets message
 * and apiError. Error.type holds a code: GENERAL, USER_REQUIRED, or an HTTP status such as 400,
 * 401 or 422.
 */
package com.calrirex.network.features.shared

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val apiError: ApiError? = null
) {

  class Success<T>(data: T?) : Resource<T>(data)
  class Loading<T>(data: T? = null) : Resource<T>(data)
  class Error<T>(
      val type: Int = GENERAL,
      message: String,
      data: T? = null,
      apiError: ApiError? = null
  ) : Resource<T>(data = data, message = message, apiError = apiError) {

    /**
     * Builds a GENERAL error without naming type.
     */
    constructor(message: String, data: T? = null, apiError: ApiError? = null)
        : this(type = GENERAL, message = message, data = data, apiError = apiError)

    companion object {

      /** general error */
      const val GENERAL = 0

      const val USER_REQUIRED = 1

      const val AUTH_ERROR = 400

      /** HTTP response status code */

      /** unauthorized */
      const val UNAUTHORIZED = 401

      const val UNPROCESSABLE_ENTITY = 422
    }
  }
}
