/*
 * Loads the three parts of the streak screen and publishes them through StreakViewModel. The
 * constructor starts fetchStreaks, which asks the Repository for the daily, the user's streak and
 * the leaderboards, merges them with combineLatest into a CombinedStreakData and delivers it on
 * the main thread. On success the view model shows content, hides progress, stores the data and
 * fires the share tooltip event; on failure it hides progress and passes the error to
 * RepositoryErrorHandler.
 */
package com.nordetro.features.daily.streak;

import androidx.annotation.Nullable;

import com.calrirex.network.model.response.dailies.Leaderboard;
import com.calrirex.network.model.response.dailies.UserStreak;
import com.calrirex.network.model.response.post.Daily;
import com.nordetro.base.BasePresenter;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StreakPresenter extends BasePresenter {

    private final Repository repository;
    private final StreakViewModel viewModel;
    private final RepositoryErrorHandler errorHandler;
    private final String userId;
    private final BaseActivity activity;
    private final String dailyId;

    /**
     * The view model must already exist when this runs, since the fetch starts inside the
     * constructor.
     */
    public StreakPresenter(BaseActivity activity, Repository repository, StreakViewModel viewModel, String userId, String dailyId) {
        super(activity);
        this.activity = activity;
        this.repository = repository;
        this.viewModel = viewModel;
        this.errorHandler = new RepositoryErrorHandler(activity);
        this.userId = userId;
        this.dailyId = dailyId;
        fetchStreaks();
    }

    public String getDailyId() {
        return dailyId;
    }

    @Nullable
    public Daily getDaily() {
        // Reads the last stored result, which stays null until onApiCallsComplete has run.
        CombinedStreakData data = viewModel.combinedStreakResponseData.getValue();
        return (data != null) ? data.daily : null;
    }

    private void fetchStreaks() {
        Flowable<Daily> dailyApiResponseFlowable = repository.getDailyFromDailyId(dailyId).toFlowable();
        Flowable<UserStreak> userStreakApiResponseFlowable = repository.getUserStreaksForDaily(userId).toFlowable();
        Flowable<List<Leaderboard>> leaderboardApiResponseFlowable = repository.getLeaderboardsForDailies().toFlowable();
        // combineLatest waits until all three sources have emitted, then builds a value from the
        // latest of each; an error from any source ends the stream in onApiCallsError.
        Flowable<CombinedStreakData> combinedFlowable = Flowable.combineLatest(dailyApiResponseFlowable, userStreakApiResponseFlowable, leaderboardApiResponseFlowable,
                (daily, userStreak, leaderboards) -> {
                    CombinedStreakData data = new CombinedStreakData();
                    data.daily = daily;
                    // The activity serves as the Context for string and plural lookups.
                    data.userStreakViewModel = new UserStreakViewModelPresenter(activity, userStreak);
                    data.leaderboards = wrapLeaderboardsInViewModels(leaderboards, userId);
                    return data;
                }
        );
        // Requests run on the io scheduler and results arrive on the main thread, where
        // LiveData.setValue may be called.
        addDisposable(combinedFlowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onApiCallsComplete, this::onApiCallsError));
    }

    private void onApiCallsComplete(CombinedStreakData data) {
        viewModel.showContent();
        viewModel.hideProgress();
        viewModel.combinedStreakResponseData.setValue(data);
        // The tooltip event fires only after the data is stored, so a share tap that follows it
        // finds getDaily non-null.
        handleBadgeTooltip();
    }

    private void onApiCallsError(Throwable throwable) {
        // Content visibility stays GONE here, so after a failure the screen shows neither progress
        // nor content.
        viewModel.hideProgress();
        errorHandler.handleRepositoryError(throwable);
    }

    private List<LeaderboardViewModel> wrapLeaderboardsInViewModels(List<Leaderboard> leaderboards, String userId) {
        List<LeaderboardViewModel> leaderboardViewModels = new ArrayList<>();
        for (Leaderboard leaderboard : leaderboards) {
            LeaderboardViewModel leaderboardViewModel = new LeaderboardViewModel(leaderboard, userId);
            leaderboardViewModels.add(leaderboardViewModel);
        }
        return leaderboardViewModels;
    }

    private void handleBadgeTooltip() {
        viewModel.showShareBadgeTooltip();
    }
}
