/*
 * Declares the binding for the content menu screen layout: public handles to its close button, two
 * lists and two included sub-layout bindings, plus a bindable ContentMenu model. Callers get an
 * instance from one of the inflate overloads or from bind on an existing view. Every one of these
 * resolves to the content_menu_activity layout and returns a concrete subclass. setModel is left
 * to that subclass, which passes parts of the model into the included bindings.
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

import com.calrirex.network.features.content.ContentMenu;
import com.nordetro.R;

public abstract class ContentMenuActivityBinding extends ViewDataBinding {
    /**
     * This is the binding of the included background layout, not a plain view; its own model is
     * set from part of this binding's model.
     */
    @NonNull
    public final com.calrirex.templates.databinding.BackgroundBinding background;

    @NonNull
    public final com.google.android.material.button.MaterialButton closeButton;

    @NonNull
    public final com.calrirex.templates.databinding.EntityImageBinding image;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView options;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView titles;

    /**
     * The subclass's setModel writes it and getModel reads it back; it holds null until a model is
     * set.
     */
    @Bindable
    protected ContentMenu mModel;

    protected ContentMenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.calrirex.templates.databinding.BackgroundBinding background,
        com.google.android.material.button.MaterialButton closeButton,
        com.calrirex.templates.databinding.EntityImageBinding image,
        androidx.recyclerview.widget.RecyclerView options,
        androidx.recyclerview.widget.RecyclerView titles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.closeButton = closeButton;
        this.image = image;
        this.options = options;
        this.titles = titles;
    }

    public abstract void setModel(@Nullable ContentMenu model);

    @Nullable
    public ContentMenu getModel() {
        return mModel;
    }

    @NonNull
    public static ContentMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentMenuActivityBinding>inflateInternal(inflater, R.layout.content_menu_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ContentMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the root view is not attached and gets no parent layout
        // params.
        return ViewDataBinding.<ContentMenuActivityBinding>inflateInternal(inflater, R.layout.content_menu_activity, null, false, component);
    }

    public static ContentMenuActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentMenuActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from content_menu_activity, since the lookup is keyed by
        // that layout id.
        return (ContentMenuActivityBinding)bind(component, view, R.layout.content_menu_activity);
    }
}
