/*
 * Declares the view fields and the bindable GivingDelightViewModel for the layout resource
 * activity_successful_web_giving, plus static factories that inflate that layout or bind a view of
 * it that already exists. inflate and bind go through ViewDataBinding, which picks the concrete
 * subclass for the layout id. Overloads without a component use DataBindingUtil's default
 * component. Setting the view model is left abstract to that subclass, which decides how its data
 * reaches the views.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SuccessfulGivingActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView confettiAnimationContainer;
    @NonNull
    public final androidx.cardview.widget.CardView containerSuccess;
    @NonNull
    public final android.widget.TextView nextButton;
    @NonNull
    public final androidx.cardview.widget.CardView organisationImageCardView;
    @NonNull
    public final android.widget.TextView thankYouMessage;
    @NonNull
    public final android.widget.TextView thankYouTitle;
    /**
     * Holds the last view model given to setViewModel; getViewModel returns it as it is, possibly
     * null.
     */
    @Bindable
    protected com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightViewModel mViewModel;

    /**
     * The six views are passed in by the concrete subclass and stored once in final fields.
     */
    protected SuccessfulGivingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView confettiAnimationContainer
        , androidx.cardview.widget.CardView containerSuccess
        , android.widget.TextView nextButton
        , androidx.cardview.widget.CardView organisationImageCardView
        , android.widget.TextView thankYouMessage
        , android.widget.TextView thankYouTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confettiAnimationContainer = confettiAnimationContainer;
        this.containerSuccess = containerSuccess;
        this.nextButton = nextButton;
        this.organisationImageCardView = organisationImageCardView;
        this.thankYouMessage = thankYouMessage;
        this.thankYouTitle = thankYouTitle;
    }

    public abstract void setViewModel(@Nullable com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightViewModel ViewModel);

    @Nullable
    public com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SuccessfulGivingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component; attachToRoot true adds
        // the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SuccessfulGivingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The class name and the layout resource name differ; this layout id alone decides which
        // layout is inflated.
        return ViewDataBinding.<SuccessfulGivingActivityBinding>inflateInternal(inflater, com.nordetro.R.layout.activity_successful_web_giving, root, attachToRoot, component);
    }
    @NonNull
    public static SuccessfulGivingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SuccessfulGivingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached and without parent layout
        // params.
        return ViewDataBinding.<SuccessfulGivingActivityBinding>inflateInternal(inflater, com.nordetro.R.layout.activity_successful_web_giving, null, false, component);
    }
    public static SuccessfulGivingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SuccessfulGivingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind creates the binding for this layout id, and its result is cast to this
        // type.
        return (SuccessfulGivingActivityBinding)bind(component, view, com.nordetro.R.layout.activity_successful_web_giving);
    }
}
