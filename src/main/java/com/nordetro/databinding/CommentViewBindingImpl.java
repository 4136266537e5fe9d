/*
 * Binds the view_comment layout, which can have several top-level roots, to a CommentView. Its
 * constructor maps five view slots, keeps the author image and a LinearLayout for itself, and
 * passes the reaction image, text and timestamp to the superclass. setView marks bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then loads the
 * author's profile image with a default drawable. A click on the author image reaches
 * _internalCallbackOnClick, which forwards to the current CommentView when it is not null.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.nordetro.R;

public class CommentViewBindingImpl extends CommentViewBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text and timestamp are found by id and placed in slots 3 and 4; the other slots come
        // from views tagged for binding, giving 0 image, 1 LinearLayout, 2 reaction image.
        sViewsWithIds.put(R.id.comment_text, 3);
        sViewsWithIds.put(R.id.comment_timestamp, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public CommentViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five is the slot count, matching indices 0 through 4 used in the constructor below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private CommentViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing tags on mapped views removes the marker used during mapping; the text and
        // timestamp were found by id and are not cleared here.
        this.commentReactionImage.setTag(null);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags every root so the binding can be recovered from any of them.
        setRootTag(roots);
        // listeners
        mCallback12 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind so the listener is attached and the default profile image is
        // shown even before setView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone also satisfies the 0x3 mask, so a full invalidate refreshes the image
                // as well as the listener.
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
        // Only id 41 is accepted here; any other id returns false.
        if (41 == variableId) {
            setView((com.nordetro.module.home.shared.post.CommentView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.nordetro.module.home.shared.post.CommentView View) {
        this.mView = View;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent
            // executeBindings that is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
        com.nordetro.module.home.shared.post.CommentView view = mView;
        java.lang.String viewCommentAuthorImageUrl = null;

        // With no view, or a view whose commentAuthorImageUrl is null, a null URL reaches
        // setProfileImage, which then has the default drawable to fall back on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (view != null) {
                    // read view.commentAuthorImageUrl
                    viewCommentAuthorImageUrl = view.commentAuthorImageUrl;
                }
        }
        // The listener is set only on a full invalidate, because the callback object never
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is resolved with the image's own context on each image
            // refresh.
            ImageViewBindingAdaptersKt.setProfileImage(this.mboundView0, viewCommentAuthorImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.vec_default_profile_small_all));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view != null
        boolean viewJavaLangObjectNull = false;
        // view
        com.nordetro.module.home.shared.post.CommentView view = mView;


        // A click before setView, or after it is set to null, is ignored.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {


            view.onAuthorImageClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
