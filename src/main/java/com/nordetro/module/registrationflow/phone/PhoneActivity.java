/*
 * Runs the phone-number step of onboarding. The step arrives in the launching intent, and
 * setUpViews fills the titles, opt-in controls, country picker and masked input from it. The next
 * button validates the number, records any opted-in leads and asks the presenter to verify it. The
 * presenter reports back through PhoneView, and phoneVerificationRequested advances the flow.
 * Navigation, step lookup and back/skip button state are forwarded to an OnboardingDelegate built
 * in onCreate, so injection and delegate creation must finish before setUpViews or any delegate
 * method runs.
 */
package com.nordetro.module.registrationflow.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.authentication.OnboardingStep;
import com.calrirex.network.features.authentication.PartnerOptInConfig;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.common.PhoneNumberValidator;
import com.nordetro.environment.EnvironmentChooserDialogFragment;
import com.nordetro.features.authentication.SessionStorage;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.features.onboarding.data.RegistrationDetails;
import com.nordetro.features.onboarding.storage.OnboardingStorage;
import com.nordetro.features.onboarding.ui.OnboardingDelegate;
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault;
import com.nordetro.features.shared.PrayStringProcessor;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.UtilsModule;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import javax.inject.Inject;

public class PhoneActivity extends BaseMvpActivity implements OnboardingDelegate, PhoneView {
  /**
   * Stores the step under a fixed extra key; the same key string must be used wherever the step is
   * read back.
   */
  public static Intent createIntent(Context context, OnboardingStep.Phone onboardingStep) {
    return new Intent(context, PhoneActivity.class)
      .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep);
  }

  @Inject
  PhonePresenter mPhonePresenter;

  /**
   * Created in onCreate; every OnboardingDelegate method of this class forwards to it, so none of
   * them may be called earlier.
   */
  private OnboardingDelegate onboardingDelegate;
  @BindView(R.id.back_button)
  Button backButton;
  @BindView(R.id.skip_button)
  Button skipButton;
  @BindView(R.id.title)
  TextView titleTextView;
  @BindView(R.id.subtitle)
  TextView subtitleTextView;
  @BindView(R.id.phone_input_layout)
  TextInputLayout phoneInputLayout;
  @BindView(R.id.country_code_picker)
  CountryCodePicker countryCodePicker;
  /**
   * Marked non-empty for form validation with the warning_field_empty message; the format check on
   * submit is done by PhoneNumberValidator.
   */
  @BindView(R.id.phone_input)
  @NotEmpty(messageId = R.string.warning_field_empty, order = 1)
  MaskedEditText phoneEditText;
  @BindView(R.id.legal_disclaimer)
  TextView legalDisclaimerTextView;

  @BindView(R.id.partner_opt_in_container)
  MaterialCardView partnerOptInContainer;
  @BindView(R.id.partner_opt_in_image)
  ImageView partnerOptInImage;
  @BindView(R.id.partner_opt_in_title)
  TextView partnerOptInTitle;
  @BindView(R.id.partner_opt_in_checkbox)
  CheckBox partnerOptInCheckbox;
  @BindView(R.id.partner_opt_in_description)
  TextView partnerOptInDescription;

  @BindView(R.id.marketing_opt_in_description)
  TextView marketingOptInDescriptionTextView;
  @BindView(R.id.marketing_opt_in_checkbox)
  CheckBox marketingOptInCheckbox;

  @BindView(R.id.next_button)
  Button nextButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection comes before setUpViews because setUpViews attaches this view to mPhonePresenter,
    // which stays null until inject runs.
    DaggerPhoneComponent.builder()
      .utilsModule(new UtilsModule(this))
      .phoneModule(new PhoneModule())
      .build()
      .inject(this);

    // Needs backButton and skipButton already bound, since both are handed to the delegate.
    onboardingDelegate = createOnboardingDelegate();

    setUpViews();
    // A long press on the title opens the backend chooser.
    titleTextView.setOnLongClickListener(this::onEnvironmentChooserRequested);
  }

  @Override
  protected void onStart() {
    super.onStart();

    AppUtils.showSoftKeyboard(phoneEditText);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Runs on every resume, not only on create, so coming back to this screen repeats the
    // delegate's state check.
    ensureOnboardingState();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent replaces the stored intent so that getIntent returns the new one while setUpViews
    // rebuilds the screen from the step.
    setIntent(intent);
    setUpViews();
  }

  @Override
  public void onBackPressed() {
    // The delegate decides whether back is allowed; when it returns false the press is swallowed
    // and the activity stays.
    if (goToPreviousStep()) {
      // When this activity is alone in its task and first launch is already done, HomeActivity is
      // started first so leaving lands on the home screen.
      if (isTaskRoot() && SessionStorage.getInstance(this).getFirstLaunchCompleted()) {
        startActivity(HomeActivity.createIntent(this));
      }

      super.onBackPressed();
    }
  }

  private void setUpViews() {
    OnboardingStep.Phone onboardingStep = getOnboardingStep();
    StringProcessor stringProcessor = PrayStringProcessor.getInstance(this);
    // An empty title keeps the text already in the layout, while an empty subtitle hides the
    // subtitle view entirely.
    if (!TextUtils.isEmpty(onboardingStep.getTitle())) {
      titleTextView.setText(stringProcessor.process(onboardingStep.getTitle()));
    }
    if (!TextUtils.isEmpty(onboardingStep.getSubtitle())) {
      subtitleTextView.setText(stringProcessor.process(onboardingStep.getSubtitle()));
      subtitleTextView.setVisibility(View.VISIBLE);
    } else {
      subtitleTextView.setVisibility(View.GONE);
    }

    setUpPartnerOptInViews(onboardingStep, stringProcessor);
    if (onboardingStep.getShowMarketingOptIn()) {
      marketingOptInDescriptionTextView.setVisibility(View.VISIBLE);
      marketingOptInCheckbox.setVisibility(View.VISIBLE);
    } else {
      marketingOptInDescriptionTextView.setVisibility(View.GONE);
      marketingOptInCheckbox.setVisibility(View.GONE);
    }

    // LinkMovementMethod makes links inside these texts respond to taps; one shared instance
    // serves both views.
    MovementMethod movementMethod = LinkMovementMethod.getInstance();
    marketingOptInDescriptionTextView.setMovementMethod(movementMethod);
    legalDisclaimerTextView.setMovementMethod(movementMethod);

    mPhonePresenter.attachView(this);

    // setDefaultCountry applies the mask itself before the change listener is registered; later
    // country changes reach checkMaskForPhone through the listener.
    setDefaultCountry();

    countryCodePicker.setOnCountryChangeListener(this::checkMaskForPhone);
    countryCodePicker.registerCarrierNumberEditText(phoneEditText);
    phoneEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears a validation error that is currently shown.
        hideError();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    phoneEditText.setOnEditorActionListener((v, actionId, event) -> {
      // A hardware Enter key event or the keyboard's Done action submits through nextButton, so
      // both paths share the validation in onViewClicked.
      if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        || actionId == EditorInfo.IME_ACTION_DONE) {
        nextButton.performClick();
      }

      // Returning false leaves the event unconsumed, so the system's default handling for the
      // action still runs.
      return false;
    });
  }

  private boolean onEnvironmentChooserRequested(View unusedV) {
    EnvironmentChooserDialogFragment.newInstance().show(getSupportFragmentManager(),
      "EnvironmentChooserDialogFragment");
    // Returning true consumes the long press so no other long-click handling follows.
    return true;
  }

  private void setUpPartnerOptInViews(OnboardingStep.Phone onboardingStep, StringProcessor stringProcessor) {
    PartnerOptInConfig partnerOptInConfig = onboardingStep.getPartnerOptInConfig();

    // A missing id or title hides the card and unchecks the box; unchecking keeps onViewClicked
    // from saving a partner lead, which reads the config's id.
    if (partnerOptInConfig == null || partnerOptInConfig.getId() == null || partnerOptInConfig.getTitle() == null) {
      partnerOptInCheckbox.setChecked(false);
      partnerOptInContainer.setVisibility(View.GONE);
    } else {
      String imageUrl = partnerOptInConfig.getImageUrl();
      // Without a URL only the image view is hidden, while the title and description still show.
      if (imageUrl != null) {
        ImageLoaderKt.load(partnerOptInImage, imageUrl, null, null, 0d);
      } else {
        partnerOptInImage.setVisibility(View.GONE);
      }
      partnerOptInTitle.setText(stringProcessor.process(partnerOptInConfig.getTitle()));
      partnerOptInDescription.setText(stringProcessor.process(partnerOptInConfig.getDescription()));
      // The listener is set before setChecked so the preselected state is mirrored too: with
      // isSelected true, setChecked(true) fires the listener and checks the card as well.
      partnerOptInCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> partnerOptInContainer.setChecked(isChecked));
      partnerOptInCheckbox.setChecked(partnerOptInConfig.isSelected());
      partnerOptInContainer.setVisibility(View.VISIBLE);
    }
  }

  private void setDefaultCountry() {
    String country;

    // From API 24 the configuration holds a locale list and its first entry is used; older
    // versions expose a single locale.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      country = getResources().getConfiguration().getLocales().get(0).getCountry();
    } else {
      country = getResources().getConfiguration().locale.getCountry();
    }

    // A locale without a region, such as plain "en", gives an empty country, and the picker then
    // falls back to "US".
    if (!TextUtils.isEmpty(country)) {
      countryCodePicker.setCountryForNameCode(country);
    } else {
      countryCodePicker.setCountryForNameCode("US");
    }
    checkMaskForPhone();
  }

  private void checkMaskForPhone() {
    // The lookup gets both the dialling code with its plus sign and the name code, for example
    // "+44" and "GB".
    String phoneNumberMask = PhoneNumberValidator.getPhoneNumberMask(
      countryCodePicker.getSelectedCountryCodeWithPlus(),
      countryCodePicker.getSelectedCountryNameCode());

    phoneEditText.setMask(phoneNumberMask);
    // The error is cleared because a message raised under the old mask may no longer apply.
    hideError();
  }

  @Override
  public void phoneVerificationRequested() {
    // Progress is hidden before the step is completed, which also re-enables nextButton in case
    // the delegate keeps this screen open.
    hideProgress();
    completeCurrentStep();
  }

  @Override
  public int getLayout() {
    return R.layout.onboarding_phone_activity;
  }

  @Override
  protected String getScreenName() {
    return "Enter Phone Number";
  }

  @Override
  protected String getToolbarTitle() {
    // Empty so the toolbar shows no title; the step's title goes into titleTextView instead.
    return "";
  }

  @OnClick({R.id.next_button, R.id.partner_opt_in_container})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.next_button:
        String countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
        // getRawText gives the typed input without the mask's formatting characters, and that raw
        // form is what gets validated, saved and verified.
        String phoneNumber = phoneEditText.getRawText();

        if (PhoneNumberValidator.isValid(countryCode, phoneNumber)) {
          // Leads are saved before verifyNumber and only for a number that passed validation; an
          // invalid number shows an error and nothing is sent.
          if (partnerOptInCheckbox.isChecked()) {
            mPhonePresenter.savePhoneNumberAsPartnerLead(getOnboardingStep().getPartnerOptInConfig().getId(), countryCode, phoneNumber);
          }
          if (marketingOptInCheckbox.isChecked()) {
            mPhonePresenter.savePhoneNumberAsMarketingLead(countryCode, phoneNumber);
          }

          mPhonePresenter.verifyNumber(countryCode, phoneNumber);
        } else {
          showError();
        }

        break;
      case R.id.partner_opt_in_container:
        // Tapping the card toggles the checkbox, whose listener then mirrors the new state onto
        // the card.
        partnerOptInCheckbox.setChecked(!partnerOptInCheckbox.isChecked());
    }
  }

  @Override
  public void showError() {
    phoneInputLayout.setError(getString(R.string.valid_phone_error));
  }

  @Override
  public void hideError() {
    phoneInputLayout.setError(null);
  }

  @Override
  public void setPhoneNumber(String countryCode, String phoneNumber) {
    // Writes into the shared RegistrationDetails from OnboardingStorage rather than into a view,
    // so the number is kept outside this screen.
    RegistrationDetails registrationDetails = OnboardingStorage.getRegistrationDetails();
    registrationDetails.setCountryCode(countryCode);
    registrationDetails.setPhoneNumber(phoneNumber);
  }

  @Override
  protected void onDestroy() {
    // Progress is hidden and the presenter is told to detach before super.onDestroy runs.
    hideProgress();

    mPhonePresenter.detachView();
    super.onDestroy();
  }

  @Override
  public OnboardingStep.Phone getOnboardingStep() {
    // The cast assumes the activity was started with a Phone step; any other step type throws
    // ClassCastException.
    return (OnboardingStep.Phone) onboardingDelegate.getOnboardingStep();
  }

  @Override
  public boolean isOnboardingInProgress() {
    return onboardingDelegate.isOnboardingInProgress();
  }

  @Override
  public void ensureOnboardingState() {
    onboardingDelegate.ensureOnboardingState();
  }

  @Override
  public boolean goToPreviousStep() {
    return onboardingDelegate.goToPreviousStep();
  }

  @Override
  public boolean goToNextStep() {
    return onboardingDelegate.goToNextStep();
  }

  @Override
  public boolean completeCurrentStep() {
    return onboardingDelegate.completeCurrentStep();
  }

  @Override
  public void completeOnboarding(boolean isFirstLaunchCompleted) {
    onboardingDelegate.completeOnboarding(isFirstLaunchCompleted);
  }

  @Override
  public void showBackButton() {
    onboardingDelegate.showBackButton();
  }

  @Override
  public void hideBackButton() {
    onboardingDelegate.hideBackButton();
  }

  @Override
  public void showSkipButton() {
    onboardingDelegate.showSkipButton();
  }

  @Override
  public void hideSkipButton() {
    onboardingDelegate.hideSkipButton();
  }

  @Override
  public void collectUserKeys() {
    onboardingDelegate.collectUserKeys();
  }

  @Override
  public void showProgress() {
    super.showProgress();
    // Disabling nextButton while progress shows blocks repeat submissions until hideProgress
    // re-enables it.
    nextButton.setEnabled(false);
  }

  @Override
  public void hideProgress() {
    super.hideProgress();
    nextButton.setEnabled(true);
  }

  private OnboardingDelegate createOnboardingDelegate() {
    // The delegate shows and hides progress through these callbacks, so its progress also toggles
    // nextButton. They return null because their functional type needs a return value.
    return new OnboardingDelegateDefault(this, backButton, skipButton,
      () -> {
        showProgress();
        return null;
      },
      () -> {
        hideProgress();
        return null;
      });
  }
}
