/*
 * Drives the community home screen: a paged feed list, a loading-card list shown while loading,
 * pull-to-refresh and a popup for switching communities. onCreateView builds the Dagger component,
 * attaches the fragment to the presenter and starts the first feed and community loads. The
 * presenter answers through the HomeView callbacks, and feed rows report taps through the
 * HomeFeedClickListener callbacks. Taps that open detail, edit or create screens for a result come
 * back through onActivityResult, which routes each request code to a presenter call or an adapter
 * update. The fields feedItem, editPrayerPosition and refreshOnPostDeleted carry a tapped post or
 * position over to that later result, and hasMore and hasMoreCommunities allow at most one
 * next-page request from scrolling at a time.
 */
package com.nordetro.module.home.homefragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.ChangeCommunityResponse;
import com.calrirex.network.model.response.Organization;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.base.BaseMvpFragment;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.deeplinks.DeepLinkIntentBuilder;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.communities.search.CommunitySearchActivity;
import com.nordetro.features.dailies.dailycomments.DailyCommentsActivity;
import com.nordetro.features.dailies.ui.activities.DailyActivity;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.features.shared.FullscreenImageActivity;
import com.nordetro.module.community.communityprofile.CommunityProfileActivity;
import com.nordetro.module.home.header.HeaderActionable;
import com.nordetro.module.home.header.HeaderHandler;
import com.nordetro.module.home.post.create.CreatePostActivity;
import com.nordetro.module.home.post.videoplayerforfeed.VideoPlayerForFeedActivity;
import com.nordetro.module.home.poststory.PostStoryDetailActivity;
import com.nordetro.module.home.prayerdetail.PrayerDetailActivity;
import com.nordetro.module.home.privaterecipient.PrivatePrayerRecipientActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.loadingcards.LoadingCardAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

import static com.nordetro.features.analytics.ui.AnalyticsUiExtensions.setAnalyticsAwareOnClickListener;

/**
 * The fragment fills several roles at once: presenter view, header owner, feed click listener,
 * pull-to-refresh listener and community-list listener. It is handed to HomeModule in two slots,
 * so the injected adapters call back into this same instance.
 */
@SuppressWarnings({"checkstyle:MethodName", "checkstyle:ParameterName", "checkstyle:RightCurly", "PMD.BeanMembersShouldSerialize"})
public class HomeFragment extends BaseMvpFragment implements HomeView, HeaderActionable, HomeFeedClickListener, SwipeRefreshLayout.OnRefreshListener, CommunityListAdapter.ChangeCommunitiesListener {

    public static final String TAG = "HomeFragment";
    // Request codes are matched in onActivityResult's switch, so each must stay distinct. A new
    // code needs its own case there, or its result is dropped.
    private static final int REQUEST_POST_STORY_DETAIL = 1;
    private static final int REQUEST_POST_DETAIL = 1004;
    private static final int REQUEST_DAILY_ITEM_DETAIL = 1005;
    private static final int REQUEST_COMMUNITY_UPDATE = 1024;
    private static final int REQUEST_ADD_POST = 1988;
    private static final int REQUEST_CODE_EDIT = 1007;
    // Extra key that onBlankIntentResult reads to get the edited item back from a
    // REQUEST_CODE_EDIT result.
    public static final String ARG_UPDATE_ITEM = "arg_update_item";

    // Set in onCreateView. Every method that reads the current user depends on it, so none of them
    // may run before the view is created.
    private SessionManager sessionManager;

    @BindView(R.id.scrollContainer)
    RelativeLayout scrollContainer;

