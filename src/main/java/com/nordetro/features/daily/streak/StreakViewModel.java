/*
 * Holds the streak screen's observable state: the combined result, progress and content visibility
 * as View constants, and a one-shot share tooltip event.
 */
package com.nordetro.features.daily.streak;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordetro.architecture.SingleLiveEvent;

public class StreakViewModel extends ViewModel {
    public MutableLiveData<CombinedStreakData> combinedStreakResponseData = new MutableLiveData<>();
    /**
     * Holds View.VISIBLE or View.GONE for the layout to bind.
     */
    public MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> contentVisibility = new MutableLiveData<>();
    public SingleLiveEvent<Void> showShareBadgeTooltip = new SingleLiveEvent<>();

    /**
     * Starts in the loading state, progress VISIBLE and content GONE, until the presenter reports
     * success.
     */
    public StreakViewModel() {
        setupInitialVisibilities();
    }

    public void showProgress() {
        progressVisibility.setValue(View.VISIBLE);
    }

    public void hideProgress() {
        progressVisibility.setValue(View.GONE);
    }

    public void showContent() {
        contentVisibility.setValue(View.VISIBLE);
    }

    public void showShareBadgeTooltip() {
        // call() sends the event with no payload; the activity reacts by posting the tooltip.
        showShareBadgeTooltip.call();
    }

    private void setupInitialVisibilities() {
        progressVisibility.setValue(View.VISIBLE);
        contentVisibility.setValue(View.GONE);
    }
}
