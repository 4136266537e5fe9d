/*
 * Pushes a ShareOption's drawables and title into the icon and label, and turns clicks on the root
 * ConstraintLayout into listener calls. Each setter stores its variable, sets a bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The root click listener is created once in the
 * constructor and attached on the full-invalidation pass. Each click reads the current model and
 * handler, so replacing either needs no new listener.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareOptionItemBindingImpl extends ShareOptionItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because nothing here is mapped through includes or by ID alone; mapBindings
     * relies on the tagged indices 0 to 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener for the whole item; the source id 1 given at construction is handed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ShareOptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 3 entries: index 0 the root, 1 the icon, 2
        // the label, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareOptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to let mapBindings locate these views and are cleared once the
        // references are held.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so that later bind calls on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidation bit 0x4; because executeBindings
                // tests 0x5 as well, 0x4 & 0x5 = 0x4 is non-zero, so a full invalidation also
                // refreshes the model-driven views.
                mDirtyFlags = 0x4L;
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
        // Any ID other than 26 or 13 returns false, telling the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 26: model, 13: eventHandler
        if (26 == variableId) {
            setModel((com.nordetro.features.share.data.ShareOption) variable);
        }
        else if (13 == variableId) {
            setEventHandler((com.nordetro.features.share.ui.adapters.ShareOptionAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.nordetro.features.share.data.ShareOption Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read the model; it is set under the same lock
            // executeBindings uses, so a pass that is running cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.nordetro.features.share.ui.adapters.ShareOptionAdapter.OnItemClickListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the handler is read only when a
            // click arrives; this setter therefore changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change inside the model ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets a setter that runs during this pass
        // set its bit for the next pass instead of having it cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.features.share.data.ShareOption model = mModel;
        com.nordetro.features.share.ui.adapters.ShareOptionAdapter.OnItemClickListener eventHandler = mEventHandler;
        android.graphics.drawable.Drawable modelBackgroundDrawable = null;
        android.graphics.drawable.Drawable modelIconDrawable = null;
        java.lang.String modelTitle = null;

        // 0x5 covers the model bit and the full-invalidation bit; after setModel alone the flags
        // are 0x1 and 0x1 & 0x5 = 1, so the views update, while after setEventHandler alone 0x2 &
        // 0x5 = 0 and no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all three values null, which clears the icon image, the icon
                // background and the label text.
                if (model != null) {
                    // read model.backgroundDrawable
                    modelBackgroundDrawable = model.getBackgroundDrawable();
                    // read model.iconDrawable
                    modelIconDrawable = model.getIconDrawable();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, modelIconDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, modelBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation; the listener object never changes, so model or
            // handler updates need not reattach it.
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.nordetro.features.share.data.ShareOption model = mModel;
        // eventHandler
        com.nordetro.features.share.ui.adapters.ShareOptionAdapter.OnItemClickListener eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Model and handler were copied into locals above, so both null checks and the call use
        // the same values even if a setter runs meanwhile.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if (eventHandlerJavaLangObjectNull) {
            if (modelJavaLangObjectNull) {




                // Passes the clicked view and the model's sharable data; nothing happens when
                // either the handler or the model is null.
                eventHandler.onItemClick(callbackArg_0, model.getSharableData());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
