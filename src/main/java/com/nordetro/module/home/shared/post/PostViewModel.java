/*
 * Derives the display state of one feed post card from a Post and the signed-in User. Plain public
 * fields hold visibilities, texts, colors and drawable ids that are computed once in the
 * constructor. MutableLiveData fields carry the values that the shared pray, share and reply views
 * observe. The constructor runs a fixed sequence of setup methods, each reading the post and
 * writing its own fields. Of these, only setupReactions can be called later, and PostPresenter
 * calls it after swapping in an updated post. The interface getters return the same LiveData
 * instances, so values posted later reach existing observers.
 */
package com.nordetro.module.home.shared.post;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Media;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.R;
import com.nordetro.module.home.shared.commoninterfaces.PrayShareReplyViewInterface;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.EmbeddedVideoUtils;
import com.nordetro.utils.NumberUtils;

import java.util.List;

public class PostViewModel implements PrayShareReplyViewInterface {

    private static final int STORY_POSITION_NONE = -1;
    private static final int COMMENTS_SHOWN_COUNT = 2;

    public Post post;
    public int storyPosition;
    public boolean isPostStory;

    /**
     * Visibility fields hold View constants. An int field that is never assigned keeps Java's
     * default 0, which equals View.VISIBLE.
     */
    public int bodyVisibility;
    public int updateThisPostVisibility;

    public int shareVisibility;

    public int mediaContainerVisibility;
    public int playButtonVisibility;
    public int mediaThumbnailVisibility;

    public String thumbnailUrl;
    public String videoUrl;
    public String embeddedVideoUrl;

    public int embeddedVideoWebViewVisibility;

    public int commentOneVisibility;
    public int commentTwoVisibility;

    public Comment commentOne;
    public Comment commentTwo;

    public int praiseReportLabelTextColor;
    public int praiseReportLabelVisibility;
    public int praiseReportLabelImageDrawableRes;
    public Drawable praiseReportLabelBackground;
    public String praiseReportLabelText;

    public int prayerStatusIconDrawableRes;

    public CharSequence postTitle;
    public CharSequence postTime;

    public int titleEndDrawableRes;

    public int postLeaderRoleVisibility;

    public CharSequence postLeaderRole;


    public int reactionTotalCount;

    /**
     * Written with postValue, which may be called from any thread and delivers on the main thread.
     * If several values are posted before delivery, observers see only the last one.
     */
    public MutableLiveData<List<Reaction>> reactionsData = new MutableLiveData<>();
    public MutableLiveData<Integer> prayButtonDrawableRes = new MutableLiveData<>();
    public MutableLiveData<Integer> reactionsContainerVisibility = new MutableLiveData<>();
    public MutableLiveData<Post> feedItemData = new MutableLiveData<>();
    public MutableLiveData<String> shareCountLabel = new MutableLiveData<>();
    public MutableLiveData<Integer> shareCountLabelVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> viewRepliesVisibility = new MutableLiveData<>();
    public MutableLiveData<String> viewRepliesText = new MutableLiveData<>();

    /**
     * Set only for private prayers with a nonzero recipient count, and null otherwise.
     */
    public String privatePrayerRecipientCount;

    private final Context context;
    private final User user;

    public PostViewModel(Context context, Post post, int storyPosition, boolean isPostStory, User user) {
        this.context = context;
        this.post = post;
        this.isPostStory = isPostStory;
        this.storyPosition = storyPosition;
        this.user = user;

        // TextUtils.isEmpty treats a null body as empty, so a null or empty body hides the body
        // view.
        bodyVisibility = TextUtils.isEmpty(post.getBody()) ? View.GONE : View.VISIBLE;
        this.shareVisibility = post.isShareable() ? View.VISIBLE : View.GONE;
        // A post the user has already reacted to shows the filled red heart, and any other post
        // shows the outlined heart.
        prayButtonDrawableRes.postValue(post.getHasReacted() ?
                R.drawable.vec_heart_red_all :
                R.drawable.vec_heart_white_grey_outline_all);

        // Order matters where two steps write the same field. setupShareCountContainer and
        // setupReplyCountContainer both post viewRepliesVisibility, and the reply step runs last,
        // so its value is the one observers receive.
        setupUpdateThisPostLabelVisibility();
        setupPostMedia();
        setupComments();
        setupPraiseReportLabel();
        setupTitle();
        setupLeaderBadge();
        setupAuthorRoleTitle();
        setupReactions();
        setupPrayerActionsView();
        setupShareCountContainer();
        setupReplyCountContainer();
    }

    private void setupReplyCountContainer() {
        // Uses the comment count. The plural form is chosen from the raw count, while the
        // displayed number is formatted by NumberUtils. A count of zero or below hides the label.
        int reactionCount = post.getCommentsCount();
        if (reactionCount > 0) {
            viewRepliesText.postValue(context.getResources().getQuantityString(R.plurals.number_of_replies, reactionCount, NumberUtils.formatNumber(reactionCount)));
            viewRepliesVisibility.postValue(View.VISIBLE);
        } else {
            viewRepliesVisibility.postValue(View.GONE);
        }
    }

