/*
 * Maps the item_leader_profile_image_name layout onto typed fields: two looked-up children plus
 * the LinearLayout root, which is exposed under a second name. The inflate overloads create the
 * view tree and pass it to bind, which either returns a fully populated binding or throws naming
 * the first absent view.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemLeaderProfileImageNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final TextView leaderName;

  /**
   * Refers to the same LinearLayout as rootView, exposed under its own public name.
   */
  @NonNull
  public final LinearLayout reactionContainer;

  private ItemLeaderProfileImageNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull TextView leaderName,
      @NonNull LinearLayout reactionContainer) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.leaderName = leaderName;
    this.reactionContainer = reactionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderProfileImageNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderProfileImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view; attaching happens only in the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_leader_profile_image_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderProfileImageNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_view_1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.leader_name;
      TextView leaderName = ViewBindings.findChildViewById(rootView, id);
      if (leaderName == null) {
        break missingId;
      }

      // The root is not searched for, because it is the container itself; it is simply cast, and a
      // root of another type throws ClassCastException.
      LinearLayout reactionContainer = (LinearLayout) rootView;

      return new ItemLeaderProfileImageNameBinding((LinearLayout) rootView, imageView1, leaderName,
          reactionContainer);
    }
    // If image_view_1 is found but leader_name is not, id holds R.id.leader_name, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
