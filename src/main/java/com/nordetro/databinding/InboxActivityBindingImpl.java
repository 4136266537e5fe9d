/*
 * Concrete binding for inbox_activity that maps the views into slots and, on the first binding
 * pass, sets the toolbar's title and back arrow. It has no variables and no observed fields, so
 * its only dirty bit is 0x1, set by invalidateAll and cleared by executeBindings.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class InboxActivityBindingImpl extends InboxActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places each view it finds by these IDs into the given slot: loadingView 2,
        // tabLayout 3, viewPager 4 and mediaPlayer 5. Slots 0 and 1 hold the root and the toolbar.
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.mediaPlayer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InboxActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InboxActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked in the superclass's parameter order, not in slot order; for example,
        // the media player from slot 5 comes before the tab layout from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (com.nordetro.features.media.ui.views.MinifiedMediaPlayerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the toolbar.
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the single toolbar setup pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock lets an invalidateAll that arrives during
        // binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The title comes from R.string.inbox and the icon from R.drawable.ic_arrow_left,
            // resolved against the toolbar's own resources and context.
            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.inbox), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_left));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
