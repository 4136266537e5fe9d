/*
 * Declares the binding type for the selectable_row layout. It holds public final references to the
 * layout's card, constraint layout, banner text and barriers, eight included title bindings and
 * one background binding. It also holds three bindable variables: model, event handler and string
 * processor. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.selectable_row, and the bind overloads attach to a view already inflated from that
 * layout. A subclass must implement the three abstract setters; the getters only return the
 * protected fields those setters are expected to fill.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableRowBinding extends ViewDataBinding {
    @NonNull
    public final com.calrirex.templates.databinding.BackgroundBinding selectableRowBackground;
    @NonNull
    public final android.widget.TextView selectableRowBanner;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier selectableRowBottomLeftTitleBarrier;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowBottomLeftTitleFirst;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowBottomLeftTitleSecond;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowBottomRightTitleFirst;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowBottomRightTitleSecond;
    @NonNull
    public final com.google.android.material.card.MaterialCardView selectableRowContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectableRowLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier selectableRowTopLeftTitleBarrier;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowTopLeftTitleFirst;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowTopLeftTitleSecond;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowTopRightTitleFirst;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding selectableRowTopRightTitleSecond;
    @Bindable
    protected com.calrirex.network.features.templates.SelectableRow mModel;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;

    /**
     * Only stores the references it is given. _localFieldCount is passed up so the base class can
     * size its tracking of observed fields.
     */
    protected SelectableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.calrirex.templates.databinding.BackgroundBinding selectableRowBackground,
        android.widget.TextView selectableRowBanner,
        androidx.constraintlayout.widget.Barrier selectableRowBottomLeftTitleBarrier,
        com.calrirex.templates.databinding.TitleBinding selectableRowBottomLeftTitleFirst,
        com.calrirex.templates.databinding.TitleBinding selectableRowBottomLeftTitleSecond,
        com.calrirex.templates.databinding.TitleBinding selectableRowBottomRightTitleFirst,
        com.calrirex.templates.databinding.TitleBinding selectableRowBottomRightTitleSecond,
        com.google.android.material.card.MaterialCardView selectableRowContainer,
        androidx.constraintlayout.widget.ConstraintLayout selectableRowLayout,
        androidx.constraintlayout.widget.Barrier selectableRowTopLeftTitleBarrier,
        com.calrirex.templates.databinding.TitleBinding selectableRowTopLeftTitleFirst,
        com.calrirex.templates.databinding.TitleBinding selectableRowTopLeftTitleSecond,
        com.calrirex.templates.databinding.TitleBinding selectableRowTopRightTitleFirst,
        com.calrirex.templates.databinding.TitleBinding selectableRowTopRightTitleSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectableRowBackground = selectableRowBackground;
        this.selectableRowBanner = selectableRowBanner;
        this.selectableRowBottomLeftTitleBarrier = selectableRowBottomLeftTitleBarrier;
        this.selectableRowBottomLeftTitleFirst = selectableRowBottomLeftTitleFirst;
        this.selectableRowBottomLeftTitleSecond = selectableRowBottomLeftTitleSecond;
        this.selectableRowBottomRightTitleFirst = selectableRowBottomRightTitleFirst;
        this.selectableRowBottomRightTitleSecond = selectableRowBottomRightTitleSecond;
        this.selectableRowContainer = selectableRowContainer;
        this.selectableRowLayout = selectableRowLayout;
        this.selectableRowTopLeftTitleBarrier = selectableRowTopLeftTitleBarrier;
        this.selectableRowTopLeftTitleFirst = selectableRowTopLeftTitleFirst;
        this.selectableRowTopLeftTitleSecond = selectableRowTopLeftTitleSecond;
        this.selectableRowTopRightTitleFirst = selectableRowTopRightTitleFirst;
        this.selectableRowTopRightTitleSecond = selectableRowTopRightTitleSecond;
    }
    /**
     * Left to the subclass, which decides which views to mark dirty when the model changes.
     */
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.SelectableRow Model);
    @Nullable
    public com.calrirex.network.features.templates.SelectableRow getModel() {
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
    @NonNull
    public static SelectableRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectableRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SelectableRowBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.selectable_row, root, attachToRoot, component);
    }
    @NonNull
    public static SelectableRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectableRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching mean the caller must add the returned root view to
        // a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<SelectableRowBinding>inflateInternal(inflater, com.calrirex.templates.R.layout.selectable_row, null, false, component);
    }
    @NonNull
    public static SelectableRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectableRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from selectable_row, the layout id passed here.
        return (SelectableRowBinding)bind(component, view, com.calrirex.templates.R.layout.selectable_row);
    }
}
