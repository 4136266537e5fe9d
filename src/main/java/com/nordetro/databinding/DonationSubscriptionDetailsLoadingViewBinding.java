/*
 * Holds the loading placeholder layout: a shimmer container with six card views, one per detail on
 * the subscription screen. inflate always inflates detached and then optionally adds the root to
 * the parent. Both paths end in bind, which looks up each card by id and builds the holder only
 * when all six are found. The subscription screen's binding calls bind on the included view
 * directly.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.nordetro.R;

public final class DonationSubscriptionDetailsLoadingViewBinding implements ViewBinding {
  /**
   * bind casts the passed view to ShimmerFrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView donationAmountLoadingView;

  @NonNull
  public final MaterialCardView donationsLoadingView;

  @NonNull
  public final MaterialCardView nextPaymentDateLoadingView;

  @NonNull
  public final MaterialCardView organizationLoadingView;

  @NonNull
  public final MaterialCardView paymentMethodLoadingView;

  @NonNull
  public final MaterialCardView statusLoadingView;

  private DonationSubscriptionDetailsLoadingViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView donationAmountLoadingView,
      @NonNull MaterialCardView donationsLoadingView,
      @NonNull MaterialCardView nextPaymentDateLoadingView,
      @NonNull MaterialCardView organizationLoadingView,
      @NonNull MaterialCardView paymentMethodLoadingView,
      @NonNull MaterialCardView statusLoadingView) {
    this.rootView = rootView;
    this.donationAmountLoadingView = donationAmountLoadingView;
    this.donationsLoadingView = donationsLoadingView;
    this.nextPaymentDateLoadingView = nextPaymentDateLoadingView;
    this.organizationLoadingView = organizationLoadingView;
    this.paymentMethodLoadingView = paymentMethodLoadingView;
    this.statusLoadingView = statusLoadingView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonationSubscriptionDetailsLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout params are not applied and the root is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationSubscriptionDetailsLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, then added by hand, so bind
    // always receives the layout's own root rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.donation_subscription_details_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationSubscriptionDetailsLoadingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing card; this order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.donationAmountLoadingView;
      // Searches the views below rootView; the root itself is not matched.
      MaterialCardView donationAmountLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountLoadingView == null) {
        break missingId;
      }

      id = R.id.donationsLoadingView;
      MaterialCardView donationsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (donationsLoadingView == null) {
        break missingId;
      }

      id = R.id.nextPaymentDateLoadingView;
      MaterialCardView nextPaymentDateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentDateLoadingView == null) {
        break missingId;
      }

      id = R.id.organizationLoadingView;
      MaterialCardView organizationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (organizationLoadingView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLoadingView;
      MaterialCardView paymentMethodLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLoadingView == null) {
        break missingId;
      }

      id = R.id.statusLoadingView;
      MaterialCardView statusLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a shimmer layout, even when all six
      // cards were found.
      return new DonationSubscriptionDetailsLoadingViewBinding((ShimmerFrameLayout) rootView,
          donationAmountLoadingView, donationsLoadingView, nextPaymentDateLoadingView,
          organizationLoadingView, paymentMethodLoadingView, statusLoadingView);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/statusLoadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
