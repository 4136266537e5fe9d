package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.R;

/**
 * Binding for the layout file {@code prayer_card_header}.
 * note: This class is an abstract class. It is implemented
 * by the {@code Impl} class.
 */
@SuppressWarnings("WeakerAccess, deprecation")
public abstract class PrayerCardHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Binds the layout to an already inflated view.
     *
     * @param view The {@link View} hierarchy that was inflated.
     * @return A {@link PrayerCardHeaderBinding} to access
     * the layout views.
     */
    public static PrayerCardHeaderBinding bind(@NonNull View view){
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the layout to an already inflated view.
     *
     * @param component The component being used to bind the fields, if any.
     * @param view The {@link View} hierarchy that was inflated.
     * @return A {@link PrayerCardHeaderBinding} to access
     * the layout views.
     */
    @Deprecated
    public static PrayerCardHeaderBinding bind(@NonNull View view,
            @Nullable Object component){
        // The cast fails if the view was not inflated from R.layout.prayer_card_header.
        return (PrayerCardHeaderBinding)bind(component, view, R.layout.prayer_card_header);
    }

    /**
     * Inflates and binds the layout views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The binding for the new View hierarchy.
     */
    public static PrayerCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param component The component being used to bind the fields, if any.
     * @return The binding for the new View hierarchy.
     */
    @Deprecated
    @NonNull
    public static PrayerCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach; the caller adds the root view.
        return (PrayerCardHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prayer_card_header, null, false, component);
    }

    /**
     * Inflates and binds the layout views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The direct parent of the views.
     * @param attachToRoot {@code true} to attach the inflated View to the parent.
     * @return The binding for the new View hierarchy.
     */
    @NonNull
    public static PrayerCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param root The direct parent of the views.
     * @param attachToRoot {@code true} to attach the inflated View to the parent.
     * @param component The component being used to bind the fields, if any.
     * @return The binding for the new View hierarchy.
     */
    @Deprecated
    @NonNull
    public static PrayerCardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root at once.
        return (PrayerCardHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prayer_card_header, root, attachToRoot, component);
    }
    /**
     * The button, entity image, subtitle and title are nested bindings of included layouts, not
     * plain views.
     */
    @NonNull
    public final ButtonBinding prayerCardHeaderButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout prayerCardHeaderContainer;
    @NonNull
    public final EntityImageBinding prayerCardHeaderEntityImage;
    @NonNull
    public final SubtitleBinding prayerCardHeaderSubtitle;
    @NonNull
    public final TitleBinding prayerCardHeaderTitle;
    /**
     * The model here is the card's Header type, not the whole PrayerCard.
     */
    @Bindable
    protected com.calrirex.network.features.templates.PrayerCard.Header mModel;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;
    @Bindable
    protected com.calrirex.templates.TemplateItemStateProvider mTemplateItemStateProvider;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;
    // --- getters

    public com.calrirex.network.features.templates.PrayerCard.Header getModel() {
        return mModel;
    }
    public com.calrirex.templates.ActionHandler getEventHandler() {
        return mEventHandler;
    }
    public com.calrirex.configurableui.StringProcessor getStringProcessor() {
        return mStringProcessor;
    }
    public com.calrirex.templates.TemplateItemStateProvider getTemplateItemStateProvider() {
        return mTemplateItemStateProvider;
    }
    // --- methods
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.PrayerCard.Header Model);
    public abstract void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler);
    public abstract void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor);
    public abstract void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider);

    /**
     * The nested bindings come from the Impl's view mapping and are stored once, since the fields
     * are final.
     */
    protected PrayerCardHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ButtonBinding prayerCardHeaderButton,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout prayerCardHeaderContainer,
        @NonNull EntityImageBinding prayerCardHeaderEntityImage,
        @NonNull SubtitleBinding prayerCardHeaderSubtitle,
        @NonNull TitleBinding prayerCardHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prayerCardHeaderButton = prayerCardHeaderButton;
        this.prayerCardHeaderContainer = prayerCardHeaderContainer;
        this.prayerCardHeaderEntityImage = prayerCardHeaderEntityImage;
        this.prayerCardHeaderSubtitle = prayerCardHeaderSubtitle;
        this.prayerCardHeaderTitle = prayerCardHeaderTitle;
    }
}
