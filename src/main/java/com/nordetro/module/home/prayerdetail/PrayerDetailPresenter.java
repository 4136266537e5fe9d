package com.nordetro.module.home.prayerdetail;

import android.text.TextUtils;

import com.calrirex.network.api.RestService;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.request.PostCommentRequest;
import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.mvpbase.MvpView;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a post and its comments page by page (backwards from the oldest comment shown), posts,
 * edits, deletes, flags and reacts to comments, and looks up members for mentions.
 */
public class PrayerDetailPresenter extends BasePresenter<PrayerDetailPresenter.PrayerDetailView> {

    /** A full page of comments; a shorter page means there are no older ones. */
    static final int COMMENTS_PAGE_SIZE = 25;

    /**
     * Every callback runs on the main thread and only while a view is attached.
     */
    interface PrayerDetailView extends MvpView {
        void onPostLoaded(Post post);

        /**
         * hasOlderComments is true when the page held at least COMMENTS_PAGE_SIZE comments.
         */
        void onCommentsLoaded(List<Comment> olderComments, boolean hasOlderComments);

        void onCommentPosted(Comment comment);

        void onCommentUpdated(Comment comment);

        void onCommentDeleted(String commentId);

        /**
         * position is the one passed to reactToComment, handed back unchanged.
         */
        void onCommentReacted(int position);

        void onCommentFlagged();

        void onPostDeleted();

        void onMembersLoaded(List<MembersResponse.Data> members);
    }

    private final BaseActivity activity;
    private final SessionManager sessionManager;
    private final Repository repository;
    private final RestService restService;
    private final RepositoryErrorHandler errorHandler;
    private final CompositeDisposable disposable = new CompositeDisposable();

    PrayerDetailPresenter(BaseActivity activity, SessionManager sessionManager) {
        this.activity = activity;
        this.sessionManager = sessionManager;
        // Uses its own component instance, so its Singleton objects are not shared with the
        // activity's component.
        DaggerPrayerDetailPresenterComponent.create().inject(this);
        repository = BaseApplication.getRepository();
        restService = repository.restApi;
        errorHandler = new RepositoryErrorHandler(activity);
    }

    User getCurrentUser() {
        return sessionManager.getCurrentUserIfAvailable();
    }

    void fetchPost(String postId) {
        disposable.add(restService.fetchPostDetails(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null or empty data list loads nothing; only the first post is used.
                    if (isViewAttached() && response.getData() != null && !response.getData().isEmpty()) {
                        getMvpView().onPostLoaded(response.getData().get(0));
                    }
                }, this::onNetworkError));
    }

    /**
     * oldestCommentId is null for the first page.
     */
    void fetchComments(String postId, String oldestCommentId) {
        disposable.add(restService.getCommentsByPostID(postId, oldestCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null page counts as empty, so the view is told there are no older
                    // comments.
                    List<Comment> comments = response.getData() == null ? new ArrayList<>() : response.getData();
                    if (isViewAttached()) {
                        // Example: 25 comments back means more may exist, and 24 or fewer ends
                        // paging. When the total is an exact multiple of 25, one extra request
                        // returns an empty page.
                        getMvpView().onCommentsLoaded(comments, comments.size() >= COMMENTS_PAGE_SIZE);
                    }
                }, this::onNetworkError));
    }

    /**
     * With an editCommentId the comment is updated, otherwise a new one is posted.
     */
    void postComment(String postId, String editCommentId, String body, ArrayList<String> mentionIds) {
        PostCommentRequest request = new PostCommentRequest();
        request.setBody(body);
        request.setMentionIds(mentionIds);
        // An empty string counts as no edit id, the same as null.
        if (TextUtils.isEmpty(editCommentId)) {
            disposable.add(restService.postComment(postId, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (isViewAttached()) getMvpView().onCommentPosted(response.getData().get(0));
                    }, this::onNetworkError));
        } else {
            disposable.add(restService.updateComment(postId, editCommentId, request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (isViewAttached()) getMvpView().onCommentUpdated(response.getData().get(0));
                    }, this::onNetworkError));
        }
    }

    void deleteComment(String postId, String commentId) {
        disposable.add(restService.deleteComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view hears of the deletion only when the server answers Success; any
                    // other answer does nothing and shows no error.
                    if (isSuccess(response) && isViewAttached()) getMvpView().onCommentDeleted(commentId);
                }, this::onNetworkError));
    }

    void flagComment(String postId, String commentId) {
        disposable.add(restService.flagComment(postId, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isSuccess(response) && isViewAttached()) getMvpView().onCommentFlagged();
                }, this::onNetworkError));
    }

    /**
     * One "heart" per comment; a comment already reacted to is left alone.
     */
    void reactToComment(String postId, Comment comment, int position) {
        // Checked before any request, so a repeated tap sends nothing.
        if (comment.getHasReacted()) {
            return;
        }
        disposable.add(restService.addCommentReaction(postId, comment.getId(), "heart")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached()) getMvpView().onCommentReacted(position);
                }, this::onNetworkError));
    }

    void deletePost(String postId) {
        disposable.add(repository.deletePost(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isSuccess(response) && isViewAttached()) getMvpView().onPostDeleted();
                }, this::onNetworkError));
    }

    void onMentionQuery(String organizationId, String query) {
        // Without an organization there is nothing to search, and the view gets no callback.
        if (TextUtils.isEmpty(organizationId)) {
            return;
        }
        disposable.add(repository.getCommunityMembers(organizationId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<MembersResponse.Data> members = new ArrayList<>();
                    if (response.getData() != null) {
                        for (MembersResponse.Data member : response.getData()) {
                            // Names that are null, empty or only whitespace are dropped, so the
                            // mention list has no blank rows.
                            if (!TextUtils.isEmpty(member.getName()) && !TextUtils.isEmpty(member.getName().trim())) {
                                members.add(member);
                            }
                        }
                    }
                    // Sent even when the list is empty.
                    if (isViewAttached()) getMvpView().onMembersLoaded(members);
                }, this::onNetworkError));
    }

    @Override
    public void detachView() {
        // clear, not dispose: pending requests are cancelled, and the presenter can still take new
        // ones if a view attaches again.
        disposable.clear();
        super.detachView();
    }

    /**
     * True only when the first item's objectType equals "Success", ignoring case; null or empty
     * data counts as failure.
     */
    private static boolean isSuccess(ListResponse<SimpleData> response) {
        return response.getData() != null && !response.getData().isEmpty()
                && "Success".equalsIgnoreCase(response.getData().get(0).getObjectType());
    }

    /**
     * Hides progress while a view is attached, then reports the error through the shared handler
     * in every case.
     */
    private void onNetworkError(Throwable throwable) {
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
        errorHandler.handleRepositoryError(throwable);
    }
}
