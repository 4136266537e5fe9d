/*
 * Applies a Stub model to its view by setting the view's layout height from the model's height.
 * setModel and invalidateAll record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then pushes the height to the
 * view when either bit is set.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;

public class StubBindingImpl extends StubBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StubBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private StubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.view.View) bindings[0]
            );
        // The layout's tag is cleared before setRootTag, so if this view is also the root, the tag
        // left on it is the one setRootTag stores.
        this.stub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Stub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Stub Model) {
        // There is no equality check: setting the same model again still raises 0x1 and schedules
        // a rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Bits are copied and cleared under the lock, so a setter running during this pass
            // raises its bit again and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        int modelHeight = 0;
        com.calrirex.network.features.templates.Stub model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the height at 0, and that 0 is still passed to
                // setLayoutHeight.
                if (model != null) {
                    // read model.height
                    modelHeight = model.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calrirex.configurableui.ViewSizeAdjusterKt.setLayoutHeight(this.stub, modelHeight);
        }
    }
}
