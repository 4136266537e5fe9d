/*
 * Concrete binding for item_video_player_view that maps the layout's single PlayerView and accepts
 * a CommonVideoPlayer variable. The constructor maps one slot, clears the view's tag, tags the
 * roots and schedules a first bind. setViewModel only stores the reference, and executeBindings
 * only clears the dirty flags, so no view property is driven by the variable. hasPendingBindings
 * reports true between an invalidate and the next executeBindings.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CommonVideoPlayerBindingImpl extends CommonVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommonVideoPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot is enough because the PlayerView is the only mapped view, held at index 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private CommonVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (androidx.media3.ui.PlayerView) bindings[0]
            );
        // Clearing the tag removes the marker used during mapping from the PlayerView.
        this.playerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits initial value with 0x2, so one pending pass is recorded.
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
        // Id 42 is the only one accepted; other ids return false.
        if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.commonvideoplayer.CommonVideoPlayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordetro.module.home.shared.commonvideoplayer.CommonVideoPlayer ViewModel) {
        // No dirty bit, notification or rebind follows, so observers are not told of the change
        // and hasPendingBindings stays as it was.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flags, which ends the pending state set
        // by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
