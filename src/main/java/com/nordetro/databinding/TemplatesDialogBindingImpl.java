/*
 * Builds the templates_dialog binding and keeps the included background binding in step with it.
 * The constructor maps the root, three id'd views and the include, registers background as a
 * contained binding, and uses the root as container. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on background, so the child is refreshed,
 * queried and run with this binding. No variables exist, so its own flags only mark pending work.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class TemplatesDialogBindingImpl extends TemplatesDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5, the same as the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root at index 0; its binding, from the background layout,
        // goes to index 1.
        sIncludes.setIncludes(0, 
            new String[] {"background"},
            new int[] {1},
            new int[] {com.nordetro.R.layout.background});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 2 to 4; 0 is the root and 1 the include.
        sViewsWithIds.put(R.id.containerView, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
    }

    public TemplatesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TemplatesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the bottom-sheet binding, bindings[0] is passed up as container instead of kept
        // in a private field; one local field, slot 0, is reserved for background.
        super(bindingComponent, root, 1
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Comes after the super call has set background, so it is registered as contained before
        // invalidateAll touches it.
        setContainedBinding(this.background);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit in the flag mapping.
                mDirtyFlags = 0x2L;
        }
        // One call invalidates both this layout and the included one.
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
        // Pending work in the child is reported as pending here.
        if (background.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner.
        background.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id reports success.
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
        // every pass.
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
            // All bits are zeroed regardless of which were set.
            mDirtyFlags = 0;
        }
        // Runs background's pending bindings within this pass.
        executeBindingsOn(background);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): background
        flag 1 (0x2L): null
    flag mapping end*/
}
