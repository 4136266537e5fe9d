/*
 * Exposes typed handles for the create_prayer layout: a container plus included background, entity
 * image and title bindings. It also holds three bindable inputs whose setters are left abstract
 * for a subclass. The static inflate and bind methods pass the create_prayer layout resource to
 * the data binding base class, and the getters return the last values stored in the protected
 * fields.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CreatePrayerBinding extends ViewDataBinding {
    @NonNull
    public final com.calrirex.templates.databinding.BackgroundBinding createPrayerBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout createPrayerContainer;
    @NonNull
    public final com.calrirex.templates.databinding.EntityImageBinding createPrayerEntityImage;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding createPrayerTitle;
    /**
     * Subclass setters assign these fields, so a getter can return a value before the next binding
     * pass has shown it.
     */
    @Bindable
    protected com.calrirex.network.features.templates.CreatePrayer mModel;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;

    /**
     * The handles are assigned once here and stay non-null. _localFieldCount goes unchanged to the
     * base class.
     */
    protected CreatePrayerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.calrirex.templates.databinding.BackgroundBinding createPrayerBackground, androidx.constraintlayout.widget.ConstraintLayout createPrayerContainer, com.calrirex.templates.databinding.EntityImageBinding createPrayerEntityImage, com.calrirex.templates.databinding.TitleBinding createPrayerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createPrayerBackground = createPrayerBackground;
        this.createPrayerContainer = createPrayerContainer;
        this.createPrayerEntityImage = createPrayerEntityImage;
        this.createPrayerTitle = createPrayerTitle;
    }
    /**
     * This layout has only three bindable inputs (model, event handler and string processor);
     * unlike the content and comment rows, it has no template item state provider.
     */
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.CreatePrayer Model);
    @Nullable
    public com.calrirex.network.features.templates.CreatePrayer getModel() {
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
    /**
     * The non-deprecated overloads fill in DataBindingUtil's default component.
     */
    @NonNull
    public static CreatePrayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreatePrayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates create_prayer and returns its binding, typed through the type
        // parameter.
        return ViewDataBinding.<CreatePrayerBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.create_prayer, root, attachToRoot, component);
    }
    @NonNull
    public static CreatePrayerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreatePrayerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the view.
        return ViewDataBinding.<CreatePrayerBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.create_prayer, null, false, component);
    }
    /**
     * Reuses a view already inflated from create_prayer instead of inflating a new one.
     */
    public static CreatePrayerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreatePrayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CreatePrayerBinding)bind(component, view, com.calrirex.templates.R.layout.create_prayer);
    }
}
