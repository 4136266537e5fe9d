/*
 * Declares the views of the prayer_card_alert layout (left and right icons, the ConstraintLayout
 * container and a title text view) and four bindable variables: a PrayerCard.Alert model, an
 * ActionHandler, a StringProcessor and a TemplateItemStateProvider. Each variable has an abstract
 * setter for the subclass and a plain getter over its protected field. Static inflate and bind
 * factories take the default component from DataBindingUtil when none is given, and all of them
 * resolve to R.layout.prayer_card_alert.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public abstract class PrayerCardAlertBinding extends ViewDataBinding {

    @NonNull
    public final ImageView prayerCardAlertLeftIcon;
    @NonNull
    public final ImageView prayerCardAlertRightIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout prayerCardContainer;
    @NonNull
    public final TextView prayerCardTitle;
    /**
     * The four protected fields below are written by the subclass setters and read by the getters.
     * Each may be null until it is set.
     */
    @Bindable
    protected com.calrirex.network.features.templates.PrayerCard.Alert mModel;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;
    @Bindable
    protected TemplateItemStateProvider mTemplateItemStateProvider;

    /**
     * The subclass supplies the views, already resolved from the layout, along with the number of
     * fields it observes.
     */
    protected PrayerCardAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView prayerCardAlertLeftIcon
        , ImageView prayerCardAlertRightIcon
        , androidx.constraintlayout.widget.ConstraintLayout prayerCardContainer
        , TextView prayerCardTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prayerCardAlertLeftIcon = prayerCardAlertLeftIcon;
        this.prayerCardAlertRightIcon = prayerCardAlertRightIcon;
        this.prayerCardContainer = prayerCardContainer;
        this.prayerCardTitle = prayerCardTitle;
    }
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.PrayerCard.Alert Model);
    public com.calrirex.network.features.templates.PrayerCard.Alert getModel() {
        return mModel;
    }
    public abstract void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler);
    public com.calrirex.templates.ActionHandler getEventHandler() {
        return mEventHandler;
    }
    public abstract void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor);
    public com.calrirex.configurableui.StringProcessor getStringProcessor() {
        return mStringProcessor;
    }
    /**
     * Like the other three setters, the implementation must store the value and schedule a rebind
     * for it to reach the views.
     */
    public abstract void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider);
    public TemplateItemStateProvider getTemplateItemStateProvider() {
        return mTemplateItemStateProvider;
    }
    @NonNull
    public static PrayerCardAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrayerCardAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding attached to it. With attachToRoot false, the
        // root only supplies layout parameters.
        return (PrayerCardAlertBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.prayer_card_alert, root, attachToRoot, component);
    }
    @NonNull
    public static PrayerCardAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrayerCardAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the view tree comes back unattached and without parent-based layout
        // parameters.
        return (PrayerCardAlertBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.prayer_card_alert, null, false, component);
    }
    @NonNull
    public static PrayerCardAlertBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PrayerCardAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an existing view that was inflated from
        // R.layout.prayer_card_alert.
        return (PrayerCardAlertBinding)bind(component, view, R.layout.prayer_card_alert);
    }
}
