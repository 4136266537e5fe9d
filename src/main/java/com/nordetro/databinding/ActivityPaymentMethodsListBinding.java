/*
 * Declares the data-binding base type for the payment methods list layout, holding its
 * RecyclerView, an empty-state TextView and the toolbar. Every static inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_payment_methods_list layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract and declares no bindable variables,
 * so it only fixes the set of views a concrete binding must supply.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.toolbar.PrayToolbar;
import com.nordetro.R;

public abstract class ActivityPaymentMethodsListBinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView rlEmptyView;
    @NonNull
    public final PrayToolbar toolbar;

    /**
     * Called by a subclass with the views already located; _localFieldCount tells ViewDataBinding
     * how many observable slots to reserve for this layout.
     */
    protected ActivityPaymentMethodsListBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, RecyclerView recyclerView, TextView rlEmptyView, PrayToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlEmptyView = rlEmptyView;
        this.toolbar = toolbar;
    }

    /**
     * Unlike the ViewBinding classes, attachment is left to the library here: inflateInternal
     * receives attachToRoot directly.
     */
    public static ActivityPaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_methods_list, root, attachToRoot, component);
    }

    public static ActivityPaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_methods_list, null, false, component);
    }

    public static ActivityPaymentMethodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentMethodsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to have been inflated from activity_payment_methods_list,
        // whose layout id is passed so the library can pick the matching binding class.
        return (ActivityPaymentMethodsListBinding)bind(component, view, R.layout.activity_payment_methods_list);
    }
}
