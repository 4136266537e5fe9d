/*
 * Fills one prayer feed row (a PrayerViewHolder) from a Post for the signed-in user: author image,
 * name, role title and badge, body text with mentions and a see-more cut-off, media (video
 * thumbnail, sized image or embedded web video), up to two comment previews, reactions, share
 * count and a status label (updated, answered or private). bindDataToHolder first stores four
 * per-post flags in fields, and the helpers it then calls read those fields, so they are only
 * valid inside a bind. Clicks on the row's parts are sent to the PrayerCardClickListener given at
 * construction. unbindDataFromHolder clears the body, image and comment views before a holder is
 * reused.
 */
package com.nordetro.prayerfeed.prayeritem;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.calrirex.configurableui.ImageLoader;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Media;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.features.analytics.ui.AnalyticsUiExtensions;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.prayerfeed.mentions.MentionStringBuilder;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.EmbeddedVideoUtils;
import com.nordetro.utils.ImageUtility;
import com.nordetro.utils.NumberUtils;
import com.nordetro.utils.PolicyUtil;

import org.apache.commons.lang3.text.WordUtils;
import org.jetbrains.annotations.NotNull;

/**
 * One instance serves many rows; the four flags below are overwritten on every bindDataToHolder
 * call and describe only the post most recently bound.
 */
public class PrayerItemBinder {
    /**
     * True when the signed-in user's id matches the post's author id, ignoring case.
     */
    private boolean isAuthor;
    private boolean isUserLeader;
    /**
     * True when the post names a parent other than itself; for example parent "A" with id "a" is
     * not a child, parent "A" with id "B" is.
     */
    private boolean isChildPost;
    /**
     * Copied from the caller on each bind; when true the update-post control is always hidden.
     */
    private boolean enableCommunitySearchMode;

    private final StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make text bold
    private final StyleSpan iss = new StyleSpan(Typeface.ITALIC); //Span to make text italic

    private final BaseActivity activity;
    private final SessionManager sessionManager;
    private final PrayerCardClickListener listener;

    /**
     * The session manager is looked up once here and then queried on every bind for the current
     * user.
     */
    public PrayerItemBinder(BaseActivity activity, PrayerCardClickListener listener) {
        this.activity = activity;
        this.sessionManager = SessionManager.getInstance(activity);
        this.listener = listener;
    }

    /**
     * Call order matters: the flags must be set before setupPraiseReportOrPrivatePrayerLabel reads
     * them, bindBody sets the text before bindMediaType decides whether the body is shown, and
     * setupEmbeddedVideos runs after bindMediaType so it can override the media views for posts
     * without attached media.
     */
    public void bindDataToHolder(
            Post feedItem,
            PrayerViewHolder holder,
            int adapterPosition,
            boolean enableCommunitySearchMode
    ) {
        User data = sessionManager.getCurrentUser().getValue().getData();
        if (data == null) {
            // No current user, so the post is not rendered.
            return;
        }

        // Empty or missing parent id means a top-level post; equal ids (ignoring case) also count
        // as top-level.
        this.isChildPost = !TextUtils.isEmpty(feedItem.getParentId()) && !feedItem.getParentId().equalsIgnoreCase(feedItem.getId());
        this.isAuthor = data.getId().equalsIgnoreCase(feedItem.getAuthorId());
        // The constant is on the left, so a null user type gives false instead of throwing.
        this.isUserLeader = "leader".equalsIgnoreCase(data.getType());
        this.enableCommunitySearchMode = enableCommunitySearchMode;

        bindProfileImage(feedItem, holder);
        bindBody(feedItem, holder);
        setupAuthorRoleTitle(feedItem, holder);
        setupAuthorRoleBadge(feedItem, holder);
        bindMediaType(holder, feedItem);
        setupEmbeddedVideos(feedItem, holder);
        setUpVideoClick(holder, feedItem);
        setUpCommentView(holder, feedItem, adapterPosition);
        setUpAuthorName(holder, feedItem);
        setupReactionsView(holder, feedItem);
        setupPraiseReportOrPrivatePrayerLabel(holder, feedItem, adapterPosition);
        setupShareCountContainer(holder, feedItem.getShareCount());
    }

