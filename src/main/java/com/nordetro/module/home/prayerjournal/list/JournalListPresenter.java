package com.nordetro.module.home.prayerjournal.list;

import android.app.Activity;

import com.calrirex.network.model.response.JournalResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.nordetro.module.home.prayerjournal.detail.JournalActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the journal page by page, opens an entry for editing and deletes entries.
 */
public class JournalListPresenter {

    /**
     * Shared by new and edited entries; the activity refreshes on RESULT_OK for this code.
     */
    public static final int REQUEST_JOURNAL_CHANGE = 2001;

    public final JournalViewModel viewModel;
    private final Activity activity;
    private final Repository repository;
    private final RepositoryErrorHandler errorHandler;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Stops repeated scroll events from starting duplicate page requests. It is reset on every
     * response or failure.
     */
    private boolean isLoading;

    public JournalListPresenter(Activity activity, Repository repository, JournalViewModel viewModel) {
        this.activity = activity;
        this.repository = repository;
        this.viewModel = viewModel;
        this.errorHandler = new RepositoryErrorHandler(activity);
    }

    /** Starts again from the newest entry. */
    public void refresh() {
        // State is reset before fetching; otherwise the guard in fetchJournals could skip the
        // call.
        viewModel.oldestJournalId = null;
        viewModel.hasMoreJournals = true;
        viewModel.journals.setValue(new ArrayList<>());
        // Clearing the flag lets the refresh start even while an older page is still in flight.
        isLoading = false;
        fetchJournals();
    }

    public void fetchJournals() {
        if (!viewModel.hasMoreJournals || isLoading) {
            return;
        }
        isLoading = true;
        viewModel.isRefreshing.setValue(true);
        disposable.add(repository.getJournals(viewModel.userId, viewModel.oldestJournalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onJournalsLoaded, this::onNetworkFailure));
    }

    private void onJournalsLoaded(JournalResponse response) {
        isLoading = false;
        viewModel.isRefreshing.setValue(false);
        List<JournalResponse.Data> page = response.getData() == null ? new ArrayList<>() : response.getData();
        // Appends to a copy, so observers receive a new list instance.
        List<JournalResponse.Data> all = new ArrayList<>(viewModel.journals.getValue());
        all.addAll(page);
        // Paging stops only on an empty page, so a short page still leads to one more request.
        viewModel.hasMoreJournals = !page.isEmpty();
        if (!page.isEmpty()) {
            // The next request continues after the last entry of this page.
            viewModel.oldestJournalId = page.get(page.size() - 1).getId();
        }
        viewModel.journals.setValue(all);
    }

    public void onJournalClicked(JournalResponse.Data journal) {
        activity.startActivityForResult(JournalActivity.createIntent(activity, journal), REQUEST_JOURNAL_CHANGE);
    }

    public void onJournalDeleteClicked(JournalResponse.Data journal) {
        disposable.add(repository.deleteJournal(journal.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onJournalDeleted(response, journal), this::onNetworkFailure));
    }

    private void onJournalDeleted(ListResponse<SimpleData> response, JournalResponse.Data journal) {
        // Anything but a Success answer leaves the list untouched.
        if (response.getData() == null || response.getData().isEmpty()
                || !"Success".equalsIgnoreCase(response.getData().get(0).getObjectType())) {
            return;
        }
        List<JournalResponse.Data> remaining = new ArrayList<>(viewModel.journals.getValue());
        // Removes by equals on the clicked item. Nothing changes if it is no longer in the list,
        // for example after a refresh.
        remaining.remove(journal);
        viewModel.journals.setValue(remaining);
    }

    private void onNetworkFailure(Throwable throwable) {
        isLoading = false;
        viewModel.isRefreshing.setValue(false);
        errorHandler.handleRepositoryError(throwable);
    }

    public void dispose() {
        disposable.clear();
    }
}
