/*
 * Holds typed references to the view_component_notification_group_label layout: a ConstraintLayout
 * root and a group header text. bind looks up the header and also exposes the root under a second
 * name; inflate builds the layout and then binds it.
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

import com.nordetro.R;

public final class ViewComponentNotificationGroupLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupHeader;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout notificationsGroupLabelParent;

  private ViewComponentNotificationGroupLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupHeader, @NonNull ConstraintLayout notificationsGroupLabelParent) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.notificationsGroupLabelParent = notificationsGroupLabelParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentNotificationGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The new root is added to parent only when attachToParent is true, and then parent must be
   * non-null.
   */
  @NonNull
  public static ViewComponentNotificationGroupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_component_notification_group_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * group_header is the only child looked up. If it is missing, the break skips the return and the
   * NullPointerException names that id. The root is cast only after the lookup, so a wrong root
   * type fails only once the header has been found.
   */
  @NonNull
  public static ViewComponentNotificationGroupLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_header;
      TextView groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      ConstraintLayout notificationsGroupLabelParent = (ConstraintLayout) rootView;

      return new ViewComponentNotificationGroupLabelBinding((ConstraintLayout) rootView, groupHeader,
          notificationsGroupLabelParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
