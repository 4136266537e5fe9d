/*
 * Declares the typed surface of the card nudge binding: final references to the container, the
 * divider and five included child bindings, plus four bindable variables that subclasses fill
 * through abstract setters. Static inflate and bind methods create or attach an instance for the
 * card_nudge layout and cast the result to this type. The getters return the stored fields, so
 * they reflect the latest setter call even before a rebind has run.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardNudgeBinding extends ViewDataBinding {

    @NonNull
    public final com.calrirex.templates.databinding.BackgroundBinding cardNudgeBackground;
    @NonNull
    public final com.calrirex.templates.databinding.ButtonBinding cardNudgeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardNudgeContainer;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding cardNudgeDescription;
    @NonNull
    public final android.view.View cardNudgeDivider;
    @NonNull
    public final com.calrirex.templates.databinding.EntityImageBinding cardNudgeEntityImage;
    @NonNull
    public final com.calrirex.templates.databinding.TitleBinding cardNudgeTitle;
    /**
     * Written by the subclass setters, which also mark each value dirty for the next binding pass.
     */
    @Bindable
    protected com.calrirex.network.features.templates.CardNudge mModel;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;
    @Bindable
    protected com.calrirex.templates.TemplateItemStateProvider mTemplateItemStateProvider;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;

    /**
     * Receives views and child bindings that the subclass has already resolved; _localFieldCount
     * tells the base class how many local fields it watches.
     */
    protected CardNudgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.calrirex.templates.databinding.BackgroundBinding cardNudgeBackground
        , com.calrirex.templates.databinding.ButtonBinding cardNudgeButton
        , androidx.constraintlayout.widget.ConstraintLayout cardNudgeContainer
        , com.calrirex.templates.databinding.TitleBinding cardNudgeDescription
        , android.view.View cardNudgeDivider
        , com.calrirex.templates.databinding.EntityImageBinding cardNudgeEntityImage
        , com.calrirex.templates.databinding.TitleBinding cardNudgeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNudgeBackground = cardNudgeBackground;
        this.cardNudgeButton = cardNudgeButton;
        this.cardNudgeContainer = cardNudgeContainer;
        this.cardNudgeDescription = cardNudgeDescription;
        this.cardNudgeDivider = cardNudgeDivider;
        this.cardNudgeEntityImage = cardNudgeEntityImage;
        this.cardNudgeTitle = cardNudgeTitle;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind, so the view changes on
     * the next binding pass, not during this call.
     */
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.CardNudge Model);
    @Nullable
    public com.calrirex.network.features.templates.CardNudge getModel() {
        return mModel;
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
    public abstract void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler);
    @Nullable
    public com.calrirex.templates.ActionHandler getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static CardNudgeBinding inflate (@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardNudgeBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null root with attachToRoot false gives a detached view tree whose root gets no layout
        // params from a parent.
        return (CardNudgeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calrirex.templates.R.layout.card_nudge, null, false, component);
    }
    @NonNull
    public static CardNudgeBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the parent-aware overload below, but with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardNudgeBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (CardNudgeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calrirex.templates.R.layout.card_nudge, root, attachToRoot, component);
    }
    @NonNull
    public static CardNudgeBinding bind (@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardNudgeBinding bind (@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (CardNudgeBinding)bind(component, view, com.calrirex.templates.R.layout.card_nudge);
    }
}
