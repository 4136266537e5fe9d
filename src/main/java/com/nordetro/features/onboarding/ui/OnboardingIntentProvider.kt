/*
 * Turns onboarding steps into Intents for the screens that show them. getNextStepIntent can first
 * have the repository prepare steps for an action type, then asks it for the next step and hands
 * that to getIntent, which maps each known step type to its activity's intent. A null or unmapped
 * step falls back to a one-shot override set through overrideDefaultIntent, or else to a home
 * intent that starts a fresh task. Any result can also be made to clear the back stack.
 */
package com.nordetro.features.onboarding.ui

import android.content.Context
import android.content.Intent

import com.calrirex.network.features.authentication.OnboardingStep
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.onboarding.ui.activities.OnboardingArtificialDelayActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingCommunitySearchActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingDailyActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingMediaPlayerActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingPhonePartnerOptInActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingPushNotificationsSoftAskActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingTemplatesActivity
import com.nordetro.features.onboarding.ui.activities.OnboardingWebViewActivity
import com.nordetro.module.registrationflow.email.EmailActivity
import com.nordetro.module.registrationflow.name.NameActivity
import com.nordetro.module.registrationflow.phone.PhoneActivity
import com.nordetro.module.registrationflow.phoneverification.PhoneVerificationActivity

import timber.log.Timber

/**
 * Provide onboarding steps intent using this builder.
 * Preferred use - call getNextStepIntent at the end of onboarding step to get next step intent.
 */
object OnboardingIntentProvider {
    /** Intent to provide when there is no next onboarding step; reset after it is used once. */
    private var defaultIntent: Intent? = null

    /**
     * The stored intent is returned the next time no step matches and is dropped on that first
     * use, so it must be set again for each later fallback that needs it; passing null restores
     * the home screen fallback.
     */
    @JvmStatic
    fun overrideDefaultIntent(intent: Intent?) {
        defaultIntent = intent
    }

    /**
     * Returns the intent for the next onboarding step.
     * @param clearBackStack - should back stack be cleared
     */
    @JvmStatic
    @JvmOverloads
    fun getNextStepIntent(
        context: Context,
        actionType: ActionType? = null,
        clearBackStack: Boolean = false
    ): Intent {
        Timber.v("Get intent for action type: $actionType; clearBackStack = $clearBackStack")
        val repo = OnboardingRepositoryDefault.getInstance(context)
        // Preparing runs before getNextStep so the next step reflects the given action type; with
        // a null action type the repository's current steps are used unchanged.
        actionType?.let { repo.prepareOnboardingSteps(it) }
        return getIntent(context, repo.getNextStep(), clearBackStack)
    }

    @JvmStatic
    @JvmOverloads
    fun getIntent(
        context: Context,
        onboardingStep: OnboardingStep?,
        clearBackStack: Boolean = false
    ): Intent {
        Timber.d("Get intent for onboarding step: %s; clearBackStack = %b", onboardingStep?.name, clearBackStack)
        // Each listed step subtype goes to its activity's createIntent together with the step
        // itself; a null step or any subtype not listed falls to getDefaultIntent, which also
        // clears the override.
        val intent: Intent = when (onboardingStep) {
            is OnboardingStep.Phone ->
                PhoneActivity.createIntent(context, onboardingStep)

            is OnboardingStep.PhoneVerification ->
                PhoneVerificationActivity.createIntent(context, onboardingStep)

            is OnboardingStep.PhonePartnerOptIn ->
                OnboardingPhonePartnerOptInActivity.createIntent(context, onboardingStep)

            is OnboardingStep.Email ->
                EmailActivity.createIntent(context, onboardingStep)

            is OnboardingStep.Name ->
                NameActivity.createIntent(context, onboardingStep)

            is OnboardingStep.Html ->
                OnboardingWebViewActivity.createIntent(context, onboardingStep)

            is OnboardingStep.PushNotificationsSoftAsk ->
                OnboardingPushNotificationsSoftAskActivity.createIntent(context, onboardingStep)

            is OnboardingStep.CommunitySearch ->
                OnboardingCommunitySearchActivity.createIntent(context, onboardingStep)

            is OnboardingStep.Daily ->
                OnboardingDailyActivity.createIntent(context, onboardingStep)

            is OnboardingStep.MediaPlayer ->
                OnboardingMediaPlayerActivity.createIntent(context, onboardingStep)

            is OnboardingStep.ArtificialDelay ->
                OnboardingArtificialDelayActivity.createIntent(context, onboardingStep)

            is OnboardingStep.Template ->
                OnboardingTemplatesActivity.createIntent(context, onboardingStep)

            else -> getDefaultIntent(context)
        }
        // NEW_TASK with CLEAR_TASK makes the started activity the root of a new task, so back does
        // not return to earlier steps. Flags are added rather than replaced, so flags already on
        // the intent remain.
        if (clearBackStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    /**
     * The Elvis operator picks the override if set, else a new home intent; the also block then
     * clears the field either way. Example: with override X set, two calls with a null step return
     * X and then the home intent.
     */
    private fun getDefaultIntent(context: Context): Intent =
        (defaultIntent ?: createHomeIntent(context))
            .also { defaultIntent = null }

    /**
     * The home intent always starts as a new cleared task, even when clearBackStack is false.
     */
    private fun createHomeIntent(context: Context): Intent =
        HomeActivity.createIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
