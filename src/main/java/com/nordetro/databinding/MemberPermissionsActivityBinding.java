/*
 * Declares the view fields and bindable variables of the activity_member_permissions layout (two
 * switches, a disclosure image and a toolbar) and the static factories that create or attach the
 * binding. A concrete subclass supplies setViewModel and setEventHandler, and the getters return
 * whatever was set last, possibly null. Every factory ends in inflateInternal or bind with
 * R.layout.activity_member_permissions. It passes DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel;

public abstract class MemberPermissionsActivityBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat leaderSwitch;
    @NonNull
    public final SwitchCompat postAsCommunitySwitch;
    @NonNull
    public final AppCompatImageView postAsLeaderDisclosure;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected, so the subclass assigns these from its setters and reads them while binding.
     */
    @Bindable
    protected MemberPermissionsViewModel mViewModel;
    @Bindable
    protected com.nordetro.module.community.memberpermissions.MemberPermissionsActivity mEventHandler;

    /**
     * The four view references are final and set here once; _localFieldCount goes to the base
     * class, which sizes its observer slots from it.
     */
    protected MemberPermissionsActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SwitchCompat leaderSwitch, SwitchCompat postAsCommunitySwitch,
        AppCompatImageView postAsLeaderDisclosure, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leaderSwitch = leaderSwitch;
        this.postAsCommunitySwitch = postAsCommunitySwitch;
        this.postAsLeaderDisclosure = postAsLeaderDisclosure;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable MemberPermissionsViewModel viewModel);
    public abstract void setEventHandler(@Nullable com.nordetro.module.community.memberpermissions.MemberPermissionsActivity EventHandler);

    @Nullable
    public MemberPermissionsViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.nordetro.module.community.memberpermissions.MemberPermissionsActivity getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static MemberPermissionsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root at once; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemberPermissionsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemberPermissionsActivityBinding>inflateInternal(inflater, R.layout.activity_member_permissions, root, attachToRoot, component);
    }
    @NonNull
    public static MemberPermissionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemberPermissionsActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller places the returned root view
        // itself.
        return ViewDataBinding.<MemberPermissionsActivityBinding>inflateInternal(inflater, R.layout.activity_member_permissions, null, false, component);
    }

    public static MemberPermissionsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MemberPermissionsActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from activity_member_permissions.
        return (MemberPermissionsActivityBinding)bind(component, view, R.layout.activity_member_permissions);
    }
}
