/*
 * Concrete binding for the more-communities row: it maps the root ConstraintLayout, the text view
 * and the arrow, and turns a click on the root into a call to the handler's
 * onViewMoreCommunitiesClicked. One OnClickListener, built in the constructor, forwards clicks to
 * _internalCallbackOnClick with source id 1, and executeBindings attaches it to the root only on a
 * full invalidation. Two dirty bits are kept: 0x1 for a new event handler and 0x2 for a full
 * invalidation. The handler bit needs no view update because the listener reads the field when the
 * click happens.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class MoreCommunitiesItemBindingImpl extends MoreCommunitiesItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the text view and slot 2 the arrow, with slot 0 taken by the root, so three
        // slots are mapped.
        sViewsWithIds.put(R.id.view_more_communities, 1);
        sViewsWithIds.put(R.id.right_arrow, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once and reused on every rebind; the 1 passed when it is created is the source id
     * reported back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback47;

    public MoreCommunitiesItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreCommunitiesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must be assigned in the constructor because the field is final; executeBindings attaches
        // it during the first pass.
        mCallback47 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, the one that makes executeBindings set the click
                // listener.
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
        // 13 is the id this binding uses for the event handler, the same id its setter notifies;
        // any other id returns false so the caller knows nothing was set.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.post.recipients.PostRecipientsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies observers under id 13 and requests a rebind; that
     * pass changes no view, because executeBindings acts only on 0x2.
     */
    public void setEventHandler(@Nullable com.nordetro.module.home.post.recipients.PostRecipientsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        com.nordetro.module.home.post.recipients.PostRecipientsActivity eventHandler = mEventHandler;

        // Only a full invalidation attaches the listener; a new handler on its own does not need
        // it, since the same listener goes on reading mEventHandler.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback47);
        }
    }
    /**
     * Called by the shared listener; the handler is copied into a local first, so a
     * setEventHandler(null) on another thread cannot null it between the check and the call, and
     * with no handler the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean eventHandlerJavaLangObjectNull = false;
        com.nordetro.module.home.post.recipients.PostRecipientsActivity eventHandler = mEventHandler;


        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onViewMoreCommunitiesClicked();
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
