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
 * Binding for the layout file {@code prayer_card}.
 * note: This class is an abstract class. It is implemented
 * by the {@code Impl} class.
 */
@SuppressWarnings("WeakerAccess, deprecation")
public abstract class PrayerCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Binds the layout to an already inflated view.
     *
     * @param view The {@link View} hierarchy that was inflated.
     * @return A {@link PrayerCardBinding} to access
     * the layout views.
     */
    public static PrayerCardBinding bind(@NonNull View view){
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the layout to an already inflated view.
     *
     * @param component The component being used to bind the fields, if any.
     * @param view The {@link View} hierarchy that was inflated.
     * @return A {@link PrayerCardBinding} to access
     * the layout views.
     */
    @Deprecated
    public static PrayerCardBinding bind(@NonNull View view,
            @Nullable Object component){
        // Looks up the binding for R.layout.prayer_card; the cast fails if the view was inflated
        // from another layout.
        return (PrayerCardBinding)bind(component, view, R.layout.prayer_card);
    }

    /**
     * Inflates and binds the layout views.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The binding for the new View hierarchy.
     */
    public static PrayerCardBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PrayerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller adds the root view to a hierarchy
        // itself.
        return (PrayerCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prayer_card, null, false, component);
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
    public static PrayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
    public static PrayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root at once; root is also used for
        // layout params.
        return (PrayerCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prayer_card, root, attachToRoot, component);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout prayerCardContainer;
    @NonNull
    public final com.calrirex.configurableui.recyclerview.UntouchableRecyclerView prayerCardRecyclerView;
    @Bindable
    protected com.calrirex.network.features.templates.PrayerCard mModel;
    @Bindable
    protected com.calrirex.configurableui.StringProcessor mStringProcessor;
    @Bindable
    protected com.calrirex.templates.TemplateItemStateProvider mTemplateItemStateProvider;
    @Bindable
    protected com.calrirex.templates.ActionHandler mEventHandler;
    // --- getters

    public com.calrirex.network.features.templates.PrayerCard getModel() {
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
    public abstract void setModel(@Nullable com.calrirex.network.features.templates.PrayerCard Model);
    public abstract void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler);
    public abstract void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor);
    public abstract void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider);

    /**
     * The view fields are final and set once here; _localFieldCount is the number of observed
     * fields, which is 0 in the Impl.
     */
    protected PrayerCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout
        prayerCardContainer, @NonNull com.calrirex.configurableui.recyclerview.UntouchableRecyclerView
        prayerCardRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prayerCardContainer = prayerCardContainer;
        this.prayerCardRecyclerView = prayerCardRecyclerView;
    }
}
