/*
 * Resets every registration field to null, so OnboardingStorage can reuse its single
 * RegistrationDetails instance instead of replacing it.
 */
@file:JvmName("OnboardingStorageKt")

package com.nordetro.features.onboarding.storage

import com.nordetro.features.onboarding.data.RegistrationDetails

internal fun RegistrationDetails.clear() {
    this.firstName = null
    this.lastName = null
    this.fullName = null
    this.countryCode = null
    this.phoneNumber = null
    this.verificationCode = null
    this.email = null
    this.idToken = null
}
