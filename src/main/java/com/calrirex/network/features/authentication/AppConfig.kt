/*
 * Holds the app configuration parsed from JSON, including tabs and their styles, popups,
 * onboarding, paywalls, precached image URLs, SKUs and template spacing.
 */
package com.calrirex.network.features.authentication

import com.calrirex.network.features.templates.SpacingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; a property with a default may be missing from the JSON, but
 * startTab and onboardingConfig have no default, so the JSON must contain them, and paywalls and
 * skus are read under their property names.
 */
@JsonClass(generateAdapter = true)
data class AppConfig(

    @Json(name = "show_invite_red_dot")
    val showInviteRedDot: Boolean = false,

    @Json(name = "popups")
    val popUps: List<PopUp> = emptyList(),

    @Json(name = "tab_styles")
    val mainTabStyles: MainTab.Styles = MainTab.Styles(),

    @Json(name = "tabs")
    val mainTabs: List<MainTab> = emptyList(),

    @Json(name = "start_tab")
    val startTab: String,

    @Json(name = "onboarding")
    val onboardingConfig: OnboardingConfig,

    val paywalls: List<Html> = emptyList(),

    @Json(name = "precached_image_urls")
    val precachedImageUrls: List<String> = emptyList(),

    val skus: List<String> = emptyList(),

    @Json(name = "template_spacing")
    val templateSpacing: Map<String, SpacingType>? = null,
)
