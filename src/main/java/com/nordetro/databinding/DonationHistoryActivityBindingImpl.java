/*
 * Fills the donation history binding from the inflated view tree and binds the toolbar. The
 * constructor maps the layout into a six-slot array, passes the slots to the parent constructor
 * and marks the binding dirty. The scheduled executeBindings then sets the toolbar title to the
 * donation_history string with a left-arrow icon. setVariable and onFieldChange change no state,
 * so after that pass only invalidateAll marks the binding dirty again.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class DonationHistoryActivityBindingImpl extends DonationHistoryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id. Slot 0 is the root, and slot 1, the
     * toolbar, is not in this map, which is why the toolbar and root are the only views whose tags
     * are cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.placeholderView, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.donationsListView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DonationHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: root, toolbar and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DonationHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the list is slot 5 and the toolbar slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.nordetro.common.ui.views.PraySwipeRefreshLayout) bindings[4]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules the first executeBindings, so
        // the toolbar is configured without any caller asking for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so it is assigned rather than ORed
                // in.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll arriving during the pass
            // sets the bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title string and arrow drawable are loaded from the toolbar's own resources and
        // context each time this branch runs.
        if ((dirtyFlags & 0x1L) != 0) {

            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.donation_history), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_left));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
