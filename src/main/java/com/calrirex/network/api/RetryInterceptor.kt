/*
 * Retries an OkHttp request when the response code is in a configured list or the call times out.
 * Each loop pass calls proceed once; from the second attempt on, it first sleeps and then doubles
 * the delay.
 */
package com.calrirex.network.api

import java.io.IOException
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

class RetryInterceptor(
  private val maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT,
  private val minRequestDelayMs: Long = DEFAULT_REQUEST_DELAY_MS,
  private val errorCodes: List<Int> = listOf(429, 503, 504)
) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    var attemptsCount = 0
    var requestDelayMs = minRequestDelayMs

    // With the defaults, a request that keeps getting 503 runs four times, sleeping 1000, 2000 and
    // 4000 ms before attempts two to four, and the fourth response is returned as is.
    while (true) {
      try {
        if (shouldDelay(attemptsCount)) {
          Timber.d("--> %s %s delayed on %d ms; attempts = %d", request.method, request.url, requestDelayMs, attemptsCount)
          requestDelayMs = performRequestDelay(requestDelayMs)
        }
        val response = chain.proceed(request)
        if (!shouldRetry(response, attemptsCount)) {
          return response
        }
        // Closing the discarded response frees its connection before the next proceed.
        response.close()
      } catch (e: SocketTimeoutException) {
        // A timeout past the retry limit propagates; earlier ones fall through to another attempt.
        if (attemptsCount >= maxRetryCount) throw e
      }
      attemptsCount += 1
    }
  }

  private fun performRequestDelay(delayMs: Long): Long {
    try {
      Thread.sleep(delayMs)
    } catch (ignored: InterruptedException) {
    }
    // double delay before the next call
    return delayMs * 2
  }

  private fun shouldRetry(response: Response, attemptsCount: Int): Boolean {
    return attemptsCount < maxRetryCount && errorCodes.contains(response.code)
  }

  private fun shouldDelay(attemptsCount: Int): Boolean {
    return attemptsCount > 0
  }

  companion object {
    private const val DEFAULT_MAX_RETRY_COUNT = 3
    private const val DEFAULT_REQUEST_DELAY_MS: Long = 1000
  }
}
