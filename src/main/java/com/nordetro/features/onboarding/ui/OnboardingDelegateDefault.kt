/*
 * Runs navigation and data submission for one onboarding screen on behalf of a host
 * FragmentActivity, using optional back and skip buttons and caller-supplied callbacks.
 * Construction wires both buttons and subscribes to an activity-scoped view model, so it must
 * happen while the activity can observe LiveData. The step being shown is read from the activity
 * intent on every access, while the flags that decide where to go next come from the onboarding
 * repository. Completing a step either navigates at once or hands registration details to the view
 * model; the userUpdated observer then clears the stored details and advances.
 */
package com.nordetro.features.onboarding.ui

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.authentication.User
import com.nordetro.base.BaseApplication
import com.nordetro.common.ui.toast
import com.nordetro.features.analytics.AnalyticsManager
import com.nordetro.features.analytics.ui.setAnalyticsAwareOnClickListener
import com.nordetro.features.authentication.ConfigurationsRepository
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.onboarding.data.RegistrationDetails
import com.nordetro.features.onboarding.repositories.OnboardingRepository
import com.nordetro.features.onboarding.repositories.OnboardingRepositoryDefault
import com.nordetro.features.onboarding.storage.OnboardingStorage
import com.nordetro.features.onboarding.viewmodels.OnboardingViewModel
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.userkeys.providers.UserKeysProvider
import com.nordetro.features.userkeys.repositories.UserKeysRepositoryDefault
import com.nordetro.mvpbase.MvpView
import kotlinx.coroutines.launch
import timber.log.Timber

