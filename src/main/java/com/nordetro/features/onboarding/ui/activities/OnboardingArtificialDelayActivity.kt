/*
 * Shows one onboarding step as a Lottie progress animation and completes the step when the
 * animation ends. The step arrives as a parcelable intent extra put there by createIntent and read
 * back into the data binding, while the step the code uses comes from the OnboardingDelegate it
 * builds in onCreate. Every navigation and button call is forwarded to that delegate. onCreate
 * must build the delegate before starting the animation, because the animation setup reads
 * onboardingStep through it.
 */
package com.nordetro.features.onboarding.ui.activities

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.toJsonString
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.OnboardingArtificialDelayActivityBinding
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault

class OnboardingArtificialDelayActivity : BaseActivity(), OnboardingDelegate {

    // region Members

    private lateinit var onboardingDelegate: OnboardingDelegate

    override val screenName = "Customizing Content Progress"

    /**
     * Lazy with no locking, so it must only be touched from one thread, as the lifecycle callbacks
     * here do.
     */
    private val binding: OnboardingArtificialDelayActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingArtificialDelayActivityBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@OnboardingArtificialDelayActivity
            // Reads the extra under the same key that createIntent writes.
            artificialDelay = intent.getParcelableExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP")
        }
    }

    // region OnboardingDelegate

    override val onboardingStep: OnboardingStep.ArtificialDelay
        get() = onboardingDelegate.onboardingStep as OnboardingStep.ArtificialDelay

    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    // endregion

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to binding inflates the layout here, before the delegate is given its
        // buttons.
        setContentView(binding.root)

        // Must run before setupAnimations, which reads the lateinit onboardingDelegate through
        // onboardingStep and would otherwise throw.
        onboardingDelegate = createOnboardingDelegate()

        binding.animationView.setupAnimations()
    }

    override fun onResume() {
        super.onResume()
        ensureOnboardingState()
    }

    override fun onBackPressed() {
        // Back is handled only when the delegate reports it moved back; otherwise the press is
        // swallowed.
        if (goToPreviousStep()) {
            // When this screen is the task root and first launch is done, HomeActivity is started
            // before the default back handling runs.
            if (isTaskRoot && SessionStorage.getInstance(this).firstLaunchCompleted) {
                startActivity(HomeActivity.createIntent(this))
            }
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing listeners here stops a late onAnimationEnd from calling completeCurrentStep on
        // a destroyed screen.
        binding.animationView.clearAnimations()
    }

    override fun ensureOnboardingState() = onboardingDelegate.ensureOnboardingState()

    // endregion

    // region OnboardingDelegate

    override fun goToPreviousStep() = onboardingDelegate.goToPreviousStep()

    override fun goToNextStep() = onboardingDelegate.goToNextStep()

    override fun completeCurrentStep() = onboardingDelegate.completeCurrentStep()

    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        onboardingDelegate.completeOnboarding(completeFirstLaunch)
    }

    override fun showBackButton() = onboardingDelegate.showBackButton()

    override fun hideBackButton() = onboardingDelegate.hideBackButton()

    override fun showSkipButton() = onboardingDelegate.showSkipButton()

    override fun hideSkipButton() = onboardingDelegate.hideSkipButton()

    override fun collectUserKeys() = onboardingDelegate.collectUserKeys()

    // endregion

    // region Private

    private fun createOnboardingDelegate(): OnboardingDelegate {
        return OnboardingDelegateDefault(this, binding.backButton, binding.skipButton)
    }

    /**
     * Clears all previous animations
     */
    private fun LottieAnimationView.clearAnimations() {
        removeAllAnimatorListeners()
        clearAnimation()
    }

    /**
     * Adds new listeners to the animation and configures the animation url or json data
     */
    private fun LottieAnimationView.setupAnimations() {
        // Clearing first keeps a second setup from adding a second end listener that would
        // complete the step twice.
        clearAnimations()
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            // Only a normal end completes the step; a cancelled animation does nothing.
            override fun onAnimationEnd(animation: Animator) {
                completeCurrentStep()
            }
        })
        // With no progressAnimation, no source is set, yet playAnimation is still called.
        onboardingStep.progressAnimation?.apply {
            // Inline json data is preferred, the url is the fallback
            val animationJsonData = data?.takeIf { it.isNotEmpty() }?.toJsonString()
            if (animationJsonData != null) {
                // The same JSON string serves as both the animation content and its cache key.
                setAnimationFromJson(animationJsonData, animationJsonData)
            } else {
                // Reached when data is null or empty.
                setAnimationFromUrl(url)
            }
        }
        playAnimation()
    }

    // endregion

    // region Companion

    companion object {

        fun createIntent(
            context: Context,
            onboardingStep: OnboardingStep.ArtificialDelay
        ): Intent {
            return Intent(context, OnboardingArtificialDelayActivity::class.java).apply {
                putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep)
            }
        }
    }

    // endregion
}
