/*
 * Binds the prayer detail layout's thirty child views, from author and timestamp text to the
 * comments and mentions lists, embedded video, toolbar and comment input, to typed fields. An
 * inflate overload builds the tree from the layout resource, optionally attaches it to a parent,
 * and passes its root to bind. bind resolves each id in a fixed order, turns the toolbar child
 * into a nested ToolbarBinding, and reaches the private constructor only once every lookup has
 * succeeded. The first id that is missing ends the search and is reported by name in a
 * NullPointerException. The resulting object holds references only; it sets no listeners and
 * changes no view state.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.module.mentionssocial.MentionsEditText;
import com.nordetro.utils.photos.DynamicHeightImageView;
import com.nordetro.views.FeedEmbedVideoWebView;

public final class ActivityPrayerDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView authorRole;

  public final TextView authorRoleSeparator;

  public final RelativeLayout bottomContainer;

  public final RecyclerView commentsRecyclerView;

  public final TextView doneButton;

  public final FeedEmbedVideoWebView embedVideoWebview;

  public final DynamicHeightImageView feedImage;

  public final AppCompatImageView feedVideo;

  public final FrameLayout feedVideoContainer;

  public final AppCompatImageView headerImage;

  public final LinearLayout innerContainer;

  public final AppCompatImageView leaderBadge;

  public final RelativeLayout mainContainerInside;

  public final RecyclerView mentionsRecycler;

  public final LinearLayout middleContainer;

  public final NestedScrollView nestedScrollView;

  public final AppCompatImageView overflowMenu;

  public final ProgressBar paginationProgress;

  public final AppCompatImageView playbackIcon;

  public final MentionsEditText postCommentsEditText;

  public final PrayerActionsView prayerActionsView;

  public final CardView prayerLayout;

  public final TextView timeStamp;

  /**
   * Nested binding for the toolbar child; the toolbar's inner views are reached through it, not
   * through fields of this class.
   */
  public final ToolbarBinding toolbar;

  /**
   * A separate id from toolbar, looked up on its own, so this field and toolbar refer to different
   * views.
   */
  public final LinearLayout toolbarContainer;

  public final TextView userDescription;

  public final AppCompatImageView userImage;

  public final TextView userName;

  public final LinearLayout userNameLayout;

  /**
   * Typed as a plain View, so callers need a cast to use any widget-specific methods.
   */
  public final View view1;

  /**
   * Only bind calls this, and bind passes only views it has null-checked, so every public field on
   * any instance is non-null.
   */
  private ActivityPrayerDetailBinding(ConstraintLayout rootView, TextView authorRole,
      TextView authorRoleSeparator, RelativeLayout bottomContainer,
      RecyclerView commentsRecyclerView, TextView doneButton,
      FeedEmbedVideoWebView embedVideoWebview, DynamicHeightImageView feedImage,
      AppCompatImageView feedVideo, FrameLayout feedVideoContainer, AppCompatImageView headerImage,
      LinearLayout innerContainer, AppCompatImageView leaderBadge,
      RelativeLayout mainContainerInside, RecyclerView mentionsRecycler,
      LinearLayout middleContainer, NestedScrollView nestedScrollView,
      AppCompatImageView overflowMenu, ProgressBar paginationProgress,
      AppCompatImageView playbackIcon, MentionsEditText postCommentsEditText,
      PrayerActionsView prayerActionsView, CardView prayerLayout, TextView timeStamp,
      ToolbarBinding toolbar, LinearLayout toolbarContainer, TextView userDescription,
      AppCompatImageView userImage, TextView userName, LinearLayout userNameLayout, View view1) {
    this.rootView = rootView;
    this.authorRole = authorRole;
    this.authorRoleSeparator = authorRoleSeparator;
    this.bottomContainer = bottomContainer;
    this.commentsRecyclerView = commentsRecyclerView;
    this.doneButton = doneButton;
    this.embedVideoWebview = embedVideoWebview;
    this.feedImage = feedImage;
    this.feedVideo = feedVideo;
    this.feedVideoContainer = feedVideoContainer;
    this.headerImage = headerImage;
    this.innerContainer = innerContainer;
    this.leaderBadge = leaderBadge;
    this.mainContainerInside = mainContainerInside;
    this.mentionsRecycler = mentionsRecycler;
    this.middleContainer = middleContainer;
    this.nestedScrollView = nestedScrollView;
    this.overflowMenu = overflowMenu;
    this.paginationProgress = paginationProgress;
    this.playbackIcon = playbackIcon;
    this.postCommentsEditText = postCommentsEditText;
    this.prayerActionsView = prayerActionsView;
    this.prayerLayout = prayerLayout;
    this.timeStamp = timeStamp;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.userDescription = userDescription;
    this.userImage = userImage;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.view1 = view1;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  public static ActivityPrayerDetailBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityPrayerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is fixed at false so that inflation never attaches; attachment happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.activity_prayer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the null checks and error reporting in bind apply to
    // inflated and externally supplied roots alike.
    return bind(root);
  }

  public static ActivityPrayerDetailBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.author_role;
      // findChildViewById is generic. If a view with this id exists but has another type, the
      // implicit cast on assignment throws ClassCastException rather than taking the missing-id
      // path.
      TextView authorRole = ViewBindings.findChildViewById(rootView, id);
      if (authorRole == null) {
        break missingId;
      }

      id = R.id.author_role_separator;
      TextView authorRoleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (authorRoleSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.embed_video_webview;
      // Custom view types such as this one must match, directly or by subclass, what the layout
      // declares for this id, or the assignment throws as described above.
      FeedEmbedVideoWebView embedVideoWebview = ViewBindings.findChildViewById(rootView, id);
      if (embedVideoWebview == null) {
        break missingId;
      }

      id = R.id.feed_image;
      DynamicHeightImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feed_video;
      AppCompatImageView feedVideo = ViewBindings.findChildViewById(rootView, id);
      if (feedVideo == null) {
        break missingId;
      }

      id = R.id.feed_video_container;
      FrameLayout feedVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.leader_badge;
      AppCompatImageView leaderBadge = ViewBindings.findChildViewById(rootView, id);
      if (leaderBadge == null) {
        break missingId;
      }

      id = R.id.main_container_inside;
      RelativeLayout mainContainerInside = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerInside == null) {
        break missingId;
      }

      id = R.id.mentions_recycler;
      RecyclerView mentionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRecycler == null) {
        break missingId;
      }

      id = R.id.middle_container;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.overflow_menu;
      AppCompatImageView overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.playback_icon;
      AppCompatImageView playbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackIcon == null) {
        break missingId;
      }

      id = R.id.post_comments_edit_text;
      // Looked up as MentionsEditText, so the layout must declare that type, or a subclass of it,
      // for this id.
      MentionsEditText postCommentsEditText = ViewBindings.findChildViewById(rootView, id);
      if (postCommentsEditText == null) {
        break missingId;
      }

      id = R.id.prayer_actions_view;
      PrayerActionsView prayerActionsView = ViewBindings.findChildViewById(rootView, id);
      if (prayerActionsView == null) {
        break missingId;
      }

      id = R.id.prayer_layout;
      CardView prayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (prayerLayout == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only ToolbarBinding.bind needs it; no field keeps the raw
      // toolbar view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later id is missing, this nested binding has
      // already been created and is dropped when the exception is thrown. Any exception from
      // ToolbarBinding.bind itself passes straight out of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.user_description;
      TextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      // This is the last check. Reaching the return below means all thirty ids resolved to views.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Argument order must match
      // the constructor's parameter list exactly, since several neighbours share a type and would
      // swap silently.
      return new ActivityPrayerDetailBinding((ConstraintLayout) rootView, authorRole,
          authorRoleSeparator, bottomContainer, commentsRecyclerView, doneButton,
          embedVideoWebview, feedImage, feedVideo, feedVideoContainer, headerImage, innerContainer,
          leaderBadge, mainContainerInside, mentionsRecycler, middleContainer, nestedScrollView,
          overflowMenu, paginationProgress, playbackIcon, postCommentsEditText, prayerActionsView,
          prayerLayout, timeStamp, binding_toolbar, toolbarContainer, userDescription, userImage,
          userName, userNameLayout, view1);
    }
    // Reached only after a break. For example, if both done_button and view1 are absent,
    // done_button is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
