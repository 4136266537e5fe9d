/*
 * Derives name parts from RegistrationDetails. For example, "Ann Marie Lee" gives the first name
 * "Ann" and the last name "Marie Lee".
 */
@file:JvmName("StringProcessorUserKt")

package com.nordetro.features.onboarding.data

@Suppress("SpellCheckingInspection")
internal val RegistrationDetails.fullNameDerived: String
	get() = "${firstName ?: ""} ${lastName ?: ""}".trim()

internal val RegistrationDetails.firstNameDerived: String
	get() = fullName?.split("\\s+".toRegex())?.firstOrNull() ?: ""

internal val RegistrationDetails.lastNameDerived: String
	get() = fullName?.split("\\s+".toRegex(), 2)?.getOrNull(1) ?: ""
