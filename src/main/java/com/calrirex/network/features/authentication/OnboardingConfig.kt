/*
 * Holds four optional lists of onboarding steps, each mapped by Moshi from the snake_case JSON key
 * in its annotation and left null when that key is absent.
 */
package com.calrirex.network.features.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingConfig(
    @Json(name = "first_launch_steps")              val firstLaunchSteps             : List<OnboardingStep>?,
    @Json(name = "user_required_steps")             val userRequiredSteps            : List<OnboardingStep>?,
    @Json(name = "community_required_steps")        val communityRequiredSteps       : List<OnboardingStep>?,
    @Json(name = "user_and_community_required_steps") val userAndCommunityRequiredSteps: List<OnboardingStep>?,
)
