/*
 * Names five onboarding action kinds, from launch to capturing user info.
 */
package com.nordetro.features.onboarding.data

enum class ActionType {
    LAUNCH,
    USER_REQUIRED,
    COMMUNITY_REQUIRED,
    USER_AND_COMMUNITY_REQUIRED,
    CAPTURE_USER_INFO

}
