/*
 * Wires the content menu layout to a ContentMenu model. The constructor maps the inflated tree
 * into six slots, passes the two included sub-bindings and three id'd views to the base class, and
 * queues a full bind. setModel sets a dirty bit and requests a rebind. executeBindings then clears
 * the bits under the lock, hands the model's entity image and background to the two included
 * bindings, and runs their pending bindings in the same pass. Every change to mDirtyFlags happens
 * under synchronized(this).
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentMenuActivityBindingImpl extends ContentMenuActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds the background and entity_image includes, which are placed in
        // slots 1 and 2 of the six-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"background", "entity_image"},
            new int[] {1, 2},
            new int[] {com.nordetro.R.layout.background,
                com.nordetro.R.layout.entity_image});
        // Views found by id take slots 3 to 5, which the constructor reads back by index; for
        // example, slot 5 becomes closeButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordetro.R.id.titles, 3);
        sViewsWithIds.put(com.nordetro.R.id.options, 4);
        sViewsWithIds.put(com.nordetro.R.id.closeButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentMenuActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentMenuActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange tracks the image as id 0 and the background as id 1.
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
        // Overwrites the all-ones initial flags with 0x8, which falls inside the 0xc mask in
        // executeBindings, so the first pass pushes the model parts even while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 26 is the model variable id; other ids return false, and a value that is not a
        // ContentMenu fails the cast.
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
        // Only field id 0 counts. Bit 0x1 lies outside the 0xc mask, so it makes a rebind pending
        // without re-sending the model; executeBindingsOn then refreshes the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(com.calrirex.templates.databinding.BackgroundBinding Background, int fieldId) {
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
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.content.ContentMenu model = mModel;
        com.calrirex.network.features.templates.EntityImage modelImage = null;
        com.calrirex.network.features.templates.Background modelBackground = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null model sends null to both included bindings.
                if (model != null) {
                    // read model.entityImage
                    modelImage = model.getEntityImage();
                    // read model.background
                    modelBackground = model.getBackground();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.background.setModel(modelBackground);
            this.image.setModel(modelImage);
        }
        // Runs the children's own pending bindings now, whether or not the model part was re-sent
        // above.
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
