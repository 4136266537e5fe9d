/*
 * RecyclerView holder for one prayer feed item. It exposes its child views as public fields so a
 * binder can fill them directly. The constructor calls ButterKnife.bind, which uses the
 * PrayerViewHolder_ViewBinding class to look up each @BindView field by its resource id in the
 * item view. If the layout lacks any of these ids, or holds a view of an incompatible type, the
 * holder fails when it is built.
 */
package com.nordetro.prayerfeed.prayeritem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;
import com.nordetro.module.home.shared.post.ReactionsView;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.utils.photos.DynamicHeightImageView;
import com.nordetro.views.FeedEmbedVideoWebView;

public class PrayerViewHolder extends RecyclerView.ViewHolder{

    /**
     * Header views: avatar, name, timestamp, author role with its separator, and the layout that
     * groups the name.
     */
    @BindView(R.id.user_image) public ImageView userImage;
    @BindView(R.id.user_name) public TextView userName;
    @BindView(R.id.time_stamp) public TextView timeStamp;
    @BindView(R.id.author_role) public TextView authorRoleName;
    @BindView(R.id.author_role_separator) public TextView authorRoleSeparator;
    @BindView(R.id.user_name_layout) public ViewGroup userNameLayout;
    @BindView(R.id.body) public TextView body;
    /**
     * Embedded video is shown through this custom WebView type; the binding checks its class when
     * it looks it up.
     */
    @BindView(R.id.embed_video_webview) public FeedEmbedVideoWebView webView;
    @BindView(R.id.reaction_parent_container) public ReactionsView reactionParentView;
    @BindView(R.id.main_container) public LinearLayout mainContainer;
    @BindView(R.id.normal_container) public RelativeLayout normalContainer;
    @BindView(R.id.parent_container) public LinearLayout parentContainer;
    /**
     * Bound to id view1 and typed as a plain View, so its binding does no type check.
     */
    @BindView(R.id.view1) public View bottom_view;
    @BindView(R.id.overflow_menu) public View overflowMenu;
    @BindView(R.id.share_count) public TextView shareCount;
    @BindView(R.id.comment_count) public TextView commentCountLabel;
    @BindView(R.id.comment_container) public LinearLayout commentContainer;
    /**
     * Two fixed comment slots with the same parts: a container, an avatar, the comment text and a
     * separate ellipsize label.
     */
    @BindView(R.id.comment_one_container) public ConstraintLayout commentOneContainer;
    @BindView(R.id.user_image_comment_one) public ImageView userImageCommentOne;
    @BindView(R.id.comment_text_1) public TextView commentText1;
    @BindView(R.id.tv_ellipsize_comment_1) public TextView tvEllipsizeComment1;
    @BindView(R.id.comment_two_container) public ConstraintLayout commentTwoContainer;
    @BindView(R.id.user_image_comment_two) public ImageView userImageCommentTwo;
    @BindView(R.id.comment_text_2) public TextView commentText2;
    @BindView(R.id.tv_ellipsize_comment_2) public TextView tvEllipsizeComment2;
    @BindView(R.id.leader_badge) public ImageView leaderBadge;
    /**
     * Media views: a DynamicHeightImageView for images, and an image, a playback icon and a
     * FrameLayout for video.
     */
    @BindView(R.id.feed_image) public DynamicHeightImageView feedImage;
    @BindView(R.id.feed_video) public ImageView feedVideo;
    @BindView(R.id.playback_icon) public ImageView playback_icon;
    @BindView(R.id.feed_video_container) public FrameLayout videoContainer;
    /**
     * "View more" has a separate text view and a FrameLayout click target.
     */
    @BindView(R.id.view_more_tv) public TextView viewMoreTextView;
    @BindView(R.id.view_more_click) public FrameLayout viewMoreClick;
    @BindView(R.id.prayer_actions_view) public PrayerActionsView prayerActionsView;
    @BindView(R.id.update_post_container) public View updatePostContainer;
    /**
     * The praise-report label is split into a parent, an icon, text and an arrow, all bound on
     * their own.
     */
    @BindView(R.id.praise_reports_label_parent)
    public LinearLayout praiseReportsLabelParent;
    @BindView(R.id.praise_reports_label_icon)
    public AppCompatImageView praiseReportsLabelIcon;
    @BindView(R.id.praise_reports_label_text)
    public TextView praiseReportsLabelText;
    @BindView(R.id.private_prayer_recipient_count)
    public TextView privatePrayerRecipientCount;
    @BindView(R.id.praise_reports_label_arrow)
    public AppCompatImageView praiseReportsLabelArrow;

    public PrayerViewHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so the fields are set before any binder reads them. The
        // Unbinder it returns is not kept, so the fields hold their views for the whole life of
        // the holder.
        ButterKnife.bind(this, itemView);
    }

}
