package com.nordetro.module.home.privaterecipient;

import android.app.Activity;
import android.text.TextUtils;

import com.calrirex.network.model.response.PrivatePrayerRecipientResponse;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a private prayer's recipients into the view model and opens a recipient's profile on tap.
 */
public class PrivateRecipientPresenter {

    private final Activity activity;
    private final Repository repository;
    private final PrivatePrayerRecipientViewModel viewModel;
    private final RepositoryErrorHandler errorHandler;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public PrivateRecipientPresenter(Activity activity, Repository repository, PrivatePrayerRecipientViewModel viewModel) {
        this.activity = activity;
        this.repository = repository;
        this.viewModel = viewModel;
        this.errorHandler = new RepositoryErrorHandler(activity);
    }

    /**
     * Loads the recipients of viewModel.postId, so postId must be set first. The request runs on
     * the io scheduler and the result is posted on the main thread, where setValue must be called.
     * A null data list is stored as an empty list.
     */
    public void fetchRecipients() {
        disposable.add(repository.getPrivatePrayerRecipientsById(viewModel.postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> viewModel.recipients.setValue(
                        response.getData() == null ? new ArrayList<>() : response.getData()),
                        errorHandler::handleRepositoryError));
    }

    public void onProfileClicked(PrivatePrayerRecipientResponse.Data recipient) {
        // A recipient with a null or empty id opens no profile.
        if (!TextUtils.isEmpty(recipient.getId())) {
            activity.startActivity(ProfileActivity.createIntent(activity, recipient.getId()));
        }
    }

    /**
     * clear() cancels pending loads but keeps the container usable, so fetchRecipients can run
     * again afterwards.
     */
    public void dispose() {
        disposable.clear();
    }
}