open class OnboardingDelegateDefault @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val backButton: View?,
    private val skipButton: View?,
    private val onShowProgressCallback: () -> Unit = {},
    private val onHideProgressCallback: () -> Unit = {},
    private val onBackButtonCallback: () -> Unit = {},
    private val onSkipButtonCallback: () -> Unit = {},
    private val onUserUpdatedCallback: (success: Boolean) -> Unit = {},
    private val sessionManager: SessionManager = SessionManager.getInstance(activity),
    private val onboardingStorage: OnboardingStorage = OnboardingStorage,
    private val configurationsRepository: ConfigurationsRepository =
        ConfigurationsRepository.getInstance(activity),
    protected val onboardingRepository: OnboardingRepository =
        OnboardingRepositoryDefault.getInstance(activity)
) : OnboardingDelegate {

    // Created lazily on first access through the activity's ViewModelStore, so every delegate
    // built for the same activity gets the same view model instance.
    private val viewModel: OnboardingViewModel by activity.viewModels {
        OnboardingViewModel.Factory(
            BaseApplication.getInstance(),
            AnalyticsManager.get(),
            SessionManager.getInstance(activity),
            UserKeysRepositoryDefault(activity))
    }

    // Created only when a skip action list actually has to be processed.
    internal val actionProcessor by lazy { ActionProcessor(activity) }

    /** Create initialization block */
    init {
        // The viewModel and actionProcessor delegates are declared above this block, so they exist
        // by the time these calls touch them; the button visibility is decided once here from the
        // repository flags.
        setUpBackButton()
        setUpSkipButton()
        subscribeToOnboardingUpdates()
    }

    /** Public methods */
    override val onboardingStep: OnboardingStep
        get() = activity.intent.getParcelableExtra<OnboardingStep>(
            "com.calrirex.onboarding.intent.extra.ONBOARDING_STEP")!!

    // Delegates to the repository, which holds the flow state for all steps.
    override fun isOnboardingInProgress(): Boolean {
        return onboardingRepository.isInProgress()
    }

    override fun ensureOnboardingState() {
        Timber.d(
            "ensureOnboardingState(): inProgress = %b; fromIntent = %s; fromRepository = %s",
            isOnboardingInProgress(),
            onboardingStep.name,
            onboardingRepository.currentStep?.name)
        // If the onboarding is in progress and the step is the expected one, there is noting to do
        if (isOnboardingInProgress() && (onboardingStep == onboardingRepository.currentStep)) {
            // Nothing to do only when the flow is running and the intent step matches the
            // repository's current step; any mismatch or stopped flow falls through and closes the
            // activity.
            return
        }
        // If not the case, finish
        Timber.d("ensureOnboardingState(): finish %s immediately", activity::class.qualifiedName)
        // If there are no previous steps, complete the onboarding
        if (!onboardingRepository.hasPreviousStep) {
            // When this is the first step there is no screen to go back to, so onboarding is
            // completed before the activity finishes.
            completeOnboarding()
        }
        activity.finish()
    }

    // Only rewinds repository state, or completes onboarding on the first step; it never finishes
    // the activity itself, and it always returns true.
    override fun goToPreviousStep(): Boolean {
        hideProgress()
        if (onboardingRepository.hasPreviousStep) {
            onboardingRepository.getPreviousStep()
        } else {
            completeOnboarding()
        }
        return true
    }

    override fun goToNextStep(): Boolean {
        // Hide progress
        hideProgress()
        // Upload current step user keys
        uploadCurrentStepUserKeys()
        // Both flags are read before any navigation so the branch below reflects the step that is
        // being left.
        val hasNextStep = onboardingRepository.hasNextStep
        val canNavigateBackToCurrentStep = onboardingRepository.canNavigateBackToCurrentStep
        val intent = OnboardingIntentProvider.getNextStepIntent(activity)
        when {
            // Last step: uploads every collected key set, completes onboarding with the
            // first-launch work, starts the next screen and finishes this one.
            !hasNextStep -> {
                Timber.d("goToNextStep(): finish ${activity::class.qualifiedName}")
                uploadAllUserKeys()
                completeOnboarding(completeFirstLaunch = true)
                activity.startActivity(intent)
                activity.finish()
            }
            // When the flow cannot return to this step, the activity is finished so it does not
            // stay in the back stack.
            !canNavigateBackToCurrentStep -> {
                Timber.d("goToNextStep(): finish ${activity::class.qualifiedName}")
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                Timber.d("goToNextStep()")
                activity.startActivity(intent)
            }
        }
        // Returns false on the last step even though the activity still navigated.
        return hasNextStep
    }

    // Returns true only when navigation happened during this call; false means either a request
    // was handed to the view model, with advancing left to the userUpdated observer, or the email
    // step had no credentials.
    override fun completeCurrentStep(): Boolean {
        // Snapshot of the intent step so every branch below sees the same value.
        val onboardingStep = onboardingStep
        var completed: Boolean
        val hasNextStep = onboardingRepository.hasNextStep
        // Collect user keys
        collectUserKeys()
        when (onboardingStep) {
            // If at the end of the email flow
            is OnboardingStep.Email -> {
                when {
                    // If there is email registration data
                    registrationDetails.hasEmailRegistrationData -> {
                        Timber.d("REGISTER NEW USER with $registrationDetails")
                        // No navigation here; a successful update from the view model triggers
                        // goToNextStep through the observer.
                        viewModel.registerUser(registrationDetails)
                        completed = false
                    }
                    // If there is an id token
                    registrationDetails.hasIdToken -> {
                        Timber.d("USER AUTHENTICATED THROUGH ID TOKEN")
                        goToNextStep()
                        completed = true
                    }
                    // If there are no credentials
                    else -> {
                        Timber.e(
                            "Cannot proceed to the next step without an email or token: user = %s; registrationDetails = $%s",
                            currentUser,
                            registrationDetails)
                        completed = false
                    }
                }
            }
            // On other steps, if there in a next step, go there
            else -> {
                if (hasNextStep) {
                    goToNextStep()
                    completed = true
                } else {
                    // Attempt to upload all the provided data to the user
                    if (shouldRegisterOrUpdateUser(registrationDetails)) {
                        completed = false
                    } else {
                        goToNextStep()
                        completed = true
                    }
                }
            }
        }
        Timber.d(
            "completeCurrentStep(): step = %s; hasNext = %b; completed = %b",
            onboardingStep.name,
            hasNextStep,
            completed)
        return completed
    }

    // Pending deep links are queued as pop-ups only when finishing a first launch, before the
    // repository marks onboarding complete.
    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        if (completeFirstLaunch) {
            OnboardingStorage.pendingDeepLinks.forEach { deepLink ->
                Timber.d("Adding $deepLink to the pop-up queue")
                configurationsRepository.addPopUp(deepLink)
            }
        }
        onboardingRepository.completeOnboarding(completeFirstLaunch)
    }

    // Each show and hide method does nothing when its button was passed as null; hiding uses GONE
    // so the view takes no layout space.
    override fun showBackButton() {
        backButton?.visibility = View.VISIBLE
    }

    override fun hideBackButton() {
        backButton?.visibility = View.GONE
    }

    override fun showSkipButton() {
        skipButton?.visibility = View.VISIBLE
    }

    override fun hideSkipButton() {
        skipButton?.visibility = View.GONE
    }

    // Keys are stored only for Template steps whose activity implements UserKeysProvider and
    // returns non-null keys; they are filed under the step's screenName.
    override fun collectUserKeys() {
        val onboardingStep = onboardingStep
        // If the user is at an OnboardingStep.Template flow, get the user keys and update them
        if (onboardingStep is OnboardingStep.Template) {
            val userKeysProvider = activity as? UserKeysProvider
            if (userKeysProvider != null) {
                val userKeys = userKeysProvider.getUserKeys()
                if (userKeys != null) {
                    Timber.d(
                        "collectUserKeys(): activity = %s; screenName = %s; keys = %s",
                        activity::class.qualifiedName,
                        onboardingStep.screenName,
                        userKeys)
                    viewModel.updateUserKeys(onboardingStep.screenName, userKeys)
                }
            }
        }
    }

    /** Private methods */

    /** Set up back button */
    private fun setUpBackButton() {
        // goToPreviousStep only moves repository state, so finishing here is what actually leaves
        // the screen.
        backButton?.setAnalyticsAwareOnClickListener {
            onBackButtonCallback()
            // Go to the linear previous step
            goToPreviousStep()
            // Always finish the activity
            activity.finish()
        }
        if (onboardingRepository.canNavigateBackToPreviousStep) {
            showBackButton()
        } else {
            hideBackButton()
        }
    }

    /** Set up the skip button */
    private fun setUpSkipButton() {
        skipButton?.setAnalyticsAwareOnClickListener {
            onSkipButtonCallback()
            // When the step defines skip actions, they run in the activity's lifecycle scope and
            // the step is not completed by this click.
            val skipButtonActions = onboardingStep.skipButtonActions
            // Attempt to launch the eventual actions
            val job = skipButtonActions?.let {
                activity.lifecycleScope.launch {
                    actionProcessor.process(it)
                }
            }
            // If there are no actions, go to the next step
            if (job == null) {
                completeCurrentStep()
            }
        }
        if (onboardingRepository.canSkipCurrentStep) {
            showSkipButton()
        } else {
            hideSkipButton()
        }
    }

    private fun showProgress() {
        onShowProgressCallback.invoke()
    }

    private fun hideProgress() {
        onHideProgressCallback.invoke()
    }

    private fun uploadCurrentStepUserKeys() {
        val onboardingStep = onboardingStep
        if (onboardingStep is OnboardingStep.Template) {
            // Uploads only the keys filed under this screen; uploadAllUserKeys sends every
            // screen's keys on the final step.
            viewModel.uploadUserKeys(onboardingStep.screenName)
        }
    }

    private fun uploadAllUserKeys() {
        viewModel.uploadUserKeys()
    }

    /**
     * Subscribe to the view model request updates and ensures that the user is correctly updated
     * before passing to the next step and dismissing the progress dialogs
     */
    private fun subscribeToOnboardingUpdates() {
        // Each loading change from the view model is mirrored to the host's progress callbacks.
        viewModel.showLoading.observe(activity) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        // Errors go to onException when the host implements MvpView, and to a toast otherwise.
        viewModel.errorMessage.observe(activity) { message ->
            if (activity is MvpView) {
                activity.onException(message)
            } else {
                activity.toast(message)
            }
        }
        // The callback runs on success and on failure, but only a success clears the stored
        // details, so completing the next step cannot resubmit them, and then advances.
        viewModel.userUpdated.observe(activity) { event ->
            event.getContentIfNotHandled()?.let { success ->
                onUserUpdatedCallback.invoke(success)
                if (success) {
                    onboardingStorage.clearRegistrationDetails()
                    goToNextStep()
                }
            }
        }
    }

    // Returns true when it handed a request to the view model. A registered user with any details
    // gets an update; an unregistered user with registration data gets registered; for example, a
    // registered user with empty details returns false and the caller navigates at once.
    private fun shouldRegisterOrUpdateUser(registrationDetails: RegistrationDetails): Boolean {
        Timber.v(
            "shouldRegisterOrUpdateUser(): user = %s; registrationDetails = %s",
            currentUser,
            registrationDetails)
        // A missing session user counts as unregistered.
        val userRegistered = currentUser?.isRegistered ?: false
        // Check if there is any detail that needs to be updated
        when {
            !registrationDetails.isEmpty && userRegistered -> {
                Timber.d("UPDATE CURRENT USER with $registrationDetails")
                viewModel.updateUser(registrationDetails)
            }
            registrationDetails.hasRegistrationData && !userRegistered -> {
                Timber.d("REGISTER NEW USER with $registrationDetails")
                viewModel.registerUser(registrationDetails)
            }
            else -> {
                return false
            }
        }
        return true
    }

    // Re-read from the session manager on every access, so it reflects registrations done earlier
    // in the flow.
    private val currentUser: User?
        get() = sessionManager.currentUserIfAvailable

    // Read from the shared OnboardingStorage object on every access, so it sees values written by
    // other steps and the clear made after a successful update.
    private val registrationDetails: RegistrationDetails
        get() = OnboardingStorage.registrationDetails
}
