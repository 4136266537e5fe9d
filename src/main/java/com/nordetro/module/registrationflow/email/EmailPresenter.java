/*
 * Drives the email step of registration: it checks an entered email with the server, or signs in
 * with a Firebase id token, and reports the outcome to the attached EmailView. Both requests run
 * on the IO scheduler and deliver results on the main thread. Their subscriptions are held in one
 * CompositeDisposable that detachView clears. The email is kept in a field so the success callback
 * can pass it back to the view.
 */
package com.nordetro.module.registrationflow.email;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.calrirex.network.features.authentication.AuthenticationApi;
import com.calrirex.network.features.authentication.EmailStatusResponse;
import com.calrirex.network.features.shared.Resource;
import com.nordetro.R;
import com.nordetro.base.RetryInterface;
import com.nordetro.deeplinks.DeepLinkIntentBuilder;
import com.nordetro.features.authentication.PrayAuthenticator;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.repository.RestApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class EmailPresenter extends BasePresenter<EmailView> implements RetryInterface {

  /**
   * clear, unlike dispose, leaves the container usable, so requests can be started again after the
   * view reattaches.
   */
  private final CompositeDisposable disposable = new CompositeDisposable();

  private final Activity activity;
  private final SessionManager sessionManager;
  private final AuthenticationApi authenticationApi;
  /**
   * Last email passed to verifyEmail; read by onVerifyEmailComplete when the server returns no
   * deep link.
   */
  private String email;

  public EmailPresenter(Activity activity) {
    this.activity = activity;
    this.sessionManager = SessionManager.getInstance(this.activity);
    authenticationApi = RestApiProvider.getAuthenticationApi(this.activity,
        sessionManager, new PrayAuthenticator(sessionManager));
  }

  @Override
  public void detachView() {
    super.detachView();
    disposable.clear();
  }

  /**
   * Requires an attached view, because the progress indicator is shown before the request starts.
   */
  void verifyEmail(String email) {
    this.email = email;
    getMvpView().showProgress();
    disposable.add(authenticationApi.verifyEmailStatus(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onVerifyEmailComplete,
                e -> {
                  Timber.w(e, "Unable to verify email");
                  // The error may arrive after the view has detached, so the view calls are
                  // guarded.
                  if (isViewAttached()) {
                    getMvpView().hideProgress();
                    getMvpView().showVerifyEmailError(activity.getString(R.string.please_enter_a_valid_email));
                  }
                })
    );
  }

  /**
   * On success the token is handed to the view and the step completes; on an Error resource or a
   * stream failure, progress is hidden and a login error shown. Any other resource type changes
   * nothing on the view.
   */
  void proceedWithFirebase(String idToken) {
    getMvpView().showProgress();
    disposable.add(sessionManager.loginWithFirebase(idToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resource -> {
          if (!isViewAttached()) {
            return;
          }
          if (resource instanceof Resource.Success) {
            getMvpView().setIdToken(idToken);
            getMvpView().completeOnboardingStep();
          } else if (resource instanceof Resource.Error) {
            getMvpView().hideProgress();
            getMvpView().showLoginError();
          }
        }, e -> {
          if (isViewAttached()) {
            getMvpView().hideProgress();
            getMvpView().showLoginError();
          }
        }));
  }

  /**
   * A deep link that is neither null nor empty sends the user on through an intent built from it
   * instead of completing this step; otherwise the stored email is handed to the view and the step
   * completes.
   */
  void onVerifyEmailComplete(EmailStatusResponse emailStatusResponse) {
    if (isViewAttached()) {
      String deeplink = emailStatusResponse.getDeeplink();
      if (!TextUtils.isEmpty(deeplink)) {
        getMvpView().hideProgress();
        getMvpView().hideKeyboard();
        DeepLinkIntentBuilder.createFrom(activity)
            .withLink(deeplink)
            .start();
      } else {
        getMvpView().setEmail(email);
        getMvpView().completeOnboardingStep();
      }
    }
  }

  @Override
  public void onRetry() {
    Toast.makeText(activity, "Retry error", Toast.LENGTH_SHORT).show();
  }
}
