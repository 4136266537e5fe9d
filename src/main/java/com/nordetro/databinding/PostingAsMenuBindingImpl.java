/*
 * Turns a tap on the menu's text row into a call to
 * PostAsSettingsActivity.onRemovePostingAsClicked with the bound member and dialog. The three
 * setters only store their value, set a dirty bit and request a rebind. executeBindings uses none
 * of member, handler or dialog, and attaches the click listener only on a full pass (bit 0x8).
 * Because the values are read when the tap happens, setting them in any order before the tap is
 * enough.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.generated.callback.OnClickListener;

public class PostingAsMenuBindingImpl extends PostingAsMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback24;

    public PostingAsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout at 0 and the clickable TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PostingAsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and no views, since the menu watches nothing and exposes
        // nothing.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, so this is what makes the click
                // listener get attached.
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
        // Accepts id 25 for the member, 13 for the handler and 12 for the dialog, the same ids
        // given to notifyPropertyChanged; any other id returns false.
        if (25 == variableId) {
            setMember((com.calrirex.network.model.response.members.Member) variable);
        }
        else if (13 == variableId) {
            setEventHandler((com.nordetro.module.community.postassettings.PostAsSettingsActivity) variable);
        }
        else if (12 == variableId) {
            setDialog((com.google.android.material.bottomsheet.BottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable com.calrirex.network.model.response.members.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.nordetro.module.community.postassettings.PostAsSettingsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Like the member and handler bits, 0x4 triggers a pass that changes no view, because
            // executeBindings tests only 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.calrirex.network.model.response.members.Member member = mMember;
        com.nordetro.module.community.postassettings.PostAsSettingsActivity eventHandler = mEventHandler;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;

        // Only the full bit matters here. After the first pass, setting the member, handler or
        // dialog leaves every view untouched.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetro.module.community.postassettings.PostAsSettingsActivity eventHandler = mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
        com.calrirex.network.model.response.members.Member member = mMember;



        // A null handler drops the tap, while the member and dialog are passed on even when null.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.onRemovePostingAsClicked(member, dialog);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
