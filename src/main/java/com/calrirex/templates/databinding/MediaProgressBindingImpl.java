/*
 * Binds a MediaProgress model to the media_progress layout, and the only value it pushes is the
 * model's completed-icon token, which goes to the completion icon. setModel sets flag 0 and
 * requests a rebind, while invalidateAll sets flag 1. executeBindings takes a snapshot of the
 * flags, clears them under the lock and, if either bit is set, calls setIcon. The layout has no
 * observed fields, so onFieldChange never asks for a rebind.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;

public class MediaProgressBindingImpl extends MediaProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids put the text view, barrier and progress bar into slots 2, 3 and 4 of the
        // five-slot array. Slots 0 and 1, the container and the icon, are found through their
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_progress_textview, 2);
        sViewsWithIds.put(R.id.media_progress_barrier, 3);
        sViewsWithIds.put(R.id.media_progress_bar, 4);
    }

    public MediaProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MediaProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mediaProgressCompletedIcon.setTag(null);
        this.mediaProgressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass sets the icon even when no
                // model was ever given.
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
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.MediaProgress) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.model, so the caller knows this layout has no
            // such variable.
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.MediaProgress Model) {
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
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.MediaProgress model = mModel;
        java.lang.String modelCompletedIconToken = null;

        // With a null model the token stays null, and setIcon is still called with null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model
            if (model != null) {
                // read model.completedIconToken
                modelCompletedIconToken = model.getCompletedIconToken();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is set whenever the model or the initial bit is dirty; the progress bar and
            // text view are not bound here.
            com.calrirex.configurations.bindings.ImageViewBindingAdaptersKt.setIcon(this.mediaProgressCompletedIcon, modelCompletedIconToken, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
