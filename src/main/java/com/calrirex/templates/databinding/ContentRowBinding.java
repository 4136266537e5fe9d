/*
 * Declares the typed view and child-binding handles for the content_row layout, plus four bindable
 * inputs whose setters are left abstract for a subclass that tracks changes. The static inflate
 * and bind methods pass the content_row layout resource to the data binding base class. The
 * getters return the last value a subclass setter stored in the protected fields.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRowBinding extends ViewDataBinding {
    /**
     * Each handle is final and non-null. The constructor receives them after the layout has been
     * mapped, and each included layout is exposed as its child binding rather than as a view.
     */
    @NonNull
    public final com.calrirex.templates.databinding.BackgroundBinding contentRowBackground;
    @NonNull
    public final com.calrirex.templates.databinding.ButtonBinding contentRowButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRowContainer;
    @NonNull
    public final com.calrirex.templates.databinding.EntityImageBinding contentRowEntityImage;
    @NonNull
    public final com.calrirex.configurableui.recyclerview.UntouchableRecyclerView contentRowRecyclerview;
    /**
     * Subclass setters assign these fields before marking them dirty. A getter can therefore
     * return a value that the views will not show until the next binding pass.
     */
    @Bindable
    protected com.calrirex.network.features.templates.ContentRow mModel;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;
    @Bindable
    protected com.calrirex.templates.TemplateItemStateProvider mTemplateItemStateProvider;

    /**
     * _localFieldCount goes straight to the base class. ContentRowBindingImpl passes 3, one per
     * included child binding.
     */
    protected ContentRowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.calrirex.templates.databinding.BackgroundBinding contentRowBackground, com.calrirex.templates.databinding.ButtonBinding contentRowButton, androidx.constraintlayout.widget.ConstraintLayout contentRowContainer, com.calrirex.templates.databinding.EntityImageBinding contentRowEntityImage, com.calrirex.configurableui.recyclerview.UntouchableRecyclerView contentRowRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRowBackground = contentRowBackground;
        this.contentRowButton = contentRowButton;
        this.contentRowContainer = contentRowContainer;
        this.contentRowEntityImage = contentRowEntityImage;
        this.contentRowRecyclerview = contentRowRecyclerview;
    }
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.ContentRow Model);
    @Nullable
    public com.calrirex.network.features.templates.ContentRow getModel() {
        return mModel;
    }
    public abstract void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler);
    @Nullable
    public com.calrirex.templates.ActionHandler getEventHandler() {
        return mEventHandler;
    }
    public abstract void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor);
    @Nullable
    public com.calrirex.configurableui.StringProcessor getStringProcessor() {
        return mStringProcessor;
    }
    public abstract void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider);
    @Nullable
    public com.calrirex.templates.TemplateItemStateProvider getTemplateItemStateProvider() {
        return mTemplateItemStateProvider;
    }
    /**
     * Uses DataBindingUtil's default component; attachToRoot decides, as it does for
     * LayoutInflater, whether the new row is added to root.
     */
    @NonNull
    public static ContentRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates content_row and returns its binding, typed through the type
        // parameter.
        return ViewDataBinding.<ContentRowBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.content_row, root, attachToRoot, component);
    }
    @NonNull
    public static ContentRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent is available to supply
        // layout params for the root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContentRowBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.content_row, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from content_row instead of inflating a new
     * one.
     */
    public static ContentRowBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentRowBinding)bind(component, view, com.calrirex.templates.R.layout.content_row);
    }
}
