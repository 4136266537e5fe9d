/*
 * Connects the views of the prayer detail layout to fields of PrayerDetailActivity and routes
 * three click listeners back to its handler methods. The constructor first lets the base binding
 * attach its own views. It then looks up every view by id under the source view and casts each to
 * its field type, failing at once if a view is missing or of the wrong class. Views that carry
 * listeners are also kept here so unbind can detach them. unbind must run once; after it, the
 * activity's view fields are null and this binding can no longer be used.
 */
package com.nordetro.module.home.prayerdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;
import com.nordetro.module.home.shared.post.ReactionsView;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.module.mentionssocial.MentionsEditText;
import com.nordetro.utils.photos.DynamicHeightImageView;
import com.nordetro.views.FeedEmbedVideoWebView;

public class PrayerDetailActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PrayerDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  private View userImageClick;
  private View userNameClick;
  private View doneButtonClick;

  public PrayerDetailActivity_ViewBinding(PrayerDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout;
    // the content view must already be set or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public PrayerDetailActivity_ViewBinding(final PrayerDetailActivity target, View source) {
    // The base binding runs first, so base-class fields are set before the activity's own ones.
    super(target, source);

    this.target = target;

    View view;
    // The description string is what appears in the error when the id is absent from the layout,
    // and it names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onUserClicked'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", ImageView.class);
    userImageClick = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onUserClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameClick = view;
    // Tapping the name runs the same handler as tapping the image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked();
      }
    });
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.time_stamp, "field 'timeStamp'", TextView.class);
    target.overflowMenu = Utils.findRequiredViewAsType(source, R.id.overflow_menu, "field 'overflowMenu'", ImageView.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.user_name_layout, "field 'userNameLayout'", LinearLayout.class);
    target.userDescription = Utils.findRequiredViewAsType(source, R.id.user_description, "field 'userDescription'", TextView.class);
    target.middleContainer = Utils.findRequiredViewAsType(source, R.id.middle_container, "field 'middleContainer'", LinearLayout.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recycler_view, "field 'commentsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'onViewClicked'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", TextView.class);
    doneButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the user handlers, this one receives the clicked view, so onViewClicked can tell
        // which view was pressed.
        target.onViewClicked(p0);
      }
    });
    target.postCommentsEditTxt = Utils.findRequiredViewAsType(source, R.id.post_comments_edit_text, "field 'postCommentsEditTxt'", MentionsEditText.class);
    target.leaderBadge = Utils.findRequiredViewAsType(source, R.id.leader_badge, "field 'leaderBadge'", ImageView.class);
    target.authorRoleName = Utils.findRequiredViewAsType(source, R.id.author_role, "field 'authorRoleName'", TextView.class);
    target.authorRoleSeparator = Utils.findRequiredViewAsType(source, R.id.author_role_separator, "field 'authorRoleSeparator'", TextView.class);
    target.feedImage = Utils.findRequiredViewAsType(source, R.id.feed_image, "field 'feedImage'", DynamicHeightImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feedEmbedVideoWebView = Utils.findRequiredViewAsType(source, R.id.embed_video_webview, "field 'feedEmbedVideoWebView'", FeedEmbedVideoWebView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.mentionsRecycler = Utils.findRequiredViewAsType(source, R.id.mentions_recycler, "field 'mentionsRecycler'", RecyclerView.class);
    target.feedVideo = Utils.findRequiredViewAsType(source, R.id.feed_video, "field 'feedVideo'", ImageView.class);
    target.playback_icon = Utils.findRequiredViewAsType(source, R.id.playback_icon, "field 'playback_icon'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.feed_video_container, "field 'videoContainer'", FrameLayout.class);
    target.paginationProgressBar = Utils.findRequiredViewAsType(source, R.id.pagination_progress, "field 'paginationProgressBar'", ProgressBar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
    target.innerContainer = Utils.findRequiredViewAsType(source, R.id.inner_container, "field 'innerContainer'", LinearLayout.class);
    target.mainContainerInside = Utils.findRequiredViewAsType(source, R.id.main_container_inside, "field 'mainContainerInside'", RelativeLayout.class);
    target.reactionParentView = Utils.findRequiredViewAsType(source, R.id.reaction_parent_container, "field 'reactionParentView'", ReactionsView.class);
    // view1 is kept as a plain View, so no cast and no type check happen for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.prayerActionsView = Utils.findRequiredViewAsType(source, R.id.prayer_actions_view, "field 'prayerActionsView'", PrayerActionsView.class);
    target.shareCountLabel = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'shareCountLabel'", TextView.class);
    target.commentCountLabel = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PrayerDetailActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as finished even if a
    // later step fails.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; after this,
    // dereferencing one of them in the activity throws NullPointerException.
    target.userImage = null;
    target.userName = null;
    target.timeStamp = null;
    target.overflowMenu = null;
    target.userNameLayout = null;
    target.userDescription = null;
    target.middleContainer = null;
    target.commentsRecyclerView = null;
    target.doneButton = null;
    target.postCommentsEditTxt = null;
    target.leaderBadge = null;
    target.authorRoleName = null;
    target.authorRoleSeparator = null;
    target.feedImage = null;
    target.nestedScrollView = null;
    target.toolbar = null;
    target.feedEmbedVideoWebView = null;
    target.headerImage = null;
    target.mentionsRecycler = null;
    target.feedVideo = null;
    target.playback_icon = null;
    target.videoContainer = null;
    target.paginationProgressBar = null;
    target.toolbarContainer = null;
    target.innerContainer = null;
    target.mainContainerInside = null;
    target.reactionParentView = null;
    target.view1 = null;
    target.prayerActionsView = null;
    target.shareCountLabel = null;
    target.commentCountLabel = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    userImageClick.setOnClickListener(null);
    userImageClick = null;
    userNameClick.setOnClickListener(null);
    userNameClick = null;
    doneButtonClick.setOnClickListener(null);
    doneButtonClick = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
