/*
 * Attaches the single event handler to the three buttons using a two-bit dirty mask: bit 0x1 when
 * the handler is set and bit 0x2 for a full rebind. The setter marks its bit and requests a
 * rebind. executeBindings then takes and clears the mask and attaches the handler when either bit
 * is set. No field is observed, so onFieldChange returns false for every change.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class BooksChangeTextSizeFragmentBindingImpl extends BooksChangeTextSizeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider has no binding expression. It is found by id and placed in slot 4,
        // after the root at 0 and the three tagged buttons at 1 to 3.
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BooksChangeTextSizeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots from the view tree: the root, three tagged buttons and the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BooksChangeTextSizeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as close 3, decrease 1 and increase 2. A local field count of 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.closeButton.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-rebind bit, which the single branch in
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only the event handler's id is accepted; any other id returns false.
        if (13 == variableId) {
            setEventHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable android.view.View.OnClickListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a handler set during this pass marks the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener eventHandler = mEventHandler;

        // Either bit triggers this branch. A null handler clears the listener on all three
        // buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(eventHandler);
            this.decreaseButton.setOnClickListener(eventHandler);
            this.increaseButton.setOnClickListener(eventHandler);
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
