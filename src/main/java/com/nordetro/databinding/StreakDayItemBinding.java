/*
 * Declares the typed view fields and the bindable day value for the streak_day_item layout, plus
 * static ways to get a binding for it. The inflate overloads create the view through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. Overloads
 * without a component pass DataBindingUtil's default component. The day setter is abstract, so the
 * concrete binding decides how the day reaches the views.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StreakDayItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView streakDayIcon;
    @NonNull
    public final android.widget.TextView streakDayText;
    /**
     * Holds the last day passed to setStreakDay; getStreakDay returns it directly, so it may be
     * null.
     */
    @Bindable
    protected com.calrirex.network.features.streaks.Streak.Day mStreakDay;

    /**
     * _localFieldCount tells the base class how many observed fields to track.
     */
    protected StreakDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView streakDayIcon
        , android.widget.TextView streakDayText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streakDayIcon = streakDayIcon;
        this.streakDayText = streakDayText;
    }

    public abstract void setStreakDay(@Nullable com.calrirex.network.features.streaks.Streak.Day StreakDay);

    @Nullable
    public com.calrirex.network.features.streaks.Streak.Day getStreakDay() {
        return mStreakDay;
    }

    @NonNull
    public static StreakDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload; attachToRoot true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StreakDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StreakDayItemBinding>inflateInternal(inflater, com.nordetro.R.layout.streak_day_item, root, attachToRoot, component);
    }
    @NonNull
    public static StreakDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StreakDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<StreakDayItemBinding>inflateInternal(inflater, com.nordetro.R.layout.streak_day_item, null, false, component);
    }
    public static StreakDayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StreakDayItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for the view, and its result
        // is cast to this type.
        return (StreakDayItemBinding)bind(component, view, com.nordetro.R.layout.streak_day_item);
    }
}
