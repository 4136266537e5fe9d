package com.nordetro.module.home.prayerdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.ImageLoader;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Media;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.module.comments.CommentsAdapter;
import com.nordetro.module.comments.CommentsClickListener;
import com.nordetro.module.home.post.videoplayerforfeed.VideoPlayerForFeedActivity;
import com.nordetro.module.home.shared.post.ReactionsView;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.module.mentionssocial.MentionsController;
import com.nordetro.module.mentionssocial.MentionsEditText;
import com.nordetro.prayerfeed.mentions.MentionStringBuilder;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.EmbeddedVideoUtils;
import com.nordetro.utils.NumberUtils;
import com.nordetro.utils.PolicyUtil;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.photos.DynamicHeightImageView;
import com.nordetro.utils.wrappers.MentionDetectedCallbackWrapper;
import com.nordetro.views.FeedEmbedVideoWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A prayer post with its comments: the post on top, the comment list (older pages on demand)
 * and a comment box with mentions. Returns the feed position, and whether the post was deleted,
 * to the feed that opened it.
 */
public class PrayerDetailActivity extends BaseMvpActivity
        implements PrayerDetailPresenter.PrayerDetailView, CommentsClickListener {

    private static final String ARG_FEED_ITEM = "arg_feed_item";
    private static final String ARG_FEED_POSITION = "arg_feed_position";
    /**
     * Result extra only, set in onBackPressed.
     */
    private static final String ARG_FEED_ITEM_DELETED = "arg_feed_item_deleted";
    private static final String ARG_IS_COMMENTING = "arg_is_commenting";
    /** Deep links: [post id, organization id (optional)]. */
    private static final String ARG_PARAMS = "arg_params";

    ImageView userImage;
    TextView userName;
    TextView timeStamp;
    ImageView overflowMenu;
    LinearLayout userNameLayout;
    TextView userDescription;
    LinearLayout middleContainer;
    RecyclerView commentsRecyclerView;
    TextView doneButton;
    MentionsEditText postCommentsEditTxt;
    ImageView leaderBadge;
    TextView authorRoleName;
    TextView authorRoleSeparator;
    DynamicHeightImageView feedImage;
    NestedScrollView nestedScrollView;
    Toolbar toolbar;
    FeedEmbedVideoWebView feedEmbedVideoWebView;
    ImageView headerImage;
    RecyclerView mentionsRecycler;
    ImageView feedVideo;
    ImageView playback_icon;
    FrameLayout videoContainer;
    ProgressBar paginationProgressBar;
    LinearLayout toolbarContainer;
    LinearLayout innerContainer;
    RelativeLayout mainContainerInside;
    ReactionsView reactionParentView;
    View view1;
    PrayerActionsView prayerActionsView;
    TextView shareCountLabel;
    TextView commentCountLabel;

    @Inject
    AppUtils appUtils;
    @Inject
    CommentsAdapter commentsAdapter;
    @Inject
    PrayerDetailPresenter presenter;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    DialogsUtil dialogsUtil;
    @Inject
    PolicyUtil policyUtil;

    /** Shared with the adapter (the module hands the same list to it). */
    private final ArrayList<Comment> comments = new ArrayList<>();
    private MentionsController mentionsController;
    private Post post;
    private String postId;
    private String organizationId;
    /**
     * Stays -1 when opened without a feed position (the isCommenting overload or a deep link), and
     * is returned that way.
     */
    private int feedPosition = -1;
    private String editCommentId;
    private boolean postDeleted;

    public static Intent createIntent(Context context, Post post, boolean isCommenting) {
        return createIntent(context, post, -1, isCommenting);
    }

    public static Intent createIntent(Context context, Post post, int position) {
        return createIntent(context, post, position, false);
    }

    public static Intent createIntent(Context context, Post post, int position, boolean isCommenting) {
        return new Intent(context, PrayerDetailActivity.class)
                .putExtra(ARG_FEED_ITEM, post)
                .putExtra(ARG_FEED_POSITION, position)
                .putExtra(ARG_IS_COMMENTING, isCommenting);
    }

    public static Intent createIntent(Context context, ArrayList<String> params) {
        return new Intent(context, PrayerDetailActivity.class).putStringArrayListExtra(ARG_PARAMS, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every @Inject field below is null until inject runs. The module gets
        // the comments list, so the adapter shares it.
        DaggerPrayerDetailComponent.builder()
                .prayerDetailModule(new PrayerDetailModule(this, comments, this))
                .utilsModule(new UtilsModule(this))
                .build()
                .inject(this);
        presenter.attachView(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        commentsRecyclerView.setLayoutManager(linearLayoutManager);
        commentsRecyclerView.setAdapter(commentsAdapter);
        // The list sits inside nestedScrollView, so scrolling is left to the outer view.
        commentsRecyclerView.setNestedScrollingEnabled(false);
        // Hidden until a comment page reports that older ones exist.
        commentsAdapter.setViewPreviousLoadVisibility(false);
        prayerActionsView.setUpdateReactionViewOnReactionListener((feedItem, position) ->
                reactionParentView.setReactions(post.getReactions(), post.getReactionCount()));
        prayerActionsView.setOnReplyClickedListener((item, position) -> postCommentsEditTxt.requestFocus());

        mentionsController = new MentionsController(postCommentsEditTxt, mentionsRecycler);
        // The query uses organizationId as it is when the user types. That value may be filled in
        // later from the loaded post.
        mentionsController.setMentionDetectorCallback(new MentionDetectedCallbackWrapper(
                query -> presenter.onMentionQuery(organizationId, query), null));

        Intent intent = getIntent();
        post = intent.getParcelableExtra(ARG_FEED_ITEM);
        feedPosition = intent.getIntExtra(ARG_FEED_POSITION, -1);
        ArrayList<String> params = intent.getStringArrayListExtra(ARG_PARAMS);
        // A passed post is shown at once and wins over deep-link params. A deep link shows nothing
        // until onPostLoaded. With neither extra, postId stays null.
        if (post != null) {
            postId = post.getId();
            organizationId = post.getOrganizationId();
            showPost(post);
        } else if (params != null && !params.isEmpty()) {
            postId = params.get(0);
            // The organization id is optional in a deep link.
            organizationId = params.size() > 1 ? params.get(1) : null;
        }
        // Falls back to the current user's organization. onPostLoaded fills it only if it is still
        // empty.
        if (TextUtils.isEmpty(organizationId)) {
            User user = presenter.getCurrentUser();
            organizationId = user != null ? user.getOrganizationId() : null;
        }

        // The post is fetched even when one was passed in, so the shown copy is refreshed. A null
        // cursor asks for the first comment page.
        presenter.fetchPost(postId);
        paginationProgressBar.setVisibility(View.VISIBLE);
        presenter.fetchComments(postId, null);

        if (intent.getBooleanExtra(ARG_IS_COMMENTING, false)) {
            MentionsEditText editText = postCommentsEditTxt;
            // The 500 ms delay lets focus and the keyboard come after the screen has been laid
            // out.
            editText.postDelayed(() -> {
                editText.requestFocus();
                AppUtils.showSoftKeyboard(editText);
            }, 500L);
        }
    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy so no presenter callback reaches a destroyed view.
        mentionsController.stop();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_prayer_detail;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return "Prayer Detail";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        return Collections.singletonMap("post_id", postId);
    }

    @Override
    public void onBackPressed() {
        // Every back press, the one from onPostDeleted included, returns RESULT_OK with the feed
        // position and the deleted flag.
        Intent data = new Intent()
                .putExtra(ARG_FEED_POSITION, feedPosition)
                .putExtra(ARG_FEED_ITEM_DELETED, postDeleted);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    // region ButterKnife clicks
    void onUserClicked() {
        // An anonymous post, or one without an author id, opens no profile.
        if (post == null || post.isAnonymous() || TextUtils.isEmpty(post.getAuthorId())) {
            return;
        }
        startActivity(ProfileActivity.createIntent(this, post.getAuthorId()));
    }

    void onViewClicked(View view) {
        // Mentions are encoded with their ids. A blank comment is not sent.
        String text = mentionsController.getMentionsStringWithIds().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AppUtils.hideSoftKeyboard(view);
        // Blocks double sends. clearCommentBox enables the button again. A non-null editCommentId
        // makes this an edit of that comment.
        doneButton.setEnabled(false);
        presenter.postComment(postId, editCommentId, text, mentionsController.getMentionIds());
    }
    // endregion

    // region PrayerDetailView
    @Override
    public void onPostLoaded(Post post) {
        this.post = post;
        // A deep link may have come without an organization.
        if (TextUtils.isEmpty(organizationId)) {
            organizationId = post.getOrganizationId();
        }
        showPost(post);
    }

    @Override
    public void onCommentsLoaded(List<Comment> olderComments, boolean hasOlderComments) {
        paginationProgressBar.setVisibility(View.GONE);
        // The older page comes first, then current comments not already in it (by equals).
        List<Comment> all = new ArrayList<>(olderComments);
        for (Comment comment : comments) {
            if (!all.contains(comment)) all.add(comment);
        }
        // Sorted oldest first, so the first comment is the cursor onFetchPreviousComment sends.
        // Long.compare avoids the overflow that subtracting timestamps could cause.
        Collections.sort(all, (c1, c2) -> Long.compare(c1.getCreatedTimestamp(), c2.getCreatedTimestamp()));
        commentsAdapter.updateData(all);
        commentsAdapter.setViewPreviousLoadVisibility(hasOlderComments);
    }

    @Override
    public void onCommentPosted(Comment comment) {
        // Added at the end, which keeps the list oldest first.
        comments.add(comment);
        commentsAdapter.notifyDataSetChanged();
        if (post != null) {
            // The count is bumped locally, without fetching the post again.
            post.setCommentsCount(post.getCommentsCount() + 1);
            showCommentCount(post);
        }
        clearCommentBox();
        NestedScrollView scrollView = nestedScrollView;
        // The 300 ms delay scrolls after the new row has been laid out.
        scrollView.postDelayed(() -> AppUtils.scrollToBottom(scrollView), 300L);
    }

    @Override
    public void onCommentUpdated(Comment comment) {
        for (Comment item : comments) {
            // Ids are compared ignoring case. The comment is changed in place, so the shared list
            // keeps the same objects.
            if (item.getId() != null && item.getId().equalsIgnoreCase(comment.getId())) {
                item.setBody(comment.getBody());
                item.setMentions(comment.getMentions());
            }
        }
        commentsAdapter.notifyDataSetChanged();
        clearCommentBox();
    }

    @Override
    public void onCommentDeleted(String commentId) {
        // Comments without an id are always kept.
        List<Comment> kept = new ArrayList<>();
        for (Comment item : comments) {
            if (item.getId() == null || !item.getId().equalsIgnoreCase(commentId)) kept.add(item);
        }
        commentsAdapter.updateData(kept);
        if (post != null) {
            // Clamped, so a count of 0 stays 0.
            post.setCommentsCount(Math.max(0, post.getCommentsCount() - 1));
            showCommentCount(post);
        }
    }

    @Override
    public void onCommentReacted(int position) {
        commentsAdapter.updateCommentReaction(position);
    }

    @Override
    public void onCommentFlagged() {
        appUtils.showToast(getString(R.string.post_has_been_flagged));
    }

    @Override
    public void onPostDeleted() {
        postDeleted = true;
        onBackPressed();
    }

    @Override
    public void onMembersLoaded(List<MembersResponse.Data> members) {
        List<MembersResponse.Data> mapped = new ArrayList<>();
        for (MembersResponse.Data item : members) {
            // Keeps only id, name and image. The other fields are null or false for the mention
            // list.
            mapped.add(new MembersResponse.Data(item.getId(), item.getName(), item.getProfileImage(), null, null, false));
        }
        mentionsController.setPersonsList(mapped);
    }
    // endregion

    // region CommentsClickListener
    @Override
    public void onMentionClicked(String profileId) {
        startActivity(ProfileActivity.createIntent(this, profileId));
    }

    @Override
    public void onEventClicked(String eventId) {
    }

    @Override
    public void onCommentReaction(Comment commentItem, int commentPosition) {
        presenter.reactToComment(postId, commentItem, commentPosition);
    }

    @Override
    public void onFetchPreviousComment() {
        // The oldest shown comment's id is the cursor. With no comments it is null, which asks for
        // the first page again.
        String oldest = comments.isEmpty() ? null : comments.get(0).getId();
        paginationProgressBar.setVisibility(View.VISIBLE);
        presenter.fetchComments(postId, oldest);
    }

    @Override
    public void onMenuClicked(Comment commentItem, int position) {
        // The row may be off-screen, giving no view. The menu then anchors to the list.
        View anchor = linearLayoutManager.findViewByPosition(position);
        PopupMenu menu = new PopupMenu(this, anchor != null ? anchor : commentsRecyclerView, Gravity.END);
        menu.inflate(R.menu.context_menu_post);
        Menu items = menu.getMenu();
        User user = presenter.getCurrentUser();
        String userId = user != null ? user.getId() : null;
        // Ignores case. A null user id never matches, so that user is never the author.
        boolean isAuthor = !TextUtils.isEmpty(commentItem.getAuthorId()) && commentItem.getAuthorId().equalsIgnoreCase(userId);
        boolean isLeader = user != null && "leader".equalsIgnoreCase(user.getType());
        // Edit for the author only, delete for the author or a leader, flag for anyone but the
        // author. Report is never shown.
        items.findItem(R.id.menu_edit).setVisible(isAuthor);
        items.findItem(R.id.menu_delete).setVisible(isAuthor || isLeader);
        items.findItem(R.id.menu_flag).setVisible(!isAuthor);
        items.findItem(R.id.menu_report).setVisible(false);
        menu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.menu_edit) {
                // The next send edits this comment until clearCommentBox forgets it.
                editCommentId = commentItem.getId();
                postCommentsEditTxt.setText(commentItem.getBody());
                mentionsController.setMentions(commentItem.getMentions() != null
                        ? new ArrayList<>(commentItem.getMentions()) : new ArrayList<>());
                AppUtils.moveCursorToLast(postCommentsEditTxt);
                AppUtils.showSoftKeyboard(postCommentsEditTxt);
            } else if (id == R.id.menu_delete) {
                // Deletes only after Yes.
                confirm(R.string.delete_comment_confirm_message, () -> presenter.deleteComment(postId, commentItem.getId()));
            } else if (id == R.id.menu_flag) {
                presenter.flagComment(postId, commentItem.getId());
            }
            return true;
        });
        menu.show();
    }

    @Override
    public void onProfileImageClicked(Comment commentItem) {
        if (!TextUtils.isEmpty(commentItem.getAuthorId())) {
            startActivity(ProfileActivity.createIntent(this, commentItem.getAuthorId()));
        }
    }
    // endregion

    private void clearCommentBox() {
        editCommentId = null;
        doneButton.setEnabled(true);
        mentionsController.clear();
    }

    private void showPost(Post post) {
        userName.setText(post.isAnonymous() ? getString(R.string.anonymous) : post.getAuthorName());
        ImageLoader.INSTANCE.loadImageWithPlaceholderCircleCrop(userImage, post.getProfileImageUrl(),
                AppCompatResources.getDrawable(this, R.drawable.vec_default_profile_small_all));
        timeStamp.setText(AppUtils.timeStampFormatting(this, post.getCreatedAt()));

        boolean hasRole = !post.isAuthorRoleTitleEmpty();
        authorRoleName.setText(post.getAuthorTitle());
        authorRoleName.setVisibility(hasRole ? View.VISIBLE : View.GONE);
        authorRoleSeparator.setVisibility(hasRole ? View.VISIBLE : View.GONE);
        leaderBadge.setVisibility(post.isAuthorLeader() ? View.VISIBLE : View.GONE);

        userDescription.setText(new MentionStringBuilder(this, this).getStringWithMentions(post.getBody(), post.getMentions()));
        userDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // Hidden when the body is empty.
        userDescription.setVisibility(TextUtils.isEmpty(post.getBody()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(post.getBackgroundImageUrl())) {
            headerImage.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.setPrayerImageFromUrl(post.getBackgroundImageUrl(), headerImage);
        } else {
            headerImage.setVisibility(View.GONE);
        }
        showMedia(post);
        FeedEmbedVideoWebView.loadUrl(feedEmbedVideoWebView, EmbeddedVideoUtils.getFirstEmbeddedVideoUrl(post));

        // Shown only for deletable posts. Delete is the only visible item.
        overflowMenu.setVisibility(post.isDeletable() ? View.VISIBLE : View.GONE);
        overflowMenu.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v, Gravity.END);
            menu.inflate(R.menu.context_menu_post);
            Menu items = menu.getMenu();
            items.findItem(R.id.menu_edit).setVisible(false);
            items.findItem(R.id.menu_flag).setVisible(false);
            items.findItem(R.id.menu_report).setVisible(false);
            menu.setOnMenuItemClickListener(item -> {
                // Every item click deletes, since all other items are hidden.
                confirm(R.string.delete_prayer_confirm_message, () -> presenter.deletePost(post.getId()));
                return true;
            });
            menu.show();
        });

        reactionParentView.setReactions(post.getReactions(), post.getReactionCount());
        prayerActionsView.setItemData(post, feedPosition);
        // The raw count picks the plural form. The shown number is formatted separately.
        shareCountLabel.setText(getResources().getQuantityString(R.plurals.number_of_shares, post.getShareCount(), NumberUtils.formatNumber(post.getShareCount())));
        shareCountLabel.setVisibility(post.getShareCount() > 0 ? View.VISIBLE : View.GONE);
        showCommentCount(post);
    }

    /** Asks [message] as the feed does (Yes / No, not cancelable) and runs [onYes] on Yes only. */
    private void confirm(int message, Runnable onYes) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(R.string.yes, (dialog, which) -> onYes.run())
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void showMedia(Post post) {
        Media media = post.getMedia();
        // Both are hidden first, so a reloaded post without media clears the old one.
        feedImage.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        if (media == null || TextUtils.isEmpty(media.getMediaUrl())) {
            return;
        }
        // Any type other than video is shown as an image.
        if (Media.TYPE_VIDEO.equals(media.getMediaType())) {
            videoContainer.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.setPrayerImageFromUrl(media.getThumbnailUrl(), feedVideo);
            videoContainer.setOnClickListener(v ->
                    startActivity(VideoPlayerForFeedActivity.createIntent(this, post)));
        } else {
            feedImage.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.setPrayerImageFromUrl(media.getMediaUrl(), feedImage);
        }
    }

    private void showCommentCount(Post post) {
        int count = post.getCommentsCount();
        commentCountLabel.setText(getResources().getQuantityString(R.plurals.number_of_replies, count, NumberUtils.formatNumber(count)));
        // Hidden at 0, as the share count is.
        commentCountLabel.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
