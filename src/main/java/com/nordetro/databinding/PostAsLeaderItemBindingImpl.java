/*
 * Concrete binding for the post-as-leader row. It connects the switch both ways to
 * PostAsLeaderViewModel.canPostAsLeader and reports toggles to the PostAsSettingsActivity.
 * executeBindings fills the switch, profile image and name from viewModel.leader when the view
 * model bit 0x2 or the full-rebind bit 0x4 is set; the event handler bit 0x1 changes no view. The
 * first full pass also installs two switch listeners: mCallback1, which routes to
 * _internalCallbackOnCheckedChanged, and an inverse listener that writes the checked state back
 * into the view model. Flags live in mDirtyFlags under synchronized(this).
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class PostAsLeaderItemBindingImpl extends PostAsLeaderItemBinding implements com.nordetro.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener postAsLeaderSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the switch's new checked state into viewModel.canPostAsLeader. If no view model
        // is set, the state is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.canPostAsLeader
            //         is viewModel.canPostAsLeader = callbackArg_0
            boolean callbackArg_0 = postAsLeaderSwitch.isChecked();
            // localize variables for thread safety
            // viewModel
            com.nordetro.module.community.postassettings.PostAsLeaderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local, so the null check and the write use the same
            // object even if setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Writes the field directly without marking any dirty bit, so no rebind follows;
                // the switch already shows this value.
                viewModel.canPostAsLeader = callbackArg_0;
            }
        }
    };

    public PostAsLeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: index 0 is the ConstraintLayout root, 1 the profile image,
        // 2 the switch and 3 the user name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostAsLeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postAsLeaderSwitch.setTag(null);
        this.profileImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nordetro.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets the full-rebind flag, and that flag is the only trigger for attaching the switch
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 42 route to the event handler and view model setters. Any other id returns
        // false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.community.postassettings.PostAsSettingsActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.postassettings.PostAsLeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.community.postassettings.PostAsSettingsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask in executeBindings, so setting only the handler
            // requests a pass that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.community.postassettings.PostAsLeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.community.postassettings.PostAsSettingsActivity eventHandler = mEventHandler;
        com.nordetro.module.community.postassettings.PostAsLeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelLeaderName = null;
        com.calrirex.network.model.response.members.Member viewModelLeader = null;
        java.lang.String viewModelLeaderProfileImageUrl = null;
        android.graphics.drawable.Drawable profileImageAndroidViewViewGroupGetContextGetDrawableRXRdrawableVecDefaultProfileSmallAll = null;
        boolean viewModelCanPostAsLeader = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves leader null and canPostAsLeader false, so the switch
                // shows unchecked.
                if (viewModel != null) {
                    // read viewModel.leader
                    viewModelLeader = viewModel.leader;
                    // read viewModel.canPostAsLeader
                    viewModelCanPostAsLeader = viewModel.canPostAsLeader;
                }


                // For example, a view model whose leader is null still sets the switch from
                // canPostAsLeader, but the name and image URL stay null.
                if (viewModelLeader != null) {
                    // read viewModel.leader.name
                    viewModelLeaderName = viewModelLeader.getName();
                    // read viewModel.leader.profileImageUrl
                    viewModelLeaderProfileImageUrl = viewModelLeader.getProfileImageUrl();
                }
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.vec_default_profile_small_all)
                profileImageAndroidViewViewGroupGetContextGetDrawableRXRdrawableVecDefaultProfileSmallAll = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.vec_default_profile_small_all);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // On the first pass this runs before setListeners, so the initial checked state is not
            // reported to either listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.postAsLeaderSwitch, viewModelCanPostAsLeader);
            // Passes the leader's image URL together with the default profile drawable, which is
            // loaded from the image view's context on each pass that reaches this block.
            ImageViewBindingAdaptersKt.setProfileImage(this.profileImage, viewModelLeaderProfileImageUrl, profileImageAndroidViewViewGroupGetContextGetDrawableRXRdrawableVecDefaultProfileSmallAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelLeaderName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when bit 0x4 is set. Later passes from setViewModel keep the listeners
            // already in place.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.postAsLeaderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)postAsLeaderSwitchandroidCheckedAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // viewModel
        com.nordetro.module.community.postassettings.PostAsLeaderViewModel viewModel = mViewModel;
        // eventHandler
        com.nordetro.module.community.postassettings.PostAsSettingsActivity eventHandler = mEventHandler;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both fields are read once, and the handler is called only when both are non-null, so a
        // toggle before either is set does nothing.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (eventHandlerJavaLangObjectNull) {

            if (viewModelJavaLangObjectNull) {

                // The new checked value comes from callbackArg_1. sourceId is not checked, and
                // mCallback1 with id 1 is the only callback this class builds.
                eventHandler.onLeaderPostAsToggled(viewModel.leader, callbackArg_1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
