/*
 * Lists the onboarding variations, each paired with a string kept in variation. That string
 * differs from the constant's name, for example variation14 versus VARIATION_14, so name and
 * variation are not interchangeable.
 */
package com.calrirex.network.features.authentication

enum class OnboardingVariation(val variation: String) {
    VARIATION_14("variation14"),
    VARIATION_NO_REG("variationNoReg"),
    VARIATION_NO_REG_NO_PAYWALL("variationNoRegNoPaywall"),
    VARIATION_PAYWALL_EMAIL("variationPaywallEmail"),
    VARIATION_INTENT_EMAIL("variationIntentEmail"),
    VARIATION_INTENT_EMAIL_DAILY_PAYWALL("variationIntentEmailDailyPaywall"),
    VARIATION_PAYWALL_INTENT_EMAIL("variationPaywallIntentEmail"),
    VARIATION_INTENT_EMAIL_PAYWALL("variationIntentEmailPaywall")
}
