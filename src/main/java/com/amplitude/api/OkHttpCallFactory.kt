/*
 * Turns each HTTP request into an OkHttp call, getting the client through a DoubleCheck-wrapped
 * provider.
 */
package com.amplitude.api

import com.amplitude.util.DoubleCheck
import com.amplitude.util.Provider
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

internal object OkHttpCallFactory: Call.Factory {
  /**
   * The provider is built on every call and never stored, so this object keeps no client between
   * requests.
   */
  override fun newCall(request: Request): Call =
      DoubleCheck.provider(Provider { OkHttpClient() }).get().newCall(request)
}