    private void setupShareCountContainer() {
        // A share count above zero fills the plural share label and shows it. Otherwise the share
        // label is hidden.
        int reactionCount = post.getShareCount();
        if (reactionCount > 0) {
            shareCountLabel.postValue(context.getResources().getQuantityString(R.plurals.number_of_shares, reactionCount, NumberUtils.formatNumber(reactionCount)));
            shareCountLabelVisibility.postValue(View.VISIBLE);
        } else {
            shareCountLabelVisibility.postValue(View.GONE);
            viewRepliesVisibility.postValue(View.GONE);
        }
    }

    private void setupPrayerActionsView() {
        feedItemData.postValue(post);
    }


    private void setupUpdateThisPostLabelVisibility() {
        // Ids are compared ignoring case. Example: the author of a public post sees the label, a
        // leader sees it on a community post, and a private post never shows it.
        boolean isAuthor = user.getId().equalsIgnoreCase(post.getAuthorId());

        boolean isLeaderForCommunityPost = user.isLeader() && post.isPostAsCommunity();

        if ((isAuthor || isLeaderForCommunityPost) && !post.isPrivatePost()) {
            updateThisPostVisibility = View.VISIBLE;
        } else {
            updateThisPostVisibility = View.GONE;
        }
    }

    private void setupPostMedia() {
        Media media = post.getMedia();

        // Without attached media, the container's visibility depends on whether the body contains
        // an embedded video link.
        if (media == null) {
            mediaThumbnailVisibility = View.GONE;
            playButtonVisibility = View.GONE;
            checkAndSetupEmbeddedLinks();
            return;
        }

        // Attached media takes precedence over embedded links: the web view is hidden and the body
        // is not scanned.
        mediaContainerVisibility = View.VISIBLE;
        embeddedVideoWebViewVisibility = View.GONE;

        String type = media.getMediaType();

        switch (type) {
            case "imagePost":
                setupImageMedia(media);
                break;

            case "videoPost":
                setupVideoMedia(media);
                break;
        }

    }

    private void checkAndSetupEmbeddedLinks() {
        // Only the first embedded video URL in the body is kept. An empty result hides both the
        // media container and the web view.
        embeddedVideoUrl = EmbeddedVideoUtils.getFirstEmbeddedVideoUrl(post.getBody());
        if (TextUtils.isEmpty(embeddedVideoUrl)) {
            mediaContainerVisibility = View.GONE;
            embeddedVideoWebViewVisibility = View.GONE;
        } else {
            mediaContainerVisibility = View.VISIBLE;
            embeddedVideoWebViewVisibility = View.VISIBLE;
        }
    }

    private void setupVideoMedia(Media media) {
        playButtonVisibility = View.VISIBLE;
        mediaThumbnailVisibility = View.VISIBLE;
        // Videos show their thumbnail under a play button. Images instead use the media URL itself
        // as the thumbnail.
        thumbnailUrl = media.getThumbnailUrl();
        videoUrl = media.getMediaUrl();
    }

    private void setupImageMedia(Media media) {
        mediaThumbnailVisibility = View.VISIBLE;
        playButtonVisibility = View.GONE;
        thumbnailUrl = media.getMediaUrl();
    }

    private void setupComments() {
        List<Comment> comments = post.getComments();
        // At most two comments are previewed. A null or empty list hides both slots, one comment
        // fills only the first slot, and two or more fill both slots with the rest ignored.
        if (comments == null || comments.size() == 0) {
            commentOneVisibility = View.GONE;
            commentTwoVisibility = View.GONE;
            return;
        }
        commentOne = comments.get(0);
        commentOneVisibility = View.VISIBLE;
        if (comments.size() > 1) {
            commentTwoVisibility = View.VISIBLE;
            commentTwo = comments.get(1);
        } else {
            commentTwoVisibility = View.GONE;
        }
    }

    private void setupPraiseReportLabel() {
        // Starts visible, and only post-story mode hides it again.
        praiseReportLabelVisibility = View.VISIBLE;
        int recipientCount = post.getRecipientCount();
        boolean isPostAnswered = post.isAnswered();
        boolean isPostUpdated = post.isUpdatePost();

        // A private post with a nonzero recipient count gets the private label ahead of the story
        // and answered or updated handling. A private post with 0 recipients falls through to
        // those checks.
        boolean isPrivatePrayer = post.isPrivatePost() && recipientCount != 0;

        if (isPrivatePrayer) {
            setupPrivateLabel(recipientCount);
        } else if (isPostStory) {
            setupLabelBasedOnPostStoryMode(isPostAnswered, isPostUpdated);
        } else {
            setupLabelBasedOnNonPostStoryMode(isPostAnswered, isPostUpdated);
        }
    }

    private void setupLabelBasedOnPostStoryMode(boolean isPostAnswered, boolean isPostUpdated) {
        // Inside a story the text label is hidden and the status appears as a small icon instead.
        // Answered takes precedence over updated.
        praiseReportLabelVisibility = View.GONE;
        if (isPostAnswered) {
            setupAnsweredIcon();
        } else if (isPostUpdated) {
            setupUpdatedPostIcon();
        }
    }

