/*
 * Loads answered-prayer posts page by page into the shared list view model, using the user feed
 * when a user id is set and the community feed otherwise. setViewModel must be called before
 * fetchPostList, because both branches read the filter view model. Each page goes through
 * updateExistingPosts on the io thread, and the main-thread callback only hides the loading
 * indicator.
 */
package com.nordetro.module.home.allansweredprayers;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calrirex.network.features.authentication.User;
import com.nordetro.module.home.postlist.PostListPresenter;
import com.nordetro.module.home.postlist.PostListViewModel;
import com.nordetro.module.home.shared.post.PostPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AnsweredPrayersListPresenter extends PostListPresenter {

    /**
     * Null until setViewModel is called.
     */
    AnsweredPrayersListViewModel answeredPrayersListViewModel;

    public AnsweredPrayersListPresenter(Activity activity, User user, PostListViewModel viewModel) {
        super(activity, user, viewModel);
    }

    void setViewModel(AnsweredPrayersListViewModel answeredPrayersListViewModel) {
        this.answeredPrayersListViewModel = answeredPrayersListViewModel;
    }

    @Override
    public void fetchPostList() {
        // Once the base state reports no more posts, further calls do nothing.
        if (!viewModel.hasMorePosts) {
            return;
        }
        viewModel.loadingVisibility.setValue(View.VISIBLE);
        // A null or empty userId selects the community feed, so a user id wins when both ids are
        // set.
        if (!TextUtils.isEmpty(answeredPrayersListViewModel.userId)) {
            // Paging continues from viewModel.lastItem; the mapping runs on the io thread, and the
            // page is appended on the main thread before the result reaches it.
            repository.getAllAnsweredPrayerForUser(answeredPrayersListViewModel.userId, true, viewModel.lastItem)
                    .subscribeOn(Schedulers.io())
                    .map(postsResponse -> mapGetPostsResponseToPostPresenters(postsResponse, false))
                    .doOnSuccess(list -> updateExistingPosts(list))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onGetAnsweredPrayersSuccess, this::onNetworkFailure);
        } else {
            // Same pipeline as the user branch, keyed by communityId, which the activity fills
            // from the intent or the user's own community.
            repository.getAllAnsweredPrayerForCommunity(answeredPrayersListViewModel.communityId, true, viewModel.lastItem)
                    .subscribeOn(Schedulers.io())
                    .map(postsResponse -> mapGetPostsResponseToPostPresenters(postsResponse, false))
                    .doOnSuccess(list -> updateExistingPosts(list))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onGetAnsweredPrayersSuccess, this::onNetworkFailure);
        }
    }

    private void onGetAnsweredPrayersSuccess(List<PostPresenter> postPresenters) {
        // The page was already handled in doOnSuccess, so only the indicator changes here.
        viewModel.loadingVisibility.setValue(View.GONE);
    }

    private void onNetworkFailure(Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }
}
