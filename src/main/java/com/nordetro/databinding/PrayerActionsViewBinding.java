/*
 * Declares the typed binding for the prayer action bar layout. It exposes the three buttons and
 * two dividers as final fields and holds the click listener and view model as bindable variables.
 * Subclasses supply the setters, which store the value and schedule a rebind. The inflate and bind
 * factories all resolve to the layout item_prayer_actions_view and return the binding that the
 * data binding library creates for it.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionViewModel;

public abstract class PrayerActionsViewBinding extends ViewDataBinding {

    @NonNull
    public final View bottomButtonsDivider;

    @NonNull
    public final AppCompatButton prayButton;

    @NonNull
    public final AppCompatButton replyButton;

    @NonNull
    public final AppCompatButton shareButton;

    @NonNull
    public final View topButtonsDivider;

    /**
     * Read by the subclass in its binding pass; it is assigned through setClickListener, which
     * also marks the binding dirty.
     */
    @Bindable
    protected AnalyticsAwareClickListener mClickListener;

    @Bindable
    protected PrayerActionViewModel mViewModel;

    protected PrayerActionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomButtonsDivider, AppCompatButton prayButton, AppCompatButton replyButton,
        AppCompatButton shareButton, View topButtonsDivider) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomButtonsDivider = bottomButtonsDivider;
        this.prayButton = prayButton;
        this.replyButton = replyButton;
        this.shareButton = shareButton;
        this.topButtonsDivider = topButtonsDivider;
    }

    public abstract void setClickListener(@Nullable AnalyticsAwareClickListener clickListener);

    @Nullable
    public AnalyticsAwareClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setViewModel(@Nullable PrayerActionViewModel viewModel);

    @Nullable
    public PrayerActionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PrayerActionsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component set globally through DataBindingUtil, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrayerActionsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflation, so root supplies the layout params
        // and, when attachToRoot is true, becomes the parent.
        return ViewDataBinding.<PrayerActionsViewBinding>inflateInternal(inflater, R.layout.item_prayer_actions_view, root, attachToRoot, component);
    }

    @NonNull
    public static PrayerActionsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrayerActionsViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and without parent layout params.
        return ViewDataBinding.<PrayerActionsViewBinding>inflateInternal(inflater, R.layout.item_prayer_actions_view, null, false, component);
    }

    @NonNull
    public static PrayerActionsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrayerActionsViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from
        // item_prayer_actions_view.
        return (PrayerActionsViewBinding)bind(component, view, R.layout.item_prayer_actions_view);
    }
}
