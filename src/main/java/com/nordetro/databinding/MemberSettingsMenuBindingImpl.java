/*
 * Binds the member-settings bottom-sheet menu. Two text rows take their label and visibility from
 * a MemberSettingsViewModel. Taps on those rows are forwarded, with the view model's
 * memberItemViewModel and the dialog, to a MemberListActivity. Setters only set dirty bits and
 * request a rebind; executeBindings copies and clears the bits, then updates the views whose bits
 * are present. Nothing inside the view model is observed, so later changes to its fields reach the
 * views only when setViewModel or invalidateAll runs again.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MemberSettingsMenuBindingImpl extends MemberSettingsMenuBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public MemberSettingsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array whose indices 0 to 2 the private constructor casts to
        // the root layout and the two rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MemberSettingsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // The two callbacks share one listener interface; id 1 marks the edit row (mboundView1)
        // and id 2 the remove row (mboundView2), selecting the branch in _internalCallbackOnClick.
        mCallback42 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks executeBindings tests (0x8 and 0xa). Assigning it alone
                // therefore forces the labels, the visibility and the click listeners to be bound.
                mDirtyFlags = 0x8L;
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
        // Ids 13, 42 and 12 map to the three variables; any other id returns false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.community.memberlist.MemberListActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.memberlist.MemberSettingsViewModel) variable);
        }
        else if (12 == variableId) {
            setDialog((com.google.android.material.bottomsheet.BottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.community.memberlist.MemberListActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // The event handler (0x1) and the dialog (0x4) are read only at click time, so their
            // bits cause a rebind that changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.community.memberlist.MemberSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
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
        com.nordetro.module.community.memberlist.MemberListActivity eventHandler = mEventHandler;
        java.lang.String viewModelEditSettingsText = null;
        int viewModelRemoveFromCommunityVisibility = 0;
        com.nordetro.module.community.memberlist.MemberSettingsViewModel viewModel = mViewModel;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;

        // 0xa combines the view-model bit 0x2 with the full-invalidate bit 0x8. With a null view
        // model, the label falls back to null and the visibility to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.editSettingsText
                    viewModelEditSettingsText = viewModel.editSettingsText;
                    // read viewModel.removeFromCommunityVisibility
                    viewModelRemoveFromCommunityVisibility = viewModel.removeFromCommunityVisibility;
                }
        }
        // Click listeners are attached only on a full invalidate, and the constructor's
        // invalidateAll makes that happen on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback42);
            this.mboundView2.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEditSettingsText);
            // removeFromCommunityVisibility is passed straight to setVisibility, so it must hold
            // one of View's visibility constants.
            this.mboundView2.setVisibility(viewModelRemoveFromCommunityVisibility);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches need a non-null handler and view model, because memberItemViewModel is
        // read from the view model; the dialog is passed on even if null. Example: a tap on the
        // remove row arrives as sourceId 2 and calls onRemoveFromCommunityClicked.
        switch(sourceId) {
            case 2: {
                // dialog
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
                // viewModel
                com.nordetro.module.community.memberlist.MemberSettingsViewModel viewModel = mViewModel;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler != null && viewModel != null
                boolean eventHandlerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // eventHandler
                com.nordetro.module.community.memberlist.MemberListActivity eventHandler = mEventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                eventHandlerJavaLangObjectNullViewModelJavaLangObjectNull = (eventHandlerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
                if (eventHandlerJavaLangObjectNullViewModelJavaLangObjectNull) {


                    eventHandler.onRemoveFromCommunityClicked(viewModel.memberItemViewModel, dialog);
                }
                break;
            }
            case 1: {
                // dialog
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
                // viewModel
                com.nordetro.module.community.memberlist.MemberSettingsViewModel viewModel = mViewModel;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler != null && viewModel != null
                boolean eventHandlerJavaLangObjectNullViewModelJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // eventHandler
                com.nordetro.module.community.memberlist.MemberListActivity eventHandler = mEventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                eventHandlerJavaLangObjectNullViewModelJavaLangObjectNull = (eventHandlerJavaLangObjectNull) && (viewModelJavaLangObjectNull);
                if (eventHandlerJavaLangObjectNullViewModelJavaLangObjectNull) {


                    // Reached from a tap on the edit row, callback id 1.
                    eventHandler.onEditSettingsClicked(viewModel.memberItemViewModel, dialog);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
