/*
 * Extension helpers that turn the tracker's device-id and user-property calls into
 * FirebaseAnalytics.setUserProperty calls and normalize event names; the JVM class name is fixed
 * to FirebaseTrackerKt.
 */
@file:JvmName("FirebaseTrackerKt")

package com.nordetro.features.analytics.trackers

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The device id is stored as the user property "device_id".
 */
internal fun FirebaseAnalytics.setDeviceId(deviceId: String) =
  setUserProperty("device_id", deviceId)

internal fun FirebaseAnalytics.setUserProperties(properties: Map<String, Any?>) =
  properties.forEach { (key, value) -> setUserProperty(key, value?.toString()) }

internal fun FirebaseAnalytics.clearUserProperties(propertiesKeys: Set<String>) =
  propertiesKeys.forEach { key -> setUserProperty(key, null) }

// Lowercases the name and joins words and dashes with underscores.
internal fun String.ensureEventName() =
  lowercase()
    .replace("""\s*-\s*""".toRegex(), "_")
    .replace("""\s+""".toRegex(), "_")
