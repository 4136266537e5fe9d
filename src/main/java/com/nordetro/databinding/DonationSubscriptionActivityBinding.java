/*
 * Declares the typed view handles for the donation subscription screen and the static entry points
 * that inflate or bind its layout. Each entry point ends in the data-binding library's
 * inflateInternal or bind with the donation_subscription_activity layout. That call yields the
 * concrete subclass, which fills these fields through the protected constructor. The handles are
 * final and set once at construction. The loading placeholder is the only handle marked nullable,
 * and it arrives already wrapped in its own binding.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.common.ui.views.PraySwipeRefreshLayout;

public abstract class DonationSubscriptionActivityBinding extends ViewDataBinding {

    /**
     * Stores each view in its field in the order the subclass passes them. _localFieldCount tells
     * the base class how many observable fields it tracks, and the subclass passes zero.
     */
    protected DonationSubscriptionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout,
            MaterialButton cancelRecurringDonationButton, TextView cancelRecurringDonationView,
            CollapsingToolbarLayout collapsingToolbarLayout, TextView donationAmountLabelView,
            TextView donationAmountView, ConstraintLayout donationSubscriptionsDetailsContainer,
            DonationSubscriptionDetailsLoadingViewBinding donationSubscriptionsDetailsLoadingView,
            ConstraintLayout donationsContainer, TextView donationsLabelView, RecyclerView donationsListView,
            ConstraintLayout footerLayout, TextView nextPaymentDateLabelView, TextView nextPaymentDateView,
            TextView organizationLabelView, TextView organizationView, TextView paymentMethodLabelView,
            TextView paymentMethodView, TextView placeholderView, TextView statusLabelView, TextView statusView,
            PraySwipeRefreshLayout swipeRefreshLayout, PrayToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cancelRecurringDonationButton = cancelRecurringDonationButton;
        this.cancelRecurringDonationView = cancelRecurringDonationView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.donationAmountLabelView = donationAmountLabelView;
        this.donationAmountView = donationAmountView;
        this.donationSubscriptionsDetailsContainer = donationSubscriptionsDetailsContainer;
        this.donationSubscriptionsDetailsLoadingView = donationSubscriptionsDetailsLoadingView;
        this.donationsContainer = donationsContainer;
        this.donationsLabelView = donationsLabelView;
        this.donationsListView = donationsListView;
        this.footerLayout = footerLayout;
        this.nextPaymentDateLabelView = nextPaymentDateLabelView;
        this.nextPaymentDateView = nextPaymentDateView;
        this.organizationLabelView = organizationLabelView;
        this.organizationView = organizationView;
        this.paymentMethodLabelView = paymentMethodLabelView;
        this.paymentMethodView = paymentMethodView;
        this.placeholderView = placeholderView;
        this.statusLabelView = statusLabelView;
        this.statusView = statusView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public final AppBarLayout appBarLayout;

    public final MaterialButton cancelRecurringDonationButton;

    public final TextView cancelRecurringDonationView;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final TextView donationAmountLabelView;

    public final TextView donationAmountView;

    public final ConstraintLayout donationSubscriptionsDetailsContainer;

    /**
     * Null when the layout has no view in this include's slot. Otherwise the subclass binds the
     * included layout and hands over that binding rather than a bare view.
     */
    @Nullable
    public final DonationSubscriptionDetailsLoadingViewBinding donationSubscriptionsDetailsLoadingView;

    public final ConstraintLayout donationsContainer;

    public final TextView donationsLabelView;

    public final RecyclerView donationsListView;

    public final ConstraintLayout footerLayout;

    public final TextView nextPaymentDateLabelView;

    public final TextView nextPaymentDateView;

    public final TextView organizationLabelView;

    public final TextView organizationView;

    public final TextView paymentMethodLabelView;

    public final TextView paymentMethodView;

    public final TextView placeholderView;

    public final TextView statusLabelView;

    public final TextView statusView;

    public final PraySwipeRefreshLayout swipeRefreshLayout;

    public final PrayToolbar toolbar;

    /**
     * Uses the default binding component held by DataBindingUtil, which may be null. Passing
     * attachToRoot true adds the new view tree to root.
     */
    @NonNull
    public static DonationSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component. Every inflate overload ends here or in the two-argument variant
     * below, and both reach inflateInternal with the same layout id.
     */
    @NonNull
    @Deprecated
    public static DonationSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DonationSubscriptionActivityBinding>inflateInternal(inflater, R.layout.donation_subscription_activity, root, attachToRoot, component);
    }

    @NonNull
    public static DonationSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so root-level layout params from the XML are not
     * applied; the caller must add the returned root itself.
     */
    @NonNull
    @Deprecated
    public static DonationSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DonationSubscriptionActivityBinding>inflateInternal(inflater, R.layout.donation_subscription_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from donation_subscription_activity, using the default
     * component.
     */
    public static DonationSubscriptionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DonationSubscriptionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (DonationSubscriptionActivityBinding)bind(component, view, R.layout.donation_subscription_activity);
    }
}
