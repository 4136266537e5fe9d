package com.nordetro.module.registrationflow.email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.authentication.OnboardingStep;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.features.authentication.FirebaseAuthManager;
import com.nordetro.features.authentication.SessionStorage;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.features.onboarding.storage.OnboardingStorage;
import com.nordetro.features.onboarding.ui.OnboardingDelegate;
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault;
import com.nordetro.features.shared.PrayStringProcessor;
import com.nordetro.utils.AppUtils;

import timber.log.Timber;

/**
 * Onboarding screen for signing in with an email address, or with Google or Facebook when the step
 * shows the SSO buttons. Checks go to EmailPresenter, navigation to the OnboardingDelegate.
 */
public class EmailActivity extends BaseMvpActivity implements OnboardingDelegate, EmailView {

  /**
   * The step travels under this extra key; getOnboardingStep casts whatever the delegate returns
   * to OnboardingStep.Email.
   */
  public static Intent createIntent(Context context, OnboardingStep.Email onboardingStep) {
    return new Intent(context, EmailActivity.class)
      .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep);
  }

  EmailPresenter mEmailPresenter;

  private OnboardingDelegate onboardingDelegate;

  @BindView(R.id.back_button)
  Button backButton;
  @BindView(R.id.skip_button)
  Button skipButton;
  @BindView(R.id.title)
  TextView titleTextView;
  @BindView(R.id.subtitle)
  TextView subtitleTextView;
  @BindView(R.id.email_input_layout)
  TextInputLayout emailTextInputLayout;
  @BindView(R.id.email_input)
  TextInputEditText emailEditText;
  @BindView(R.id.sso_views)
  Group ssoViews;
  @BindView(R.id.next_button)
  Button nextButton;
  @BindView(R.id.legal_disclaimer)
  TextView legalDisclaimerTextView;
  @BindView(R.id.non_sso_views)
  Group nonSsoViews;
  @BindView(R.id.legal_disclaimer_old_position)
  TextView legalDisclaimerTextViewOldPosition;
  @BindView(R.id.next_button_old_position)
  Button nextButtonOldPosition;
  @BindView(R.id.facebook_button)
  Button facebookButton;
  @BindView(R.id.google_button)
  Button googleButton;

  /**
   * Progress shows while the token is fetched and the credential is used. Cancel and failure hide
   * it. Success leaves it showing while the presenter carries on with the token.
   */
  private final FirebaseAuthManager.Callback firebaseCallback = new FirebaseAuthManager.Callback() {
    @Override
    public void onCancel() {
      hideProgress();
    }

    @Override
    public void onFailure(Throwable error) {
      Timber.w(error, "Unable to sign in with Firebase");
      hideProgress();
      showLoginError();
    }

    @Override
    public void onRetrieveIdToken() {
      showProgress();
    }

    @Override
    public void onSignInWithCredential() {
      showProgress();
    }

    @Override
    public void onSuccess(String idToken) {
      mEmailPresenter.proceedWithFirebase(idToken);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // What EmailModule provides: a presenter built against this activity.
    mEmailPresenter = EmailModule_GetPresenterFactory.getPresenter(new EmailModule(this));
    mEmailPresenter.attachView(this);

    // Must come after the views are bound, since the delegate is handed backButton and skipButton.
    // Must also come before setUpViews, which reads the step through the delegate.
    onboardingDelegate = createOnboardingDelegate();

    emailEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the error, so a message from a failed check never outlives the text it
        // was about.
        emailTextInputLayout.setError(null);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    setUpViews();
  }

  @Override
  protected void onStart() {
    super.onStart();

    AppUtils.showSoftKeyboard(emailEditText);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Runs on every resume, not only the first, so returning to this screen re-checks the
    // onboarding state.
    ensureOnboardingState();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // setIntent comes first so the step that setUpViews reads is the one from the new intent.
    setIntent(intent);
    setUpViews();
  }

  @Override
  public void onBackPressed() {
    // When the delegate refuses to go back, the press is swallowed and the activity stays.
    if (goToPreviousStep()) {
      // If this is the task's only activity and first launch is done, home opens first. Otherwise
      // finishing would leave the app.
      if (isTaskRoot() && SessionStorage.getInstance(this).getFirstLaunchCompleted()) {
        startActivity(HomeActivity.createIntent(this));
      }

      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    // Clears any progress still showing from the Firebase callback or the delegate before the
    // presenter lets go of the view.
    hideProgress();

    // After this the presenter sees no view, so late results don't touch a destroyed screen.
    mEmailPresenter.detachView();
    super.onDestroy();
  }

  private void setUpViews() {
    OnboardingStep.Email onboardingStep = getOnboardingStep();
    StringProcessor stringProcessor = PrayStringProcessor.getInstance(this);
    // An empty title keeps the layout's own text, while an empty subtitle hides the view instead.
    if (!TextUtils.isEmpty(onboardingStep.getTitle())) {
      titleTextView.setText(stringProcessor.process(onboardingStep.getTitle()));
    }
    if (!TextUtils.isEmpty(onboardingStep.getSubtitle())) {
      subtitleTextView.setText(stringProcessor.process(onboardingStep.getSubtitle()));
      subtitleTextView.setVisibility(View.VISIBLE);
    } else {
      subtitleTextView.setVisibility(View.GONE);
    }

    // With the SSO buttons the next button and disclaimer sit above them; without, they keep their
    // old position.
    if (onboardingStep.getShowSsoButtons()) {
      ssoViews.setVisibility(View.VISIBLE);
      nonSsoViews.setVisibility(View.GONE);
    } else {
      ssoViews.setVisibility(View.GONE);
      nonSsoViews.setVisibility(View.VISIBLE);
    }

    // Needed for links in the disclaimer text to be clickable. Both disclaimers share one instance
    // because only one of them is visible at a time.
    MovementMethod movementMethod = LinkMovementMethod.getInstance();
    legalDisclaimerTextView.setMovementMethod(movementMethod);
    legalDisclaimerTextViewOldPosition.setMovementMethod(movementMethod);
  }

  @OnClick({R.id.next_button, R.id.next_button_old_position, R.id.facebook_button, R.id.google_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.next_button:
      case R.id.next_button_old_position:
        String email = emailEditText.getText() != null ? emailEditText.getText().toString().trim() : "";
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
          mEmailPresenter.verifyEmail(email);
        } else {
          showVerifyEmailError(getString(R.string.please_enter_a_valid_email));
        }
        break;
      case R.id.facebook_button:
        // The result arrives through firebaseCallback, not as a return value.
        FirebaseAuthManager.getInstance(this).signInWithFacebook(this, firebaseCallback);
        break;
      case R.id.google_button:
        FirebaseAuthManager.getInstance(this).signInWithGoogle(this, firebaseCallback);
        break;
    }
  }

  @Override
  public int getLayout() {
    return R.layout.onboarding_email_activity;
  }

  @Override
  protected String getScreenName() {
    return "Enter Email";
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }

  @Override
  public void showVerifyEmailError(String message) {
    emailTextInputLayout.setError(message);
  }

  @Override
  public void showLoginError() {
    emailTextInputLayout.setError(getString(R.string.email_sign_in_error));
  }

  @Override
  public void hideKeyboard() {
    AppUtils.hideSoftKeyboard(emailEditText);
  }

  @Override
  public void setEmail(String email) {
    OnboardingStorage.getRegistrationDetails().setEmail(email);
  }

  @Override
  public void setIdToken(String idToken) {
    OnboardingStorage.getRegistrationDetails().setIdToken(idToken);
  }

  @Override
  public void completeOnboardingStep() {
    completeCurrentStep();
  }

  @Override
  public void showProgress() {
    super.showProgress();
    // Both next buttons are disabled because which one is visible depends on the SSO flag.
    nextButton.setEnabled(false);
    nextButtonOldPosition.setEnabled(false);
  }

  @Override
  public void hideProgress() {
    super.hideProgress();
    nextButton.setEnabled(true);
    nextButtonOldPosition.setEnabled(true);
  }

  @Override
  public OnboardingStep.Email getOnboardingStep() {
    // Throws ClassCastException if the delegate holds a step of another type.
    return (OnboardingStep.Email) onboardingDelegate.getOnboardingStep();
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
