/*
 * Keeps an onboarding flow. It picks a list of steps from a registry keyed by step type, based on
 * the action that started onboarding and the current user's state, then walks that list forward
 * and back one step at a time. A second list of steps can stand in for the main list for a while;
 * when it runs out, its completion actions run and navigation resumes from the saved main index.
 * Dynamic steps are expanded into concrete steps when reached going forward and removed again
 * going back, and steps whose data the user already has are passed over. Call
 * prepareOnboardingSteps before navigating; the first getNextStep then moves from index -1 to the
 * first step.
 */
package com.nordetro.features.onboarding.repositories

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.calrirex.network.features.authentication.OnboardingConfig
import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.authentication.User
import com.calrirex.network.features.templates.Action
import com.calrirex.network.features.templates.UserKey
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.onboarding.data.ActionType
import com.nordetro.features.onboarding.data.StepsType
import com.nordetro.features.onboarding.data.UserState
import com.nordetro.features.onboarding.storage.OnboardingStorage
import com.nordetro.features.templates.ActionProcessor
import com.nordetro.features.userkeys.storage.UserKeysStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Dependencies default to shared instances, so getInstance needs only a context. The scope runs on
 * the main dispatcher with a SupervisorJob, so one failing completion-action job does not cancel
 * later launches.
 */
