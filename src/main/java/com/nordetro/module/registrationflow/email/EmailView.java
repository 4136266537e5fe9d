package com.nordetro.module.registrationflow.email;

import com.nordetro.mvpbase.MvpView;

/**
 * Callbacks from EmailPresenter, made on the main thread.
 */
public interface EmailView extends MvpView {

    void showVerifyEmailError(String message);

    /**
     * Uses a fixed resource message, unlike showVerifyEmailError, which takes the caller's text.
     */
    void showLoginError();

    void hideKeyboard();

    /**
     * Called before completeOnboardingStep so the next step can read the checked address.
     */
    void setEmail(String email);

    /**
     * Called before completeOnboardingStep with the Firebase token the session was made from.
     */
    void setIdToken(String idToken);

    /**
     * The stored email or token must already be set when this runs.
     */
    void completeOnboardingStep();
}
