/*
 * Holds direct references to the views of the prayer_feed layout: a post card with body text,
 * image, video and embed web view, an action bar, and nested header and update-post sections.
 * inflate creates the layout and hands it to bind. bind looks up each required child by id in a
 * fixed order and wraps the two included layouts in their own bindings. It then either builds the
 * binding or throws an error naming the first id it could not find. No state is shared, and each
 * bind call returns a new object.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.utils.photos.DynamicHeightImageView;
import com.nordetro.views.FeedEmbedVideoWebView;

public final class PrayerFeedBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; mainContainer refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final FeedEmbedVideoWebView embedVideoWebview;

  @NonNull
  public final DynamicHeightImageView feedImage;

  @NonNull
  public final AppCompatImageView feedVideo;

  @NonNull
  public final FrameLayout feedVideoContainer;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final RelativeLayout normalContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final AppCompatImageView playbackIcon;

  @NonNull
  public final PrayerActionsView prayerActionsView;

  /**
   * A nested binding for the included update-post layout, not a plain view.
   */
  @NonNull
  public final ViewUpdatePostBinding updatePostContainer;

  @NonNull
  public final ItemTopPartOfCardBinding userNameLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final FrameLayout viewMoreClick;

  @NonNull
  public final TextView viewMoreTv;

  private PrayerFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull FeedEmbedVideoWebView embedVideoWebview, @NonNull DynamicHeightImageView feedImage,
      @NonNull AppCompatImageView feedVideo, @NonNull FrameLayout feedVideoContainer,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout middleContainer,
      @NonNull RelativeLayout normalContainer, @NonNull LinearLayout parentContainer,
      @NonNull AppCompatImageView playbackIcon, @NonNull PrayerActionsView prayerActionsView,
      @NonNull ViewUpdatePostBinding updatePostContainer,
      @NonNull ItemTopPartOfCardBinding userNameLayout, @NonNull View view1,
      @NonNull FrameLayout viewMoreClick, @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.body = body;
    this.embedVideoWebview = embedVideoWebview;
    this.feedImage = feedImage;
    this.feedVideo = feedVideo;
    this.feedVideoContainer = feedVideoContainer;
    this.mainContainer = mainContainer;
    this.middleContainer = middleContainer;
    this.normalContainer = normalContainer;
    this.parentContainer = parentContainer;
    this.playbackIcon = playbackIcon;
    this.prayerActionsView = prayerActionsView;
    this.updatePostContainer = updatePostContainer;
    this.userNameLayout = userNameLayout;
    this.view1 = view1;
    this.viewMoreClick = viewMoreClick;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done below with addView, so bind receives the
    // layout root rather than the parent. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.prayer_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break out of this labelled block leaves id
    // set to the first missing view for the error message below.
    missingId: {
      id = R.id.body;
      // findChildViewById searches rootView's descendants; a null result for any required id
      // aborts the whole bind.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.embed_video_webview;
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

      // There is no lookup here: the root itself is the main container, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.middle_container;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.normal_container;
      RelativeLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.playback_icon;
      AppCompatImageView playbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (playbackIcon == null) {
        break missingId;
      }

      id = R.id.prayer_actions_view;
      PrayerActionsView prayerActionsView = ViewBindings.findChildViewById(rootView, id);
      if (prayerActionsView == null) {
        break missingId;
      }

      id = R.id.update_post_container;
      View updatePostContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatePostContainer == null) {
        break missingId;
      }
      // The include root is found as a plain View, and then its own binding class binds its
      // children.
      ViewUpdatePostBinding binding_updatePostContainer = ViewUpdatePostBinding.bind(updatePostContainer);

      id = R.id.user_name_layout;
      View userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }
      ItemTopPartOfCardBinding binding_userNameLayout = ItemTopPartOfCardBinding.bind(userNameLayout);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_more_click;
      FrameLayout viewMoreClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreClick == null) {
        break missingId;
      }

      id = R.id.view_more_tv;
      TextView viewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the include wrappers are stored, not the raw
      // views.
      return new PrayerFeedBinding((LinearLayout) rootView, body, embedVideoWebview, feedImage,
          feedVideo, feedVideoContainer, mainContainer, middleContainer, normalContainer,
          parentContainer, playbackIcon, prayerActionsView, binding_updatePostContainer,
          binding_userNameLayout, view1, viewMoreClick, viewMoreTv);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view; for example, it names body if R.id.body was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
