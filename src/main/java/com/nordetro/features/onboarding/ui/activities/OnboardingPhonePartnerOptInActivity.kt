/*
 * Collects a phone number through a country picker and a masked input, validates it and, when both
 * a signed-in user and a partner id exist, sends it to the users API as a partner lead before
 * finishing the current onboarding step. Step navigation and the back and skip buttons are handed
 * to an OnboardingDelegateDefault created in onCreate, and the onboarding members here forward to
 * it, so none of them may run before it is assigned. The country and number are pre-filled from
 * OnboardingStorage only when the step's partner config asks for it. Pending network calls are
 * held in a CompositeDisposable that is cleared on destroy.
 */
package com.nordetro.features.onboarding.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.databinding.ViewDataBinding

import com.calrirex.network.features.authentication.OnboardingStep
import com.calrirex.network.features.users.UsersApi
import com.nordetro.R
import com.nordetro.common.PhoneNumberValidator
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.databinding.OnboardingPhonePartnerOptInActivityBinding
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener
import com.nordetro.features.authentication.PrayAuthenticator
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.authentication.SessionStorage
import com.nordetro.features.mainscreen.ui.activities.HomeActivity
import com.nordetro.features.onboarding.storage.OnboardingStorage
import com.nordetro.features.onboarding.ui.OnboardingDelegate
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault
import com.nordetro.repository.RestApiProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class OnboardingPhonePartnerOptInActivity : BaseActivity(), OnboardingDelegate {

    private val sessionManager: SessionManager by lazy { SessionManager.getInstance(this) }
    private val usersApi: UsersApi by lazy {
        RestApiProvider.getUsersApi(this, sessionManager, PrayAuthenticator(sessionManager))
    }

    override val screenName: String = "Phone Partner Opt In"

    /**
     * Reads onboardingStep, which goes through the lateinit delegate, so analytics can only ask
     * for it after onCreate.
     */
    override val screenParams: Map<String, Any>?
        get() = onboardingStep.metricsProperties

    /**
     * The cast throws if the delegate holds any other step type.
     */
    override val onboardingStep: OnboardingStep.PhonePartnerOptIn
        get() = onboardingDelegate.onboardingStep as OnboardingStep.PhonePartnerOptIn

    override fun isOnboardingInProgress() = onboardingDelegate.isOnboardingInProgress()

    /**
     * A missing config and a false flag behave the same way: the country comes from the locale and
     * the number field starts empty.
     */
    private val autoPopulatePhoneNumber
        get() = onboardingStep.partnerOptInConfig?.autoPopulatePhoneNumber ?: false

    /**
     * Built on first access, which is setContentView in onCreate; NONE mode means it must only be
     * touched from the main thread.
     */
    private val binding: OnboardingPhonePartnerOptInActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingPhonePartnerOptInActivityBinding
            .inflate(layoutInflater)
            .also {
                it.setLifecycleOwner(this)
                // Filled from the extra written by createIntent; it is null if the activity was
                // started without it.
                it.phonePartnerOptIn = intent.getParcelableExtra(EXTRA_ONBOARDING_STEP)
                if (it is ViewDataBinding) {
                    it.lifecycleOwner = this
                }
            }
    }
    private val analyticsAwareClickListener = AnalyticsAwareClickListener(null)

    private lateinit var onboardingDelegate: OnboardingDelegate

    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must be assigned before setUpViews, because setUpCountryCode reads
        // autoPopulatePhoneNumber, which reaches the step through this delegate.
        onboardingDelegate = createOnboardingDelegate()

        setUpViews()
    }

    override fun onResume() {
        super.onResume()
        // The onboarding state is rechecked on every resume, not only on creation.
        ensureOnboardingState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any lead save still in flight, so its callbacks do not run after the activity
        // is gone.
        disposable.clear()
    }

    override fun onBackPressed() {
        // The activity only closes when the delegate's goToPreviousStep returns true.
        if (goToPreviousStep()) {
            // If this is the last screen in the task and first launch is already complete,
            // HomeActivity is started first so that closing this screen still leaves a screen to
            // return to.
            if (isTaskRoot && (SessionStorage.getInstance(this).firstLaunchCompleted)) {
                startActivity(HomeActivity.createIntent(this))
            }
            super.onBackPressed()
        }
    }

    override fun ensureOnboardingState() {
        onboardingDelegate.ensureOnboardingState()
    }

    override fun goToPreviousStep() = onboardingDelegate.goToPreviousStep()

    override fun goToNextStep() = onboardingDelegate.goToNextStep()

    override fun completeCurrentStep() = onboardingDelegate.completeCurrentStep()

    override fun completeOnboarding(completeFirstLaunch: Boolean) {
        onboardingDelegate.completeOnboarding(completeFirstLaunch)
    }

    override fun showBackButton() {
        onboardingDelegate.showBackButton()
    }

    override fun hideBackButton() {
        onboardingDelegate.hideBackButton()
    }

    override fun showSkipButton() {
        onboardingDelegate.showSkipButton()
    }

    override fun hideSkipButton() {
        onboardingDelegate.hideSkipButton()
    }

    override fun collectUserKeys() {
        onboardingDelegate.collectUserKeys()
    }

    private fun createOnboardingDelegate() = OnboardingDelegateDefault(
        activity = this,
        backButton = binding.backButton,
        skipButton = binding.skipButton
    )

    private fun setUpViews() {
        setUpCountryCode()
        setUpPhoneNumber()

        // Every country change swaps the input mask and clears any shown error.
        binding.countryCodePicker.setOnCountryChangeListener { checkMaskForPhone() }
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Hide error on user input
                hideError()
            }
        })

        // Both the Enter key and the Done action press the next button, so analytics and
        // validation run the same way as on a tap; returning false leaves the default editor
        // handling in place.
        binding.phoneInput.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.nextButton.performClick()
            }
            false
        }

        binding.nextButton.setOnClickListener { v ->
            analyticsAwareClickListener.onClick(v, screenParams)
            processInput()
        }
    }

    private fun setUpCountryCode() {
        // Determine actual country
        if (!autoPopulatePhoneNumber) {
            setUpDefaultCountryCode()
            return
        }

        // For example, a stored code of 44 selects that dial code in the picker, while null falls
        // back to the locale country.
        val countryCode = OnboardingStorage.registrationDetails.countryCodeInt
        if (countryCode != null) {
            binding.countryCodePicker.setCountryForPhoneCode(countryCode)
            checkMaskForPhone()
        } else {
            setUpDefaultCountryCode()
        }
    }

    private fun setUpPhoneNumber() {
        if (!autoPopulatePhoneNumber) return

        val phoneNumber = OnboardingStorage.registrationDetails.phoneNumber
        if (phoneNumber != null) {
            binding.phoneInput.setText(phoneNumber)
        }
    }

    private fun setUpDefaultCountryCode() {
        val countryCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0].country
        } else {
            resources.configuration.locale.country
        }
        // A null or empty locale country falls back to "US".
        binding.countryCodePicker.setCountryForNameCode(countryCode?.takeUnless { it.isEmpty() } ?: "US")

        checkMaskForPhone()
    }

    /**
     * The mask depends on both the dial code with a plus and the region code, for example "+1"
     * with "US", so it is rebuilt whenever the country changes.
     */
    private fun checkMaskForPhone() {
        binding.phoneInput.setMask(PhoneNumberValidator.getPhoneNumberMask(
            binding.countryCodePicker.selectedCountryCodeWithPlus,
            binding.countryCodePicker.selectedCountryNameCode))

        // Clears the error because text checked against the old country may now be judged
        // differently.
        hideError()
    }

    private fun showError() = binding.phoneInputLayout.run {
        error = getString(R.string.valid_phone_error)
    }

    private fun hideError() = binding.phoneInputLayout.run {
        error = null
    }

    private fun processInput() {
        val countryCode = binding.countryCodePicker.selectedCountryCodeWithPlus
        val phoneNumber = binding.phoneInput.rawText

        val valid = PhoneNumberValidator.isValid(countryCode, phoneNumber)
        // An invalid number shows the error and leaves the step incomplete; the error clears again
        // on the next edit or country change.
        if (!valid) {
            showError()
            return
        }

        val currentUser = sessionManager.currentUserIfAvailable
        val currentPartnerId = onboardingStep.partnerOptInConfig?.id

        // If the user or the partner id is null, the save is skipped and only a log line is
        // written; the step still completes either way.
        currentUser?.takeIf { currentPartnerId != null }
            ?.also { savePhoneNumberAsPartnerLead(it.id, currentPartnerId!!, countryCode, phoneNumber) }
            ?: Timber.v("User id or partner id is null... skipping phone number save")

        // Runs straight away without waiting for the lead save, so a failed save never blocks
        // onboarding.
        completeCurrentStep()
    }

    private fun savePhoneNumberAsPartnerLead(userId: String, partnerId: String, countryCode: String, phoneNumber: String) {
        // The request runs on the io scheduler and its result is handled on the main thread;
        // errors are only logged and never shown to the user.
        usersApi.savePhoneNumberAsPartnerLead(userId, partnerId, countryCode, phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e -> Timber.w(e) },
                onComplete = { Timber.v("Phone number saved as lead") }
            )
            .addTo(disposable)
    }

    companion object {
        /**
         * The same key is used when createIntent writes the step and when the binding reads it
         * back.
         */
        private const val EXTRA_ONBOARDING_STEP = "com.calrirex.onboarding.intent.extra.ONBOARDING_STEP"

        @JvmStatic
        fun createIntent(context: Context, onboardingStep: OnboardingStep.PhonePartnerOptIn)
                = Intent(context, OnboardingPhonePartnerOptInActivity::class.java).apply {
            putExtra(EXTRA_ONBOARDING_STEP, onboardingStep)
        }
    }
}
