/*
 * Declares the base binding for the post-settings layout. It holds final references to the eight
 * views the layout exposes and the bindable view model, and offers static factories that inflate
 * that layout or attach to a view of it. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. Those overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_post_settings. Setting the view
 * model is left abstract for a concrete binding to implement.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;
import com.nordetro.module.home.post.postsettings.PostSettingsViewModel;

public abstract class PostSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout postAsContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout sharableContainer;
    @NonNull
    public final TextView sharableSubText;
    @NonNull
    public final SwitchCompat sharableToggle;
    @NonNull
    public final PrayToolbar toolbar;
    @NonNull
    public final RecyclerView userRecyclableView;
    @NonNull
    public final LinearLayout userTypeContainer;
    /**
     * Read by getViewModel. Nothing in this class assigns it, so it holds only what an
     * implementation of setViewModel stores.
     */
    @Bindable
    protected PostSettingsViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * concrete binding tracks. The eight views are stored in the order received, so callers must
     * pass them in exactly this order.
     */
    protected PostSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout postAsContainer, ProgressBar progressBar, RelativeLayout sharableContainer,
        TextView sharableSubText, SwitchCompat sharableToggle, PrayToolbar toolbar,
        RecyclerView userRecyclableView, LinearLayout userTypeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postAsContainer = postAsContainer;
        this.progressBar = progressBar;
        this.sharableContainer = sharableContainer;
        this.sharableSubText = sharableSubText;
        this.sharableToggle = sharableToggle;
        this.toolbar = toolbar;
        this.userRecyclableView = userRecyclableView;
        this.userTypeContainer = userTypeContainer;
    }

    public abstract void setViewModel(@Nullable PostSettingsViewModel ViewModel);

    @Nullable
    public PostSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PostSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root;
        // with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PostSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_post_settings, root, attachToRoot, component);
    }

    @NonNull
    public static PostSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated view gets no layout parameters from a
        // parent and is not attached anywhere.
        return ViewDataBinding.<PostSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_post_settings, null, false, component);
    }

    public static PostSettingsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view using the layout id, then casts the result to this type.
        return (PostSettingsActivityBinding)bind(component, view, R.layout.activity_post_settings);
    }
}
