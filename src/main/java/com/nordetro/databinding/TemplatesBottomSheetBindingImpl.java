/*
 * Builds the templates_bottom_sheet binding and keeps its included background binding in step with
 * it. The constructor maps the views and the include, registers background as a contained binding,
 * and clears the root's tag. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on background, so the child is refreshed, queried and run together
 * with this binding. The layout itself has no variables, so its own flags only mark pending work.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class TemplatesBottomSheetBindingImpl extends TemplatesBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 matches the size of the bindings array passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits under the view at index 0 (the root); its binding, from the background
        // layout, is stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"background"},
            new int[] {1},
            new int[] {com.nordetro.R.layout.background});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 4 for the id'd views; 0 is the root and 1 the include.
        sViewsWithIds.put(R.id.containerView, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplatesBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TemplatesBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which onFieldChange maps to background.
        super(bindingComponent, root, 1
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registers background as a contained child binding before the first invalidateAll reaches
        // it.
        setContainedBinding(this.background);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets this binding's pending bit, invalidates background too, and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is kept for changes reported from background.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means one call refreshes both layouts.
        background.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in background counts as pending here, so callers only need to check this
        // binding.
        if (background.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so bindings in the included layout observe under it too.
        background.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeBackground(com.calrirex.templates.databinding.BackgroundBinding Background, int fieldId) {
        // Sets 0x1, which executeBindings clears without reading, because background is run on
        // every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed without checking which bits were set.
            mDirtyFlags = 0;
        }
        // Runs background's pending bindings as part of this pass.
        executeBindingsOn(background);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): background
        flag 1 (0x2L): null
    flag mapping end*/
}
