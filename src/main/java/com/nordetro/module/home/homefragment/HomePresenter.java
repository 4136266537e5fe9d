/*
 * Drives the home screen: it loads the feed, the community list and the organization, carries out
 * post and comment actions, and sends each result to the attached HomeView. Feed data arrives
 * through one subscription to the feed DAO, opened in the constructor. Fetch calls only ask the
 * DAO to load, and their results come back in onFeedUpdated. Other actions call the REST service
 * on an IO thread and handle the reply on the main thread. Before a request, the method stores its
 * arguments and a method code in fields, so onRetry can replay it.
 */
package com.nordetro.module.home.homefragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calrirex.network.api.RestService;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.ChangeCommunityResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.organizations.OrganizationsRepository;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.repository.FeedDao;
import com.nordetro.repository.FeedDaoLocalCacheImpl;
import com.nordetro.repository.RxCombinedItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class HomePresenter extends BasePresenter<HomeView> implements RetryInterface {
    /**
     * Codes that tell onRetry which request to repeat. Only their distinctness matters, because
     * onRetry compares them with ==.
     */
    private static final int METHOD_FETCH_HOME_FEED = 0;
    private static final int METHOD_FETCH_LATEST_HOME_FEEDS = 1;
    private static final int METHOD_FETCH_COMMUNITIES = 2;
    private static final int METHOD_POST_REACTIONS_BY_ID = 3;
    private static final int METHOD_FLAG = 5;
    private static final int METHOD_DELETE_POST = 6;
    private static final int METHOD_SWITCH_COMMUNITY = 7;
    private static final int METHOD_POST_BY_ID = 8;
    private static final int METHOD_DELETE_COMMENT = 9;
    private static final int METHOD_FLAG_COMMENT = 10;
    private static final int METHOD_REACT_ON_COMMENT = 11;
    /**
     * Page size for the community list. The offset moves by this amount per page, so pages start
     * at 0, 25, 50.
     */
    private static final int LIMIT = 25;
    /**
     * Communities loaded so far across pages. Its size decides whether the next fetchCommunities
     * call advances the offset.
     */
    private final List<ChangeCommunityResponse.Data> dataBeans = new ArrayList<>();
    /**
     * Local copy of the latest feed delivered by the DAO, replaced wholesale on each non-empty
     * update. Positions passed in by the view index into this list.
     */
    private final List<FeedItem> feedItemList = new ArrayList<>();
    private final Context context;
    private final SessionManager sessionManager;
    private final RestService restService;
    private final FeedDao feedDao;
    /**
     * Holds every subscription this presenter opens, including the DAO feed stream, so detachView
     * can dispose of them together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Names the request that onRetry repeats. The post, position, isLeader, communityId and
     * commentId fields hold that request's arguments.
     */
    private int methodToCall = METHOD_FETCH_HOME_FEED;
    private int offset = 0;
    private Post post;
    private int position;
    private boolean isLeader;
    private String communityId;
    /**
     * Written by both fetchHomeFeeds and fetchCommunities. For the feed it picks resetFeed over
     * showFeed, and it is cleared after a successful feed update.
     */
    private boolean isReset = false;
    private String commentId;
    /**
     * Stops a second DAO feed load while one is pending. It is set when a load starts and cleared
     * on any DAO emission, whether success or error.
     */
    private boolean isRefreshingHomeFeed;

    HomePresenter(Activity context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.restService = BaseApplication.getRepository().restApi;
        feedDao = FeedDaoLocalCacheImpl.getInstance(restService);
        // Subscribes once to the DAO's feed stream. Each emission carries either a list or an
        // error.
        disposable.add(feedDao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFeedUpdated, Timber::w));

        // The organization loads at once if the signed-in user has one; otherwise only a warning
        // is logged.
        String organizationId = null;
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            organizationId = currentUser.getOrganizationId();
        }

        if (!TextUtils.isEmpty(organizationId)) {
            loadOrganization(organizationId);
        } else {
            Timber.w("No organization ID is found");
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes of every subscription, including the DAO feed stream opened in the
        // constructor, and nothing here opens that stream again. The composite still accepts new
        // subscriptions afterwards.
        disposable.clear();
    }

    private void onFeedUpdated(RxCombinedItem<List<FeedItem>> items) {
        // Emissions are dropped while no view is attached. A null item means the load failed, and
        // throwable holds the reason.
        if (!isViewAttached()) return;
        if (items.item != null)
            onFeedListUpdated(items.item);
        else onFeedListError(items.throwable);

        // isReset stays set after an error, so onRetry repeats a failed reset load as a reset.
        isRefreshingHomeFeed = false;
        if (items.item != null) isReset = false;
    }

    private void onFeedListUpdated(List<FeedItem> response) {
        getMvpView().hideProgress();
        // An empty list hides the feed and stops pagination. A non-empty list replaces
        // feedItemList entirely and resumes paging.
        if (response.size() > 0) {
            feedItemList.clear();
            feedItemList.addAll(response);
            if (isReset) {
                getMvpView().resetFeed(feedItemList);
            } else {
                getMvpView().showFeed(feedItemList);
            }
            getMvpView().resumePagination(true);
        } else {
            getMvpView().hideFeed();
            getMvpView().stopPagination(true);
        }
    }

    private void onFeedListError(Throwable t) {
        getMvpView().hideProgress();
        getMvpView().setPaginationProgressVisibility(View.GONE, true);
        errorCodeHandling(t, context);
    }

    /**
     * Asks the DAO for a feed load; the result comes back through onFeedUpdated. Without a user ID
     * it returns early, but methodToCall is already set, so a retry tries again.
     */
    void fetchHomeFeeds(final boolean isReset) {
        this.isReset = isReset;
        methodToCall = METHOD_FETCH_HOME_FEED;

        String userId = null;
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            userId = currentUser.getId();
        }
        if (TextUtils.isEmpty(userId)) {
            Timber.w("No user ID is found");
            return;
        }

        // A non-reset load on a non-empty feed shows the pagination spinner, while a reset shows
        // the full progress indicator.
        if (!isReset && feedItemList.size() > 0) {
            getMvpView().setPaginationProgressVisibility(View.VISIBLE, true);
        }
        if (isReset) {
            getMvpView().showProgress();
        }

        // While a load is pending, the DAO request is skipped, but isReset and the progress UI
        // above have still been updated.
        if (!isRefreshingHomeFeed) {
            isRefreshingHomeFeed = true;
            feedDao.fetchHomeFeeds(isReset);
        }
    }

    /**
     * Asks the server to delete a comment, storing the arguments first so onRetry can repeat the
     * call. On a success reply, the comment is removed from the post's local comment list.
     */
    public void deleteComment(final Post feedResponse, String commentId, final int position) {
        this.post = feedResponse;
        this.commentId = commentId;
        this.position = position;
        methodToCall = METHOD_DELETE_COMMENT;
        disposable.add(restService.deleteComment(feedResponse.getId(),
                commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        organisationResponse -> deleteCommentHandling(feedResponse, commentId,
                                organisationResponse, position),
                        throwable -> errorCodeHandling(throwable, context)));
    }

    public void flagComment(Post feedResponse, String commentId, final int position) {
        this.post = feedResponse;
        this.commentId = commentId;
        this.position = position;
        methodToCall = METHOD_FLAG_COMMENT;
        // The reply goes to deleteCommentHandling, so a success reply also removes the comment
        // from the post's local comment list.
        disposable.add(restService.flagComment(feedResponse.getId(),
                commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        organisationResponse -> deleteCommentHandling(feedResponse, commentId,
                                organisationResponse, position),
                        throwable -> errorCodeHandling(throwable, context)));
    }

    /**
     * Success is ignored and only errors are reported. No retry state is recorded.
     */
    void reportMember(String uuid, String comment) {
        disposable.add(restService.reportMember(uuid, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> errorCodeHandling(throwable, context)));
    }

    private void deleteCommentHandling(Post feedResponse,
                                       String commentId,
                                       ListResponse<SimpleData> organisationResponse,
                                       int position) {
        if (!isViewAttached()) return;
        getMvpView().hideProgress();
        // Success means the first data entry's objectType equals "Success", ignoring case. Null or
        // empty data counts as failure.
        if (organisationResponse.getData() != null &&
                organisationResponse.getData().size() > 0 && "Success".equalsIgnoreCase(organisationResponse.getData().get(0).getObjectType())) {
            deleteCommentLocalList(feedResponse, commentId, position);
        } else {
            getMvpView().onDeleteFailure();
        }
    }

    /**
     * Removes only the first comment whose ID matches, ignoring case, and then notifies the view
     * at positionAdapter. With no match or no comments, the view is not notified.
     */
    private void deleteCommentLocalList(Post data, String pDeleteComment, int positionAdapter) {
        if (data.getComments() != null && data.getComments().size() > 0) {
            Iterator<Comment> iterator = data.getComments().iterator();
            while (iterator.hasNext()) {
                Comment setting = iterator.next();
                if (pDeleteComment.equalsIgnoreCase(setting.getId())) {
                    iterator.remove();
                    getMvpView().notifyHomeAdapter(positionAdapter, data);
                    return;
                }
            }
        }
    }

    /**
     * Asks the DAO for the newest feed items, whose results arrive through onFeedUpdated. The
     * isRefreshingHomeFeed guard is not applied here.
     */
    void fetchLatestHomeFeeds() {
        methodToCall = METHOD_FETCH_LATEST_HOME_FEEDS;

        String userId = null;
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            userId = currentUser.getId();
        }
        if (TextUtils.isEmpty(userId)) {
            Timber.w("No user ID is found");
            return;
        }

        feedDao.fetchLatestHomeFeeds();
    }

    /**
     * Reloads a post's reactions, passing an empty second argument, and writes them into the
     * matching feed item. Within this class, only onRetry calls this method.
     */
    private void getPostReactionsByID(final Post dataBean) {
        this.post = dataBean;
        methodToCall = METHOD_POST_REACTIONS_BY_ID;
        disposable.add(restService.getReactionsByPostId(dataBean.getId(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            if (!isViewAttached()) return;
                            getMvpView().hideProgress();
                            if (response.getData() != null && response.getData().size() > 0) {
                                updatePostFromArray(response.getData(), dataBean.getId());
                            } else {
                                getMvpView().reactionFailure();
                            }

                        },
                        throwable -> errorCodeHandling(throwable, context)));
    }

    /**
     * Finds the feed item with the given post ID, ignoring case, and replaces its reactions. Every
     * item checked before the match is cast to Post. An existing reaction list is refilled in
     * place. For example, 3 reactions set the count to 3 and mark the post as reacted.
     */
    private void updatePostFromArray(List<Reaction> data, String pPostIDtobeupdated) {
        for (int i = 0; i < feedItemList.size(); i++) {
            if (((Post) feedItemList.get(i)).getId().equalsIgnoreCase(pPostIDtobeupdated)) {
                if (((Post) feedItemList.get(i)).getReactions() != null) {
                    ((Post) feedItemList.get(i)).getReactions().clear();
                    ((Post) feedItemList.get(i)).getReactions().addAll(data);
                } else {
                    ((Post) feedItemList.get(i)).setReactions(data);
                }
                ((Post) feedItemList.get(i)).setReactionCount(data.size());
                ((Post) feedItemList.get(i)).setHasReacted(true);
                // Stops at the first match. With no match, the view is not updated.
                getMvpView().showFeed(feedItemList);
                return;
            }
        }
    }

    /**
     * Repeats the request named by methodToCall, using the arguments that request stored.
     */
    @Override
    public void onRetry() {
        if (methodToCall == METHOD_FETCH_HOME_FEED) {
            fetchHomeFeeds(isReset);
        } else if (methodToCall == METHOD_FETCH_LATEST_HOME_FEEDS) {
            fetchLatestHomeFeeds();
        } else if (methodToCall == METHOD_POST_REACTIONS_BY_ID) {
            getPostReactionsByID(post);
        } else if (methodToCall == METHOD_FLAG) {
            addFlag(post, position, isLeader);
        } else if (methodToCall == METHOD_DELETE_POST) {
            deletePost(post, position);
        } else if (methodToCall == METHOD_SWITCH_COMMUNITY) {
            switchCommunity(communityId);
        } else if (methodToCall == METHOD_POST_BY_ID) {
            fetchFeedItemByPostID(post, position);
        } else if (methodToCall == METHOD_DELETE_COMMENT) {
            deleteComment(post, commentId, position);
        } else if (methodToCall == METHOD_FLAG_COMMENT) {
            flagComment(post, commentId, position);
        }
    }

    /**
     * Flags a post. On success a leader sees the post removed at position, while other users get a
     * flag confirmation.
     */
    void addFlag(final Post post, final int position, final boolean isLeader) {
        methodToCall = METHOD_FLAG;
        this.position = position;
        this.isLeader = isLeader;
        this.post = post;
        disposable.add(restService.addFlag(post.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        uService -> {
                            if (!isViewAttached()) return;
                            getMvpView().hideProgress();
                            refreshFeedAccordingToUserType(position, isLeader);
                        },
                        throwable -> errorCodeHandling(throwable, context)));
    }

    private void refreshFeedAccordingToUserType(int position, boolean isLeader) {
        if (isLeader) {
            getMvpView().onPostDeletedSuccess(position);
        } else {
            getMvpView().flagSuccess();
        }
    }

    /**
     * Arguments and methodToCall are stored before the null and empty-ID checks. A retry therefore
     * replays the same call and returns just as quietly.
     */
    void deletePost(Post dataBean, int position) {
        this.post = dataBean;
        this.position = position;
        methodToCall = METHOD_DELETE_POST;
        if (dataBean == null) return;
        if (TextUtils.isEmpty(dataBean.getId())) return;
        disposable.add(restService.deletePost(dataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        uService -> {
                            if (!isViewAttached()) return;
                            getMvpView().hideProgress();
                            // Uses the same success test as comment deletion: the first entry's
                            // objectType must be "Success".
                            if (uService.getData() != null && uService.getData().size() > 0 && "Success".equalsIgnoreCase(uService.getData().get(0).getObjectType())) {
                                getMvpView().onPostDeletedSuccess(position);
                            } else {
                                getMvpView().reactionFailure();
                            }
                        },
                        throwable -> errorCodeHandling(throwable, context)));
    }

    void removeItem(FeedItem feedItem) {
        // Removal goes only through the DAO; feedItemList is not changed here.
        feedDao.remove(feedItem);
    }

    void removeItem(int position) {
        // position must be a valid index into feedItemList, or get throws.
        removeItem(feedItemList.get(position));
    }

    /**
     * Fetches a post's full details and puts them at position. An empty reply leaves the item
     * unchanged.
     */
    void fetchFeedItemByPostID(final Post dataBean, final int position) {
        this.post = dataBean;
        this.position = position;
        methodToCall = METHOD_POST_BY_ID;
        disposable.add(restService.fetchPostDetails(dataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responses -> {
                            if (!isViewAttached()) return;
                            getMvpView().hideProgress();
                            if (responses.getData() != null && responses.getData().size() > 0) {
                                // The fetched post takes its objectType and topics from the
                                // existing item before replacing it.
                                responses.getData().get(0).setObjectType(dataBean.getObjectType());
                                responses.getData().get(0).setTopics(dataBean.getTopics());
                                refreshCurrentPostItem(responses.getData().get(0), position);
                            }
                        },
                        throwable -> errorCodeHandling(throwable, context)));

    }

    /**
     * Replaces the item at position in the local list, then in the DAO, then in the view. position
     * must be a valid index into feedItemList.
     */
    public void refreshCurrentPostItem(Post feedItemDetail, int position) {
        feedItemList.set(position, feedItemDetail);
        feedDao.update(feedItemDetail, position);
        getMvpView().updatePostDetail(feedItemDetail, position);
    }

    /**
     * Reloads the current user's organization the same way the constructor does; switchCommunity
     * calls this after a successful switch.
     */
    public void refreshOrganization() {
        String organizationId = null;
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            organizationId = currentUser.getOrganizationId();
        }

        if (!TextUtils.isEmpty(organizationId)) {
            loadOrganization(organizationId);
        } else {
            Timber.w("No orginization ID is found");
        }
    }

    /**
     * The result reaches the view only if one is attached. No retry state is recorded.
     */
    private void loadOrganization(String id) {
        disposable.add(OrganizationsRepository.getInstance(context).getOrganization(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        organisationResponse -> {
                            if (isViewAttached()) {
                                getMvpView().updateOrganization(organisationResponse);
                            }
                        },
                        throwable -> errorCodeHandling(throwable, context)));
    }

    /**
     * Loads one page of the user's communities. A reset clears the loaded list and restarts at
     * offset 0. A later non-reset call, with communities already loaded, advances the offset by
     * LIMIT before requesting.
     */
    public void fetchCommunities(final boolean isReset, final boolean isDialogViewActive) {
        this.isReset = isReset;

        String userId = null;
        User currentUser = getCurrentUser();
        if (currentUser != null) {
            userId = currentUser.getId();
        }
        if (TextUtils.isEmpty(userId)) {
            Timber.w("No user ID is found");
            return;
        }

        // Example: after a reset load returned 25 communities, the next non-reset call raises
        // offset from 0 to 25 and shows the community pagination spinner.
        if (!isReset && dataBeans.size() > 0) {
            lastUpdated();
            getMvpView().setPaginationProgressVisibility(View.VISIBLE, false);
        }
        if (isReset) {
            dataBeans.clear();
            offset = 0;
        }
        methodToCall = METHOD_FETCH_COMMUNITIES;
        // Captures the offset this request used, so the error handler can tell whether another
        // call has moved it since.
        final int requestedOffset = offset;
        disposable.add(restService.getCommunitiesListByUser(userId, LIMIT, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        commumnitiesResponse -> {
                            if (!isViewAttached()) return;

                            if (commumnitiesResponse.getData() != null &&
                                    commumnitiesResponse.getData().size() > 0) {
                                getMvpView().showCommunitiesList(commumnitiesResponse.getData(), isReset);
                                dataBeans.addAll(commumnitiesResponse.getData());
                                if (isDialogViewActive) {
                                    getMvpView().resumePagination(false);
                                }
                                // The switch arrow is shown only when a page holds more than one
                                // community, and it is never hidden here.
                                if (commumnitiesResponse.getData().size() > 1) {
                                    getMvpView().showSwitchCommunityArrow(true);
                                }
                            } else {
                                getMvpView().stopPagination(false);
                            }
                        },
                        throwable -> {
                            // Undoes the advance for a failed page if no other call has moved the
                            // offset. For example, a failed request at 25 sets offset back to 0,
                            // so the next non-reset call asks for 25 again. Offset 0 is never
                            // reduced.
                            if (requestedOffset > 0 && offset == requestedOffset) {
                                offset = offset - LIMIT;
                            }
                            errorCodeHandling(throwable, context);
                        }));
    }

    private void lastUpdated() {
        offset = offset + LIMIT;
    }

    /**
     * Switches the active community through the SessionManager. On success it refreshes the
     * organization and reloads the feed as a reset.
     */
    void switchCommunity(String id) {
        methodToCall = METHOD_SWITCH_COMMUNITY;
        this.communityId = id;
        getMvpView().showProgress();
        // The result subscription is set up before switchTopic is called at the end of this
        // method, so it is already in place when the switch starts.
        disposable.add(sessionManager.getSwitchCommunityResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(switchCommunitySuccess -> {
                    if (!isViewAttached()) return;
                    if (switchCommunitySuccess) {
                        getMvpView().hideProgress();
                        getMvpView().dismissCommunityChooser();
                        refreshOrganization();
                        fetchHomeFeeds(true);
                    } else {
                        getMvpView().hideProgress();
                        getMvpView().onException(context.getString(R.string.unable_to_change_community));
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getMvpView().hideProgress();
                        getMvpView().onException(context.getString(R.string.unable_to_change_community));
                    }
                }));
        sessionManager.switchTopic(id);
    }

    /**
     * Sends a "heart" reaction to a comment. On success the view is told the post and comment
     * positions.
     */
    void addCommentReaction(String feedItemId, String commentId, int position, int commentPosition) {
        this.commentId = commentId;
        this.position = position;
        methodToCall = METHOD_REACT_ON_COMMENT;
        disposable.add(restService.addCommentReaction(feedItemId, commentId, "heart")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideProgress();
                    getMvpView().onCommentReactionSuccess(position, commentPosition);
                }, throwable -> errorCodeHandling(throwable, context)));
    }

    private User getCurrentUser() {
        // Reads the signed-in user from the SessionManager's current value. Callers treat a null
        // user as having no IDs.
        return sessionManager.getCurrentUser().getValue().getData();
    }
}
