/*
 * Declares the view fields and bindable variables of the item_member_list_user layout and the
 * static ways to get an instance; a concrete subclass supplies the setters and the binding logic.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_member_list_user. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.module.community.memberlist.MemberItemViewModel;
import com.nordetro.module.community.memberlist.MemberListActivity;

public abstract class MemberListUserItemBinding extends ViewDataBinding {
    /**
     * The view references are final and set once by the constructor from the views found in the
     * inflated layout.
     */
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final AppCompatImageView profileImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userTitle;
    /**
     * These are written through the abstract setters, which also schedule the rebind; the getters
     * return the current value, which may be null.
     */
    @Bindable
    protected MemberItemViewModel mViewModel;
    @Bindable
    protected MemberListActivity mEventHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass registers, and the base
     * class sizes its observer slots from it.
     */
    protected MemberListUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView badge, AppCompatImageButton menuButton, AppCompatImageView profileImage,
        TextView userName, TextView userTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.menuButton = menuButton;
        this.profileImage = profileImage;
        this.userName = userName;
        this.userTitle = userTitle;
    }

    public abstract void setViewModel(@Nullable MemberItemViewModel viewModel);
    public abstract void setEventHandler(@Nullable MemberListActivity EventHandler);

    @Nullable
    public MemberItemViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public MemberListActivity getEventHandler() {
        return mEventHandler;
    }

    @NonNull
    public static MemberListUserItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, as usual for a
        // RecyclerView row; true adds the row to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemberListUserItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemberListUserItemBinding>inflateInternal(inflater, R.layout.item_member_list_user, root, attachToRoot, component);
    }
    @NonNull
    public static MemberListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemberListUserItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout parameters from the XML root are
        // not resolved against a container.
        return ViewDataBinding.<MemberListUserItemBinding>inflateInternal(inflater, R.layout.item_member_list_user, null, false, component);
    }

    public static MemberListUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MemberListUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_member_list_user.
        return (MemberListUserItemBinding)bind(component, view, R.layout.item_member_list_user);
    }
}
