package com.nordetro.module.home.reactions;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.model.response.ReactionResponse;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.module.home.reactions.reaction.ReactionItemViewModel;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads who reacted to a post, page by page (the cursor is the last reacting user's id), and opens
 * a reacting user's profile on tap.
 */
public class ReactionPresenter {

    public final MutableLiveData<List<ReactionItemViewModel>> reactions = new MutableLiveData<>(new ArrayList<>());

    private final Activity activity;
    private final Repository repository;
    private final RepositoryErrorHandler errorHandler;
    private final String postId;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Cursor: the user id of the last reaction on the previous page. While null, the first page is
     * requested.
     */
    private String oldest;
    private boolean hasMore = true;
    /**
     * Keeps overlapping scroll events from sending a second request for the same cursor.
     */
    private boolean isLoading;

    public ReactionPresenter(Activity activity, Repository repository, String postId) {
        this.activity = activity;
        this.repository = repository;
        this.postId = postId;
        this.errorHandler = new RepositoryErrorHandler(activity);
    }

    public void fetchReactions() {
        if (!hasMore || isLoading) {
            return;
        }
        isLoading = true;
        disposable.add(repository.getReactionsByPostId(postId, oldest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReactionsLoaded, error -> {
                    // Reset on error so a later scroll can retry with the same cursor.
                    isLoading = false;
                    errorHandler.handleRepositoryError(error);
                }));
    }

    private void onReactionsLoaded(ReactionResponse response) {
        isLoading = false;
        List<Reaction> page = response.getData() == null ? new ArrayList<>() : response.getData();
        // Copies the shown list so the LiveData gets a new list instead of one changed in place.
        List<ReactionItemViewModel> all = new ArrayList<>(reactions.getValue());
        for (Reaction reaction : page) {
            if (!contains(all, reaction.getUserId())) {
                all.add(new ReactionItemViewModel(reaction));
            }
        }
        // Paging stops on an empty page, or when the page ends on the same user as the current
        // cursor. For example, cursor "u9" and a page ending in "u9" means the same page came
        // back. hasMore is computed before oldest moves.
        hasMore = !page.isEmpty() && !TextUtils.equals(oldest, page.get(page.size() - 1).getUserId());
        if (!page.isEmpty()) {
            oldest = page.get(page.size() - 1).getUserId();
        }
        reactions.setValue(all);
    }

    /** A page may repeat people already shown when the server ignores the cursor. */
    private static boolean contains(List<ReactionItemViewModel> shown, String userId) {
        for (ReactionItemViewModel item : shown) {
            // A null user id never counts as already shown, so such reactions are always added.
            if (userId != null && userId.equals(item.reaction.getUserId())) {
                return true;
            }
        }
        return false;
    }

    public void onProfileClicked(ReactionItemViewModel viewModel) {
        String userId = viewModel.reaction.getUserId();
        // Reactions without a user id open no profile.
        if (!TextUtils.isEmpty(userId)) {
            activity.startActivity(ProfileActivity.createIntent(activity, userId));
        }
    }

    public void dispose() {
        disposable.clear();
    }
}
