/*
 * Holds direct references to the views of the item_change_community layout. The binding is built
 * either by inflating that layout or by finding each child by id under an existing root. Both
 * inflate overloads end in bind. bind checks every required child and throws with the resource
 * name of the first one that is not found. The root RelativeLayout is also exposed as
 * parentContainer.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemChangeCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView communityDescription;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final RelativeLayout contacts;

  @NonNull
  public final AppCompatImageView ellipses;

  @NonNull
  public final LinearLayout llCommunity;

  /**
   * Same object as rootView, since bind takes it straight from the root.
   */
  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final AppCompatImageView personImageView;

  private ItemChangeCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView communityDescription, @NonNull TextView communityName,
      @NonNull RelativeLayout contacts, @NonNull AppCompatImageView ellipses,
      @NonNull LinearLayout llCommunity, @NonNull RelativeLayout parentContainer,
      @NonNull AppCompatImageView personImageView) {
    this.rootView = rootView;
    this.communityDescription = communityDescription;
    this.communityName = communityName;
    this.contacts = contacts;
    this.ellipses = ellipses;
    this.llCommunity = llCommunity;
    this.parentContainer = parentContainer;
    this.personImageView = personImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_change_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCommunityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the throw after the block can name the child that was
    // missing.
    int id;
    // Each break skips the constructor call and falls through to the throw below. Only a run in
    // which every lookup succeeds returns a binding.
    missingId: {
      id = R.id.community_description;
      TextView communityDescription = ViewBindings.findChildViewById(rootView, id);
      if (communityDescription == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.contacts;
      RelativeLayout contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.ellipses;
      AppCompatImageView ellipses = ViewBindings.findChildViewById(rootView, id);
      if (ellipses == null) {
        break missingId;
      }

      id = R.id.llCommunity;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);
      if (llCommunity == null) {
        break missingId;
      }

      // The root itself is used, with no lookup. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout parentContainer = (RelativeLayout) rootView;

      id = R.id.person_image_view;
      AppCompatImageView personImageView = ViewBindings.findChildViewById(rootView, id);
      if (personImageView == null) {
        break missingId;
      }

      return new ItemChangeCommunityBinding((RelativeLayout) rootView, communityDescription,
          communityName, contacts, ellipses, llCommunity, parentContainer, personImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
