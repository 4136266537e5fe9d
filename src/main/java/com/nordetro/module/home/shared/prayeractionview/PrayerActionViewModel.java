/*
 * Holds one feed item, either a Post or a Daily, and derives from it the pray button's drawable,
 * text and color and the bottom divider's visibility. Praying is optimistic: updateReactionData
 * first edits the in-memory item and publishes reactionsData. The request then goes to the
 * repository on an IO thread, with results observed on the main thread. For a Daily, a response
 * whose first item has object type "Success" fires openStreakActivity; errors go to the error
 * handler.
 */
package com.nordetro.module.home.shared.prayeractionview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.model.request.CreateReactionRequestBody;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Daily;
import com.calrirex.network.model.response.post.Facecoins;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.R;
import com.nordetro.architecture.SingleLiveEvent;
import com.nordetro.base.BaseApplication;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PrayerActionViewModel {
    private final MutableLiveData<FeedItem> feedItemMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> bottomDividerVisibility = new MutableLiveData<>();
    private final CompositeDisposable disposable = new CompositeDisposable();
    public final MutableLiveData<Integer> prayButtonDrawableRes = new MutableLiveData<>();
    public final MutableLiveData<String> prayButtonText = new MutableLiveData<>();
    public final MutableLiveData<Integer> prayButtonTextColor = new MutableLiveData<>();
    public final MutableLiveData<Integer> adapterPosition = new MutableLiveData<>();
    public final MutableLiveData<List<Reaction>> reactionsData = new MutableLiveData<>();
    public final SingleLiveEvent<Void> openStreakActivity = new SingleLiveEvent<>();
    private final SessionManager sessionManager;
    private final Repository repository;
    private final RepositoryErrorHandler errorHandler;

    /**
     * The context is cast to Activity for the error handler, so construction fails with
     * ClassCastException for any other context.
     */
    PrayerActionViewModel(Context context) {
        sessionManager = SessionManager.getInstance(context);
        repository = BaseApplication.getRepository();
        errorHandler = new RepositoryErrorHandler((Activity) context);
    }

    /**
     * Storing the item recomputes the divider and button state immediately. The caller sets
     * adapterPosition separately.
     */
    public void setFeedItem(FeedItem feedItem) {
        feedItemMutableLiveData.setValue(feedItem);
        setBottomDividerVisibility();
        setupLikeUnlike();
    }

    public LiveData<FeedItem> getFeedItem() {
        return feedItemMutableLiveData;
    }

    public LiveData<Integer> getBottomDividerVisibility() {
        return bottomDividerVisibility;
    }

    /**
     * Every reaction is sent as "heart". Anything not marked as daily is cast to Post; a null item
     * passes through and is ignored in addReactionToPost.
     */
    public void addReaction() {
        if (feedItemMutableLiveData.getValue() != null
                && feedItemMutableLiveData.getValue().isDaily()) {
            addReactionToDaily(feedItemMutableLiveData.getValue(), "heart");
        } else {
            addReactionToPost((Post) feedItemMutableLiveData.getValue(), "heart");
        }
    }

    public void setBottomDividerVisibility() {
        if (feedItemMutableLiveData.getValue() == null) {
            return;
        }
        // Items of any other type count as zero comments, which hides the divider.
        int commentsCount = 0;

        if (feedItemMutableLiveData.getValue() instanceof Post) {
            commentsCount = ((Post) feedItemMutableLiveData.getValue()).getCommentsCount();
        } else if (feedItemMutableLiveData.getValue() instanceof Daily) {
            commentsCount = ((Daily) feedItemMutableLiveData.getValue()).getCommentsCount();
        }

        if (commentsCount > 0) {
            // postValue delivers the value to the main thread later, unlike the setValue calls
            // used for the button state.
            bottomDividerVisibility.postValue(View.VISIBLE);
        } else {
            bottomDividerVisibility.postValue(View.GONE);
        }
    }

    /**
     * The local model changes before the request is made. onNetworkException only passes the error
     * to the handler and does not undo that change.
     */
    private void addReactionToDaily(FeedItem feedItem, String emoji) {
        if (feedItem == null || TextUtils.isEmpty(feedItem.getId())) {
            return;
        }

        CreateReactionRequestBody body = new CreateReactionRequestBody(emoji);
        updateReactionData(emoji);

        disposable.add(repository
                .reactToDaily(feedItem.getId(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onReactionToDailySuccess(response, emoji),
                        this::onNetworkException));
    }

    /**
     * Returns early on a null data list. Otherwise it opens the streak screen only when the first
     * item's object type equals "Success", ignoring case.
     */
    private void onReactionToDailySuccess(ListResponse<Post> response, String emoji) {
        if (response.getData() == null
                || response.getData().get(0) == null
                || !"Success".equalsIgnoreCase(response.getData().get(0).getObjectType())) {
            return;
        }

        openStreakActivity();
    }

    private void openStreakActivity() {
        openStreakActivity.call();
    }

    /**
     * Needs both a post id and an author id. The current user's id and profile image are sent with
     * the request and are null when no user is loaded. The response body is ignored.
     */
    private void addReactionToPost(Post post, String emoji) {
        if (post == null
                || TextUtils.isEmpty(post.getId())
                || TextUtils.isEmpty(post.getAuthorId())) {
            return;
        }

        updateReactionData(emoji);

        User user = sessionManager.getCurrentUser().getValue().getData();
        String userId = user != null ? user.getId() : null;
        String authorProfileImageUrl = user != null ? user.getProfileImage() : null;

        disposable.add(repository.addReaction(emoji, post.getId(), post.getAuthorId(),
                userId, authorProfileImageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, this::onNetworkException));
    }

    /**
     * For a Post that has reactions, this is the post's own list and is edited in place. For a
     * Daily, or a Post without reactions, a new list is started.
     */
    private void updateReactionData(String reaction) {
        List<Reaction> reactions = new ArrayList<>();
        if (feedItemMutableLiveData.getValue() instanceof Post
                && ((Post) feedItemMutableLiveData.getValue()).getReactions() != null) {
            reactions = ((Post) feedItemMutableLiveData.getValue()).getReactions();
        }

        User currentUser = getCurrentUser();
        String userId = currentUser != null ? currentUser.getId() : null;
        String userName = currentUser != null ? currentUser.getName() : null;
        String profileUrl = currentUser != null ? currentUser.getProfileImage() : null;

        // Each user keeps at most one entry. An existing entry is overwritten with the new type,
        // and only a new entry raises the count. Example: a Post with reactionCount 4 and no entry
        // for the user gets a new entry and a count of 5; a second call finds that entry and
        // leaves the count at 5.
        Reaction reactionForUserId = getExistingReactionForUserId(reactions, userId);
        if (reactionForUserId == null) {
            reactionForUserId = new Reaction();
            reactions.add(reactionForUserId);
            if (feedItemMutableLiveData.getValue() instanceof Post) {
                ((Post) feedItemMutableLiveData.getValue()).setReactionCount(
                        ((Post) feedItemMutableLiveData.getValue()).getReactionCount() + 1);
            } else if (feedItemMutableLiveData.getValue() instanceof Daily) {
                ((Daily) feedItemMutableLiveData.getValue()).setReactionCount(
                        ((Daily) feedItemMutableLiveData.getValue()).getReactionCount() + 1);
            } else {
                Timber.w("unknown feedItem type");
            }
        }
        reactionForUserId.setType(reaction);
        reactionForUserId.setUserId(userId);
        reactionForUserId.setProfileImageUrl(profileUrl);
        reactionForUserId.setReacted(true);
        reactionForUserId.setUsername(userName);

        // A Daily keeps no reaction list here. Instead its facecoins are replaced with a single
        // entry holding the user's profile image, plus two empty strings.
        if (feedItemMutableLiveData.getValue() instanceof Post) {
            ((Post) feedItemMutableLiveData.getValue()).setHasReacted(true);
            ((Post) feedItemMutableLiveData.getValue()).setReactions(reactions);
        } else if (feedItemMutableLiveData.getValue() instanceof Daily) {
            ((Daily) feedItemMutableLiveData.getValue()).setHasReacted(true);

            List<String> recentFacecoins = new ArrayList<>();
            recentFacecoins.add(reactionForUserId.getProfileImageUrl());
            Facecoins facecoinsReaction = new Facecoins(recentFacecoins, "", "");
            ((Daily) feedItemMutableLiveData.getValue()).setFacecoins(facecoinsReaction);

        }

        // Observers receive the list first, then the button is redrawn from the hasReacted flag
        // set above.
        reactionsData.setValue(reactions);
        setupLikeUnlike();
    }

    /**
     * The button depends only on hasReacted: a reacted Post or Daily shows the red heart and
     * "Prayed". Anything else, including a null item, shows the grey outline and "Pray". The text
     * color is stored as a resource id.
     */
    private void setupLikeUnlike() {
        FeedItem feedItem = feedItemMutableLiveData.getValue();
        boolean isPrayed = false;

        if (feedItem != null) {
            if (feedItem instanceof Post && ((Post) feedItem).getHasReacted()) {
                isPrayed = true;
            } else if (feedItem instanceof Daily && ((Daily) feedItem).getHasReacted()) {
                isPrayed = true;
            }
        }

        prayButtonDrawableRes.setValue(isPrayed
                ? R.drawable.vec_heart_red_all
                : R.drawable.vec_heart_white_grey_outline_all);
        prayButtonText.setValue(isPrayed ? "Prayed" : "Pray");
        prayButtonTextColor.setValue(isPrayed ? R.color.colorRed400 : R.color.colorGray500);
    }

    /**
     * Compares user ids ignoring case and returns the first match, or null when none matches.
     */
    private Reaction getExistingReactionForUserId(List<Reaction> reactions, String userId) {
        for (Reaction reaction : reactions) {
            if (reaction.getUserId().equalsIgnoreCase(userId)) {
                return reaction;
            }
        }
        return null;
    }

    private void onNetworkException(Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }

    /**
     * Reads the session's current user; the data can be null, and callers then use null for the
     * id, name and image URL.
     */
    private User getCurrentUser() {
        return sessionManager.getCurrentUser().getValue().getData();
    }
}
