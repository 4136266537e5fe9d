/*
 * Holds the payment history screen's state across activity recreation. It has LiveData for the row
 * list and two visibility values, plus paging fields that start reset, with empty timestamps and a
 * limit of "25" kept as a string.
 */
package com.nordetro.module.home.give.settings.paymenthistory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class PaymentHistoryViewModel extends ViewModel {

    public MutableLiveData<List<PaymentHistoryItemViewModel>> paymentHistoryItemViewModel;
    public MutableLiveData<Integer> paymentHistoryRecyclerViewVisibility, emptyViewVisibility;
    public String lastTimeStamp, previousTimeStamp, limit, userId;
    public boolean hasMore, isReset;

    public PaymentHistoryViewModel() {
        paymentHistoryItemViewModel = new MutableLiveData<>();
        paymentHistoryRecyclerViewVisibility = new MutableLiveData<>();
        emptyViewVisibility = new MutableLiveData<>();
        isReset = true;
        lastTimeStamp = "";
        previousTimeStamp = "";
        limit = "25";
    }
}
