/*
 * Declares the data-binding base type for the legacy streak screen. It holds seven non-null views
 * and three bindable variables: a streak view model, a per-user presenter and a click listener.
 * The setters are abstract so that the implementing subclass can record its own dirty state and
 * schedule a rebind. The getters only return the stored field, which stays null until set. All
 * inflate and bind overloads route through ViewDataBinding with the activity_streak_legacy layout
 * id, using the default component when none is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.daily.streak.StreakViewModel;
import com.nordetro.features.daily.streak.UserStreakViewModelPresenter;
import com.nordetro.features.media.ui.views.MinifiedMediaPlayerView;

public abstract class ActivityStreakLegacyBinding extends ViewDataBinding  {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MaterialButton close;
    @NonNull
    public final MinifiedMediaPlayerView mediaPlayer;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Protected so the implementing subclass can write them in its setters; reading them through
     * the getters never triggers any binding work.
     */
    @Bindable
    protected StreakViewModel mStreakViewModel;
    @Bindable
    protected UserStreakViewModelPresenter mUserStreakViewModel;
    @Bindable
    protected AnalyticsAwareClickListener mClickListener;

    /**
     * Views arrive already resolved by the subclass; the root field here is a CoordinatorLayout
     * view field, separate from the plain View _root passed to the superclass.
     */
    protected ActivityStreakLegacyBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, AppBarLayout appBarLayout, MaterialButton close, MinifiedMediaPlayerView mediaPlayer, CoordinatorLayout root, MaterialButton shareButton, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.close = close;
        this.mediaPlayer = mediaPlayer;
        this.root = root;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implementations are expected to store the value and request a rebind; the annotation allows
     * null, which clears what the views show.
     */
    public abstract void setStreakViewModel(@Nullable StreakViewModel streakViewModel);

    @Nullable
    public StreakViewModel getStreakViewModel() {
        return mStreakViewModel;
    }

    public abstract void setUserStreakViewModel(@Nullable UserStreakViewModelPresenter userStreakViewModel);

    @Nullable
    public UserStreakViewModelPresenter getUserStreakViewModel() {
        return mUserStreakViewModel;
    }

    public abstract void setClickListener(@Nullable AnalyticsAwareClickListener clickListener);

    @Nullable
    public AnalyticsAwareClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Overloads without a component resolve it through DataBindingUtil.getDefaultComponent(), so
     * any default component set up for the app applies to every call.
     */
    public static ActivityStreakLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStreakLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_streak_legacy, root, attachToRoot, component);
    }

    public static ActivityStreakLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStreakLegacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_streak_legacy, null, false, component);
    }

    public static ActivityStreakLegacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStreakLegacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the activity_streak_legacy layout, whose id is
        // passed so the library can create the matching implementation.
        return (ActivityStreakLegacyBinding)bind(component, view, R.layout.activity_streak_legacy);
    }
}
