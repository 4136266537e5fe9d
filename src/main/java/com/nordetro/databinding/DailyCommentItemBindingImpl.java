/*
 * Concrete binding for the daily comment item: it holds the root RelativeLayout and a CommentView,
 * pushes maxLines and the comment into the CommentView, and routes the root and comment-text long
 * clicks and the reaction-icon click to the presenter along with the current comment. Each setter
 * stores its value, ORs a bit into mDirtyFlags under the object lock, notifies observers and
 * requests a rebind. executeBindings later copies and clears the flags and applies only the view
 * updates whose bits are set. The constructor wires three listener wrappers with source ids 1 to
 * 3, which the two _internalCallback methods use to tell the sources apart.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.generated.callback.OnClickListener;
import com.nordetro.generated.callback.OnLongClickListener;

public class DailyCommentItemBindingImpl extends DailyCommentItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener, com.nordetro.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so mapBindings fills the bindings array from the two tagged
        // views alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.nordetro.module.home.shared.post.CommentView mboundView1;
    private final android.view.View.OnLongClickListener mCallback9;
    private final android.view.View.OnLongClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public DailyCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: index 0 is the root RelativeLayout and index 1 the
        // CommentView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DailyCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because none of the three variables is observable; that is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.nordetro.module.home.shared.post.CommentView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnLongClickListener(this, 1);
        // Ids 1 and 2 (root and comment text) go to the long-click handler and id 3 (reaction
        // icon) to the click handler; _internalCallbackOnLongClick checks ids 1 and 2.
        mCallback11 = new OnClickListener(this, 3);
        mCallback10 = new OnLongClickListener(this, 2);
        // Sets the full-refresh bit so the first executeBindings attaches the listeners and pushes
        // the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing is skipped: 0x8 is part of the masks 0xa
                // and 0x9 in executeBindings. For example, 0x8 & 0xa = 0x8, which is non-zero, so
                // the comment is pushed again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a setter or invalidateAll ran since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23, 8 and 13 are the same ids the matching setters pass to notifyPropertyChanged;
        // any other id returns false so the caller knows this layout has no such variable.
        if (23 == variableId) {
            // The cast unboxes an Integer, so a null value for maxLines throws
            // NullPointerException.
            setMaxLines((int) variable);
        }
        else if (8 == variableId) {
            setComment((com.calrirex.network.model.response.post.Comment) variable);
        }
        else if (13 == variableId) {
            setEventHandler((com.nordetro.features.dailies.dailycomments.DailyCommentsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMaxLines(int MaxLines) {
        this.mMaxLines = MaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setComment(@Nullable com.calrirex.network.model.response.post.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.nordetro.features.dailies.dailycomments.DailyCommentsPresenter EventHandler) {
        // Only stores the presenter and sets 0x4; no view update in executeBindings reads that
        // bit, and the callbacks read mEventHandler at event time, so a new presenter applies from
        // the next click.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copies and zeroes the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int maxLines = mMaxLines;
        com.calrirex.network.model.response.post.Comment comment = mComment;
        com.nordetro.features.dailies.dailycomments.DailyCommentsPresenter eventHandler = mEventHandler;

        // Runs only on a full refresh: the listeners and reaction visibility depend on no
        // variable, so they are set once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnLongClickListener(mCallback9);
            com.nordetro.module.home.shared.post.CommentView.setIsReactionVisible(this.mboundView1, true);
            com.nordetro.module.home.shared.post.CommentView.setOnCommentTextLongClickListener(this.mboundView1, mCallback10);
            com.nordetro.module.home.shared.post.CommentView.setReactionIconClickListener(this.mboundView1, mCallback11);
        }
        // 0xa is the comment bit 0x2 or full refresh 0x8; after setComment alone the flags are
        // 0x2, and 0x2 & 0xa is non-zero, so only the comment is pushed.
        if ((dirtyFlags & 0xaL) != 0) {
            com.nordetro.module.home.shared.post.CommentView.setComment(this.mboundView1, comment);
        }
        // 0x9 is the maxLines bit 0x1 or full refresh 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            com.nordetro.module.home.shared.post.CommentView.setMaxLines(this.mboundView1, maxLines);
        }
    }
    /**
     * Returns the presenter's result, so the presenter decides whether the long click is consumed;
     * with no presenter, or with a source other than 1 or 2, it reports false.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // only the root view (1) and the comment text (2) report long clicks
        if (sourceId != 1 && sourceId != 2) {
            return false;
        }
        // localize variables for thread safety
        com.calrirex.network.model.response.post.Comment comment = mComment;
        com.nordetro.features.dailies.dailycomments.DailyCommentsPresenter eventHandler = mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler != null
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            // comment is passed through as read, so it is null if setComment was never called.
            return eventHandler.onCommentLongClicked(callbackArg_0, comment);
        }
        return false;
    }
    /**
     * Only mCallback11 (id 3) leads here, so sourceId is not checked; nothing happens when no
     * presenter is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calrirex.network.model.response.post.Comment comment = mComment;
        com.nordetro.features.dailies.dailycomments.DailyCommentsPresenter eventHandler = mEventHandler;
        boolean eventHandlerJavaLangObjectNull = false;



        // eventHandler != null
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onCommentReactionIconClicked(callbackArg_0, comment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxLines
        flag 1 (0x2L): comment
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
