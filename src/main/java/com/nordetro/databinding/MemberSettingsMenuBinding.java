/*
 * Declares the binding for the member-settings menu layout. Its static inflate and bind factories
 * all resolve R.layout.menu_member_settings through ViewDataBinding. It also holds three bindable
 * variables that a concrete subclass fills through its abstract setters. The getters return
 * whatever was last set, or null before any setter runs.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nordetro.R;
import com.nordetro.module.community.memberlist.MemberListActivity;
import com.nordetro.module.community.memberlist.MemberSettingsViewModel;

public abstract class MemberSettingsMenuBinding extends ViewDataBinding {
    @NonNull
    public static MemberSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component to the
        // deprecated overloads that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MemberSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<MemberSettingsMenuBinding>inflateInternal(inflater, R.layout.menu_member_settings, root, attachToRoot, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    @NonNull
    public static MemberSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<MemberSettingsMenuBinding>inflateInternal(inflater, R.layout.menu_member_settings, null, false, component);
    }

    public static MemberSettingsMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemberSettingsMenuBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MemberSettingsMenuBinding) bind(component, view, R.layout.menu_member_settings);
    }

    @Bindable
    protected MemberListActivity mEventHandler;

    @Bindable
    protected MemberSettingsViewModel mViewModel;

    @Bindable
    protected BottomSheetDialog mDialog;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected MemberSettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The setters are abstract so an implementation can record dirty bits and schedule a rebind as
     * well as storing the value.
     */
    public abstract void setEventHandler(@Nullable MemberListActivity EventHandler);

    @Nullable
    public MemberListActivity getEventHandler() {
        return mEventHandler;
    }

    public abstract void setViewModel(@Nullable MemberSettingsViewModel ViewModel);

    @Nullable
    public MemberSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setDialog(@Nullable BottomSheetDialog Dialog);

    @Nullable
    public BottomSheetDialog getDialog() {
        return mDialog;
    }
}
