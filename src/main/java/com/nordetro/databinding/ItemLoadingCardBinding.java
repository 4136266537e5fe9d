/*
 * Maps the item_loading_card layout onto typed fields for eight child views, one of which is a
 * ShimmerFrameLayout from the Facebook Shimmer library. Both inflate overloads end in bind, which
 * callers can also use on a root they inflated themselves. bind resolves the children one at a
 * time in a fixed order and returns only when all of them are present. Otherwise it throws an
 * exception naming the first missing view.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.nordetro.R;

public final class ItemLoadingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView miniCircleImageView;

  /**
   * Typed as ShimmerFrameLayout, so the layout's shimmer_container must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView textView;

  /**
   * The numbered text-view names come from the layout IDs textView3 to textView6 and are used as
   * they stand.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view1;

  private ItemLoadingCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView miniCircleImageView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull View view1) {
    this.rootView = rootView;
    this.miniCircleImageView = miniCircleImageView;
    this.shimmerContainer = shimmerContainer;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param generation; attaching is done separately below
    // and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups happen in declaration order. Each failure breaks out with id set to the ID just
    // tried, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.miniCircleImageView;
      AppCompatImageView miniCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (miniCircleImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found, so a wrong root
      // type surfaces as ClassCastException rather than a missing-view error.
      return new ItemLoadingCardBinding((LinearLayout) rootView, miniCircleImageView,
          shimmerContainer, textView, textView3, textView4, textView5, textView6, view1);
    }
    // For example, with textView4 absent but the earlier four present, the exception message ends
    // with the resource name of textView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
