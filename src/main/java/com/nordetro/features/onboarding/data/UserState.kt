/*
 * Four user states defined as plain constants, with no data or behaviour attached.
 */
package com.nordetro.features.onboarding.data

enum class UserState {
	FIRST_LAUNCH,
	BASIC,
	VERIFIED_WITH_COMMUNITY,
	VERIFIED_WITHOUT_COMMUNITY;
}
