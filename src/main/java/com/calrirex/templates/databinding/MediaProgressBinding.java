/*
 * Declares the views of the media_progress layout (a linear progress indicator, a barrier, a
 * completion icon, the ConstraintLayout container and a text view) and its bindable MediaProgress
 * model, and offers static factories. The overloads without a component pass DataBindingUtil's
 * default component. Every factory ends in inflateInternal or bind with R.layout.media_progress
 * and casts the result to this type. The subclass must supply setModel.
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

public abstract class MediaProgressBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator mediaProgressBar;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier mediaProgressBarrier;
    @NonNull
    public final ImageView mediaProgressCompletedIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mediaProgressContainer;
    @NonNull
    public final TextView mediaProgressTextview;
    /**
     * Holds the last model passed to setModel; getModel returns it, and it may be null.
     */
    @Bindable
    protected com.calrirex.network.features.templates.MediaProgress mModel;

    /**
     * The subclass resolves the views from the layout and hands them in here. _localFieldCount is
     * the number of observed fields passed to ViewDataBinding.
     */
    protected MediaProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.progressindicator.LinearProgressIndicator mediaProgressBar
        , androidx.constraintlayout.widget.Barrier mediaProgressBarrier
        , ImageView mediaProgressCompletedIcon
        , androidx.constraintlayout.widget.ConstraintLayout mediaProgressContainer
        , TextView mediaProgressTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaProgressBar = mediaProgressBar;
        this.mediaProgressBarrier = mediaProgressBarrier;
        this.mediaProgressCompletedIcon = mediaProgressCompletedIcon;
        this.mediaProgressContainer = mediaProgressContainer;
        this.mediaProgressTextview = mediaProgressTextview;
    }
    /**
     * The implementation stores the model and schedules a rebind.
     */
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.MediaProgress Model);
    public com.calrirex.network.features.templates.MediaProgress getModel() {
        return mModel;
    }
    @NonNull
    public static MediaProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root with attachToRoot false returns an unattached view tree. The cast assumes
        // the layout was bound to this type.
        return (MediaProgressBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.media_progress, root, attachToRoot, component);
    }
    @NonNull
    public static MediaProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the root view's layout parameters are not resolved against any
        // container.
        return (MediaProgressBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.media_progress, null, false, component);
    }
    @NonNull
    public static MediaProgressBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an existing view that was inflated from R.layout.media_progress.
        return (MediaProgressBinding)bind(component, view, R.layout.media_progress);
    }
}
