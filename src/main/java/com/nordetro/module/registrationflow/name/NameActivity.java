/*
 * Collects the user's name for one onboarding step, showing either separate first and last name
 * fields or a single full-name field, chosen by the step's getShowFirstAndLastName flag. Input is
 * trimmed and checked for emptiness. Valid input passes through the presenter back into this
 * activity's NameView setters, which write to OnboardingStorage, and then the delegate completes
 * the step. Step data, navigation and the back and skip buttons all go through the delegate
 * created in onCreate, so it must exist before any step is read. The showProgress and hideProgress
 * overrides disable and re-enable Next while work runs.
 */
package com.nordetro.module.registrationflow.name;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.authentication.OnboardingStep;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.features.authentication.SessionStorage;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.features.onboarding.storage.OnboardingStorage;
import com.nordetro.features.onboarding.ui.OnboardingDelegate;
import com.nordetro.features.onboarding.ui.OnboardingDelegateDefault;
import com.nordetro.features.shared.PrayStringProcessor;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.UtilsModule;

import javax.inject.Inject;

public class NameActivity extends BaseMvpActivity implements OnboardingDelegate, NameView {

    /**
     * Assigned by the Dagger inject call in onCreate, attached to this view there and detached in
     * onDestroy.
     */
    @Inject
    NamePresenter mPresenter;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.subtitle)
    TextView subtitleTextView;

    @BindView(R.id.first_name_input_layout)
    TextInputLayout firstNameTextInputLayout;

    @BindView(R.id.first_name_input)
    TextInputEditText firstNameEditText;

    @BindView(R.id.last_name_input_layout)
    TextInputLayout lastNameTextInputLayout;

    @BindView(R.id.last_name_input)
    TextInputEditText lastNameEditText;

    @BindView(R.id.full_name_input_layout)
    TextInputLayout fullNameTextInputLayout;

    @BindView(R.id.full_name_input)
    TextInputEditText fullNameEditText;

    @BindView(R.id.back_button)
    Button backButton;

    @BindView(R.id.skip_button)
    Button skipButton;

    @BindView(R.id.next_button)
    Button nextButton;

    /**
     * Assigned in onCreate. getOnboardingStep and every OnboardingDelegate method read through it,
     * so calling them before that assignment throws a NullPointerException.
     */
    private OnboardingDelegate onboardingDelegate;

    /**
     * Builds the intent that launches this screen, with the given Name step attached as a
     * serializable or parcelable extra under this key.
     */
    public static Intent createIntent(Context context, OnboardingStep.Name onboardingStep) {
        return new Intent(context, NameActivity.class)
                .putExtra("com.calrirex.onboarding.intent.extra.ONBOARDING_STEP", onboardingStep);
    }

    /**
     * Lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before attachView, because mPresenter is null until
        // NameActivity_MembersInjector assigns it.
        DaggerNameComponent.builder()
                .utilsModule(new UtilsModule(this))
                .nameModule(new NameModule())
                .build().inject(this);

        mPresenter.attachView(this);

        addHideErrorTextChangedListeners();
        addKeyboardDoneClickListener();

        // The delegate is created before setUpViews, which reads the step through
        // getOnboardingStep and would otherwise hit a null delegate.
        onboardingDelegate = createOnboardingDelegate();
        setUpViews();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Focuses whichever field setUpViews made visible for the same flag, so the keyboard opens
        // on a field the user can see.
        if (getOnboardingStep().getShowFirstAndLastName()) {
            AppUtils.showSoftKeyboard(firstNameEditText);
        } else {
            AppUtils.showSoftKeyboard(fullNameEditText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so the delegate rechecks onboarding
        // state each time the screen returns to the front.
        ensureOnboardingState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that setUpViews refreshes the title, subtitle
        // and field layout from the newly delivered step.
        setIntent(intent);
        setUpViews();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing here unless the delegate accepts the move to the previous step. When
        // this activity is the root of its task and the first launch is already complete,
        // HomeActivity is started before the default handling finishes this one.
        if (goToPreviousStep()) {
            if (isTaskRoot() && SessionStorage.getInstance(this).getFirstLaunchCompleted()) {
                Intent intent = HomeActivity.createIntent(this);
                startActivity(intent);
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Progress is hidden before the presenter is detached and before the base class finishes
        // destruction.
        hideProgress();
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Override
     */

    @Override
    public void showProgress() {
        super.showProgress();
        // While progress shows, Next stays disabled so a second tap cannot submit again. The
        // delegate's progress callbacks also reach this method.
        nextButton.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        nextButton.setEnabled(true);
    }

    /**
     * Private
     */

    private void setUpViews() {
        // The step decides the screen text and layout. For example, a step with
        // showFirstAndLastName true shows the first and last name layouts and hides the full-name
        // layout.
        OnboardingStep.Name onboardingStep = getOnboardingStep();
        StringProcessor textProcessor = PrayStringProcessor.getInstance(this);

        // A null or empty title leaves the title view's existing text unchanged, whereas an empty
        // subtitle hides the subtitle view entirely.
        if (!TextUtils.isEmpty(onboardingStep.getTitle())) {
            titleTextView.setText(textProcessor.process(onboardingStep.getTitle()));
        }

        if (!TextUtils.isEmpty(onboardingStep.getSubtitle())) {
            subtitleTextView.setText(textProcessor.process(onboardingStep.getSubtitle()));
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }

        if (onboardingStep.getShowFirstAndLastName()) {
            firstNameTextInputLayout.setVisibility(View.VISIBLE);
            lastNameTextInputLayout.setVisibility(View.VISIBLE);
            fullNameTextInputLayout.setVisibility(View.GONE);
        } else {
            firstNameTextInputLayout.setVisibility(View.GONE);
            lastNameTextInputLayout.setVisibility(View.GONE);
            fullNameTextInputLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addKeyboardDoneClickListener() {
        // keyEvent is null when the keyboard's action button fires, hence the null check. A
        // hardware Enter or the Next action moves focus from first name to last name, and
        // returning true consumes the event.
        firstNameEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_NEXT) {
                lastNameEditText.requestFocus();
                return true;
            }
            return false;
        });

        // Done or Enter on the last-name or full-name field runs the same validation as tapping
        // Next.
        lastNameEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                validateFirstAndLastName();
                return true;
            }
            return false;
        });

        fullNameEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                validateFullName();
                return true;
            }
            return false;
        });
    }

    private void addHideErrorTextChangedListeners() {
        // Each watcher clears only its own layout's error on any text change, so an error set by
        // validation disappears on the first edit.
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                firstNameTextInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                lastNameTextInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        fullNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                fullNameTextInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Click handling
     */

    @OnClick({
            R.id.next_button
    })
    public void onViewClicked(View view) {
        // Only Next is bound. The same flag that setUpViews uses picks which validation runs, so
        // the check matches the visible fields.
        switch (view.getId()) {
            case R.id.next_button:
                if (getOnboardingStep().getShowFirstAndLastName()) {
                    validateFirstAndLastName();
                } else {
                    validateFullName();
                }
                break;
        }
    }

    private void validateFirstAndLastName() {
        // Trimming makes whitespace-only input count as empty. For example, "  " becomes "" and
        // triggers the error.
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();

        boolean error = false;

        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            error = true;
        }

        if (error) {
            // Each empty field gets its own error. For example, first "Ann" and last "" shows only
            // the last-name error.
            if (TextUtils.isEmpty(firstName)) {
                showFirstNameError();
            }

            if (TextUtils.isEmpty(lastName)) {
                showLastNameError();
            }
        } else {
            // On success the steps run in order: errors are cleared, progress disables Next, and
            // the presenter routes each name back to this view's setters, which store it in
            // OnboardingStorage. Only after both names are stored is the step completed.
            hideErrors();
            showProgress();
            mPresenter.setFirstName(firstName);
            mPresenter.setLastName(lastName);
            completeCurrentStep();
        }
    }

    private void validateFullName() {
        String fullName = fullNameEditText.getText().toString().trim();

        // Same trim and empty rule as the two-field path, storing a single full name instead.
        if (TextUtils.isEmpty(fullName)) {
            showFullNameError();
        } else {
            hideErrors();
            showProgress();
            mPresenter.setFullName(fullName);
            completeCurrentStep();
        }
    }

    /**
     * Implementation
     */

    @Override
    public void showFirstNameError() {
        firstNameTextInputLayout.setError(getString(R.string.please_enter_your_first_name));
    }

    @Override
    public void showLastNameError() {
        lastNameTextInputLayout.setError(getString(R.string.please_enter_your_last_name));
    }

    @Override
    public void showFullNameError() {
        fullNameTextInputLayout.setError(getString(R.string.please_enter_your_name));
    }

    @Override
    public void hideErrors() {
        firstNameTextInputLayout.setError(null);
        lastNameTextInputLayout.setError(null);
        fullNameTextInputLayout.setError(null);
    }

    @Override
    public void setFirstName(String firstName) {
        // Writes go straight to the registration details that OnboardingStorage holds statically.
        // The two-field mode and the full-name mode fill different fields.
        OnboardingStorage.getRegistrationDetails().setFirstName(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        OnboardingStorage.getRegistrationDetails().setLastName(lastName);
    }

    @Override
    public void setFullName(String fullName) {
        OnboardingStorage.getRegistrationDetails().setFullName(fullName);
    }

    /**
     * OnboardingDelegate
     */

    @Override
    public OnboardingStep.Name getOnboardingStep() {
        // The cast assumes the delegate holds a Name step. Any other step type throws
        // ClassCastException here.
        return (OnboardingStep.Name) onboardingDelegate.getOnboardingStep();
    }

    /**
     * This method and the remaining OnboardingDelegate methods forward unchanged to the delegate.
     */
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
    public void completeOnboarding(boolean completeFirstLaunch) {
        onboardingDelegate.completeOnboarding(completeFirstLaunch);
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

    private OnboardingDelegate createOnboardingDelegate() {
        // The delegate receives the back and skip buttons to manage, plus two callbacks that route
        // through this activity's progress overrides. As a result, delegate-driven work also
        // disables and re-enables Next.
        return new OnboardingDelegateDefault(
                this,
                backButton,
                skipButton,
                () -> {
                    showProgress();
                    return null;
                },
                () -> {
                    hideProgress();
                    return null;
                });
    }

    /**
     * Getters
     */

    @Override
    public int getLayout() {
        return R.layout.onboarding_name_activity;
    }

    @Override
    protected String getScreenName() {
        return "Enter Name";
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }
}
