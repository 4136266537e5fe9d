package com.nordetro.module.registrationflow.phoneverification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.authentication.OnboardingStep;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.authentication.SessionStorage;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.features.onboarding.data.RegistrationDetails;
import com.nordetro.features.onboarding.storage.OnboardingStorage;
import com.nordetro.features.onboarding.ui.OnboardingDelegate;
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault;
import com.nordetro.features.shared.PrayStringProcessor;
import com.nordetro.utils.AppUtils;

/**
 * Onboarding screen for the SMS code sent to the number from the phone step. The code logs the
 * user in through PhoneVerificationPresenter; navigation goes to the OnboardingDelegate.
 */
public class PhoneVerificationActivity extends BaseMvpActivity implements OnboardingDelegate, PhoneVerificationView {

  /**
   * Same extra key as the other onboarding screens; getOnboardingStep casts the step to
   * PhoneVerification.
   */
  public static Intent createIntent(Context context, OnboardingStep.PhoneVerification onboardingStep) {
    return new Intent(context, PhoneVerificationActivity.class)
      .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep);
  }

  private PhoneVerificationPresenter presenter;
  private OnboardingDelegate onboardingDelegate;

  private Button backButton;
  private Button skipButton;
  private TextView titleTextView;
  private TextView subtitleTextView;
  private TextInputLayout codeInputLayout;
  private TextInputEditText codeEditText;
  private Button resendCodeButton;
  private Button nextButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    backButton = findViewById(R.id.back_button);
    skipButton = findViewById(R.id.skip_button);
    titleTextView = findViewById(R.id.title);
    subtitleTextView = findViewById(R.id.subtitle);
    codeInputLayout = findViewById(R.id.code_input_layout);
    codeEditText = findViewById(R.id.code_input);
    resendCodeButton = findViewById(R.id.resend_code_button);
    nextButton = findViewById(R.id.next_button);

    // Attached before any listener is set, so a click never reaches a presenter without a view.
    presenter = new PhoneVerificationPresenter(this, SessionManager.getInstance(this));
    presenter.attachView(this);

    // Must follow the lookups above, since the delegate receives backButton and skipButton.
    onboardingDelegate = createOnboardingDelegate();

    codeEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the error, so it doesn't stay on screen beside a corrected code.
        codeInputLayout.setError(null);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    codeEditText.setOnEditorActionListener((v, actionId, event) -> {
      // The Enter key and the keyboard's Done action both submit through the same path as the next
      // button.
      if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
        || actionId == EditorInfo.IME_ACTION_DONE) {
        nextButton.performClick();
      }

      // Returning false leaves the event unconsumed, so the keyboard's default handling still
      // runs.
      return false;
    });
    nextButton.setOnClickListener(v -> onNextClicked());
    resendCodeButton.setOnClickListener(v -> {
      // Resend uses the number the phone step stored, not anything typed on this screen.
      RegistrationDetails registrationDetails = OnboardingStorage.getRegistrationDetails();
      presenter.requestVerificationCode(registrationDetails.getCountryCode(), registrationDetails.getPhoneNumber());
    });

    // Needs the delegate, which supplies the step, so it must stay after createOnboardingDelegate.
    setUpViews();
  }

  @Override
  protected void onStart() {
    super.onStart();

    AppUtils.showSoftKeyboard(codeEditText);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Re-checked on every resume so returning here validates the onboarding state again.
    ensureOnboardingState();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent comes first so setUpViews reads the step from the new intent.
    setIntent(intent);
    setUpViews();
  }

  @Override
  public void onBackPressed() {
    // A refused step back swallows the press.
    if (goToPreviousStep()) {
      // As the task's only activity after first launch, home opens before finishing so the app
      // isn't left.
      if (isTaskRoot() && SessionStorage.getInstance(this).getFirstLaunchCompleted()) {
        startActivity(HomeActivity.createIntent(this));
      }

      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    // Clears any progress left showing before the presenter drops the view.
    hideProgress();

    // After this, late results from login or resend find no view.
    presenter.detachView();
    super.onDestroy();
  }

  private void setUpViews() {
    OnboardingStep.PhoneVerification onboardingStep = getOnboardingStep();
    StringProcessor stringProcessor = PrayStringProcessor.getInstance(this);
    if (!TextUtils.isEmpty(onboardingStep.getTitle())) {
      titleTextView.setText(stringProcessor.process(onboardingStep.getTitle()));
    }
    if (!TextUtils.isEmpty(onboardingStep.getSubtitle())) {
      subtitleTextView.setText(stringProcessor.process(onboardingStep.getSubtitle()));
      subtitleTextView.setVisibility(View.VISIBLE);
    } else {
      subtitleTextView.setVisibility(View.GONE);
    }
  }

  private void onNextClicked() {
    // Null or all-space input counts as empty and shows the incorrect-code error without any
    // request.
    String code = codeEditText.getText() != null ? codeEditText.getText().toString().trim() : "";
    if (TextUtils.isEmpty(code)) {
      showIncorrectCodeError();
      return;
    }
    // The number was stored by the phone step when it asked for the code.
    RegistrationDetails registrationDetails = OnboardingStorage.getRegistrationDetails();
    presenter.login(registrationDetails.getCountryCode(), registrationDetails.getPhoneNumber(), code);
  }

  @Override
  public void phoneVerificationRequested() {
    // Confirms a resent code; the field itself is left unchanged.
    Toast.makeText(this, R.string.verification_code_sent, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void setVerificationCode(@NonNull String userOtpCode) {
    // Stored for later onboarding steps to read.
    OnboardingStorage.getRegistrationDetails().setVerificationCode(userOtpCode);
  }

  @Override
  public void phoneVerified() {
    // Advancing is left to the delegate, which decides the next screen.
    completeCurrentStep();
  }

  @Override
  public void showIncorrectCodeError() {
    codeInputLayout.setError(getString(R.string.incorrect_verification_code));
  }

  @Override
  public void showProgress() {
    super.showProgress();
    // Only next is disabled; resend stays usable while a request runs.
    nextButton.setEnabled(false);
  }

  @Override
  public void hideProgress() {
    super.hideProgress();
    nextButton.setEnabled(true);
  }

  @Override
  public int getLayout() {
    return R.layout.onboarding_phone_verification_activity;
  }

  @Override
  protected String getScreenName() {
    return "Enter Verification Code";
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }

  @Override
  public OnboardingStep.PhoneVerification getOnboardingStep() {
    // Throws ClassCastException if the delegate holds a step of another type.
    return (OnboardingStep.PhoneVerification) onboardingDelegate.getOnboardingStep();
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

  /**
   * Each lambda returns null because the function type it fills expects a value.
   */
  private OnboardingDelegate createOnboardingDelegate() {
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
