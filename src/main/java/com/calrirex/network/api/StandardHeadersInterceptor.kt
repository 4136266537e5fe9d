/*
 * Requests whose URL starts with the subclass's apiBaseUrl are rebuilt with their original headers
 * plus device, app, locale, session, identity, analytics and permission headers, taken from values
 * and the injected providers; all other requests pass through unchanged. Subclasses supply values
 * and apiBaseUrl, and both are read on every intercepted request.
 */
package com.calrirex.network.api

import com.calrirex.network.SessionTokenProvider
import com.calrirex.network.common.providers.AnalyticsDataProvider
import com.calrirex.network.common.providers.DeviceDataProvider
import com.calrirex.network.common.providers.NotificationsDataProvider
import com.calrirex.network.common.providers.PermissionDataProvider

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Add standard app-specific headers to all network requests for communicating with the backend server.
 */
abstract class StandardHeadersInterceptor constructor(
  private val sessionTokenProvider: SessionTokenProvider,
  private val deviceDataProvider: DeviceDataProvider,
  private val analyticsDataProvider: AnalyticsDataProvider,
  private val notificationsDataProvider: NotificationsDataProvider,
  private val permissionDataProvider: PermissionDataProvider
) : Interceptor {
  protected abstract val values: PrayHttpHeaderValues
  protected abstract val apiBaseUrl: String
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()
    val url = originalRequest.url.toString()
    // This is a plain string prefix match: with apiBaseUrl ending in a version and slash, a
    // request to another host or API version skips all the headers.
    if (!url.startsWith(apiBaseUrl)) {
      return chain.proceed(originalRequest)
    }
    val newRequestBuilder = originalRequest.newBuilder()
    // Re-applying the method and body keeps them unchanged; only the headers are replaced below.
    newRequestBuilder.method(originalRequest.method, originalRequest.body)
    val headersBuilder = Headers.Builder()
    // The original headers are copied first, so the set calls below replace any caller-supplied
    // header of the same name instead of adding a duplicate.
    headersBuilder.addAll(originalRequest.headers)
    headersBuilder[DEVICE_TYPE_HEADER] = values.deviceType
    headersBuilder[APP_VERSION_HEADER] = values.appVersionCode
    headersBuilder[CONNECTION_TYPE_HEADER] = values.networkType
    headersBuilder[BUILD_TYPE_HEADER] = values.buildType
    headersBuilder[OS_HEADER] = values.os
    headersBuilder[OS_VERSION_HEADER] = values.osVersion
    headersBuilder[TIME_ZONE_HEADER] = values.timeZone
    headersBuilder[COUNTRY_HEADER] = values.country
    headersBuilder[ACCEPT_LANGUAGE_HEADER] = values.acceptLanguage
    // These three values come from carrier and device names that may contain non-ASCII characters,
    // which the checked setter would reject; unlike set, add keeps any same-named header already
    // copied.
    headersBuilder.addUnsafeNonAscii(CARRIER_HEADER, values.carrier)
    headersBuilder.addUnsafeNonAscii(DEVICE_NAME_HEADER, values.deviceName)
    headersBuilder.addUnsafeNonAscii(DEVICE_MANUFACTURER_HEADER, values.deviceManufacturer)
    val authToken = sessionTokenProvider.sessionToken
    // Authorization is only written when a non-empty session token exists; otherwise any
    // Authorization header from the original request is left untouched.
    if (!authToken.isNullOrEmpty()) {
      headersBuilder[AUTHORIZATION_HEADER] = authToken
    }
    val lSyncAdvertisingId = deviceDataProvider.deviceId
    val advertisingId = deviceDataProvider.advertisingId
    // The deviceId value is sent as the ad id header, and the flag is true when it differs from
    // advertisingId; for example, deviceId a1 with advertisingId null gives true. Both headers are
    // skipped when deviceId is null or empty.
    if (!lSyncAdvertisingId.isNullOrEmpty()) {
      headersBuilder[GOOGLE_AD_ID_HEADER] = lSyncAdvertisingId
      headersBuilder[IS_CUSTOM_GOOGLE_AD_ID_HEADER] = (lSyncAdvertisingId != advertisingId).toString()
    }
    val fiid = deviceDataProvider.installationId
    if (!fiid.isNullOrEmpty()) {
      headersBuilder[FIID_HEADER] = fiid
    }
    // Unlike the identifiers above, these four headers are set on every matched request without an
    // emptiness check.
    headersBuilder[AMP_SESSION_ID_HEADER] = analyticsDataProvider.sessionId
    headersBuilder[CUSTOM_BRAZE_ID_HEADER] = analyticsDataProvider.brazeId

    headersBuilder[PUSH_NOTIFICATION_ENABLED_HEADER] = notificationsDataProvider.notificationsEnabled.toString()
    headersBuilder[CONTACTS_PERMISSION_GRANTED_HEADER] = permissionDataProvider.contactsPermissionGranted.toString()

    newRequestBuilder.headers(headersBuilder.build())
    val newRequest = newRequestBuilder.build()
    return chain.proceed(newRequest)
  }

  companion object {
    private const val DEVICE_TYPE_HEADER = "Device-Type"
    private const val APP_VERSION_HEADER = "App-Version"
    private const val CONNECTION_TYPE_HEADER = "Connection-Type"
    private const val BUILD_TYPE_HEADER = "Build-Type"
    private const val CARRIER_HEADER = "Carrier"
    private const val TIME_ZONE_HEADER = "TimeZone"
    private const val COUNTRY_HEADER = "Country"
    private const val OS_HEADER = "OS"
    private const val OS_VERSION_HEADER = "OS-Version"
    private const val DEVICE_NAME_HEADER = "Device-Name"
    private const val DEVICE_MANUFACTURER_HEADER = "Device-Manufacturer"
    private const val AUTHORIZATION_HEADER = "Authorization"
    private const val GOOGLE_AD_ID_HEADER = "Google-Ad-Id"
    private const val IS_CUSTOM_GOOGLE_AD_ID_HEADER = "is-custom-google-ad-id"
    private const val FIID_HEADER = "android-device-identifier"
    private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    private const val AMP_SESSION_ID_HEADER = "amplitude_session_id"
    private const val CUSTOM_BRAZE_ID_HEADER = "custom_braze_id"
    private const val PUSH_NOTIFICATION_ENABLED_HEADER = "push_notification_enabled"
    private const val CONTACTS_PERMISSION_GRANTED_HEADER = "contacts_permission_granted"
  }
}
