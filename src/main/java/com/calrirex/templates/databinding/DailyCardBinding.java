/*
 * Declares the binding for the daily_card layout: a Daily model and an ActionHandler as bindable
 * variables, final references to nine of its views, and static factories that inflate that layout
 * or bind an existing view from it. The subclass finds the views and passes them to the
 * constructor. It also implements the two abstract setters, which store a value and schedule the
 * views to update.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DailyCardBinding extends ViewDataBinding {

    @Nullable
    @Bindable
    protected com.calrirex.network.features.templates.Daily mModel;
    /**
     * The last handler passed to setEventHandler, returned by getEventHandler.
     */
    @Nullable
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;

    /**
     * Stores views that the subclass has already located. _localFieldCount goes to the base class
     * as the number of observed fields.
     */
    protected DailyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView dailyCardBackground, com.calrirex.configurableui.banner.BannerView dailyCardBanner, android.widget.Space dailyCardBannerGuideline, androidx.constraintlayout.widget.Barrier dailyCardBarrier, android.widget.TextView dailyCardBody, com.google.android.material.button.MaterialButton dailyCardButton, com.calrirex.configurableui.facecoins.FacecoinsView dailyCardFacecoinsview, android.view.View dailyCardForeground, android.widget.TextView dailyCardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyCardBackground = dailyCardBackground;
        this.dailyCardBanner = dailyCardBanner;
        this.dailyCardBannerGuideline = dailyCardBannerGuideline;
        this.dailyCardBarrier = dailyCardBarrier;
        this.dailyCardBody = dailyCardBody;
        this.dailyCardButton = dailyCardButton;
        this.dailyCardFacecoinsview = dailyCardFacecoinsview;
        this.dailyCardForeground = dailyCardForeground;
        this.dailyCardTitle = dailyCardTitle;
    }

    /**
     * The implementation stores the value and requests a rebind, so the views change on the next
     * binding pass rather than during this call.
     */
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.Daily Model);

    @Nullable
    public com.calrirex.network.features.templates.Daily getModel() {
        return mModel;
    }

    public abstract void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler);

    @Nullable
    public com.calrirex.templates.ActionHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * Each view field is assigned once in the constructor and declared non-null.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView dailyCardBackground;
    @NonNull
    public final com.calrirex.configurableui.banner.BannerView dailyCardBanner;
    @NonNull
    public final android.widget.Space dailyCardBannerGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier dailyCardBarrier;
    @NonNull
    public final android.widget.TextView dailyCardBody;
    @NonNull
    public final com.google.android.material.button.MaterialButton dailyCardButton;
    @NonNull
    public final com.calrirex.configurableui.facecoins.FacecoinsView dailyCardFacecoinsview;
    @NonNull
    public final android.view.View dailyCardForeground;
    @NonNull
    public final android.widget.TextView dailyCardTitle;
    @NonNull
    public static DailyCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DailyCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.daily_card under root and returns its binding typed as
        // DailyCardBinding.
        return androidx.databinding.ViewDataBinding.<DailyCardBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.daily_card, root, attachToRoot, component);
    }
    @NonNull
    public static DailyCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DailyCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root with attachToRoot false, so the inflated view stands alone.
        return androidx.databinding.ViewDataBinding.<DailyCardBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.daily_card, null, false, component);
    }
    @NonNull
    public static DailyCardBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from daily_card, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DailyCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to DailyCardBinding because the base bind method returns the generic
        // binding type for the layout id.
        return (DailyCardBinding)bind(component, view, com.calrirex.templates.R.layout.daily_card);
    }
}
