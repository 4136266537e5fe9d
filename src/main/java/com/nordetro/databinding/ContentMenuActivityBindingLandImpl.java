/*
 * Binds a ContentMenu model to a root with background and entity_image includes, plus the titles,
 * options and closeButton views. Construction maps six slots, registers the included bindings as
 * contained ones and invalidates everything. A model change sets bit 0x4 and schedules a rebind.
 * The rebind snapshots and clears the bits, gives each included binding its part of the model, and
 * then executes those bindings. Setters, callbacks and the rebind touch the bit field only inside
 * synchronized(this).
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentMenuActivityBindingLandImpl extends ContentMenuActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and contains both includes; background goes to slot 1 and
        // entity_image to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"background", "entity_image"},
            new int[] {1, 2},
            new int[] {com.nordetro.R.layout.background,
                com.nordetro.R.layout.entity_image});
        // Id-only views: titles takes 3, options 4 and closeButton 5, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordetro.R.id.titles, 3);
        sViewsWithIds.put(com.nordetro.R.id.options, 4);
        sViewsWithIds.put(com.nordetro.R.id.closeButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentMenuActivityBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentMenuActivityBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, the image (0) and background (1) sub-bindings
        // handled by onFieldChange.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.background);
        setContainedBinding(this.image);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll replaces that with just 0x8,
        // which is enough for the 0xc test in executeBindings to pass on the first run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets rather than ORs; the children are invalidated separately just below.
                mDirtyFlags = 0x8L;
        }
        background.invalidateAll();
        image.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (background.hasPendingBindings()) {
            return true;
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 (the model) is accepted; anything else returns false without side
        // effects.
        if (26 == variableId) {
            setModel((com.calrirex.network.features.content.ContentMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.content.ContentMenu Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The bit is set before the notification and the rebind, so the scheduled pass sees the
        // model as changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        background.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
            case 1 :
                return onChangeBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(com.calrirex.templates.databinding.EntityImageBinding Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(com.calrirex.templates.databinding.BackgroundBinding Background, int fieldId) {
        // Field id 0 on the background sets bit 0x2 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a concurrent setModel from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.content.ContentMenu model = mModel;
        com.calrirex.network.features.templates.EntityImage modelImage = null;
        com.calrirex.network.features.templates.Background modelBackground = null;

        // 0xc is the model bit 0x4 or the full-refresh bit 0x8; the child-only bits 0x1 and 0x2
        // skip these reads.
        if ((dirtyFlags & 0xcL) != 0) {



                if (model != null) {
                    // read model.entityImage
                    modelImage = model.getEntityImage();
                    // read model.background
                    modelBackground = model.getBackground();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both children get null parts when the model is null.
            this.background.setModel(modelBackground);
            this.image.setModel(modelImage);
        }
        executeBindingsOn(background);
        executeBindingsOn(image);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): background
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