    private void setupLabelBasedOnNonPostStoryMode(boolean isPostAnswered, boolean isPostUpdated) {
        // Answered takes precedence, so a post that is both answered and updated gets the yellow
        // answered label.
        if (isPostAnswered) {
            setupAnsweredLabel();
        } else if (isPostUpdated) {
            setupUpdatedPostLabel();
        }
    }

    private void setupAnsweredLabel() {
        praiseReportLabelText = context.getString(R.string.answered_prayer);
        praiseReportLabelTextColor = ContextCompat.getColor(context, R.color.colorYellow600);
        praiseReportLabelImageDrawableRes = R.drawable.vec_star_fill;
        praiseReportLabelBackground = AppCompatResources.getDrawable(context, R.drawable.bg_rounded_rect_yellow100);
    }

    private void setupUpdatedPostLabel() {
        praiseReportLabelText = context.getString(R.string.updated_prayer);
        praiseReportLabelTextColor = ContextCompat.getColor(context, R.color.colorBlue600);
        praiseReportLabelImageDrawableRes = R.drawable.vec_update_praise_report_all;
        praiseReportLabelBackground = AppCompatResources.getDrawable(context, R.drawable.bg_rounded_rect_blue100);
    }

    private void setupPrivateLabel(int recipientCount) {
        praiseReportLabelText = context.getString(R.string.private_prayer);
        praiseReportLabelTextColor = ContextCompat.getColor(context, R.color.colorGray600);
        praiseReportLabelImageDrawableRes = R.drawable.vec_lock_private_prayer;
        praiseReportLabelBackground = AppCompatResources.getDrawable(context, R.drawable.bg_rounded_rect_gray100);
        privatePrayerRecipientCount = String.valueOf(recipientCount);
    }

    private void setupAnsweredIcon() {
        prayerStatusIconDrawableRes = R.drawable.vec_answered_star_small_filled_white_all;
    }

    private void setupUpdatedPostIcon() {
        prayerStatusIconDrawableRes = R.drawable.vec_update_praise_report_white_all;
    }

    private void setupTitle() {
        // The creation time becomes display text through AppUtils.timeStampFormatting, using this
        // view model's context.
        postTitle = post.getAuthorName();
        postTime = AppUtils.timeStampFormatting(
                context,
                post.getCreatedTime()
        );
    }

    private void setupLeaderBadge() {
        // A resource id of 0 means no badge. An empty role suppresses the badge whatever the
        // leader or team flags say, and leader is checked before team member.
        if (TextUtils.isEmpty(post.getAuthorRole())) {
            titleEndDrawableRes = 0;
            return;
        }

        if (post.isAuthorLeader()) {
            titleEndDrawableRes = R.drawable.wrap_badge_small_leader_all;
        } else if (post.isAuthorTeamMember()) {
            titleEndDrawableRes = R.drawable.wrap_badge_small_team_all;
        } else {
            titleEndDrawableRes = 0;
        }
    }

    private void setupAuthorRoleTitle() {
        // The role title row appears only when the post reports a non-empty role title.
        if (!post.isAuthorRoleTitleEmpty()) {
            postLeaderRoleVisibility = View.VISIBLE;
            postLeaderRole = post.getAuthorTitle();
        } else {
            postLeaderRoleVisibility = View.GONE;
        }
    }

    /**
     * Package-private so PostPresenter can call it after replacing post. The container shows only
     * for a non-null, non-empty reaction list. reactionTotalCount comes from the post's own count,
     * not from the list size.
     */
    void setupReactions() {
        boolean hasReactions = false;
        List<Reaction> reactionList = post.getReactions();
        if(reactionList!=null && reactionList.size()>0){
            hasReactions = true;
        }

        reactionTotalCount = post.getReactionCount();
        reactionsData.postValue(reactionList);
        reactionsContainerVisibility.postValue(!hasReactions ? View.GONE : View.VISIBLE);
    }

    @Override
    public MutableLiveData<Integer> getProfileStackContainerVisibility() {
        return this.reactionsContainerVisibility;
    }

    @Override
    public MutableLiveData<String> getShareCountLabel() {
        return shareCountLabel;
    }

    @Override
    public MutableLiveData<Integer> getShareCountLabelVisibility() {
        return shareCountLabelVisibility;
    }

    @Override
    public MutableLiveData<String> getCommentCountLabel() {
        // The comment count label is the reply text posted in setupReplyCountContainer, and its
        // visibility getter returns the reply visibility.
        return viewRepliesText;
    }

    @Override
    public MutableLiveData<Integer> getCommentCountLabelVisibility() {
        return viewRepliesVisibility;
    }

    @Override
    public MutableLiveData<List<Reaction>> getReactionData() {
        return reactionsData;
    }

    @Override
    public int getReactionTotalCount() {
        return reactionTotalCount;
    }

}
