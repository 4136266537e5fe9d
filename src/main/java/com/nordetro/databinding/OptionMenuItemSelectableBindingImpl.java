/*
 * Concrete binding for the selectable menu option row: it pushes a MenuOptionSelectable's title,
 * selection state and analytics name into the title text, the icon visibility and the root's
 * content description. State is kept in mDirtyFlags, a bit set guarded by synchronized(this).
 * setModel marks bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the bits
 * before writing the views. Every change calls requestRebind, so the views update on the next
 * binding pass rather than inside setModel.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OptionMenuItemSelectableBindingImpl extends OptionMenuItemSelectableBinding  {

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

    public OptionMenuItemSelectableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of the layout into an array: index 0 is the
        // ConstraintLayout root, 1 is the title and 2 is the icon, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OptionMenuItemSelectableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views show the null-model state until setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, and it still schedules a full rebind
                // because executeBindings tests the mask 0x3, which covers both this bit and the
                // model bit.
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
        // Variable id 26 is the only id accepted. Any other id returns false, so callers can tell
        // the value was not taken. A value of the wrong type throws ClassCastException at the
        // cast.
        if (26 == variableId) {
            setModel((com.calrirex.network.features.menus.MenuOptionSelectable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.menus.MenuOptionSelectable Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is stored before observers of property 26 are notified, so a listener that
        // calls getModel sees the new value.
        notifyPropertyChanged(26);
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
            // Copying and zeroing the flags under the lock means a setModel arriving during the
            // view updates sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAnalyticsName = null;
        java.lang.String modelTitle = null;
        com.calrirex.network.features.menus.MenuOptionSelectable model = mModel;
        boolean modelIsSelected = false;
        int modelIsSelectedViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title and analytics name null and isSelected false, so
                // the icon is hidden and the title gets null text.
                if (model != null) {
                    // read model.analyticsName
                    modelAnalyticsName = model.getAnalyticsName();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.isSelected
                    modelIsSelected = model.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read model.isSelected ? PLATFORM_VIEW_VISIBLE : PLATFORM_VIEW_GONE
                modelIsSelectedViewVisibleViewGone = modelIsSelected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(modelIsSelectedViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The content description is written only when getBuildSdkInt() is at least 4. Below
            // that, the root keeps whatever description it already had.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(modelAnalyticsName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.isSelected ? PLATFORM_VIEW_VISIBLE : PLATFORM_VIEW_GONE
        flag 3 (0x8L): model.isSelected ? PLATFORM_VIEW_VISIBLE : PLATFORM_VIEW_GONE
    flag mapping end*/
}