    /**
     * Zeroing the height ratio and layout bounds stops a recycled row from keeping the previous
     * post's image size until the next image loads.
     */
    public void unbindDataFromHolder(PrayerViewHolder holder) {
        holder.body.setVisibility(View.GONE);
        holder.feedImage.setHeightRatio(0);
        holder.feedImage.layout(0, 0, 0, 0);
        holder.feedImage.setVisibility(View.GONE);
        holder.commentContainer.setVisibility(View.GONE);
        holder.commentCountLabel.setVisibility(View.GONE);
    }

    /**
     * Private posts with a non-zero recipient count get the gray private label; empty visibility,
     * any other visibility, and private posts with zero recipients all fall back to the
     * updated/answered label.
     */
    private void setupPraiseReportOrPrivatePrayerLabel(
            PrayerViewHolder holder,
            Post feedItem,
            int adapterPosition
    ) {
        if (TextUtils.isEmpty(feedItem.getVisibility())) {
            bindUpdateView(holder, feedItem, adapterPosition);
            return;
        }

        boolean isPrivatePrayer = feedItem.getVisibility().equalsIgnoreCase("private");

        if (isPrivatePrayer && feedItem.getRecipientCount() != 0) {
            setUpPrivatePrayerVisibilityData(holder, feedItem);
        } else {
            bindUpdateView(holder, feedItem, adapterPosition);
        }
    }

