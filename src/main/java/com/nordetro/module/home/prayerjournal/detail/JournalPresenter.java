/*
 * Runs network requests for one journal entry and writes their outcomes into the shared view
 * model. The constructor stores the user id, copies an existing entry's body into journalText and
 * sets the editing layout. Post, update and delete requests subscribe on the IO scheduler and
 * deliver on the main thread. There, the first response item's object type is compared with
 * "Success", ignoring case, and the matching flag is set. Any error goes to the repository error
 * handler, and no flag is set.
 */
package com.nordetro.module.home.prayerjournal.detail;

import android.view.View;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JournalPresenter {
    public JournalDetailViewModel viewModel;
    private Repository repository;
    private RepositoryErrorHandler repositoryErrorHandler;

    public JournalPresenter(User user, JournalDetailViewModel viewModel, RepositoryErrorHandler repositoryErrorHandler) {
        this.viewModel = viewModel;
        this.repositoryErrorHandler = repositoryErrorHandler;
        this.repository = BaseApplication.getRepository();
        this.viewModel.userId = user.getId();
        // For a new entry data is null, so journalText stays null.
        updateJournalView();
        updateJournalUI(View.VISIBLE);
    }

    private void updateJournalView() {
        if (viewModel.data != null) {
            viewModel.journalText = viewModel.data.getBody();
        }
    }

    protected void updateJournalUI(int view) {
        // The overflow menu is hidden whatever value is passed; only the edit field and Done
        // button follow the argument.
        viewModel.overflowMenuVisibility.setValue(View.GONE);
        viewModel.journalEditTextVisibility.setValue(view);
        viewModel.doneButtonVisibility.setValue(view);
    }

    void postJournal(String message) {
        // Both post and update report through onJournalSuccess, so the activity sees a single save
        // flag for either.
        repository.postJournal(viewModel.userId, message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onJournalSuccess, this::onNetworkFailure);

    }

    private void onJournalSuccess(ListResponse<SimpleData> simpleDataListResponse) {
        // Expects at least one item in the response list and reads only the first; observeOn
        // ensures setValue runs on the main thread.
        viewModel.isJournalAddedResponseSuccess.setValue(simpleDataListResponse.getData().get(0).getObjectType().equalsIgnoreCase("Success"));
    }

    void updateJournal(String message, String journalId) {
        repository.updateJournal(viewModel.userId, journalId, message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onJournalSuccess, this::onNetworkFailure);
    }

    public void deleteJournal(String journalId) {
        repository.deleteJournal(journalId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onJournalDeleteSuccess, this::onNetworkFailure);
    }

    private void onJournalDeleteSuccess(ListResponse<SimpleData> deleteJournalResponse) {
        // A response whose type is not "Success" sets false, and the screen then stays open.
        viewModel.isJournalDeletedResponseSuccess.setValue(deleteJournalResponse.getData().get(0).getObjectType().equalsIgnoreCase("Success"));

    }

    private void onNetworkFailure(Throwable throwable) {
        // Error display is left to the handler created with the activity's context.
        repositoryErrorHandler.handleRepositoryError(throwable);
    }
}
