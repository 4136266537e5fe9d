/*
 * Holds typed references to the view_component_notification_toggle layout: a ConstraintLayout root
 * with a divider, an item name text and a SwitchMaterial toggle. inflate creates the layout and
 * hands it to bind. bind finds the three children by id and also exposes the root as
 * notificationsToggleParent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.nordetro.R;

public final class ViewComponentNotificationToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SwitchMaterial itemToggle;

  /**
   * Refers to the same view as rootView, since bind sets it from the root itself.
   */
  @NonNull
  public final ConstraintLayout notificationsToggleParent;

  private ViewComponentNotificationToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView itemName, @NonNull SwitchMaterial itemToggle,
      @NonNull ConstraintLayout notificationsToggleParent) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemName = itemName;
    this.itemToggle = itemToggle;
    this.notificationsToggleParent = notificationsToggleParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentNotificationToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent by hand after an unattached inflate, so attachToParent true with a
   * null parent fails on the addView call.
   */
  @NonNull
  public static ViewComponentNotificationToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_component_notification_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks divider, item_name and item_toggle in that order and stops at the first one missing;
   * its resource name goes into the NullPointerException message. The root is cast only after all
   * three are found.
   */
  @NonNull
  public static ViewComponentNotificationToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_toggle;
      // The found view is assigned to a SwitchMaterial variable, so a view of another type with
      // this id throws ClassCastException rather than the missing-id error.
      SwitchMaterial itemToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemToggle == null) {
        break missingId;
      }

      ConstraintLayout notificationsToggleParent = (ConstraintLayout) rootView;

      return new ViewComponentNotificationToggleBinding((ConstraintLayout) rootView, divider,
          itemName, itemToggle, notificationsToggleParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
