/*
 * Binds the post delight layout's four child views, a Lottie animation view, a Space and two text
 * views, to fields of one object. inflate builds the tree from the layout and passes its root to
 * bind. bind checks each id in turn and throws on the first absent one, so a returned object
 * always has all four fields set.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordetro.R;

public final class ActivityPostDelightBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LottieAnimationView confettiAnimationContainer;

  public final Space space;

  public final TextView weAreGratefulText;

  public final TextView whatBlessingText;

  private ActivityPostDelightBinding(RelativeLayout rootView,
      LottieAnimationView confettiAnimationContainer, Space space, TextView weAreGratefulText,
      TextView whatBlessingText) {
    this.rootView = rootView;
    this.confettiAnimationContainer = confettiAnimationContainer;
    this.space = space;
    this.weAreGratefulText = weAreGratefulText;
    this.whatBlessingText = whatBlessingText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPostDelightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPostDelightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, so the explicit addView below is the only way the root gets
    // attached. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_post_delight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPostDelightBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.confetti_animation_container;
      // Lookups stop at the first absent view, so later ids are never searched once one fails.
      LottieAnimationView confettiAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimationContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.we_are_grateful_text;
      TextView weAreGratefulText = ViewBindings.findChildViewById(rootView, id);
      if (weAreGratefulText == null) {
        break missingId;
      }

      id = R.id.what_blessing_text;
      TextView whatBlessingText = ViewBindings.findChildViewById(rootView, id);
      if (whatBlessingText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a RelativeLayout.
      return new ActivityPostDelightBinding((RelativeLayout) rootView, confettiAnimationContainer,
          space, weAreGratefulText, whatBlessingText);
    }
    // id here is the failed lookup's id. getResourceName turns it into the resource's
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
