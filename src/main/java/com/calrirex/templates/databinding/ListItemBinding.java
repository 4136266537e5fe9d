/*
 * Declares the abstract binding for the list_item layout. It holds a container, an included
 * button, an entity image and three included title bindings, plus three bindable variables whose
 * setters a concrete subclass must supply. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using DataBindingUtil's default component unless a component
 * is passed in.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.ListItem;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class ListItemBinding extends ViewDataBinding {

    @NonNull
    public final ButtonBinding listItemButton;

    @NonNull
    public final ConstraintLayout listItemContainer;

    @NonNull
    public final EntityImageBinding listItemEntityImage;

    @NonNull
    public final TitleBinding listItemLeadingTitle;

    @NonNull
    public final TitleBinding listItemSubtitle;

    @NonNull
    public final TitleBinding listItemTitle;

    @Bindable
    protected ListItem mModel;

    @Bindable
    protected StringProcessor mStringProcessor;

    @Bindable
    protected ActionHandler mEventHandler;

    /**
     * The local field count goes straight to ViewDataBinding. The six view and binding references
     * are final, so they are set once here and never reassigned.
     */
    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ButtonBinding listItemButton, ConstraintLayout listItemContainer,
        EntityImageBinding listItemEntityImage, TitleBinding listItemLeadingTitle,
        TitleBinding listItemSubtitle, TitleBinding listItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemButton = listItemButton;
        this.listItemContainer = listItemContainer;
        this.listItemEntityImage = listItemEntityImage;
        this.listItemLeadingTitle = listItemLeadingTitle;
        this.listItemSubtitle = listItemSubtitle;
        this.listItemTitle = listItemTitle;
    }

    /**
     * The getters return the protected fields directly, so they reflect whatever the subclass
     * setter last stored, including null.
     */
    public abstract void setModel(@Nullable ListItem model);

    @Nullable
    public ListItem getModel() {
        return mModel;
    }

    public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

    @Nullable
    public StringProcessor getStringProcessor() {
        return mStringProcessor;
    }

    public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

    @Nullable
    public ActionHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * root and attachToRoot follow LayoutInflater's rules: with attachToRoot true the new view is
     * added to root, and root may be null.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attaching, so the caller must add the returned root view
     * to a parent itself.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.list_item, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an inflated list_item layout, because the result is cast to
     * ListItemBinding.
     */
    public static ListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemBinding)bind(bindingComponent, view, R.layout.list_item);
    }
}
