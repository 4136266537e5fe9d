/*
 * Keeps the member-permissions screen's views in step with a MemberPermissionsViewModel and an
 * event handler. Setters and LiveData change callbacks only record bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Two switches and the text field also write user edits back into the
 * view model through inverse listeners. A tap on one container is routed through a numbered
 * callback to the handler's onPostAsLeaderClicked. The view model's three LiveData fields are
 * observed under local field ids 0, 1 and 2, which onFieldChange maps back to dirty bits.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class MemberPermissionsActivityBindingImpl extends MemberPermissionsActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar and the disclosure image are placed at the fixed indices 5 and 6 of the
        // bindings array, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.post_as_leader_disclosure, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public MemberPermissionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array whose indices the private constructor casts one by one,
        // so the count and those casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberPermissionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable local fields, matching the registration ids
        // 0 to 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.leaderSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.postAsCommunitySwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones, but invalidateAll
        // overwrites it with 0x20. That bit is in every mask executeBindings tests, so the first
        // pass binds every view and attaches all listeners, including mCallback33 (id 1) on
        // mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x20 alone satisfies every test in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x8 for the event handler, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 13 and 42 are not handled here and return false, so the caller knows the
        // variable was not set.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.community.memberpermissions.MemberPermissionsActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The event handler is read only when a click arrives, so its bit 0x8 triggers a rebind that
     * updates no view.
     */
    public void setEventHandler(@Nullable com.nordetro.module.community.memberpermissions.MemberPermissionsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x30, 0x31, 0x32 and 0x34, so a new view model rereads title
            // and re-registers all three LiveData observers on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true tells the
        // base class a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPostAsCommunityToggleEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPostAsCommunity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLeader, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1; any other id returns false without marking anything.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsPostAsCommunityToggleEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPostAsCommunityToggleEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPostAsCommunity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPostAsCommunity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.community.memberpermissions.MemberPermissionsActivity eventHandler = mEventHandler;
        boolean viewModelIsLeaderGetValue = false;
        java.lang.String viewModelTitle = null;
        com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel viewModel = mViewModel;
        boolean viewModelPostAsCommunityGetValue = false;
        boolean viewModelIsPostAsCommunityToggleEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLeader = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPostAsCommunityToggleEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPostAsCommunity = null;

        // 0x37 is the union of every bit except 0x8, so a pass caused only by the event handler
        // reads nothing. Example: after isLeader emits, dirtyFlags is 0x1, so only the 0x31 blocks
        // run, and the title and the other switch are left untouched.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.isLeader
                        viewModelIsLeader = (viewModel != null) ? viewModel.isLeader : null;
                        // Registering under id 0 moves the observer onto the current view model's
                        // isLeader, or drops it when that is null, so later emissions arrive at
                        // onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelIsLeader);

                        // safeUnbox turns a null Boolean into false, so a LiveData holding no
                        // value leaves the switch unchecked.
                        if (viewModelIsLeader != null) {
                            // read viewModel.isLeader.getValue()
                            viewModelIsLeaderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLeader.getValue());
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.postAsCommunity
                        viewModelPostAsCommunity = (viewModel != null) ? viewModel.postAsCommunity : null;
                        // Id 2 ties postAsCommunity emissions to onFieldChange case 2 and bit 0x4.
                        updateLiveDataRegistration(2, viewModelPostAsCommunity);

                        if (viewModelPostAsCommunity != null) {
                            // read viewModel.postAsCommunity.getValue()
                            viewModelPostAsCommunityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostAsCommunity.getValue());
                        }
            }
            // Bit 0x2 only drives the community switch's enabled state; its checked state follows
            // bit 0x4.
            if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.isPostAsCommunityToggleEnabled
                        viewModelIsPostAsCommunityToggleEnabled = (viewModel != null) ? viewModel.isPostAsCommunityToggleEnabled : null;
                        updateLiveDataRegistration(1, viewModelIsPostAsCommunityToggleEnabled);

                        if (viewModelIsPostAsCommunityToggleEnabled != null) {
                            // read viewModel.isPostAsCommunityToggleEnabled.getValue()
                            viewModelIsPostAsCommunityToggleEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPostAsCommunityToggleEnabled.getValue());
                        }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.leaderSwitch, viewModelIsLeaderGetValue);
        }
        // Listeners are attached only on a full invalidate (0x20), which the constructor triggers,
        // so they are set once rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.leaderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, leaderSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback33);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.postAsCommunitySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, postAsCommunitySwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // title is a plain field, not LiveData, so the text is refreshed only when the view
            // model itself is set or everything is invalidated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.postAsCommunitySwitch, viewModelPostAsCommunityGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.postAsCommunitySwitch.setEnabled(viewModelIsPostAsCommunityToggleEnabledGetValue);
        }
    }
    /**
     * sourceId is not checked, since mCallback33 with id 1 is the only callback this binding
     * creates. The view model is passed on even when null; only a missing handler suppresses the
     * call.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler
        com.nordetro.module.community.memberpermissions.MemberPermissionsActivity eventHandler = mEventHandler;
        // viewModel
        com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onPostAsLeaderClicked(viewModel);
        }
    }
    /**
     * Runs when the user flips leaderSwitch and writes the new checked state into
     * viewModel.isLeader. That write marks bit 0x1 through the observer, and the next pass
     * reapplies the same state. With no view model or no isLeader LiveData, the toggle is dropped.
     */
    private androidx.databinding.InverseBindingListener leaderSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isLeader.getValue()
            //         is viewModel.isLeader.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = leaderSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel viewModel = mViewModel;
            // viewModel.isLeader
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLeader = null;
            // viewModel.isLeader != null
            boolean viewModelIsLeaderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsLeader = viewModel.isLeader;

                viewModelIsLeaderJavaLangObjectNull = (viewModelIsLeader) != (null);
                if (viewModelIsLeaderJavaLangObjectNull) {




                    viewModelIsLeader.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the typed text into viewModel.title. Because title is a plain field, the write sets
     * no dirty bit and does not rebind the EditText.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.title = ((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.title = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same write-back as for the leader switch, but into postAsCommunity; a null view model or
     * null LiveData drops the toggle.
     */
    private androidx.databinding.InverseBindingListener postAsCommunitySwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postAsCommunity.getValue()
            //         is viewModel.postAsCommunity.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = postAsCommunitySwitch.isChecked();
            // viewModel.postAsCommunity
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPostAsCommunity = null;
            // viewModel
            com.nordetro.module.community.memberpermissions.MemberPermissionsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.postAsCommunity != null
            boolean viewModelPostAsCommunityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPostAsCommunity = viewModel.postAsCommunity;

                viewModelPostAsCommunityJavaLangObjectNull = (viewModelPostAsCommunity) != (null);
                if (viewModelPostAsCommunityJavaLangObjectNull) {




                    viewModelPostAsCommunity.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLeader
        flag 1 (0x2L): viewModel.isPostAsCommunityToggleEnabled
        flag 2 (0x4L): viewModel.postAsCommunity
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
