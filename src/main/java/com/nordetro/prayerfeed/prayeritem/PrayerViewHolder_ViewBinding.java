/*
 * ButterKnife binding for PrayerViewHolder. The constructor looks up the view for each field under
 * source by its resource id and assigns it, and unbind sets them all back to null.
 * findRequiredViewAsType throws IllegalStateException when the id is missing or the view cannot be
 * cast to the given class, and the quoted field description appears in the message.
 * findRequiredView only checks that the view exists and returns a plain View. Each assignment
 * names a field of PrayerViewHolder, so renaming or removing one there stops this class from
 * compiling.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetro.R;
import com.nordetro.module.home.shared.post.ReactionsView;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.utils.photos.DynamicHeightImageView;
import com.nordetro.views.FeedEmbedVideoWebView;

public class PrayerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were already cleared.
   */
  private com.nordetro.prayerfeed.prayeritem.PrayerViewHolder target;

  /**
   * source is the root that is searched, normally the item view passed to ButterKnife.bind.
   */
  public PrayerViewHolder_ViewBinding(com.nordetro.prayerfeed.prayeritem.PrayerViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing or mistyped view throws, so later
    // fields stay unassigned.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image,
        "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name,
        "field 'userName'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.time_stamp,
        "field 'timeStamp'", TextView.class);
    target.authorRoleName = Utils.findRequiredViewAsType(source, R.id.author_role,
        "field 'authorRoleName'", TextView.class);
    target.authorRoleSeparator = Utils.findRequiredViewAsType(source, R.id.author_role_separator,
        "field 'authorRoleSeparator'", TextView.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.user_name_layout,
        "field 'userNameLayout'", ViewGroup.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body,
        "field 'body'", TextView.class);
    // The cast check also accepts a subclass, so the layout may use any subtype of the declared
    // class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.embed_video_webview,
        "field 'webView'", FeedEmbedVideoWebView.class);
    target.reactionParentView = Utils.findRequiredViewAsType(source, R.id.reaction_parent_container,
        "field 'reactionParentView'", ReactionsView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container,
        "field 'mainContainer'", LinearLayout.class);
    target.normalContainer = Utils.findRequiredViewAsType(source, R.id.normal_container,
        "field 'normalContainer'", RelativeLayout.class);
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container,
        "field 'parentContainer'", LinearLayout.class);
    // Fields typed as plain View use findRequiredView, which skips the cast; this also holds for
    // overflowMenu and updatePostContainer.
    target.bottom_view = Utils.findRequiredView(source, R.id.view1, "field 'bottom_view'");
    target.overflowMenu = Utils.findRequiredView(source, R.id.overflow_menu,
        "field 'overflowMenu'");
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.share_count,
        "field 'shareCount'", TextView.class);
    target.commentCountLabel = Utils.findRequiredViewAsType(source, R.id.comment_count,
        "field 'commentCountLabel'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container,
        "field 'commentContainer'", LinearLayout.class);
    // The layout must hold a ConstraintLayout, or a subclass of it, under this id, or construction
    // throws.
    target.commentOneContainer = Utils.findRequiredViewAsType(source, R.id.comment_one_container,
        "field 'commentOneContainer'", ConstraintLayout.class);
    target.userImageCommentOne = Utils.findRequiredViewAsType(source, R.id.user_image_comment_one,
        "field 'userImageCommentOne'", ImageView.class);
    target.commentText1 = Utils.findRequiredViewAsType(source, R.id.comment_text_1,
        "field 'commentText1'", TextView.class);
    target.tvEllipsizeComment1 = Utils.findRequiredViewAsType(source, R.id.tv_ellipsize_comment_1,
        "field 'tvEllipsizeComment1'", TextView.class);
    target.commentTwoContainer = Utils.findRequiredViewAsType(source, R.id.comment_two_container,
        "field 'commentTwoContainer'", ConstraintLayout.class);
    target.userImageCommentTwo = Utils.findRequiredViewAsType(source, R.id.user_image_comment_two,
        "field 'userImageCommentTwo'", ImageView.class);
    target.commentText2 = Utils.findRequiredViewAsType(source, R.id.comment_text_2,
        "field 'commentText2'", TextView.class);
    target.tvEllipsizeComment2 = Utils.findRequiredViewAsType(source, R.id.tv_ellipsize_comment_2,
        "field 'tvEllipsizeComment2'", TextView.class);
    target.leaderBadge = Utils.findRequiredViewAsType(source, R.id.leader_badge,
        "field 'leaderBadge'", ImageView.class);
    target.feedImage = Utils.findRequiredViewAsType(source, R.id.feed_image,
        "field 'feedImage'", DynamicHeightImageView.class);
    target.feedVideo = Utils.findRequiredViewAsType(source, R.id.feed_video,
        "field 'feedVideo'", ImageView.class);
    target.playback_icon = Utils.findRequiredViewAsType(source, R.id.playback_icon,
        "field 'playback_icon'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.feed_video_container,
        "field 'videoContainer'", FrameLayout.class);
    target.viewMoreTextView = Utils.findRequiredViewAsType(source, R.id.view_more_tv,
        "field 'viewMoreTextView'", TextView.class);
    target.viewMoreClick = Utils.findRequiredViewAsType(source, R.id.view_more_click,
        "field 'viewMoreClick'", FrameLayout.class);
    target.prayerActionsView = Utils.findRequiredViewAsType(source, R.id.prayer_actions_view,
        "field 'prayerActionsView'", PrayerActionsView.class);
    target.updatePostContainer = Utils.findRequiredView(source, R.id.update_post_container,
        "field 'updatePostContainer'");
    // The praise-report fields are bound one by one, so each id must exist even when the label is
    // not shown.
    target.praiseReportsLabelParent = Utils.findRequiredViewAsType(source, R.id.praise_reports_label_parent,
        "field 'praiseReportsLabelParent'", LinearLayout.class);
    target.praiseReportsLabelIcon = Utils.findRequiredViewAsType(source, R.id.praise_reports_label_icon,
        "field 'praiseReportsLabelIcon'", AppCompatImageView.class);
    target.praiseReportsLabelText = Utils.findRequiredViewAsType(source, R.id.praise_reports_label_text,
        "field 'praiseReportsLabelText'", TextView.class);
    target.privatePrayerRecipientCount = Utils.findRequiredViewAsType(source, R.id.private_prayer_recipient_count,
        "field 'privatePrayerRecipientCount'", TextView.class);
    target.praiseReportsLabelArrow = Utils.findRequiredViewAsType(source, R.id.praise_reports_label_arrow,
        "field 'praiseReportsLabelArrow'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // holder.
    com.nordetro.prayerfeed.prayeritem.PrayerViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Setting every field to null drops the holder's references to the view tree; the order has no
    // effect.
    target.userImage = null;
    target.userName = null;
    target.timeStamp = null;
    target.authorRoleName = null;
    target.authorRoleSeparator = null;
    target.userNameLayout = null;
    target.body = null;
    target.webView = null;
    target.reactionParentView = null;
    target.mainContainer = null;
    target.normalContainer = null;
    target.parentContainer = null;
    target.bottom_view = null;
    target.overflowMenu = null;
    target.shareCount = null;
    target.commentCountLabel = null;
    target.commentContainer = null;
    target.commentOneContainer = null;
    target.userImageCommentOne = null;
    target.commentText1 = null;
    target.tvEllipsizeComment1 = null;
    target.commentTwoContainer = null;
    target.userImageCommentTwo = null;
    target.commentText2 = null;
    target.tvEllipsizeComment2 = null;
    target.leaderBadge = null;
    target.feedImage = null;
    target.feedVideo = null;
    target.playback_icon = null;
    target.videoContainer = null;
    target.viewMoreTextView = null;
    target.viewMoreClick = null;
    target.prayerActionsView = null;
    target.updatePostContainer = null;
    target.praiseReportsLabelParent = null;
    target.praiseReportsLabelIcon = null;
    target.praiseReportsLabelText = null;
    target.privatePrayerRecipientCount = null;
    target.praiseReportsLabelArrow = null;
  }
}
