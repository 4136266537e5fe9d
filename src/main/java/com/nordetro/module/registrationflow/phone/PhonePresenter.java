package com.nordetro.module.registrationflow.phone;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrirex.network.api.RestService;
import com.calrirex.network.features.users.UsersApi;
import com.calrirex.network.features.authentication.User;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.PrayAuthenticator;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.repository.RestApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Asks the server to text a verification code to the entered number, and saves the number as a
 * marketing or partner lead when the user opted in.
 */
public class PhonePresenter extends BasePresenter<PhoneView> implements RetryInterface {

    /**
     * One container for every request. detachView clears it, which cancels any verify or lead save
     * still running.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private final SessionManager sessionManager;
    private final RestService restService;
    private final UsersApi usersApi;

    private String countryCode;
    private String phoneNumber;

    public PhonePresenter(Context context) {
        this.sessionManager = SessionManager.getInstance(context);
        this.restService = BaseApplication.getRepository().restApi;
        this.usersApi = RestApiProvider.getUsersApi(context, sessionManager, new PrayAuthenticator(sessionManager));
    }

    void verifyNumber(@NonNull String countryCode, @NonNull String phoneNumber) {
        // Kept so onRetry can send the same number again.
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;

        // The success path never hides progress. It stays up while the view moves to the next
        // step; only failure hides it.
        getMvpView().showProgress();
        disposable.add(restService.verifyNumber(countryCode, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Checked again because the view may detach before the result is
                            // delivered.
                            if (isViewAttached()) {
                                // The number is stored before the step completes, so the
                                // verification step can log in with it.
                                getMvpView().setPhoneNumber(countryCode, phoneNumber);
                                getMvpView().phoneVerificationRequested();
                            }
                        },
                        e -> {
                            Timber.w(e, "Unable to request a verification code");
                            if (isViewAttached()) {
                                getMvpView().hideProgress();
                                getMvpView().showServerError(this, e);
                            }
                        }
                ));
    }

    /**
     * Without a signed-in user there is no id to attach the lead to, so the save is skipped
     * without error.
     */
    void savePhoneNumberAsMarketingLead(@NonNull String countryCode, @NonNull String phoneNumber) {
        User currentUser = sessionManager.getCurrentUserIfAvailable();
        if (currentUser == null) {
            Timber.v("User is null... skipping marketing lead save");
            return;
        }
        // A failed save is only logged; it never holds up the sign-up.
        disposable.add(usersApi.savePhoneNumberAsMarketingLead(currentUser.getId(), countryCode, phoneNumber)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.v("Phone number saved as marketing lead"), Timber::w));
    }

    /**
     * Same rules as the marketing save: it needs a signed-in user, and failures are only logged.
     */
    void savePhoneNumberAsPartnerLead(@NonNull String partnerId, @NonNull String countryCode, @NonNull String phoneNumber) {
        User currentUser = sessionManager.getCurrentUserIfAvailable();
        if (currentUser == null) {
            Timber.v("User is null... skipping partner lead save");
            return;
        }
        // No observeOn: the callbacks only log, so they may run on the io thread.
        disposable.add(usersApi.savePhoneNumberAsPartnerLead(currentUser.getId(), partnerId, countryCode, phoneNumber)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.v("Phone number saved as partner lead"), Timber::w));
    }

    @Override
    public void onRetry() {
        // Does nothing before the first verifyNumber call or once the view has detached.
        if (countryCode != null && phoneNumber != null && isViewAttached()) {
            verifyNumber(countryCode, phoneNumber);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, not dispose, so the container still accepts requests if a view is attached again.
        disposable.clear();
    }
}
