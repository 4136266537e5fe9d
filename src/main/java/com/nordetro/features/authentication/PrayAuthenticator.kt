/*
 * Answers OkHttp authentication challenges by reauthenticating through SessionManager and retrying
 * the failed request with fresh Authorization and Refresh-Token headers. A retry-count header
 * carried on the retried request stops the loop. Requests whose last path segment is
 * "authenticate" are never retried, so a failing reauthentication call cannot trigger itself.
 */
package com.nordetro.features.authentication

import android.text.TextUtils
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

class PrayAuthenticator(private val sessionManager: SessionManager) : Authenticator {

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request

        // Returning null makes OkHttp give up and hand the failed response to the caller.
        if (isRequestForAuthenticate(request) || retryLimitReachedForRequest(request)) {
            return null
        }

        // A null result from reauthenticateBlocking means no new session, so no retry is made.
        return if (sessionManager.reauthenticateBlocking() != null) updateRequest(request) else null
    }

    private fun retryLimitReachedForRequest(request: Request): Boolean {
        return getRetryCountForRequest(request) >= RETRY_LIMIT
    }

    private fun isRequestForAuthenticate(request: Request): Boolean {
        val pathSegments = request.url.pathSegments
        return if (pathSegments.size != 0) {
            AUTHENTICATE.equals(pathSegments[pathSegments.size - 1], ignoreCase = true)
        } else {
            false
        }
    }

    private fun getRetryCountForRequest(request: Request): Int {
        val retryCount = request.header(HEADER_RETRY_COUNT)
        // A missing or empty header counts as zero; with RETRY_LIMIT 1, the first challenge
        // retries with count 1, and a second challenge on that retried request stops.
        return if (!TextUtils.isEmpty(retryCount)) retryCount!!.toInt() else 0
    }

    private fun updateRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()
        val retryCount = getRetryCountForRequest(request)

        requestBuilder.header(HEADER_RETRY_COUNT, (retryCount + 1).toString())

        val sessionToken = sessionManager.sessionToken
        // Headers are replaced only when SessionManager has a non-empty value, so an empty token
        // leaves the original header in place.
        if (!TextUtils.isEmpty(sessionToken)) {
            requestBuilder.header(HEADER_AUTHORIZATION, sessionToken!!)
        }

        val refreshToken = sessionManager.getRefreshToken()
        if (!TextUtils.isEmpty(refreshToken)) {
            requestBuilder.header(HEADER_REFRESH_TOKEN, refreshToken!!)
        }

        return requestBuilder.build()
    }

    companion object {

        private const val AUTHENTICATE = "authenticate"

        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_RETRY_COUNT = "com.calrirex.network.api.RETRY_COUNT"
        private const val HEADER_REFRESH_TOKEN = "Refresh-Token"

        private const val RETRY_LIMIT = 1
    }

}
