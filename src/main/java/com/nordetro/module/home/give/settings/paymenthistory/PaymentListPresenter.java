/*
 * Loads the signed-in user's payment history one page at a time and merges each page into the view
 * model's live list. fetchPaymentList takes the createdAt of the last loaded item as the cursor,
 * skips the request when that cursor is empty or was already used, then fetches on the io
 * scheduler, maps entries to row models there, and handles the result on the main thread.
 * resetPaymentHistoryState sets isReset, so the next fetch starts with an empty cursor and
 * replaces the list instead of appending. isReset is cleared only in the success callback.
 * updateLastVisibleItemPosition drives paging from scrolling, and isLoading blocks overlapping
 * requests.
 */
package com.nordetro.module.home.give.settings.paymenthistory;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.text.TextUtils;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.PaymentHistoryResponse;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PaymentListPresenter {
    public PaymentHistoryViewModel viewModel;
    private final Activity activity;
    private final RepositoryErrorHandler errorHandler;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Repository repository;
    /**
     * True from the start of a request until its success or failure callback runs.
     */
    private boolean isLoading;

    PaymentListPresenter(Activity activity, Repository repository, PaymentHistoryViewModel viewModel, User user, RepositoryErrorHandler repositoryErrorHandler) {
        this.activity = activity;
        this.repository = repository;
        this.viewModel = viewModel;
        // The user id is copied once here, and every request reads it from the view model.
        this.viewModel.userId = user.getId();
        this.errorHandler = repositoryErrorHandler;
    }

    void detachView() {
        // Drops pending subscriptions, so a response that arrives after detaching never touches
        // the view model.
        disposable.clear();
    }

    /**
     * Sets the paging cursor. A reset, a list not yet posted or an empty list gives "", meaning
     * the first page. Otherwise the cursor is the createdAt of the last row.
     */
    private void updateLastItemTimestamp(){
        List<PaymentHistoryItemViewModel> list = viewModel.paymentHistoryItemViewModel.getValue();
        if(viewModel.isReset || list == null || list.size() == 0)
        {
            viewModel.lastTimeStamp ="";
            return;
        }
        viewModel.lastTimeStamp = list.get(list.size()-1).createdAt;
    }

    void fetchPaymentList() {
        if (userIdEmptyCheck()) return;
        updateLastItemTimestamp();
        // Outside a reset, this stops a request that would only return rows already shown.
        if (hasInvalidLastTimestamp(viewModel.isReset)) return;
        isLoading = true;
        // The map step runs on the io thread because it comes before observeOn, so only the
        // finished list reaches the main thread.
        disposable.add(repository.getPaymentListByUser(viewModel.userId, viewModel.limit, viewModel.lastTimeStamp)
                .subscribeOn(Schedulers.io())
                .map(this::getPaymentHistoryViewModels)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentHistoryListSuccess, this::onNetworkFailure));
    }

    private void onNetworkFailure(Throwable throwable) {
        isLoading = false;
        errorHandler.handleRepositoryError(throwable);
    }


    private void onPaymentHistoryListSuccess(List<PaymentHistoryItemViewModel> paymentHistoryItemViewModels) {
        isLoading = false;
        if (paymentHistoryItemViewModels != null && paymentHistoryItemViewModels.size()>0) {
            // Records the cursor that produced this page, so a later fetch with the same cursor is
            // refused by hasInvalidLastTimestamp.
            viewModel.previousTimeStamp = viewModel.lastTimeStamp;
            List<PaymentHistoryItemViewModel> itemViewModels = viewModel.paymentHistoryItemViewModel.getValue();
            // When appending, the existing list object is grown in place and posted again. After a
            // reset, the new page replaces it.
            if(itemViewModels!= null && !viewModel.isReset) {
                itemViewModels.addAll(paymentHistoryItemViewModels);
                paymentHistoryItemViewModels = itemViewModels;
            }
            viewModel.paymentHistoryItemViewModel.postValue(paymentHistoryItemViewModels);
            // Any non-empty page keeps paging open, even one shorter than the limit. Only an empty
            // response ends it.
            viewModel.hasMore = true;
            showList();
        } else {
            viewModel.hasMore = false;
            // An empty later page leaves the current rows visible. Only an empty first page
            // switches to the empty view.
            if(viewModel.isReset) {
                showEmptyView();
            }
        }
        viewModel.isReset = false;
    }

    private List<PaymentHistoryItemViewModel> getPaymentHistoryViewModels(PaymentHistoryResponse paymentHistoryResponse) {
        List<PaymentHistoryItemViewModel> list = new ArrayList<>();
        for (int i = 0; i < paymentHistoryResponse.getData().size(); i++) {
            list.add(new PaymentHistoryItemViewModel(paymentHistoryResponse.getData().get(i), activity));
        }
        return list;
    }

    /**
     * With isReset false, an empty cursor blocks the call, and so does a cursor equal to
     * previousTimeStamp, ignoring case. For example, if the last page ended at "T5" and no newer
     * rows arrived, the cursor stays "T5" and the call is skipped.
     */
    private boolean hasInvalidLastTimestamp(boolean isReset) {
        if (!isReset) {
            if (TextUtils.isEmpty(viewModel.lastTimeStamp)) {
                return true;
            } else {
                return viewModel.previousTimeStamp.equalsIgnoreCase(viewModel.lastTimeStamp);
            }
        }
        return false;
    }

    private boolean userIdEmptyCheck() {
        return TextUtils.isEmpty(viewModel.userId);
    }

    public void updateLastVisibleItemPosition(int lastVisibleItemPosition) {
        // Triggers the next page only when the last row of a posted list is visible and no page
        // request is still running.
        List<PaymentHistoryItemViewModel> items = viewModel.paymentHistoryItemViewModel.getValue();
        // With 20 rows posted, only position 19 counts as the end. A list not yet posted never
        // triggers paging.
        boolean loadMoreData = items != null && lastVisibleItemPosition == items.size()-1;
        if (viewModel.hasMore && loadMoreData && !isLoading) {
            fetchPaymentList();
        }
    }

    /**
     * Only marks the state. The caller must then call fetchPaymentList to reload from the first
     * page.
     */
    public void resetPaymentHistoryState() {
        viewModel.isReset = true;
    }

    public void showEmptyView() {
        viewModel.emptyViewVisibility.setValue(VISIBLE);
        viewModel.paymentHistoryRecyclerViewVisibility.setValue(GONE);
    }

    public void showList() {
        viewModel.emptyViewVisibility.setValue(GONE);
        viewModel.paymentHistoryRecyclerViewVisibility.setValue(VISIBLE);
    }
}
