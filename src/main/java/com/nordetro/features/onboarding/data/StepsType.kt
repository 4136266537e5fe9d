/*
 * Names five onboarding step kinds, starting with the first launch.
 */
package com.nordetro.features.onboarding.data

enum class StepsType {
    FIRST_LAUNCH,
    USER_REQUIRED,
    COMMUNITY_REQUIRED,
    USER_AND_COMMUNITY_REQUIRED,
    CAPTURE_USER_INFO
}
