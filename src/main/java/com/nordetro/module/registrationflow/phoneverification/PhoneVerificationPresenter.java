/*
 * Runs a two-step phone sign-in. First requestVerificationCode asks the REST service to send a
 * code. Then login passes the number and the entered code to SessionManager. Both calls do their
 * network work on the io scheduler and report back on the main thread, and they update the
 * PhoneVerificationView only while it is still attached. Each call saves its step and its
 * arguments in fields, so onRetry can run the last step again with the same inputs. Failures go to
 * the inherited errorCodeHandling, and every subscription is held in one CompositeDisposable.
 */
package com.nordetro.module.registrationflow.phoneverification;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.calrirex.network.api.RestService;
import com.calrirex.network.features.shared.Resource;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationView> implements RetryInterface {

    private static final int METHOD_REQUEST_VERIFICATION_CODE = 0;
    private static final int METHOD_LOG_IN = 1;

    private final Activity activity;
    private final RestService restService;
    private final SessionManager sessionManager;

    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Set before the request is sent, so a retry after a failure runs that same request again with
     * its own arguments.
     */
    private int methodToCall;
    private String userPhoneNumber;
    private String countryCode;
    /**
     * Only login sets this field, and it is read only when the saved step is METHOD_LOG_IN.
     */
    private String userOtpCode;

    PhoneVerificationPresenter(@NonNull Activity activity,
                               @NonNull SessionManager sessionManager) {

        this.activity = activity;
        this.sessionManager = sessionManager;
        this.restService = BaseApplication.getRepository().restApi;
    }

    void requestVerificationCode(@NonNull String countryCode, @NonNull String userPhoneNumber) {
        Timber.d("requestVerificationCode(" + countryCode + ", " + userPhoneNumber + ")");

        this.methodToCall = METHOD_REQUEST_VERIFICATION_CODE;
        this.userPhoneNumber = userPhoneNumber;
        this.countryCode = countryCode;

        // showProgress is called with no isViewAttached check, so the view must be attached when
        // this method is called.
        getMvpView().showProgress();

        disposable.add(restService.verifyNumber(countryCode, userPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // The response can arrive after the view has detached, and then
                            // nothing is updated. Only success hides progress here.
                            if (isViewAttached()) {
                                getMvpView().hideProgress();
                                getMvpView().phoneVerificationRequested();
                            }
                        },
                        e -> errorCodeHandling(e, activity)
                ));
    }

    public void login(@NonNull String countryCode, @NonNull String phoneNumber, @NonNull String verificationCode) {
        Timber.d("login(" + countryCode + ", " + phoneNumber + ", <code>)");

        this.methodToCall = METHOD_LOG_IN;
        this.countryCode = countryCode;
        this.userPhoneNumber = phoneNumber;
        this.userOtpCode = verificationCode;

        getMvpView().showProgress();

        // Each attempt listens to the session's one login result; an earlier attempt (a wrong code) stops listening, or
        // it would take this attempt's result as its own and complete the step a second time.
        disposable.clear();
        // clear disposes everything in the composite, so an unfinished verification-code request
        // is also dropped and its callback never runs.
        disposable.add(sessionManager.login(countryCode, phoneNumber, verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> {

                            if (!isViewAttached()) return;

                            // Success and error type 1 both leave progress showing and call
                            // setVerificationCode before phoneVerified. Any other error hides
                            // progress and reports an incorrect code. A resource that is neither
                            // Success nor Error changes nothing.
                            if (resource instanceof Resource.Success) {
                                // User is logged in
                                getMvpView().setVerificationCode(verificationCode);
                                getMvpView().phoneVerified();
                            } else if (resource instanceof Resource.Error) {
                                if ((((Resource.Error) resource).getType() == 1)) {
                                    // User is not registered. Proceed to registration
                                    getMvpView().setVerificationCode(verificationCode);
                                    getMvpView().phoneVerified();
                                } else {
                                    getMvpView().hideProgress();
                                    // Some other error
                                    getMvpView().showIncorrectCodeError();
                                }
                            }
                        },
                        e -> errorCodeHandling(e, activity)
                ));
    }

    @Override
    public void onRetry() {
        // Runs the saved step again from the stored fields; login clears the composite first,
        // while a repeated code request just adds another subscription.
        if (methodToCall == METHOD_REQUEST_VERIFICATION_CODE) {
            requestVerificationCode(countryCode, userPhoneNumber);
        } else if (methodToCall == METHOD_LOG_IN) {
            login(countryCode, userPhoneNumber, userOtpCode);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, unlike dispose, leaves the composite usable, so a view can attach again and start
        // new requests; pending callbacks are dropped.
        disposable.clear();
    }
}
