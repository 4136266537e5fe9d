/*
 * Maps the item_service_times layout onto typed fields. The RelativeLayout root is exposed both as
 * the binding root and as containerService, next to seven looked-up child views. Both inflate
 * overloads create the tree and pass it to bind, which callers can also use directly. bind checks
 * the children in a fixed order and throws at the first absent one. A returned binding therefore
 * has every field set.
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

public final class ItemServiceTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clearIcon;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout containerService;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final View separatorBelowServiceTime;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final LinearLayout serviceTimeDetailContainer;

  @NonNull
  public final LinearLayout timeContainerView;

  @NonNull
  public final TextView timeContent;

  private ItemServiceTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clearIcon, @NonNull RelativeLayout containerService,
      @NonNull TextView dayName, @NonNull View separatorBelowServiceTime,
      @NonNull TextView serviceName, @NonNull LinearLayout serviceTimeDetailContainer,
      @NonNull LinearLayout timeContainerView, @NonNull TextView timeContent) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.containerService = containerService;
    this.dayName = dayName;
    this.separatorBelowServiceTime = separatorBelowServiceTime;
    this.serviceName = serviceName;
    this.serviceTimeDetailContainer = serviceTimeDetailContainer;
    this.timeContainerView = timeContainerView;
    this.timeContent = timeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens in addView below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On any failed lookup, control leaves the block with id holding the ID of the missing view.
    missingId: {
      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // containerService is the root itself, so it is cast rather than searched for. This step
      // cannot cause the missing-view error, but a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout containerService = (RelativeLayout) rootView;

      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.separator_below_service_time;
      View separatorBelowServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (separatorBelowServiceTime == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_time_detail_container;
      LinearLayout serviceTimeDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeDetailContainer == null) {
        break missingId;
      }

      // The types here must match the layout: time_container_view has to be a LinearLayout for
      // this typed assignment to work.
      id = R.id.time_container_view;
      LinearLayout timeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (timeContainerView == null) {
        break missingId;
      }

      id = R.id.time_content;
      TextView timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as containerService, which was taken
      // from the same cast.
      return new ItemServiceTimesBinding((RelativeLayout) rootView, clearIcon, containerService,
          dayName, separatorBelowServiceTime, serviceName, serviceTimeDetailContainer,
          timeContainerView, timeContent);
    }
    // For example, if clear_icon, day_name and the separator are found but service_name is not,
    // the message names service_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
