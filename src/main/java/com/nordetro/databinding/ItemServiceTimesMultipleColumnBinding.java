/*
 * Maps the item_service_times_multiple_column layout onto typed fields: the LinearLayout root,
 * also exposed as containerService, and three text children. The inflate overloads create the tree
 * and delegate to bind. bind returns a complete binding or throws naming the first child it could
 * not find.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemServiceTimesMultipleColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout containerService;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView timeContent;

  private ItemServiceTimesMultipleColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerService, @NonNull TextView dayName,
      @NonNull TextView serviceName, @NonNull TextView timeContent) {
    this.rootView = rootView;
    this.containerService = containerService;
    this.dayName = dayName;
    this.serviceName = serviceName;
    this.timeContent = timeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTimesMultipleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimesMultipleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attaching happens only via addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_times_multiple_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimesMultipleColumnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it never triggers the missing-view error,
      // but a root of another type throws ClassCastException.
      LinearLayout containerService = (LinearLayout) rootView;

      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.time_content;
      TextView timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      return new ItemServiceTimesMultipleColumnBinding((LinearLayout) rootView, containerService,
          dayName, serviceName, timeContent);
    }
    // If day_name exists but service_name does not, id holds R.id.service_name and that resource's
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
