/*
 * Expands placeholders of the form "{{ USER.KEY || default }}" inside a string into values for the
 * current user. process finds each placeholder with REPLACE_REGEX and picks a getter by its key.
 * Each getter tries the signed-in user from sessionManager first, then registrationDetails
 * (including names derived in the sibling extension file), and finally the placeholder's default.
 * currentUser is re-read on every access, so the result reflects the session at the time of the
 * call.
 */
package com.nordetro.features.onboarding.data

import com.calrirex.configurableui.StringProcessor
import com.calrirex.network.features.authentication.User
import com.nordetro.features.authentication.SessionManager
import timber.log.Timber

internal class StringProcessorUser(
	private val sessionManager: SessionManager,
	private val registrationDetails: RegistrationDetails
) : StringProcessor {
	private val currentUser: User?
		get() = sessionManager.currentUserIfAvailable

	override fun process(string: String?): String? {
		// Null and empty input are returned unchanged, without running the regex.
		if (string.isNullOrEmpty()) {
			return string
		}
		return REPLACE_REGEX.replace(string) { match: MatchResult ->
			Timber.d("process(): match = ${match.value}")
			Timber.v("process(): user = %s; registrationDetails = %s", currentUser, registrationDetails)
			@Suppress("VerifyKeywordsUsageKotlin")
			val key: String = match.groups[KEY_GROUP]!!.value
			// Without a "|| default" part, group 3 is absent and the placeholder becomes an empty
			// string when no value is found.
			val defaultValue: String = match.groups[DEFAULT_VALUE_GROUP]?.value ?: ""
			@Suppress("kotlin:S6611") // 'when' must have an 'else' branch
			val newValue = when (key) {
				USER_KEY_FULL_NAME -> getUserFullName(defaultValue)
				USER_KEY_FIRST_NAME -> getUserFirstName(defaultValue)
				USER_KEY_LAST_NAME -> getUserLastName(defaultValue)
				USER_KEY_EMAIL -> getUserEmail(defaultValue)
				USER_KEY_PHONE_NUMBER -> getUserPhoneNumber(defaultValue)
				USER_KEY_BIO -> getUserBio(defaultValue)
				USER_KEY_ROLE -> getUserRole(defaultValue)
				else -> defaultValue
			}
			Timber.d("process(): $key => $newValue")
			newValue
		}
	}

	private fun getUserFullName(defaultValue: String): String {
		return currentUser?.name
			?: registrationDetails.fullName
			?: registrationDetails.fullNameDerived.takeUnless { it.isEmpty() }
			?: defaultValue
	}

	private fun getUserFirstName(defaultValue: String): String {
		return currentUser?.firstName
			?: registrationDetails.firstName
			?: registrationDetails.firstNameDerived.takeUnless { it.isEmpty() }
			?: defaultValue
	}

	private fun getUserLastName(defaultValue: String): String {
		return currentUser?.lastName
			?: registrationDetails.lastName
			?: registrationDetails.lastNameDerived.takeUnless { it.isEmpty() }
			?: defaultValue
	}

	private fun getUserEmail(defaultValue: String): String {
		return currentUser?.email
			?: registrationDetails.email
			?: defaultValue
	}

	private fun getUserPhoneNumber(defaultValue: String): String {
		return currentUser?.phone
			?: registrationDetails.phoneNumber
			?: defaultValue
	}

	private fun getUserBio(defaultValue: String): String {
		return currentUser?.bio
			?: defaultValue
	}

	private fun getUserRole(defaultValue: String): String {
		return currentUser?.role
			?: defaultValue
	}

	companion object {
		private const val USER_KEY = "USER"
		/**
		 * The full-name placeholder key is USER.USER_NAME.
		 */
		private const val USER_KEY_FULL_NAME = "$USER_KEY.USER_NAME"
		private const val USER_KEY_FIRST_NAME = "$USER_KEY.FIRST_NAME"
		private const val USER_KEY_LAST_NAME = "$USER_KEY.LAST_NAME"
		private const val USER_KEY_EMAIL = "$USER_KEY.EMAIL"
		private const val USER_KEY_PHONE_NUMBER = "$USER_KEY.PHONE"
		private const val USER_KEY_BIO = "$USER_KEY.BIO"
		private const val USER_KEY_ROLE = "$USER_KEY.ROLE"
		/**
		 * Whitespace is required after "{{" and before "}}", and the default cannot contain "}".
		 * In "{{ USER.EMAIL || none }}", the key is "USER.EMAIL" and the default is "none". Extra
		 * trailing spaces stay in the default, apart from the last one.
		 */
		private val REPLACE_REGEX = Regex("""\{\{\s+($USER_KEY\.[A-Z_]+)(\s+\|\|\s+([^\}]*))?\s+\}\}""")
		private const val KEY_GROUP = 1
		private const val DEFAULT_VALUE_GROUP = 3
	}
}