    /**
     * Checks run in order, so a post whose role is empty gets no badge, and one flagged as both
     * leader and team member gets the leader badge.
     */
    private void setupAuthorRoleBadge(Post feedItem, PrayerViewHolder holder) {
        if (feedItem.isAuthorRoleEmpty()) {
            holder.leaderBadge.setVisibility(View.GONE);
        } else if (feedItem.isAuthorLeader()) {
            holder.leaderBadge.setVisibility(View.VISIBLE);
            holder.leaderBadge.setImageResource(R.drawable.wrap_badge_small_leader_all);
        } else if (feedItem.isAuthorTeamMember()) {
            holder.leaderBadge.setVisibility(View.VISIBLE);
            holder.leaderBadge.setImageResource(R.drawable.wrap_badge_small_team_all);
        } else {
            holder.leaderBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Zero or negative counts hide the label; otherwise the plural form is chosen from the raw
     * count while the shown number goes through NumberUtils.formatNumber.
     */
    private void setupShareCountContainer(PrayerViewHolder holder, int shareCount) {
        if (shareCount <= 0) {
            holder.shareCount.setVisibility(View.GONE);
            return;
        }
        holder.shareCount.setText(activity.getResources().getQuantityString(R.plurals.number_of_shares, shareCount, NumberUtils.formatNumber(shareCount)));
        holder.shareCount.setVisibility(View.VISIBLE);
    }

    /**
     * The update control is offered to the post's author, and also to a leader when the post was
     * made as a community.
     */
    private void bindUpdateView(PrayerViewHolder holder, Post feedItem, int adapterPosition) {
        boolean isUserLeaderAsCommunity = isUserLeader && feedItem.isPostAsCommunity();
        updateAuthorViewUpdatePost(
                holder,
                isAuthor || isUserLeaderAsCommunity,
                feedItem.isPrivatePost()
        );
        setupUpdatePostClick(holder, feedItem);
        setupUpdatedPostContainer(holder, isChildPost, feedItem.isAnswered(), adapterPosition, feedItem);
    }

    /**
     * Precedence: an unanswered child post shows "updated", any answered post (child or not) shows
     * "answered", everything else hides the label; a child post that is answered therefore shows
     * the star label.
     */
    private void setupUpdatedPostContainer(
            PrayerViewHolder holder,
            boolean isChildPost,
            boolean isAnswered,
            int adapterPosition,
            Post feedItem
    ) {
        if (isChildPost && !isAnswered) {
            updateAnsweredContainerVisibility(holder, View.VISIBLE);
            updateAnsweredContainerClickListener(holder, adapterPosition, feedItem);
            updateAnsweredResource(
                    holder,
                    R.drawable.vec_update_praise_report_all,
                    activity.getString(R.string.updated_prayer),
                    R.drawable.bg_rounded_rect_blue100,
                    R.color.colorBlue600
            );
        } else if (isAnswered) {
            updateAnsweredContainerVisibility(holder, View.VISIBLE);
            updateAnsweredContainerClickListener(holder, adapterPosition, feedItem);
            updateAnsweredResource(
                    holder,
                    R.drawable.vec_star_fill,
                    activity.getString(R.string.answered_prayer),
                    R.drawable.bg_rounded_rect_yellow100,
                    R.color.colorYellow600
            );
        } else {
            updateAnsweredContainerVisibility(holder, View.GONE);
        }
    }

    private void setupUpdatePostClick(PrayerViewHolder holder, Post feedItem) {
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(
                holder.updatePostContainer,
                (view -> listener.onUpdatePostClicked(feedItem))
        );
    }

    /**
     * containerBackgroundColor is a drawable resource id loaded through AppCompatResources, while
     * labelColor is a color resource id used for both the text and the arrow; SRC_IN recolors the
     * arrow's pixels and keeps its shape.
     */
    private void updateAnsweredResource(
            PrayerViewHolder holder,
            int prayerTypeIcon,
            String answeredText,
            int containerBackgroundColor,
            int labelColor
    ) {
        holder.praiseReportsLabelParent.setBackground(
                AppCompatResources.getDrawable(activity, containerBackgroundColor)
        );
        holder.praiseReportsLabelIcon.setImageResource(prayerTypeIcon);
        holder.praiseReportsLabelText.setText(answeredText);
        holder.praiseReportsLabelText.setTextColor(
                activity.getResources().getColor(labelColor)
        );
        holder.praiseReportsLabelArrow.setColorFilter(
                activity.getResources().getColor(labelColor),
                PorterDuff.Mode.SRC_IN
        );
    }

    /**
     * The control shows only when all three hold: the user may edit, the post is not private, and
     * community search mode is off.
     */
    private void updateAuthorViewUpdatePost(
            PrayerViewHolder holder,
            boolean isCurrentUserAuthor,
            boolean isPrivatePost
    ) {
        if (isCurrentUserAuthor && !isPrivatePost && !enableCommunitySearchMode) {
            updatePostContainerVisibility(holder, View.VISIBLE);
        } else {
            updatePostContainerVisibility(holder, View.GONE);
        }
    }

    /**
     * Private label setup uses the same container as the updated/answered label, so it replaces
     * that container's icon, text, colors and click handler for this row.
     */
    private void setUpPrivatePrayerVisibilityData(
            PrayerViewHolder holder,
            Post feedItem
    ) {
        updateAnsweredContainerVisibility(holder, View.VISIBLE);
        setRecipientCount(holder, feedItem);
        updateAnsweredResource(holder,
                R.drawable.vec_lock_private_prayer,
                activity.getString(R.string.private_prayer),
                R.drawable.bg_rounded_rect_gray100,
                R.color.colorGray600
        );
        setClickListenerForPrivatePrayer(holder, feedItem);
    }

    /**
     * A count of 3 becomes the text "3"; counts below 1 hide the view instead.
     */
    private void setRecipientCount(PrayerViewHolder holder, Post feedItem) {
        if (feedItem.getRecipientCount() >= 1) {
            holder.privatePrayerRecipientCount.setText(feedItem.getRecipientCount() + "");
        } else {
            holder.privatePrayerRecipientCount.setVisibility(View.GONE);
        }
    }

    /**
     * A plain setOnClickListener is used here, unlike the analytics-aware helper used for the
     * updated/answered label.
     */
    private void setClickListenerForPrivatePrayer(PrayerViewHolder holder, Post feedItem) {
        holder.praiseReportsLabelParent.setOnClickListener(view -> listener.onPrivatePrayerClick(feedItem));
    }

    private void updatePostContainerVisibility(PrayerViewHolder holder, int visibility) {
        holder.updatePostContainer.setVisibility(visibility);
    }

    private void updateAnsweredContainerVisibility(PrayerViewHolder holder, int visibility) {
        holder.praiseReportsLabelParent.setVisibility(visibility);
    }

    /**
     * The position captured is the one passed at bind time, not read from the holder when the
     * click happens.
     */
    private void updateAnsweredContainerClickListener(
            PrayerViewHolder holder,
            int adapterPosition,
            Post feedItem
    ) {
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(
                holder.praiseReportsLabelParent,
                (view -> listener.onPrayerStoryClicked(feedItem, adapterPosition))
        );
    }

    /**
     * Community posts get a center-cropped image with the community placeholder; all others get a
     * circular crop with the default profile placeholder.
     */
    public void bindProfileImage(
            Post feedItem,
            PrayerViewHolder holder
    ) {
        if (feedItem.isPostAsCommunity()) {
            setUpCommunityImage(holder, feedItem);
        } else {
            setUpUserImage(holder, feedItem);
        }
    }

    private void setUpUserImage(PrayerViewHolder holder, Post feedItem) {
        // An empty or null URL skips loading and shows the placeholder directly.
        if (!TextUtils.isEmpty(feedItem.getProfileImageUrl())) {
            ImageUtility.setImageAsCircle(
                    holder.userImage,
                    feedItem.getProfileImageUrl(),
                    R.drawable.vec_default_profile_small_all
            );
        } else {
            holder.userImage.setImageResource(R.drawable.vec_default_profile_small_all);
        }
    }

    private void setUpCommunityImage(
            PrayerViewHolder holder,
            Post feedItem
    ) {
        if (!TextUtils.isEmpty(feedItem.getProfileImageUrl())) {
            ImageUtility.setImageCenterCrop(
                    holder.userImage,
                    feedItem.getProfileImageUrl(),
                    R.drawable.vec_community_image_placeholder_all
            );
        } else {
            holder.userImage.setImageResource(R.drawable.vec_community_image_placeholder_all);
        }
    }

    /**
     * The text is set twice: first the decoded plain body, then the same body with mention spans;
     * the posted see-more check runs only after both, so it measures the final text. When the body
     * is empty only the see-more label is hidden here; setBodyVisibility later hides the body view
     * itself.
     */
    private void bindBody(Post feedItem, PrayerViewHolder holder) {
        if (!TextUtils.isEmpty(feedItem.getBody())) {
            String body = AppUtils.decodeString(feedItem.getBody());
            holder.body.setText(body);
            // Line counts are only known after layout, so the check is queued to run once the view
            // has been laid out.
            holder.body.post(() ->
                    setUpViewMoreTextView(holder.body, holder.viewMoreTextView, holder.viewMoreClick)
            );

            SpannableStringBuilder stringWithMentions =
                    new MentionStringBuilder(activity, listener)
                            .getStringWithMentions(
                                    body,
                                    feedItem.getMentions()
                            );
            holder.body.setText(stringWithMentions);
            setSpannableText(holder.body, stringWithMentions);
        } else {
            holder.viewMoreTextView.setVisibility(View.GONE);
        }
    }

    private void setUpViewMoreTextView(
            TextView userDescription,
            TextView viewMoreTextView,
            FrameLayout viewMoreClick
    ) {
        displayViewMoreLabelorNotCheck(userDescription, viewMoreTextView);
        setUpViewMoreClick(userDescription, viewMoreTextView, viewMoreClick);
    }

    /**
     * The line count is checked before the 14-line limit is applied in this call; a 20-line body
     * shows "see more" and is clipped to 14 lines.
     */
    private void displayViewMoreLabelorNotCheck(
            TextView userDescription,
            TextView viewMoreInitialCheck
    ) {
        setUpViewMoreTextCheck(userDescription, viewMoreInitialCheck, 14);
        setMaxLines(userDescription, 14);
    }

    /**
     * The label and the surrounding frame both expand the text, so either tap target works; the
     * listeners are set again on every bind.
     */
    private void setUpViewMoreClick(
            TextView userDescription,
            TextView viewMoreInitialCheck,
            FrameLayout viewMoreOuter
    ) {
        viewMoreInitialCheck.setOnClickListener((view2 -> {
            setViewMoreToExpand(userDescription, viewMoreInitialCheck);
        }));
        viewMoreOuter.setOnClickListener((view2 -> {
            setViewMoreToExpand(userDescription, viewMoreInitialCheck);
        }));
    }

    /**
     * Integer.MAX_VALUE removes the line limit; the next bind of this holder puts the 14-line
     * limit back through the posted check.
     */
    private void setViewMoreToExpand(TextView userDescription, TextView viewMoreInitialCheck) {
        viewMoreInitialCheck.setVisibility(View.GONE);
        setMaxLines(userDescription, Integer.MAX_VALUE);
    }

    private void setMaxLines(TextView textView, int numLines) {
        textView.setMaxLines(numLines);
    }

    private void setUpViewMoreTextCheck(
            TextView userDescription,
            TextView viewMore,
            int maxLine
    ) {
        // Strictly greater, so a body of exactly 14 lines shows no label.
        if (userDescription.getLineCount() > maxLine) {
            viewMore.setVisibility(View.VISIBLE);
            viewMore.setText(activity.getString(R.string.see_more));
        } else {
            viewMore.setVisibility(View.GONE);
        }
    }

    private void bindMediaType(
            PrayerViewHolder holder,
            Post feedItem
    ) {
        // Media with a null type falls through to the image path, like setUpFeedImage.
        if (feedItem.getMedia() != null && "videoPost".equalsIgnoreCase(feedItem.getMedia().getMediaType())) {
            // Only an attached media item typed "videoPost" (any case) reaches the video path.
            setUpVideoUI(holder, feedItem.getCreatedAt(), feedItem.getBody(), feedItem.getMedia());
        } else {
            setUpImagePrayerUI(holder, feedItem.getCreatedAt(), feedItem.getBody(), feedItem.getMedia());
        }
    }

    private void setupEmbeddedVideos(
            Post feedItem,
            PrayerViewHolder holder
    ) {
        // Posts with attached media keep the layout chosen by bindMediaType; only media-less posts
        // whose body yields an embedded video URL switch to the web view.
        if (feedItem.getMedia() != null) return;
        String embeddedVideoUrl = EmbeddedVideoUtils.getFirstEmbeddedVideoUrl(feedItem);
        if (TextUtils.isEmpty(embeddedVideoUrl)) return;

        // These visibilities override what bindMediaType set earlier in the same bind, showing the
        // web view in place of the image and video thumbnail.
        holder.body.setVisibility(View.VISIBLE);
        holder.timeStamp.setVisibility(View.VISIBLE);
        holder.feedImage.setVisibility(View.GONE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.webView.setVisibility(View.VISIBLE);
        holder.webView.loadUrl(embeddedVideoUrl);
        setUpTimeStampOnFeedItems(holder, feedItem.getCreatedAt());
    }

    /**
     * The image and web view are hidden up front; whether the video container shows is decided by
     * setUpFeedVideoThumbnail.
     */
    private void setUpVideoUI(
            PrayerViewHolder holder,
            String createdAt,
            String body,
            Media prayerItemMedia
    ) {
        holder.timeStamp.setVisibility(View.VISIBLE);
        holder.feedImage.setVisibility(View.GONE);
        holder.webView.setVisibility(View.GONE);
        setUpTimeStampOnFeedItems(holder, createdAt);
        setBodyVisibility(holder, body);
        setUpFeedVideoThumbnail(holder, prayerItemMedia);
    }

    /**
     * Reached for every post whose media is not a video, including posts with no media; the image
     * itself appears only for "imagePost" media.
     */
    private void setUpImagePrayerUI(
            PrayerViewHolder holder,
            String createdAt,
            String body,
            Media prayerItemMedia
    ) {
        holder.timeStamp.setVisibility(View.VISIBLE);
        holder.videoContainer.setVisibility(View.GONE);
        holder.webView.setVisibility(View.GONE);
        setUpTimeStampOnFeedItems(holder, createdAt);
        setBodyVisibility(holder, body);
        setUpFeedImage(holder, prayerItemMedia);
    }

    private void setUpTimeStampOnFeedItems(
            PrayerViewHolder holder,
            String createdAt
    ) {
        // An empty createdAt leaves the timestamp view's existing text as it is.
        if (!TextUtils.isEmpty(createdAt)) {
            holder.timeStamp.setText(
                    AppUtils.timeStampFormatting(activity, createdAt)
            );
        }
    }

    private void setupAuthorRoleTitle(
            Post feedItem,
            PrayerViewHolder holder
    ) {
        // The role name and its separator are always shown or hidden together.
        if (!feedItem.isAuthorRoleTitleEmpty()) {
            holder.authorRoleName.setVisibility(View.VISIBLE);
            holder.authorRoleSeparator.setVisibility(View.VISIBLE);
            holder.authorRoleName.setText(feedItem.getAuthorTitle());
        } else {
            holder.authorRoleName.setVisibility(View.GONE);
            holder.authorRoleSeparator.setVisibility(View.GONE);
        }
    }

    private void setUpFeedImage(
            PrayerViewHolder holder,
            Media prayerItemMedia
    ) {
        // The null checks come first so equalsIgnoreCase is never called on a missing media item
        // or type.
        if (prayerItemMedia == null
                || prayerItemMedia.getMediaType() == null
                || !prayerItemMedia.getMediaType().equalsIgnoreCase("imagePost")
        ) {
            holder.feedImage.setVisibility(View.GONE);
        } else {
            setPrayerImage(holder, prayerItemMedia);
            holder.feedImage.setVisibility(View.VISIBLE);
        }
    }

    private void setPrayerImage(
            PrayerViewHolder holder,
            Media prayerItemMedia
    ) {
        // An empty URL and a URL without both size keys both go to the plain loader; a URL
        // containing both "width" and "height" anywhere, such as "...?width=800&height=600", goes
        // to the sized path.
        if (TextUtils.isEmpty(prayerItemMedia.getMediaUrl())) {
            setUpDefaultFeedImage(holder, prayerItemMedia);
            /* Below condition checks for empty media URL and null URL cases
                and
                checks for a dimension based post
             */
        } else if (prayerItemMedia.getMediaUrl().contains("width") && prayerItemMedia.getMediaUrl().contains("height")) {
            setUpDimensionFeedImage(holder, prayerItemMedia);
        } else {
            setUpDefaultFeedImage(holder, prayerItemMedia);
        }
    }

    private void setUpDefaultFeedImage(
            PrayerViewHolder holder,
            Media prayerItemMedia
    ) {
        ImageLoader.INSTANCE.setPrayerImageFromUrl(prayerItemMedia.getMediaUrl(), holder.feedImage);
    }

    /**
     * Reads the two query parameters to fix the image's aspect before loading; with height=600 and
     * width=800 the ratio becomes 0.75.
     */
    private void setUpDimensionFeedImage(
            PrayerViewHolder holder,
            Media prayerItemMedia
    ) {
        try {
            // A missing parameter gives null, and Integer.parseInt(null) throws
            // NumberFormatException, which is caught so the ratio is simply left as it was.
            int feedHeight = Integer.parseInt(Uri.parse(prayerItemMedia.getMediaUrl()).getQueryParameter("height"));
            int feedWidth = Integer.parseInt(Uri.parse(prayerItemMedia.getMediaUrl()).getQueryParameter("width"));
            // Casting to double before dividing keeps the fraction; integer division would turn
            // 600/800 into 0.
            holder.feedImage.setHeightRatio(feedHeight / (double) feedWidth);
        } catch (NumberFormatException n) {
        } finally {
            // In finally, so the image is loaded whether or not the size could be parsed.
            setUpDefaultFeedImage(holder, prayerItemMedia);
        }
    }

    private void setBodyVisibility(PrayerViewHolder holder, String feedItemBody) {
        // Bodies that are only one of these placeholder captions, compared ignoring case, are
        // hidden rather than shown as text.
        if (!TextUtils.isEmpty(feedItemBody)
                && !feedItemBody.equalsIgnoreCase("Video Post") /* This check is for Video Post in feed */
                && !feedItemBody.equalsIgnoreCase("Audio Message") /* This check is for audio post in feed */
                && !feedItemBody.equalsIgnoreCase("Image Post") /* This check is for Images post in feed */
        ) {
            holder.body.setVisibility(View.VISIBLE);
        } else {
            holder.body.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from setUpVideoUI, after bindMediaType has already matched "videoPost", so in
     * that flow the container is shown and the thumbnail loaded with no placeholder.
     */
    private void setUpFeedVideoThumbnail(
            PrayerViewHolder holder,
            Media feedItemMedia
    ) {
        if (feedItemMedia != null && feedItemMedia.getMediaType().equalsIgnoreCase("videoPost")) {
            holder.videoContainer.setVisibility(View.VISIBLE);
            ImageUtility.setImageCenterCrop(
                    holder.feedVideo,
                    feedItemMedia.getThumbnailUrl(),
                    null
            );
        } else {
            holder.videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The position is read from the holder when the thumbnail is tapped, so it reflects any moves
     * since the row was bound.
     */
    private void setUpVideoClick(PrayerViewHolder holder, Post feedItem) {
        holder.videoContainer.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVideoThumbnailPressed(feedItem, holder.getAdapterPosition());
            }
        });
    }

    /**
     * WordUtils.capitalize upper-cases the first letter of each space-separated word and leaves
     * the rest alone, so "first last" becomes "First Last"; a missing name shows an empty label.
     */
    private void setUpAuthorName(PrayerViewHolder holder, Post feedItem) {
        holder.userName.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(feedItem.getAuthorName())) {
            holder.userName.setText(
                    WordUtils.capitalize(feedItem.getAuthorName())
            );
        } else {
            holder.userName.setText("");
        }
    }

    /**
     * A null or empty comment list hides the whole preview; otherwise the reply count comes from
     * getCommentsCount, which may be larger than the number of previewed comments.
     */
    private void setUpCommentView(
            PrayerViewHolder holder,
            Post feedItem,
            int adapterPosition
    ) {
        if (feedItem.getComments() == null || feedItem.getComments().size() <= 0) {
            holder.commentContainer.setVisibility(View.GONE);
            holder.commentCountLabel.setVisibility(View.GONE);
            return;
        }

        holder.commentContainer.setVisibility(View.VISIBLE);
        setUpViewReplies(holder, feedItem.getCommentsCount());
        setUpBasicCommentUI(holder, feedItem, adapterPosition);
        setCommentCountLabelListener(holder, feedItem, adapterPosition);
    }

    private void setUpViewReplies(PrayerViewHolder holder, int commentsCount) {
        holder.commentContainer.setVisibility(View.VISIBLE);
        setReplyLabelText(holder, commentsCount);
    }

    /**
     * The plural form is chosen from the raw count while the displayed number goes through
     * NumberUtils.formatNumber; zero or fewer hides the label.
     */
    private void setReplyLabelText(PrayerViewHolder holder, int commentsCount) {
        if (commentsCount <= 0) {
            holder.commentCountLabel.setVisibility(View.GONE);
            return;
        }
        holder.commentCountLabel.setText(activity.getResources().getQuantityString(
                R.plurals.number_of_replies,
                commentsCount,
                NumberUtils.formatNumber(commentsCount)
        ));
        holder.commentCountLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Only called when exactly two comments are present, so index 1 exists.
     */
    private void setUpTextForSecondComment(@NotNull PrayerViewHolder holder, @NotNull Post feedItem, int adapterPosition) {
        TextView commentText2 = holder.commentText2;
        TextView tvEllipsizeComment2 = holder.tvEllipsizeComment2;
        Comment comment = feedItem.getComments().get(1);
        holder.commentTwoContainer.setVisibility(View.VISIBLE);
        int commentPos = 1;
        setupCommentView(feedItem, adapterPosition, commentPos, commentText2, tvEllipsizeComment2, comment);
    }

    /**
     * Builds the preview text as "author body": the author part is bold and tappable (opening that
     * author through onMentionClicked, without underline), and the body carries its own mention
     * spans.
     */
    private void setupCommentView(@NotNull Post feedItem, int adapterPosition, int commentPos, TextView commentText2, TextView tvEllipsizeComment2, Comment comment) {
        String authorName = setAuthorNameForComments(comment.getAuthorName());
        SpannableStringBuilder authorNameSpan = new SpannableStringBuilder(authorName);
        // A missing author name has already been replaced by "Someone" above, so the bold and
        // clickable spans always cover a non-empty name.
        authorNameSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, authorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                listener.onMentionClicked(comment.getAuthorId());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The builder holds only the name at this point, so this range is the whole builder, from
        // 0 to the name's length.
        authorNameSpan.setSpan(clickableSpan, authorNameSpan.length() - authorName.length(), authorNameSpan.length(), 0);

        SpannableStringBuilder spannableBody =
                new MentionStringBuilder(activity, listener)
                        .getStringWithMentions(
                                comment.getBody(),
                                comment.getMentions()
                        );

        // Concatenation keeps only the characters, so this string's length equals finalText's
        // length; for name "Ann" and body "Hi" it is 6, and the italic span runs from 4 to 6.
        String span_sentence = authorNameSpan + " " + spannableBody;

        SpannableStringBuilder finalText = new SpannableStringBuilder();
        finalText.append(authorNameSpan);
        finalText.append(" ");
        finalText.append(spannableBody);

        // With the "Someone" fallback these shared spans are skipped, so the name stays bold only
        // through the span set earlier and the body is not italic.
        if (authorNameEmptyCheck(comment.getAuthorName())) {
            finalText.setSpan(bss, 0, authorNameSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// make author name bold
            finalText.setSpan(iss, authorNameSpan.length() + 1, span_sentence.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// make comment body italic
        }

        setSpannableText(commentText2, finalText);
        // Comments are clipped to two lines; the posted check then shows the ellipsis label only
        // when the laid-out text needs more than two lines.
        setMaxLines(commentText2, 2);

        commentText2.post(() ->
                setUpViewMoreTextCheck(commentText2, tvEllipsizeComment2, 2)
        );
        commentText2.setOnLongClickListener((view1 -> {
            if (listener != null) {
                listener.onCommentClicked(feedItem, adapterPosition, commentPos);
            }
            // Returning true consumes the long press so the click handler does not also fire.
            return true;
        }));
        // A normal tap opens the whole post rather than the single comment.
        commentText2.setOnClickListener((view1 -> {
            listener.onPrayerClicked(feedItem, adapterPosition);
        }));
    }

    /**
     * The SPANNABLE buffer type keeps the spans editable so Linkify can add to them;
     * LinkMovementMethod lets clickable spans respond to taps. Linkify.ALL adds link spans for web
     * addresses, email addresses and phone numbers found in the text before underlines are removed
     * and the link color is set.
     */
    private void setSpannableText(TextView commentText, SpannableStringBuilder finalText) {
        commentText.setText(finalText, TextView.BufferType.SPANNABLE);
        commentText.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(commentText, Linkify.ALL);
        PolicyUtil.removeUnderlines(commentText);
        commentText.setLinkTextColor(ContextCompat.getColor(activity, R.color.colorPrayBlue500));
    }

    /**
     * Returns true when the name is non-null and non-empty.
     */
    private boolean authorNameEmptyCheck(String author_name) {
        return !TextUtils.isEmpty(author_name);
    }

    private void setUpTextForFirstComment(@NotNull PrayerViewHolder holder, @NotNull Post feedItem, int adapterPosition) {
        int commentPos = 0;
        setupCommentView(feedItem, adapterPosition, commentPos, holder.commentText1, holder.tvEllipsizeComment1, feedItem.getComments().get(0));
    }

    private void setImageForCommentNumber2(PrayerViewHolder holder, String profileImageUrl) {
        if (!TextUtils.isEmpty(profileImageUrl)) {
            ImageUtility.setImageAsCircle(
                    holder.userImageCommentTwo,
                    profileImageUrl,
                    R.drawable.vec_default_profile_small_all
            );
        } else {
            holder.userImageCommentTwo.setImageResource(R.drawable.vec_default_profile_small_all);
        }
    }

    private void setImageForCommentNumber1(
            PrayerViewHolder holder,
            String imageUrl
    ) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtility.setImageAsCircle(
                    holder.userImageCommentOne,
                    imageUrl,
                    R.drawable.vec_default_profile_small_all
            );
        } else {
            holder.userImageCommentOne.setImageResource(R.drawable.vec_default_profile_small_all);
        }
    }

    private void setCommentCountLabelListener(PrayerViewHolder holder, Post feedItem, int adapterPosition) {
        holder.commentCountLabel.setOnClickListener(view -> listener.onPrayerClicked(feedItem, adapterPosition));
    }

    /**
     * Any empty or null name is shown as "Someone".
     */
    private String setAuthorNameForComments(String authorName) {
        return TextUtils.isEmpty(authorName) ? "Someone" : authorName;
    }

    /**
     * The caller has already ruled out an empty list. The second preview is shown only when there
     * are exactly two comments; with one or with three or more, only the first is shown and the
     * second container is hidden.
     */
    private void setUpBasicCommentUI(@NotNull PrayerViewHolder holder, @NotNull Post feedItem, int adapterPosition) {
        if (feedItem.getComments().size() >= 1) {
            setUpTextForFirstComment(holder, feedItem, adapterPosition);
            setImageForCommentNumber1(holder, feedItem.getComments().get(0).getAuthorImageUrl());
        }

        if (feedItem.getComments().size() == 2) {
            setUpTextForSecondComment(holder, feedItem, adapterPosition);
            setImageForCommentNumber2(holder, feedItem.getComments().get(1).getAuthorImageUrl());
        } else {
            holder.commentTwoContainer.setVisibility(View.GONE);
        }
    }

    private void setupReactionsView(
            PrayerViewHolder holder,
            Post postItem
    ) {
        // The view receives both the reaction list and the post's reaction total.
        holder.reactionParentView.setReactions(postItem.getReactions(), postItem.getReactionCount());
        // A tap is passed back to the reaction view itself along with the post, rather than going
        // to the card listener.
        holder.reactionParentView.setOnClickListener((view -> {
            holder.reactionParentView.onReactionViewClicked(postItem);
        }));
    }
}