    @BindView(R.id.loading_recyclerview)
    RecyclerView loadingRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bottom_recycler_view)
    RecyclerView feedRecyclerView;

    @BindView(R.id.community_name_toolbar_tv)
    TextView communityNameToolbarTv;

    @BindView(R.id.settings_button)
    ImageView settingsButton;
    @BindView(R.id.activity_button)
    ImageView activityButton;

    // Anchor for the community switcher popup. displayInfoPopUp drops the popup below it, or
    // positions it by this view's window location and height on API 24.
    @BindView(R.id.toolbar_container)
    ViewGroup popUpContainer;

    @BindView(R.id.community_switcher_container)
    ViewGroup communitySwitcherContainer;

    @BindView(R.id.down_arrow)
    AppCompatImageView downArrow;

    // Null until the inject call in onCreateView, so nothing may use these fields before that
    // call.
    @Inject HomePresenter presenter;
    @Inject HomeAdapter homeAdapter;
    @Inject AppUtils appUtils;
    @Inject DialogsUtil dialogUtils;
    @Inject CommunityListAdapter communityListAdapter;

    private HeaderHandler headerHandler;

    // Both Runnables are held in final fields, so onDestroyView can cancel the exact instances it
    // posted. A new method reference made at cancel time would be a different object, and
    // removeCallbacks would not match it.
    private final Handler handler = new Handler();
    private final Runnable fetchHomeFeedsAction = this::fetchHomeFeeds;
    private final Runnable displayInfoPopUpAction = this::displayInfoPopUp;
    private PopupWindow popupWindowCommunitySwitcher;
    // Set true by resumePagination. Set false by stopPagination, and by the feed scroll listener
    // right after it asks for the next page, so a scroll burst sends only one request until the
    // presenter re-arms it.
    private boolean hasMore = false;
    // Decided when a post deletion is confirmed and read in onPostDeletedSuccess: true reloads the
    // whole feed, false removes a single row.
    private boolean refreshOnPostDeleted;
    // Null until the presenter calls updateOrganization. onResume and onInviteClicked do nothing
    // while it is null.
    private Organization organization;
    private boolean hasMoreCommunities = false;
    private ProgressBar paginationProgressCommunityList;

    // The post tapped most recently. onPostDetailResult uses it to refetch that post after the
    // detail screen closes.
    private Post feedItem;
    // Adapter position of the post sent to the edit screen. The item index used on return is one
    // less than this.
    private int editPrayerPosition;
    private Dialog optionsDialog = null;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views are used from the next lines on, so the base class must have inflated
        // and bound the layout by the time it returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        sessionManager = SessionManager.getInstance(requireContext());

        // A new component is built on every view creation, and each build injects fresh presenter,
        // adapter and utility instances.
        DaggerHomeComponent.builder()
                .utilsModule(new UtilsModule(requireActivity()))
                .homeModule(new HomeModule((BaseActivity) requireActivity(), new ArrayList<>(), null, this, this))
                .build()
                .inject(this);

        // Attach must come before the fetches below, so the presenter's answers have a view to
        // reach. onDestroyView detaches it again.
        presenter.attachView(this);

        setUpFeedRecyclerView();
        setUpLoadingRecyclerView();

        swipeRefreshLayout.setOnRefreshListener(this);

        // Loads the first feed page and disables pull-to-refresh until hideProgress or hideFeed
        // turns it back on. The community list loads alongside it for the switcher popup.
        fetchHomeFeeds();
        fetchCommunityList();

        // HeaderHandler gets this fragment as its HeaderActionable, whose getters at the bottom
        // return the bound settings and activity buttons.
        headerHandler = new HeaderHandler(this);
        headerHandler.configureHeaderButtons();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so upload results are only handled while the
        // fragment is started.
        registerMediaBroadcastReceivers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // a switch made elsewhere (Settings, Communities) reloads the header and feed as the header's chooser does
        User user = sessionManager.getCurrentUser().getValue().getData();
        if (organization != null && user != null && !Objects.equals(organization.getId(), user.getOrganizationId())) {
            presenter.refreshOrganization();
            presenter.fetchHomeFeeds(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterMediaBroadcastReceivers();
        // Keeps the switcher popup from staying on screen once the fragment is no longer visible.
        dismissCommunityChooser();
    }

    @Override
    public void onDestroyView() {
        // Cancels a delayed feed fetch posted from onActivityResult and a popup posted from the
        // down-arrow click, so neither runs against a view that is gone.
        handler.removeCallbacks(fetchHomeFeedsAction);
        handler.removeCallbacks(displayInfoPopUpAction);

        // Stops the refresh spinner and hides the loading cards before the presenter lets go of
        // the view.
        hideProgress();
        presenter.detachView();
        super.onDestroyView();
    }

    @Nullable
    @Override
    protected Map<String, Object> getScreenParams() {
        // Analytics parameters for this screen: the current user's organization id under
        // "community_id", or null when there is no user.
        User user = sessionManager.getCurrentUser().getValue().getData();
        return user != null ? Collections.singletonMap("community_id", user.getOrganizationId()) : null;
    }

    private void setToolbarText(String state) {
        communityNameToolbarTv.setText(state);
    }

    private void fetchCommunityList() {
        // Asks for the first page of communities. The community scroll listener asks for later
        // pages with the two flags reversed.
        presenter.fetchCommunities(true, false);
    }

    private void setUpFeedRecyclerView() {
        feedRecyclerView.setAdapter(homeAdapter);
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pagination for the feed comes only from this listener, which watches for the bottom of
        // the list.
        feedRecyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
    }

    private void setUpLoadingRecyclerView() {
        loadingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Placeholder cards shown by showProgress while the real feed loads.
        loadingRecyclerView.setAdapter(new LoadingCardAdapter(R.layout.item_loading_card));
    }

    @Override
    public void showProgress() {
        loadingRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Besides hiding the placeholders, this turns pull-to-refresh back on after fetchHomeFeeds
        // or onRefresh turned it off.
        stopRefreshing();
        loadingRecyclerView.setVisibility(View.GONE);
    }

    @SuppressWarnings({"checkstyle:RightCurly", "PMD.AvoidBranchingStatementAsLastInLoop"})
    @Override
    public void showFeed(List<FeedItem> data) {
        // Hands the whole list to the adapter and leaves the scroll position alone. resetFeed does
        // the same but then jumps to the top.
        homeAdapter.updateData(data);
    }

    @Override
    public void resetFeed(List<FeedItem> data) {
        homeAdapter.updateData(data);
        feedRecyclerView.scrollToPosition(0);
    }

    @Override
    public void hideFeed() {
        // Only ends the refresh state. Rows already in the adapter stay on screen.
        stopRefreshing();
    }

    @Override
    public void flagSuccess() {
        // Reloads the feed from the first page after a flag succeeds, then shows the confirmation
        // toast.
        presenter.fetchHomeFeeds(true);
        appUtils.showToast(getString(R.string.post_has_been_flagged));
    }

    @Override
    public void reactionFailure() {
        onException(R.string.error_in_reacting_to_the_post);
        // Redraws every row from the adapter's data after a failed reaction.
        homeAdapter.notifyDataSetChanged();
    }

    // The flag picks the list. Example: fromHomeFeed false clears hasMoreCommunities and hides the
    // community popup's progress bar with GONE.
    @Override
    public void stopPagination(boolean fromHomeFeed) {
        if (fromHomeFeed) {
            hasMore = false;
        } else {
            hasMoreCommunities = false;
        }
        setPaginationProgressVisibility(View.GONE, fromHomeFeed);
    }

    @Override
    public void resumePagination(boolean fromHomeFeed) {
        // Re-arms the next-page request for the chosen list. The progress bar is made INVISIBLE
        // rather than GONE, so it keeps its space.
        if (fromHomeFeed) {
            hasMore = true;
        } else {
            hasMoreCommunities = true;
        }
        setPaginationProgressVisibility(View.INVISIBLE, fromHomeFeed);
    }

    @Override
    public void setPaginationProgressVisibility(int visibility, boolean fromHomeFeed) {
        if (fromHomeFeed) {
            homeAdapter.setPaginationProgressVisibility(visibility);
        } else if (paginationProgressCommunityList != null) {
            paginationProgressCommunityList.setVisibility(visibility);
        }
    }

    @Override
    public void onPrayerClicked(Post feedItem, int position) {
        // Dailies open without a result. Other posts open the detail screen for
        // REQUEST_POST_DETAIL, which later refetches the post stored here.
        this.feedItem = feedItem;
        if (feedItem.isDaily()) {
            startActivity(DailyActivity.createIntent(requireActivity(), feedItem.getId()));
        } else {
            startActivityForResult(PrayerDetailActivity.createIntent(requireActivity(), feedItem, position, false),
                    REQUEST_POST_DETAIL);
        }
    }

    @Override
    public void onPrayerStoryClicked(Post feedItem, int position) {
        this.feedItem = feedItem;
        String parentId = feedItem.getParentId();
        // A post with no parent opens its own detail screen. Otherwise the parent's story opens,
        // and on an OK result the feed reloads after a delay.
        if (TextUtils.isEmpty(parentId)) {
            startActivityForResult(PrayerDetailActivity.createIntent(getActivity(), feedItem, position), REQUEST_POST_DETAIL);
        } else {
            startActivityForResult(PostStoryDetailActivity.createIntent(getContext(), parentId), REQUEST_POST_STORY_DETAIL);
        }
    }

    @Override
    public void onReplyClicked(Post feedItem, int position) {
        this.feedItem = feedItem;
        if (feedItem.isDaily()) {
            startActivity(DailyCommentsActivity.createIntent(getActivity(), feedItem.getId(), true));
        } else {
            startActivityForResult(PrayerDetailActivity.createIntent(getActivity(), feedItem, position, true), REQUEST_POST_DETAIL);
        }
    }

    @Override
    public void onProfileClicked(Post feedItem) {
        // Anonymous posts open no profile. Posts made as the community open the community profile,
        // whose OK result refreshes the organization.
        if (feedItem.isAnonymous()) {
            return;
        }

        if (feedItem.isPostAsCommunity()) {
            startActivityForResult(CommunityProfileActivity.createIntent(requireActivity()), REQUEST_COMMUNITY_UPDATE);
        } else {
            startActivity(ProfileActivity.createIntent(requireActivity(), feedItem.getAuthorId()));
        }
    }

    @Override
    public void onUserProfileClicked() {
        startActivity(ProfileActivity.createIntent(requireActivity(), sessionManager.getCurrentUserIfAvailable().getId()));
    }

    @Override
    public void onInviteClicked() {
        // Inviting needs a loaded organization that has a share deep link. Otherwise it only logs
        // a warning.
        if (organization == null) {
            Timber.w("Organization not loaded yet");
            return;
        }

        String shareDeepLink = organization.getShareDeepLink();
        if (TextUtils.isEmpty(shareDeepLink)) {
            Timber.w("Organization does not have shareDeepLink");
            return;
        }

        DeepLinkIntentBuilder.createFrom(requireContext())
                .withLink(shareDeepLink)
                .start();
    }

    @Override
    public void onCommunityClicked() {
        startActivityForResult(CommunityProfileActivity.createIntent(getActivity()), REQUEST_COMMUNITY_UPDATE);
    }

    @Override
    public void onMentionClicked(String userId) {
        startActivity(ProfileActivity.createIntent(requireActivity(), userId));
    }

    @Override
    public void onCommentReaction(Post feedItem, Comment comment, int positionAdapter, int commentPosition) {
        presenter.addCommentReaction(feedItem.getId(), comment.getId(), positionAdapter, commentPosition);
    }

    @Override
    public void onUpdatePostClicked(Post feedItem) {
        // For a post with a parent, the update screen is opened on the parent's id. Otherwise it
        // uses the post's own id.
        String postId = !TextUtils.isEmpty(feedItem.getParentId()) ? feedItem.getParentId() : feedItem.getId();
        startActivity(CreatePostActivity.createUpdateIntent(getActivity(), postId));
    }

    @Override
    public void onPrivatePrayerClick(Post feedItem) {
        startActivity(PrivatePrayerRecipientActivity.createIntent(getActivity(), feedItem));
    }

    @Override
    public void onImageClick(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivity(FullscreenImageActivity.createIntent(getActivity(), url));
    }

    @Override
    public void onGiveClicked() {
        if (!isUserJoinedToCommunity()) {
            return;
        }
        String organizationId = sessionManager.getCurrentUser().getValue().getData().getOrganizationId();
        DeepLinkIntentBuilder.Companion
                .createFrom(requireActivity())
                .withLink(String.format("pray://page/%s?%s=%s", "give", "organization_id", organizationId))
                .start();
    }

    // Joined means the user's community id is non-empty. Note that onGiveClicked then reads the
    // organization id, a separate field.
    private boolean isUserJoinedToCommunity() {
        User currentUser = sessionManager.getCurrentUser().getValue().getData();
        return !TextUtils.isEmpty(currentUser.getCommunityId());
    }

    @Override
    public void onCommunityClicked(ChangeCommunityResponse.Data community) {
        // A null entry is ignored, and so is the community already selected. Only a different id
        // reaches presenter.switchCommunity.
        if (community == null) {
            return;
        }
        String currentCommunityId = sessionManager.getCurrentUser().getValue().getData().getOrganizationId();
        if (Objects.equals(community.getId(), currentCommunityId)) {
            return;
        }
        presenter.switchCommunity(community.getId());
    }

    @Override
    public void onFindCommunityClicked() {
        // Closes the switcher popup before opening search. This assumes the popup has been
        // created.
        popupWindowCommunitySwitcher.dismiss();
        startActivity(CommunitySearchActivity.createIntent(getActivity()));
    }

    @Override
    public void onCreateNewPostClicked() {
        User user = sessionManager.getCurrentUser().getValue().getData();
        String title = user.getOrganizationName();
        // Falls back to the generic create-post title when the user's organization name is empty.
        title = TextUtils.isEmpty(title) ? getString(R.string.create_post) : title;
        startActivityForResult(CreatePostActivity.createIntent(getContext(), title), REQUEST_ADD_POST);
    }

    @Override
    public void onVideoThumbnailPressed(Post feedItem, int position) {
        // Opens the player only when the post's media has a non-empty URL, so thumbnails without a
        // video do nothing.
        if (!TextUtils.isEmpty(feedItem.getMedia().getMediaUrl())) {
            startActivity(VideoPlayerForFeedActivity.createIntent(requireActivity(), feedItem));
        }
    }

    @Override
    public void onCommentClicked(Post feedItem, int positionAdapter, int position) {
        showFeedsOptionsPopup(feedItem, positionAdapter, position);
    }

    // Builds the bottom-sheet options for the comment at index position in feedItem's comments.
    // positionAdapter is the row in the feed adapter that presenter calls and updates use.
    private void showFeedsOptionsPopup(Post feedItem, int positionAdapter, int position) {
        this.feedItem = feedItem;
        optionsDialog = DialogsUtil.openDialog(getActivity(), R.layout.view_comments_item);
        Window window = optionsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        TextView tvEditPrayer = optionsDialog.findViewById(R.id.tvcommenteditprayer);
        TextView tvDelete = optionsDialog.findViewById(R.id.tvcommentdelete);
        TextView tvCancel = optionsDialog.findViewById(R.id.tvcommentcancel);
        TextView tvFlag = optionsDialog.findViewById(R.id.tvcommentFlag);
        TextView tvReportuser = optionsDialog.findViewById(R.id.tvpostreportuser);
        View view1 = optionsDialog.findViewById(R.id.view1);

        // The comment's author gets delete. A leader (type compared case-insensitively) gets
        // delete and report. Everyone else gets flag and report. Editing is hidden in all three
        // cases.
        if (sessionManager.getCurrentUser().getValue().getData().getId()
                .equalsIgnoreCase(feedItem.getComments().get(position).getAuthorId())) {
            tvEditPrayer.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvFlag.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            tvReportuser.setVisibility(View.GONE);
        } else if ("leader".equalsIgnoreCase(sessionManager.getCurrentUser().getValue().getData().getType())) {
            tvEditPrayer.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvFlag.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            tvReportuser.setVisibility(View.VISIBLE);
        } else {
            tvEditPrayer.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvFlag.setVisibility(View.VISIBLE);
            view1.setVisibility(View.GONE);
            tvReportuser.setVisibility(View.VISIBLE);
        }


        tvDelete.setOnClickListener(v -> {
            optionsDialog.dismiss();
            // The comment is read again from feedItem only after the user confirms. Its author or
            // a leader deletes it; otherwise it is flagged.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setCancelable(false);
            builder.setMessage(R.string.delete_comment_confirm_message);
            builder.setPositiveButton(R.string.yes, (dialog, id) -> {
                User currentUser = sessionManager.getCurrentUser().getValue().getData();
                Comment feedItemComment = feedItem.getComments().get(position);
                if (TextUtils.equals(currentUser.getId(), feedItemComment.getAuthorId())
                        || "leader".equalsIgnoreCase(currentUser.getType())) {
                    presenter.deleteComment(feedItem, feedItemComment.getId(), positionAdapter);
                } else {
                    presenter.flagComment(feedItem, feedItemComment.getId(), positionAdapter);
                }
            });
            builder.setNegativeButton(R.string.no, (dialog, id) -> dialog.dismiss());
            builder.create().show();
        });

        // Reports feedItem's author with an empty second argument, then closes the sheet.
        tvReportuser.setOnClickListener(v -> {
            presenter.reportMember(feedItem.getAuthorId(), "");
            optionsDialog.dismiss();
        });

        tvFlag.setOnClickListener(v -> {
            // Flags the comment right away, without asking for confirmation.
            presenter.flagComment(feedItem, feedItem.getComments().get(position).getId(), positionAdapter);
            optionsDialog.dismiss();
        });

        tvCancel.setOnClickListener(v -> optionsDialog.dismiss());
        optionsDialog.show();
    }

    // Turning off pull-to-refresh here keeps a pull from starting a second load while this one
    // runs. stopRefreshing turns it back on.
    public void fetchHomeFeeds() {
        swipeRefreshLayout.setEnabled(false);
        presenter.fetchHomeFeeds(true);
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setEnabled(false);
        // A pull asks the presenter for the latest feed rather than restarting paging, and it also
        // disables further pulls until loading ends.
        presenter.fetchLatestHomeFeeds();
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setEnabled(true);
        // Resets the spinner only when it is showing, and always turns pull-to-refresh back on.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMenuClicked(Post feedItem, int position) {
        showOptionsPopup(feedItem, position);
    }

    // Builds the bottom-sheet options for a whole post at adapter position.
    private void showOptionsPopup(Post feedItem, int position) {
        optionsDialog = DialogsUtil.openDialog(getActivity(), R.layout.view_profile_item);
        Window window = optionsDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        TextView tvEditPrayer = optionsDialog.findViewById(R.id.tvposteditprayer);
        TextView tvFlag = optionsDialog.findViewById(R.id.tvpostflag);
        TextView tvDelete = optionsDialog.findViewById(R.id.tvpostdelete);
        TextView tvReportuser = optionsDialog.findViewById(R.id.tvpostreportuser);
        TextView tvCancel = optionsDialog.findViewById(R.id.tvpostcancel);
        View view2 = optionsDialog.findViewById(R.id.view2);
        View view3 = optionsDialog.findViewById(R.id.view3);
        User currentUser = sessionManager.getCurrentUser().getValue().getData();
        boolean userIsLeader = "leader".equalsIgnoreCase(currentUser.getType());

        // Edit and delete are allowed when the post itself is both editable and deletable, when
        // the user wrote it, or when the author id is non-empty and currentUser.canPostAsLeader
        // accepts it.
        boolean canDeleteUpdateFeedItem = (feedItem.isEditable() && feedItem.isDeletable())
                || TextUtils.equals(feedItem.getAuthorId(), currentUser.getId())
                || !TextUtils.isEmpty(feedItem.getAuthorId()) && currentUser.canPostAsLeader((feedItem.getAuthorId()));

        // A user who may edit and delete gets both options and no flag or report. A leader who may
        // not gets delete and report, and edit only for posts made as the community. Everyone else
        // gets only flag and report.
        if (canDeleteUpdateFeedItem) {
            tvEditPrayer.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvFlag.setVisibility(View.GONE);
            tvReportuser.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        } else if (userIsLeader) {
            updatePostAsCommunityEditVisibility(feedItem, tvEditPrayer, view2);
            tvDelete.setVisibility(View.VISIBLE);
            tvFlag.setVisibility(View.GONE);
            tvReportuser.setVisibility(View.VISIBLE);
        } else {
            tvEditPrayer.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
            tvFlag.setVisibility(View.VISIBLE);
            tvReportuser.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }

        setAnalyticsAwareOnClickListener(tvEditPrayer, view -> {
            // Posts whose reaction type is "welcome" cannot be edited. Otherwise the edit screen
            // gets the index one below the adapter position, for example position 3 sends index 2,
            // and onBlankIntentResult updates that same index.
            if (!"welcome".equalsIgnoreCase(feedItem.getReactionType())) {
                editPrayerPosition = position;
                startActivityForResult(CreatePostActivity.createEditIntent(getActivity(), feedItem, editPrayerPosition - 1), REQUEST_CODE_EDIT);
            } else {
                Toast.makeText(getActivity(), R.string.edit_post_not_allowed, Toast.LENGTH_SHORT).show();
            }
            optionsDialog.dismiss();
        });

        setAnalyticsAwareOnClickListener(tvFlag, v -> {
            presenter.addFlag(feedItem, position, false);
            optionsDialog.dismiss();
        });

        setAnalyticsAwareOnClickListener(tvDelete, view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setCancelable(false);
            builder.setMessage(R.string.delete_prayer_confirm_message);
            builder.setPositiveButton(R.string.yes, (dialog, id) -> {
                // A post whose id equals its parent id (ignoring case) makes the success callback
                // reload the whole feed instead of removing one row.
                refreshOnPostDeleted = feedItem.getId().equalsIgnoreCase(feedItem.getParentId());
                presenter.deletePost(feedItem, position);
            });
            builder.setNegativeButton(R.string.no, (dialog, id) -> dialog.dismiss());
            builder.create().show();
            // The options sheet closes at once, while the confirmation dialog stays open until Yes
            // or No.
            optionsDialog.dismiss();
        });

        setAnalyticsAwareOnClickListener(tvReportuser, view -> {
            presenter.reportMember(feedItem.getAuthorId(), "");
            optionsDialog.dismiss();
        });

        setAnalyticsAwareOnClickListener(tvCancel, v -> optionsDialog.dismiss());
        optionsDialog.show();
    }

    // Leaders may edit only posts made as the community. The divider view follows the edit
    // option's visibility.
    private void updatePostAsCommunityEditVisibility(Post feedItem, TextView tvEditPrayer, View view2) {
        if (feedItem.isPostAsCommunity()) {
            tvEditPrayer.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            tvEditPrayer.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("checkstyle:RightCurly")
    @Override
    public void onPostDeletedSuccess(int position) {
        // Otherwise the same index, position minus one, is removed from both the presenter's list
        // and the adapter, keeping them in step. Example: position 5 removes index 4.
        if (refreshOnPostDeleted) {
            fetchHomeFeeds();
        } else {
            presenter.removeItem(position - 1);
            homeAdapter.deleteItem(position - 1);
        }
    }

    @Override
    public void updatePostDetail(Post feedItem, int position) {
        homeAdapter.updateItem(feedItem, position);
    }

    @SuppressWarnings("checkstyle:RightCurly")
    @Override
    public void updateOrganization(Organization organization) {
        // Kept for the organization check in onResume and the invite link. The adapter and toolbar
        // also get the new name.
        this.organization = organization;
        homeAdapter.updateOrganization(organization);

        updateToolbar(organization);
    }

    private void updateToolbar(Organization organization) {
        setToolbarText(organization.getName());
    }

    @SuppressWarnings("checkstyle:RightCurly")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK is ignored for every request code, including a detail screen
        // reporting a deletion.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case REQUEST_POST_STORY_DETAIL:
                // Posted with a 100 ms delay through the field Runnable, so onDestroyView can
                // cancel it.
                handler.postDelayed(fetchHomeFeedsAction, 100);
                break;
            case REQUEST_ADD_POST:
                presenter.fetchLatestHomeFeeds();
                break;
            case REQUEST_POST_DETAIL:
                onPostDetailResult(data);
                break;
            case REQUEST_DAILY_ITEM_DETAIL:
                onDailyItemDetailResult(data);
                break;
            case REQUEST_CODE_EDIT:
                onBlankIntentResult(data);
                break;
            case REQUEST_COMMUNITY_UPDATE:
                presenter.refreshOrganization();
                break;
        }
    }

    private void onBlankIntentResult(Intent data) {
        // editPrayerPosition starts at 0, so an edit result with no recorded position greater than
        // zero is ignored. Example: position 3 updates adapter index 2 with the returned item.
        if (editPrayerPosition <= 0) {
            return;
        }
        FeedItem feedItem = data.getParcelableExtra(ARG_UPDATE_ITEM);
        homeAdapter.updateItem(feedItem, editPrayerPosition - 1);
    }

    private void onPostDetailResult(Intent data) {
        // The position defaults to -1 when missing. A deleted post is removed at the returned
        // position as is, with no offset.
        int position = data.getIntExtra("arg_feed_position", -1);
        if (data.getBooleanExtra("arg_feed_item_deleted", false)) {
            presenter.removeItem(position);
            homeAdapter.deleteItem(position);
            return;
        }

        // Refetches the post only when a valid position came back and a tapped post was stored.
        if (position >= 0 && feedItem != null) {
            presenter.fetchFeedItemByPostID(feedItem, position);
        }
    }

    private void onDailyItemDetailResult(Intent data) {
        int feedPosition = data.getIntExtra("com.nordetro.module.home.dailydevotionals.detailscreen.DAILY_FEED_POSITIO", -1);
        Post feedItem = data.getParcelableExtra("com.nordetro.module.home.dailydevotionals.detailscreen.DAILY_ITEM");
        // Nothing happens without a returned post. A missing position arrives as -1 and is passed
        // on to the presenter unchanged.
        if (feedItem == null) {
            return;
        }
        presenter.refreshCurrentPostItem(feedItem, feedPosition);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.down_arrow})
    public void onViewClicked(View view) {
        openCommunitySwitchDialog();
    }

    private void openCommunitySwitchDialog() {
        // Posted through the handler with the field Runnable, so onDestroyView can cancel a popup
        // that has not shown yet.
        handler.post(displayInfoPopUpAction);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void displayInfoPopUp() {
        View popupView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_community_switcher_popup_window, null);
        // Re-arms community paging each time the popup opens, so the list can load more pages
        // again.
        hasMoreCommunities = true;
        // A focusable popup; any touch on its own content view also dismisses it, through the
        // touch listener set below.
        popupWindowCommunitySwitcher = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        if (Build.VERSION.SDK_INT == 24) {
            // On API 24 the popup is placed explicitly right below the toolbar container.
            int[] location = new int[2];
            popUpContainer.getLocationInWindow(location);
            popupWindowCommunitySwitcher.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + popUpContainer.getHeight());
        } else {
            popupWindowCommunitySwitcher.showAsDropDown(popUpContainer, 0, 0);
        }

        setUpCommunityListRecyclerView(popupView.findViewById(R.id.community_list_recyclable_view));
        // Looked up again on every open, so pagination callbacks always reach the progress bar of
        // the popup now showing.
        paginationProgressCommunityList = popupView.findViewById(R.id.pagination_progress_community_list);
        popupView.setOnTouchListener((view, event) -> {
            popupWindowCommunitySwitcher.dismiss();
            return true;
        });
    }

    private final RecyclerView.OnScrollListener mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        int scrollDy = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Requests the next page only when more pages exist, the list can no longer scroll
            // down and the fragment is resumed. Clearing hasMore at once keeps further scroll
            // events from sending the same request again.
            if (hasMore && !recyclerView.canScrollVertically(1) && isResumed()) {
                presenter.fetchHomeFeeds(false);
                hasMore = false;
                scrollDy += dy;
            }
        }
    };

    private final RecyclerView.OnScrollListener recyclerViewCommunityListOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        int scrollDy = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Same one-request rule for the community list, without the resumed check, since this
            // list lives in the popup.
            if (hasMoreCommunities && !recyclerView.canScrollVertically(1)) {
                presenter.fetchCommunities(false, true);
                hasMoreCommunities = false;
                scrollDy += dy;
            }
        }
    };

    private void setUpCommunityListRecyclerView(RecyclerView communityListRecyclerView) {
        communityListRecyclerView.setAdapter(communityListAdapter);
        communityListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        communityListRecyclerView.addOnScrollListener(recyclerViewCommunityListOnScrollListener);
    }

    @Override
    public void showCommunitiesList(List<ChangeCommunityResponse.Data> communities, boolean resetList) {
        // The flag tells the adapter whether to replace its list or add to it.
        communityListAdapter.updateData(communities, resetList);
    }

    @Override
    public void dismissCommunityChooser() {
        if (popupWindowCommunitySwitcher != null) {
            popupWindowCommunitySwitcher.dismiss();
        }
    }

    @Override
    public void showSwitchCommunityArrow(boolean show) {
        // Only a true value changes anything. false leaves the arrow's visibility and click
        // listener as they were.
        if (show) {
            downArrow.setVisibility(View.VISIBLE);
            communitySwitcherContainer.setOnClickListener(v -> openCommunitySwitchDialog());
        }
    }

    private void registerMediaBroadcastReceivers() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        // Listens for the two upload action strings on the app's local broadcast bus.
        localBroadcastManager.registerReceiver(mediaSuccessBroadcastReceiver, new IntentFilter("media.upload.success"));
        localBroadcastManager.registerReceiver(mediaFailureBroadcastReceiver, new IntentFilter("media.upload.failure"));
    }

    private void unregisterMediaBroadcastReceivers() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        localBroadcastManager.unregisterReceiver(mediaSuccessBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(mediaFailureBroadcastReceiver);
    }

    private final BroadcastReceiver mediaSuccessBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An upload that finishes while the presenter has no view is ignored, so no fetch
            // starts without a screen to show it.
            if (presenter.isViewAttached()) {
                presenter.fetchLatestHomeFeeds();
            }
        }
    };

    private final BroadcastReceiver mediaFailureBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter.isViewAttached()) {
                appUtils.showToast(getString(R.string.unable_to_upload_media));
            }
        }
    };

    @Override
    public void onDeleteFailure() {
        appUtils.showToast(getString(R.string.unable_to_delete_this_comment));
    }

    @Override
    public void notifyHomeAdapter(int positionAdapter, Post feedItem) {
        // Replaces one row with the post the presenter returned.
        homeAdapter.updateItem(feedItem, positionAdapter);
    }

    @Override
    public void onCommentReactionSuccess(int positionAdapter, int commentPosition) {
        homeAdapter.updateCommentReaction(positionAdapter, commentPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected String getScreenName() {
        // Analytics screen name, reported together with getScreenParams.
        return "Community";
    }

    @Override
    public boolean getShowActivityButton() {
        return true;
    }

    // These getters fulfil HeaderActionable, which HeaderHandler is built with in onCreateView.
    @Override
    public ImageView getSettingsButton() {
        return settingsButton;
    }

    @Override
    public ImageView getActivityButton() {
        return activityButton;
    }

    @Override
    public HeaderHandler getHeaderHandler() {
        return headerHandler;
    }
}
