/*
 * Defaults PhoneNumberValidator uses when no dial code or region is given.
 */
@file:JvmName("PhoneNumberValidatorKt")

package com.nordetro.common

internal const val DEFAULT_COUNTRY_CODE = "+1"

internal const val DEFAULT_COUNTRY_NAME_CODE = "US"
