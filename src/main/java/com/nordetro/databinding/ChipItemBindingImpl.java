/*
 * Binds the item_chip layout, a single MaterialButton, to a ChipItem view model and a ChipBarView
 * event handler. Setters record a bit in mDirtyFlags, then request a rebind; executeBindings later
 * takes and clears those bits under the object's lock and updates only the affected properties.
 * The button's click listener is one callback object created in the constructor; it routes to
 * _internalCallbackOnClick, which reads the current fields at click time. Since the listener reads
 * state when the click happens, a handler set after the last rebind still receives clicks.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ChipItemBindingImpl extends ChipItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ChipItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into a one-slot array whose slot 0 is the root button; no included
        // layouts or id-only views are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        // Clearing the tag removes the marker used while mapping views, so the view no longer
        // looks unbound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind so the text and listener are set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: only the 0x4 bit is set, yet it is enough because the text
                // refresh checks mask 0x6, which includes 0x4.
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
        // Maps a numeric variable id to its typed setter; any other id returns false so the caller
        // knows this binding does not accept it.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.shared.chipbar.ChipBarView) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.chipbar.ChipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.shared.chipbar.ChipBarView EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // The bit is set under the lock so executeBindings cannot clear it between the read
            // and the write.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 13 that setVariable accepts, so observers of the binding see which
        // property changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.shared.chipbar.ChipItem ViewModel) {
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
        // Copying and clearing the flags atomically means a setter called while bindings run sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.shared.chipbar.ChipBarView eventHandler = mEventHandler;
        com.nordetro.module.home.shared.chipbar.ChipItem viewModel = mViewModel;
        java.lang.String viewModelName = null;

        // Example: after setViewModel only, flags are 0x2; 0x2 & 0x6 is nonzero, so the name is
        // read and set, while 0x2 & 0x4 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves viewModelName null, which clears the button text.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelName);
        }
        // The listener is reattached only on a full invalidate, since the same callback object is
        // used for the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // viewModel
        com.nordetro.module.home.shared.chipbar.ChipItem viewModel = mViewModel;
        // eventHandler
        com.nordetro.module.home.shared.chipbar.ChipBarView eventHandler = mEventHandler;

        // A click with no handler does nothing; the view model is passed as is and may be null.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onChipClicked(viewModel);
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
