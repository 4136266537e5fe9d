/*
 * Base type for a binding of the item layout. It holds final references to its views: four nested
 * button bindings, nested title and subtitle bindings, an image, a container and four labels. It
 * also holds four bindable variables whose getters are concrete and whose setters are abstract, so
 * a subclass decides how a change is flagged and rebound. The static inflate and bind methods
 * create or attach an instance for R.layout.item. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.Item;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class ItemBinding extends androidx.databinding.ViewDataBinding {


    /**
     * The argument order must match the order in which the subclass pulls views out of its
     * bindings array. _localFieldCount is passed to the superclass, which sizes its observed-field
     * tracking from it.
     */
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calrirex.templates.databinding.ButtonBinding itemButtonBottomLeft, com.calrirex.templates.databinding.ButtonBinding itemButtonBottomRight
        , com.calrirex.templates.databinding.ButtonBinding itemButtonTopLeft, com.calrirex.templates.databinding.ButtonBinding itemButtonTopRight
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer, com.google.android.material.imageview.ShapeableImageView itemImage
        , android.widget.TextView itemLabelBottomLeft, android.widget.TextView itemLabelBottomRight
        , android.widget.TextView itemLabelTopLeft, android.widget.TextView itemLabelTopRight
        , com.calrirex.templates.databinding.SubtitleBinding itemSubtitle, com.calrirex.templates.databinding.TitleBinding itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemButtonBottomLeft = itemButtonBottomLeft;
        this.itemButtonBottomRight = itemButtonBottomRight;
        this.itemButtonTopLeft = itemButtonTopLeft;
        this.itemButtonTopRight = itemButtonTopRight;
        this.itemContainer = itemContainer;
        this.itemImage = itemImage;
        this.itemLabelBottomLeft = itemLabelBottomLeft;
        this.itemLabelBottomRight = itemLabelBottomRight;
        this.itemLabelTopLeft = itemLabelTopLeft;
        this.itemLabelTopRight = itemLabelTopRight;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
    }

        /**
         * Assigned once in the constructor. The ButtonBinding, SubtitleBinding and TitleBinding
         * fields are child bindings rather than plain views.
         */
        public final com.calrirex.templates.databinding.ButtonBinding itemButtonBottomLeft;
        public final com.calrirex.templates.databinding.ButtonBinding itemButtonBottomRight;
        public final com.calrirex.templates.databinding.ButtonBinding itemButtonTopLeft;
        public final com.calrirex.templates.databinding.ButtonBinding itemButtonTopRight;
        public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
        public final com.google.android.material.imageview.ShapeableImageView itemImage;
        public final android.widget.TextView itemLabelBottomLeft;
        public final android.widget.TextView itemLabelBottomRight;
        public final android.widget.TextView itemLabelTopLeft;
        public final android.widget.TextView itemLabelTopRight;
        public final com.calrirex.templates.databinding.SubtitleBinding itemSubtitle;
        public final com.calrirex.templates.databinding.TitleBinding itemTitle;
    /**
     * Protected so that subclass setters write them directly. The getters below read them without
     * a lock.
     */
    @Bindable
    protected Item mModel;
    @Bindable
    protected StringProcessor mStringProcessor;
    @Bindable
    protected ActionHandler mEventHandler;
    @Bindable
    protected TemplateItemStateProvider mTemplateItemStateProvider;


    /** Get the model */
    @Nullable
    public Item getModel() {
        return mModel;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind rather than update
     * views at once.
     */
    public abstract void setModel(@Nullable Item Item);


    /** Get the stringProcessor */
    @Nullable
    public StringProcessor getStringProcessor() {
        return mStringProcessor;
    }
    public abstract void setStringProcessor(@Nullable StringProcessor StringProcessor);


    /** Get the eventHandler */
    @Nullable
    public ActionHandler getEventHandler() {
        return mEventHandler;
    }
    public abstract void setEventHandler(@Nullable ActionHandler ActionHandler);


    /** Get the templateItemStateProvider */
    @Nullable
    public TemplateItemStateProvider getTemplateItemStateProvider() {
        return mTemplateItemStateProvider;
    }
    public abstract void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider);

    @NonNull
    public static ItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return androidx.databinding.ViewDataBinding.<ItemBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.item, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the inflated root has no parent layout parameters until the
        // caller adds it to a parent.
        return androidx.databinding.ViewDataBinding.<ItemBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.item, null, false, component);
    }
    public static ItemBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from R.layout.item, for example by a list adapter.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The general bind lookup is keyed by the layout id, and its result is cast to this type.
        return (ItemBinding)bind(component, view, com.calrirex.templates.R.layout.item);
    }
}
