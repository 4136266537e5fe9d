/*
 * Carries the values that StandardHeadersInterceptor writes into request headers. Device-derived
 * fields default to Build values and a fixed OS and device type. The Builder collects the seven
 * context-specific values and constructs the instance once every one has been set.
 */
package com.calrirex.network.api

import android.os.Build

class PrayHttpHeaderValues(
  val deviceType: String = "2",
  val appVersionCode: String,
  val networkType: String,
  val buildType: String,
  val carrier: String,
  val timeZone: String,
  val country: String,
  val acceptLanguage: String,
  val os: String = "Android",
  val osVersion: String = Build.VERSION.SDK_INT.toString(),
  val deviceName: String = Build.MODEL,
  val deviceManufacturer: String = Build.MANUFACTURER
) {

  class Builder {
    var appVersionCode: String? = null
    var networkType: String? = null
    var buildType: String? = null
    var carrier: String? = null
    var timeZone: String? = null
    var country: String? = null
    var acceptLanguage: String? = null

    /**
     * Checks each field in declaration order and throws IllegalStateException naming the first one
     * left null; for example, if only carrier is missing the message is "carrier not set". The
     * defaulted fields are never overridden here.
     */
    fun build(): PrayHttpHeaderValues {
      val safeAppVersionCode = appVersionCode ?: throw IllegalStateException("appVersionCode not set")
      val safeNetworkType = networkType ?: throw IllegalStateException("networkType not set")
      val safeBuildType = buildType ?: throw IllegalStateException("buildType not set")
      val safeCarrier = carrier ?: throw IllegalStateException("carrier not set")
      val safeTimeZone = timeZone ?: throw IllegalStateException("timeZone not set")
      val safeCountry = country ?: throw IllegalStateException("country not set")
      val safeAcceptLanguage = acceptLanguage ?: throw IllegalStateException("acceptLanguage not set")
      return PrayHttpHeaderValues(
        appVersionCode = safeAppVersionCode,
        networkType = safeNetworkType,
        buildType = safeBuildType,
        carrier = safeCarrier,
        timeZone = safeTimeZone,
        country = safeCountry,
        acceptLanguage = safeAcceptLanguage
      )
    }
  }
}