class OnboardingRepositoryDefault
    @VisibleForTesting internal constructor(
    private val context: Context,
    private val sessionManager: SessionManager = SessionManager.getInstance(context),
    private val sessionStorage: SessionStorage = SessionStorage.getInstance(context),
    private val userKeysStorage: UserKeysStorage = UserKeysStorage,
    private val onboardingStorage: OnboardingStorage = OnboardingStorage,
    private val actionProcessor: ActionProcessor = ActionProcessor(context),
    private val coroutineScope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob(),
    ),
) : OnboardingRepository {
    // A null value and a missing key both mean no steps for that type.
    @VisibleForTesting val onboardingRegistry = mutableMapOf<StepsType, List<OnboardingStep>?>()
    // Records the exact list inserted after each Dynamic step, so getPreviousStep can remove those
    // same items when going back past it.
    @VisibleForTesting val dynamicStepsRegistry = mutableMapOf<OnboardingStep.Dynamic, List<OnboardingStep>>()

    // Server config received while a flow is in progress; completeOnboarding applies it so the
    // active list is not swapped under the user.
    private var pendingConfig: OnboardingConfig? = null

    @VisibleForTesting var currentActionType = ActionType.LAUNCH
    @VisibleForTesting var currentUserState = UserState.FIRST_LAUNCH
    // Index into currentSteps. NO_INDEX means not started, so the first getNextStep increments it
    // to 0.
    @VisibleForTesting var currentStepIndex = NO_INDEX
    // Main-list position saved when additional steps take over; restoreMainSteps returns to it.
    private var mainStepIndex = NO_INDEX
    // When true, hasNextStep is false and getNextStep returns null; prepareOnboardingSteps resets
    // it.
    private var shouldSkipRemainingSteps = false

    private var mainSteps: MutableList<OnboardingStep>? = null
    // Always the same list object as mainSteps or additionalSteps, so dynamic insertions and
    // removals made through it change that list.
    @VisibleForTesting var currentSteps: MutableList<OnboardingStep>? = null
    private var additionalSteps: MutableList<OnboardingStep>? = null
    // Run once, when the additional steps are exhausted or onboarding completes, then cleared.
    private var completionActions: List<Action>? = null

    override val currentStep: OnboardingStep?
        get() = currentSteps?.getOrNull(currentStepIndex)
    // This is also false right after additional steps are installed, until the first getNextStep
    // moves into them.
    override fun isInProgress(): Boolean = currentStepIndex > NO_INDEX
    // False at the start of the list, and also when the peeked previous step forbids returning to
    // it.
    override val hasPreviousStep: Boolean
        get() = peekPreviousStep()?.let(::getCanNavigateBackToThisStep) ?: false
    override val hasNextStep: Boolean
        get() = !shouldSkipRemainingSteps && peekNextStep() != null

    // This differs from hasPreviousStep only when there is no previous step. In that case the
    // answer is true unless the user is in FIRST_LAUNCH, so a BASIC user at index 0 may leave the
    // flow backward.
    override val canNavigateBackToPreviousStep: Boolean
        get() {
            val previousStep = peekPreviousStep()
            return (
                previousStep?.let(::getCanNavigateBackToThisStep)
                    ?: (currentUserState != UserState.FIRST_LAUNCH)
            ).also { canNavigateBack ->
                Timber.v(
                    "canNavigateBackToPreviousStep(): userState = %s; index = %d; current = %s; previous = %s; canNavigateBackToPreviousStep = %b",
                    currentUserState,
                    currentStepIndex,
                    currentStep?.toShortString(),
                    previousStep?.toShortString(),
                    canNavigateBack,
                )
            }
        }

    override val canNavigateBackToCurrentStep: Boolean
        get() = currentStep.let { step ->
            (step?.let(::getCanNavigateBackToThisStep) ?: false).also { canNavigateBack ->
                Timber.v(
                    "canNavigateBackToCurrentStep(): index = %d; current = %s; canNavigateBackToThisStep = %b",
                    currentStepIndex,
                    step?.toShortString(),
                    canNavigateBack,
                )
            }
        }

    override val canSkipCurrentStep: Boolean
        get() = currentStep.let { step ->
            (step?.showSkipButton ?: false).also { canSkip ->
                Timber.v(
                    "canSkipCurrentStep(): index = %d; current = %s; canSkipCurrentStep = %b",
                    currentStepIndex,
                    step?.toShortString(),
                    canSkip,
                )
            }
        }

    @VisibleForTesting
    val hasMainSteps: Boolean
        get() = !mainSteps.isNullOrEmpty()

    @VisibleForTesting
    val hasAdditionalSteps: Boolean
        get() = !additionalSteps.isNullOrEmpty()

    // Read fresh on each access, so skip decisions follow the latest user data.
    private val currentUser: User?
        get() = sessionManager.currentUserIfAvailable

    // Read from storage each time; these are the inputs for evaluating Dynamic steps.
    private val userKeys: List<UserKey>
        get() = userKeysStorage.getUserKeys()

    // Wipes all navigation state and registration details, recomputes the user state and picks the
    // main list. The index stays NO_INDEX, so the flow is not in progress until getNextStep.
    override fun prepareOnboardingSteps(actionType: ActionType) {
        resetOnboardingSteps()

        // Remove registration details from storage
        onboardingStorage.clearRegistrationDetails()

        currentActionType = actionType
        currentUserState = getUserState(currentUser)
        shouldSkipRemainingSteps = false

        // getOnboardingSteps returns a fresh mutable copy, so dynamic insertions never alter the
        // registry's lists.
        mainSteps = getOnboardingSteps(actionType, currentUserState)
        currentSteps = mainSteps

        val steps = currentSteps?.map { it.toShortString() }
        Timber.d(
            "Prepare onboarding steps: actionType = %s; index = %d; userState = %s; steps = %s",
            currentActionType,
            currentStepIndex,
            currentUserState,
            steps,
        )
    }

    // While a flow is in progress, only the latest config is kept. Otherwise it is applied and
    // steps are rebuilt for the current action type.
    override fun updateOnboardingSteps(config: OnboardingConfig) {
        if (isInProgress()) {
            pendingConfig = config
            return
        }

        Timber.d("Update onboarding config from server")
        applyOnboardingConfig(config)
        prepareOnboardingSteps(currentActionType)
    }

    override fun updateOnboardingSteps(stepsType: StepsType, steps: List<OnboardingStep>?) {
        // The list is compared by equality, so an identical list is not replaced; null clears the
        // type.
        if (onboardingRegistry[stepsType] != steps) {
            Timber.v("Replace $stepsType onboarding steps with: $steps")
            onboardingRegistry[stepsType] = steps
        }
    }

    // Saves the step the user is on in the main list, then sets the index to -1 so the next
    // getNextStep returns the first additional step. Example: at main index 2, with three
    // additional steps, the calls yield additional 0, 1 and 2; the next call runs the completion
    // actions and returns main step 3.
    override fun updateOnboardingSteps(steps: List<OnboardingStep>?, completionActions: List<Action>?) {
        mainStepIndex = currentStepIndex
        currentSteps = steps?.toMutableList().also {
            additionalSteps = it
        }
        currentStepIndex = NO_INDEX
        this.completionActions = completionActions
    }

    // Ignored when no flow is in progress.
    override fun skipRemainingOnboardingSteps(skip: Boolean) {
        if (!isInProgress()) return

        Timber.d("Skip remaining onboarding steps: $skip")
        shouldSkipRemainingSteps = skip
    }

    // Ignored when not in progress. completeFirstLaunch must run before prepareOnboardingSteps, so
    // that getUserState sees firstLaunchCompleted and picks BASIC rather than FIRST_LAUNCH.
    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        if (!isInProgress()) return

        Timber.d("Onboarding completed")
        executeCompletionActions()
        onboardingStorage.clearPendingDeepLinks()
        if (completeFirstLaunch) {
            completeFirstLaunch()
        }
        // Clears the capture list so the next prepare with this action finds no steps.
        if (currentActionType == ActionType.CAPTURE_USER_INFO) {
            updateOnboardingSteps(StepsType.CAPTURE_USER_INFO, null)
        }

        pendingConfig?.let(::applyOnboardingConfig)
        pendingConfig = null
        prepareOnboardingSteps(ActionType.LAUNCH)
    }

    // Returns null and leaves the index unchanged when hasNextStep is false. Dynamic and skipped
    // steps are never returned; recursion moves past them.
    override fun getNextStep(): OnboardingStep? {
        var nextStep: OnboardingStep? = null
        if (hasNextStep) {
            val oldStepIndex = currentStepIndex
            val currentStep = currentStep
            // Look up new steps if current steps have reached the end
            currentStepIndex++
            nextStep = currentSteps?.getOrNull(currentStepIndex)
            // Fell off the end of the additional list. Restore the main list and step past the
            // saved index, which is the step where the additional steps began.
            if (nextStep == null) {
                executeCompletionActions()
                restoreMainSteps()
                currentStepIndex++
                nextStep = currentSteps?.getOrNull(currentStepIndex)
            }
            Timber.d(
                "Navigate to next step: index = %d => %d; current = %s; NEXT = %s",
                oldStepIndex,
                currentStepIndex,
                currentStep?.toShortString(),
                nextStep?.toShortString(),
            )

            // DYNAMIC step: evaluate templates and add new steps for the following recursive call
            if (nextStep is OnboardingStep.Dynamic) {
                // The produced steps go right after the Dynamic step and are recorded. The
                // recursive call then lands on the first of them, or past the Dynamic step if none
                // were produced.
                val stepsToAdd = nextStep.evaluate(userKeys)
                stepsToAdd?.let {
                    currentSteps?.addAll(currentStepIndex + 1, it)
                    dynamicStepsRegistry[nextStep] = it
                }
                Timber.d("Add DYNAMIC steps: ${stepsToAdd?.map { it.toShortString() }}")
                nextStep = getNextStep()
            } else if (nextStep != null && getShouldSkip(nextStep)) {
                Timber.d("Skip ${nextStep.toShortString()}, navigating to the next step...")
                nextStep = getNextStep()
            }
        }
        return nextStep
    }

    // Mirror of getNextStep. It returns null without moving when hasPreviousStep is false.
    override fun getPreviousStep(): OnboardingStep? {
        var previousStep: OnboardingStep? = null
        if (hasPreviousStep) {
            val oldStepIndex = currentStepIndex
            val currentStep = currentStep
            // Fall back to the main steps if current steps have reached the beginning
            currentStepIndex--
            previousStep = currentSteps?.getOrNull(currentStepIndex)
            // Moved before the start of the additional list. Unlike getNextStep, there is no extra
            // decrement, so the main step from which the additional steps began is returned again.
            // restoreMainSteps discards pending completion actions without running them.
            if (previousStep == null) {
                restoreMainSteps()
                previousStep = currentSteps?.getOrNull(currentStepIndex)
            }
            Timber.d(
                "Navigate to previous step: index = %d => %d; current = %s; PREVIOUS = %s",
                oldStepIndex,
                currentStepIndex,
                currentStep?.toShortString(),
                previousStep?.toShortString(),
            )

            // DYNAMIC step: remove added steps and recursively get the previous step
            if (previousStep is OnboardingStep.Dynamic) {
                // Going back onto a Dynamic step removes what it inserted and keeps moving back.
                // Going forward again re-evaluates it.
                val stepsToRemove = dynamicStepsRegistry.remove(previousStep)
                stepsToRemove?.let {
                    currentSteps?.removeAll(it)
                }
                Timber.d("Remove DYNAMIC steps: ${stepsToRemove?.map { it.toShortString() }}")
                previousStep = getPreviousStep()
            } else if (previousStep != null && getShouldSkip(previousStep)) {
                Timber.d("Skip ${previousStep.toShortString()}, navigating to the previous step...")
                previousStep = getPreviousStep()
            }
        }
        return previousStep
    }

    // filterNotNull drops null entries, while a null list leaves the type empty. CAPTURE_USER_INFO
    // is never set here.
    private fun applyOnboardingConfig(config: OnboardingConfig) {
        updateOnboardingSteps(StepsType.FIRST_LAUNCH, config.firstLaunchSteps?.filterNotNull())
        updateOnboardingSteps(StepsType.USER_REQUIRED, config.userRequiredSteps?.filterNotNull())
        updateOnboardingSteps(StepsType.COMMUNITY_REQUIRED, config.communityRequiredSteps?.filterNotNull())
        updateOnboardingSteps(StepsType.USER_AND_COMMUNITY_REQUIRED, config.userAndCommunityRequiredSteps?.filterNotNull())
    }

    // A FIRST_LAUNCH user always gets the first-launch steps, whatever the action. Unlisted
    // combinations, such as BASIC with LAUNCH, give null, meaning no steps.
    private fun getOnboardingSteps(actionType: ActionType, userState: UserState): MutableList<OnboardingStep>? =
        when (userState) {
            UserState.FIRST_LAUNCH -> onboardingRegistry[StepsType.FIRST_LAUNCH]
            UserState.BASIC -> when (actionType) {
                ActionType.USER_REQUIRED -> onboardingRegistry[StepsType.USER_REQUIRED]
                ActionType.COMMUNITY_REQUIRED -> onboardingRegistry[StepsType.COMMUNITY_REQUIRED]
                ActionType.USER_AND_COMMUNITY_REQUIRED -> onboardingRegistry[StepsType.USER_AND_COMMUNITY_REQUIRED]
                ActionType.CAPTURE_USER_INFO -> onboardingRegistry[StepsType.CAPTURE_USER_INFO]
                else -> null
            }
            UserState.VERIFIED_WITHOUT_COMMUNITY -> when (actionType) {
                // A verified user without a community only lacks the community requirement
                ActionType.COMMUNITY_REQUIRED, ActionType.USER_AND_COMMUNITY_REQUIRED ->
                    onboardingRegistry[StepsType.COMMUNITY_REQUIRED]
                ActionType.CAPTURE_USER_INFO -> onboardingRegistry[StepsType.CAPTURE_USER_INFO]
                else -> null
            }
            UserState.VERIFIED_WITH_COMMUNITY -> when (actionType) {
                ActionType.CAPTURE_USER_INFO -> onboardingRegistry[StepsType.CAPTURE_USER_INFO]
                // A verified user with a community meets every other requirement
                else -> null
            }
        }?.toMutableList()

    private fun resetAdditionalSteps() {
        additionalSteps = null
        completionActions = null
    }

    private fun resetOnboardingSteps() {
        Timber.d("Reset onboarding steps")
        resetAdditionalSteps()
        mainSteps = null
        mainStepIndex = NO_INDEX

        currentSteps = null
        currentStepIndex = NO_INDEX
    }

    // This also clears completionActions, so callers that want them run must call
    // executeCompletionActions first.
    private fun restoreMainSteps() {
        Timber.d("Restore main onboarding steps")
        resetAdditionalSteps()
        currentSteps = mainSteps
        currentStepIndex = mainStepIndex
    }

    // With additional steps and none earlier in them, the result falls back to the main step at
    // mainStepIndex, which is the step getPreviousStep will land on.
    private fun peekPreviousStep(): OnboardingStep? = when {
        hasAdditionalSteps -> {
            currentSteps?.let { steps ->
                peekPreviousStep(steps, currentStepIndex)
            }
                ?: mainSteps?.getOrNull(mainStepIndex)
        }
        else -> currentSteps?.let { steps ->
            peekPreviousStep(steps, currentStepIndex)
        }
    }

    // With additional steps exhausted, the result falls back to the step after mainStepIndex,
    // matching getNextStep's restore-then-increment.
    private fun peekNextStep(): OnboardingStep? = when {
        hasAdditionalSteps -> {
            currentSteps?.let { steps ->
                peekNextStep(steps, currentStepIndex)
            }
                ?: mainSteps?.let { steps ->
                    peekNextStep(steps, mainStepIndex)
                }
        }
        else -> currentSteps?.let { steps ->
            peekNextStep(steps, currentStepIndex)
        }
    }

    private fun completeFirstLaunch() {
        Timber.d("First launch completed")
        sessionStorage.firstLaunchCompleted = true
    }

    // The list is taken and cleared before launching, so a second call cannot process it again;
    // process may receive null.
    private fun executeCompletionActions() {
        // Process the completion actions asynchronously
        val actions = completionActions
        completionActions = null
        coroutineScope.launch {
            actionProcessor.process(actions)
        }
    }

    // Walks backward past Dynamic and skippable steps; passing index 0 yields null.
    private fun peekPreviousStep(steps: List<OnboardingStep>, stepIndex: Int): OnboardingStep? {
        var index = stepIndex
        var previousStep = steps.getOrNull(--index)
        if (previousStep is OnboardingStep.Dynamic) {
            previousStep = peekPreviousStep(steps, index)
        } else if (previousStep != null && getShouldSkip(previousStep)) {
            previousStep = peekPreviousStep(steps, index)
        }
        return previousStep
    }

    // A Dynamic step is evaluated without inserting anything. Its first produced step is returned
    // as is, while a null or empty result continues past the Dynamic step.
    private fun peekNextStep(steps: List<OnboardingStep>, stepIndex: Int): OnboardingStep? {
        var index = stepIndex
        var nextStep = steps.getOrNull(++index)
        if (nextStep is OnboardingStep.Dynamic) {
            val newSteps = nextStep.evaluate(userKeys)
            nextStep = when {
                newSteps.isNullOrEmpty() -> peekNextStep(steps, index)
                else -> newSteps.firstOrNull()
            }
        } else if (nextStep != null && getShouldSkip(nextStep)) {
            nextStep = peekNextStep(steps, index)
        }
        return nextStep
    }

    // Verification outranks first-launch status. An unverified or absent user is BASIC once the
    // first launch is completed, and FIRST_LAUNCH before that.
    private fun getUserState(user: User?): UserState =
        when {
            user?.isVerified == true ->
                when {
                    user.hasCommunityId -> UserState.VERIFIED_WITH_COMMUNITY
                    else -> UserState.VERIFIED_WITHOUT_COMMUNITY
                }
            sessionStorage.firstLaunchCompleted -> UserState.BASIC
            else -> UserState.FIRST_LAUNCH
        }

    // Email and name steps are skipped when the user already has non-empty values, and phone steps
    // when the phone is verified. With no user, nothing is skipped.
    private fun getShouldSkip(step: OnboardingStep): Boolean =
        when {
            step is OnboardingStep.Email -> !currentUser?.email.isNullOrEmpty()
            step is OnboardingStep.Name -> !currentUser?.name.isNullOrEmpty()
            step is OnboardingStep.Phone || step is OnboardingStep.PhoneVerification ->
                currentUser?.hasVerifiedPhone ?: false
            else -> false
        }

    // Template steps decide for themselves; the listed kinds can never be returned to.
    private fun getCanNavigateBackToThisStep(step: OnboardingStep): Boolean =
        when (step) {
            is OnboardingStep.Template -> step.canNavigateBackToThisStep
            is OnboardingStep.Email, is OnboardingStep.PhoneVerification, is OnboardingStep.ArtificialDelay -> false
            is OnboardingStep.PushNotificationsSoftAsk -> false
            else -> true
        }

    private fun OnboardingStep.toShortString() =
        "$name (shouldSkip = ${getShouldSkip(this)}; navigateBackToIt = ${getCanNavigateBackToThisStep(this)})"

    companion object {
        /**
         * Makes isInProgress false and makes the first increment land on index 0.
         */
        const val NO_INDEX = -1

        @Volatile private var instance: OnboardingRepositoryDefault? = null

        @JvmStatic
        fun getInstance(context: Context): OnboardingRepositoryDefault =
            instance ?: synchronized(this) {
                // The singleton keeps the application context rather than the caller's context.
                instance ?: OnboardingRepositoryDefault(context.applicationContext).also {
                    instance = it
                }
            }
    }
}
