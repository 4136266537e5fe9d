/*
 * Binds the views of the delight-card layout to typed, final fields. inflate inflates the layout
 * without attaching it, adds it to the parent only when asked, and hands the root to bind. bind
 * looks up eight required children by id and builds an instance only when every one is found;
 * otherwise it throws. getRoot returns the RelativeLayout that was inflated or bound.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordetro.R;

public final class ActivityDelightCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton closeDelight;

  @NonNull
  public final LottieAnimationView confettiAnimationContainer;

  @NonNull
  public final CardView containerSuccess;

  @NonNull
  public final CardView profileImage;

  @NonNull
  public final TextView thankButton;

  @NonNull
  public final TextView thankYouMessage;

  @NonNull
  public final TextView thankYouTitle;

  @NonNull
  public final AppCompatImageView userImage;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which is what
   * makes each public field safe to treat as non-null.
   */
  private ActivityDelightCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton closeDelight,
      @NonNull LottieAnimationView confettiAnimationContainer, @NonNull CardView containerSuccess,
      @NonNull CardView profileImage, @NonNull TextView thankButton,
      @NonNull TextView thankYouMessage, @NonNull TextView thankYouTitle,
      @NonNull AppCompatImageView userImage) {
    this.rootView = rootView;
    this.closeDelight = closeDelight;
    this.confettiAnimationContainer = confettiAnimationContainer;
    this.containerSuccess = containerSuccess;
    this.profileImage = profileImage;
    this.thankButton = thankButton;
    this.thankYouMessage = thankYouMessage;
    this.thankYouTitle = thankYouTitle;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no LayoutParams generated from
    // its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams and the view is added explicitly afterwards; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_delight_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelightCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor with id still set to the
    // id that failed. The lookups run in this fixed order, so when several views are missing only
    // the first one checked is reported; for example, if both close_delight and user_image are
    // absent, the message names close_delight.
    missingId: {
      id = R.id.close_delight;
      AppCompatImageButton closeDelight = ViewBindings.findChildViewById(rootView, id);
      if (closeDelight == null) {
        break missingId;
      }

      id = R.id.confetti_animation_container;
      LottieAnimationView confettiAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimationContainer == null) {
        break missingId;
      }

      id = R.id.container_success;
      CardView containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CardView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.thank_button;
      TextView thankButton = ViewBindings.findChildViewById(rootView, id);
      if (thankButton == null) {
        break missingId;
      }

      id = R.id.thank_you_message;
      TextView thankYouMessage = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMessage == null) {
        break missingId;
      }

      id = R.id.thank_you_title;
      TextView thankYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitle == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast requires the bound view to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityDelightCardBinding((RelativeLayout) rootView, closeDelight,
          confettiAnimationContainer, containerSuccess, profileImage, thankButton, thankYouMessage,
          thankYouTitle, userImage);
    }
    // Turns the numeric id into its resource name in package:id/entry form, so the exception
    // message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
