/*
 * Declares the binding for one content menu option row: an icon view, a title view, and two
 * bindable inputs, the Button option and a StringProcessor. The static inflate and bind overloads
 * all resolve to the content_menu_option layout. The two setters are left to the subclass, which
 * turns the option and processor into the icon, title text, enabled state and content description.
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

import com.calrirex.network.features.templates.Button;
import com.nordetro.R;

public abstract class ContentMenuOptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView titleView;

    @Bindable
    protected Button mOption;

    /**
     * The processor is applied to the chosen title text before it is shown; when it is null, the
     * title is cleared.
     */
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;

    protected ContentMenuOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconView,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the option, mark it dirty and schedule a rebind rather than updating
     * the views at once.
     */
    public abstract void setOption(@Nullable Button option);

    @Nullable
    public Button getOption() {
        return mOption;
    }

    public abstract void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor stringProcessor);

    @Nullable
    public com.calrirex.configurableui.StringProcessor getStringProcessor() {
        return mStringProcessor;
    }

    @NonNull
    public static ContentMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentMenuOptionBinding>inflateInternal(inflater, R.layout.content_menu_option, root, attachToRoot, component);
    }

    @NonNull
    public static ContentMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This parentless inflate returns the row root detached and without parent layout params.
        return ViewDataBinding.<ContentMenuOptionBinding>inflateInternal(inflater, R.layout.content_menu_option, null, false, component);
    }

    public static ContentMenuOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentMenuOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view under the content_menu_option layout id.
        return (ContentMenuOptionBinding)bind(component, view, R.layout.content_menu_option);
    }
}
