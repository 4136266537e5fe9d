/*
 * Binds the notification list layout: a paged recycler view, a horizontally scrolling box holding
 * a radio-group category menu, and a tooltip text inside a rounded container. The inflate method
 * creates the view tree from the layout resource, adds it to a parent only on request, and
 * delegates to bind. bind looks up the five required children in a fixed order and keeps them in
 * final fields. It throws as soon as one is absent, so a returned binding always holds all five
 * views.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewChatNotificationRecyclerViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup categoryMenuBox;

  @NonNull
  public final PagerRecyclerView rvMessageList;

  @NonNull
  public final HorizontalScrollView svCategoryBox;

  @NonNull
  public final AppCompatTextView tooltip;

  @NonNull
  public final RoundCornerLayout vgTooltipBox;

  private SbViewChatNotificationRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup categoryMenuBox, @NonNull PagerRecyclerView rvMessageList,
      @NonNull HorizontalScrollView svCategoryBox, @NonNull AppCompatTextView tooltip,
      @NonNull RoundCornerLayout vgTooltipBox) {
    this.rootView = rootView;
    this.categoryMenuBox = categoryMenuBox;
    this.rvMessageList = rvMessageList;
    this.svCategoryBox = svCategoryBox;
    this.tooltip = tooltip;
    this.vgTooltipBox = vgTooltipBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewChatNotificationRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root keeps the layout params from its own XML and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewChatNotificationRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is done separately below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sb_view_chat_notification_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewChatNotificationRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order written, and only the first missing one is reported, because the
    // break leaves id at that view's id. Example: if svCategoryBox and tooltip are both missing,
    // categoryMenuBox and rvMessageList are found, the break occurs at svCategoryBox, and tooltip
    // is never checked.
    missingId: {
      id = R.id.categoryMenuBox;
      RadioGroup categoryMenuBox = ViewBindings.findChildViewById(rootView, id);
      if (categoryMenuBox == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      PagerRecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.svCategoryBox;
      HorizontalScrollView svCategoryBox = ViewBindings.findChildViewById(rootView, id);
      if (svCategoryBox == null) {
        break missingId;
      }

      id = R.id.tooltip;
      AppCompatTextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.vgTooltipBox;
      RoundCornerLayout vgTooltipBox = ViewBindings.findChildViewById(rootView, id);
      if (vgTooltipBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all five children
      // have been found.
      return new SbViewChatNotificationRecyclerViewBinding((ConstraintLayout) rootView,
          categoryMenuBox, rvMessageList, svCategoryBox, tooltip, vgTooltipBox);
    }
    // Resolves the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
