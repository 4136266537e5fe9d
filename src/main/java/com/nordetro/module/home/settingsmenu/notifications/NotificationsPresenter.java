/*
 * Fetches the user's notification settings and sends switch changes, keyed by the current user's
 * id from SessionManager and sent through the application's RestService. Requests run on the io
 * scheduler and results return on the main thread. Every subscription goes into one
 * CompositeDisposable, which detachView clears, so in-flight calls stop when the view detaches.
 * Failures of both calls go to the base presenter's errorCodeHandling with the stored context.
 */
package com.nordetro.module.home.settingsmenu.notifications;

import android.content.Context;

import com.calrirex.network.api.RestService;
import com.calrirex.network.model.response.NotificationSettingsResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationsPresenter extends BasePresenter<NotificationsView> implements RetryInterface {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Context context;
    private final SessionManager sessionManager;

    RestService restService;

    public NotificationsPresenter(Context context,SessionManager sessionManager){
        this.context = context;
        this.sessionManager = sessionManager;
        restService = BaseApplication.getRepository().restApi;
    }

    @Override
    public void onRetry() {
        //Required to be implemented to satisfy Retry Interface
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes pending calls but leaves the container usable, so calls made after a
        // later attach can still be added.
        disposable.clear();
    }

    public void fetchNotificationSettings(){
        // Assumes a logged-in user: the current user value and its data must be non-null, or this
        // throws before any request is made.
        disposable.add(restService.getNotificationSettings(sessionManager.getCurrentUser().getValue().getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::parseNotificationSettingsResponse,
                        throwable -> errorCodeHandling(throwable,context)));
    }

    private void parseNotificationSettingsResponse(NotificationSettingsResponse notificationSettingsResponse){
        // Drops the result if the view detached while the call was in flight.
        if(!isViewAttached()){
            return;
        }

        NotificationSettingsResponse.Data notificationData = notificationSettingsResponse.getData();

        // A missing or empty category list is only logged, so the screen shows no rows.
        if (notificationData==null || notificationData.getCategories() == null || notificationData.getCategories().size()<=0) {
            Timber.w("notificationData is null");
            return;
        }

        getMvpView().getNotificationSettingSuccess(notificationData);
    }

    public void toggleNotifications(String tag, boolean isChecked) {
        // Fire-and-forget: errors are routed to the shared handler in the error consumer and the
        // result is otherwise ignored.
        disposable.add(restService.notificationToggle(sessionManager.getCurrentUser().getValue().getData().getId(), tag, isChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { },
                        e -> errorCodeHandling(e,context)));
    }
}
