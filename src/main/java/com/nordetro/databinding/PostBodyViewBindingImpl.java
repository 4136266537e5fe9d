/*
 * Binds the post body view (a root FrameLayout, the body TextView and a "see more" label) to one
 * PostBodyView variable. Changes to that variable, or to its seeMoreVisibility and maxLines
 * LiveData, set bits in mDirtyFlags and request a rebind. executeBindings then applies the label's
 * visibility and the body's line limit. The label's click listener is attached once and forwards
 * each click to whichever PostBodyView is held at click time.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PostBodyViewBindingImpl extends PostBodyViewBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public PostBodyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array is expected to hold 3 views: 0 root, 1 body text, 2 see more label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostBodyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for seeMoreVisibility and 1 for maxLines.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.bodyText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeMoreLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes all three masks used in executeBindings (0xd, 0xe and 0x8), so one
                // full pass reads both LiveData fields and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Only the id that setView notifies with is accepted; any other id returns false.
        if (41 == variableId) {
            setView((com.nordetro.module.home.shared.post.PostBodyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.nordetro.module.home.shared.post.PostBodyView View) {
        this.mView = View;
        synchronized(this) {
            // 0x4 re-reads both LiveData fields but does not re-attach the listener. The listener
            // needs no update because the callback reads mView when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the see-more bit 0x1 and slot 1 to the max-lines bit 0x2; a true return
        // lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSeeMoreVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewMaxLines((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSeeMoreVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewSeeMoreVisibility, int fieldId) {
        switch (fieldId) {
            // Only field id 0, which a LiveData value change uses, marks the binding dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewMaxLines, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewSeeMoreVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewSeeMoreVisibilityLiveData = null;
        com.nordetro.module.home.shared.post.PostBodyView view = mView;
        int viewMaxLines = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewMaxLinesLiveData = null;
        java.lang.Integer viewMaxLinesGetValue = null;
        java.lang.Integer viewSeeMoreVisibilityGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (view != null) {
                    // read view.seeMoreVisibility
                    viewSeeMoreVisibilityLiveData = view.seeMoreVisibility;
                }
                // Passing null when there is no view unregisters the observer from the previous
                // view's LiveData.
                updateLiveDataRegistration(0, viewSeeMoreVisibilityLiveData);


                if (viewSeeMoreVisibilityLiveData != null) {
                    // read view.seeMoreVisibility.getValue()
                    viewSeeMoreVisibilityGetValue = viewSeeMoreVisibilityLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(view.seeMoreVisibility.getValue())
                viewSeeMoreVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewSeeMoreVisibilityGetValue);
            }
                // Example: a maxLines change sets only 0x2. Because 0x2 & 0xd is 0 and 0x2 & 0xe
                // is 2, only the line limit is re-read and applied.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (view != null) {
                            // read view.maxLines
                            viewMaxLinesLiveData = view.maxLines;
                        }
                        updateLiveDataRegistration(1, viewMaxLinesLiveData);


                        // With no view or no value, the Integer stays null and safeUnbox gives 0,
                        // so the body text receives setMaxLines(0).
                        if (viewMaxLinesLiveData != null) {
                            // read view.maxLines.getValue()
                            viewMaxLinesGetValue = viewMaxLinesLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(view.maxLines.getValue())
                        viewMaxLines = androidx.databinding.ViewDataBinding.safeUnbox(viewMaxLinesGetValue);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.bodyText.setMaxLines(viewMaxLines);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidation, since the same callback object serves every
            // later view.
            this.seeMoreLabel.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the view or its value is null this applies 0 (View.VISIBLE), so the label is
            // shown in that case.
            this.seeMoreLabel.setVisibility(viewSeeMoreVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view
        com.nordetro.module.home.shared.post.PostBodyView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // mView is read at click time, so a click after setView(null) does nothing instead of
        // throwing.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {



            view.onSeeMoreClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view.seeMoreVisibility
        flag 1 (0x2L): view.maxLines
        flag 2 (0x4L): view
        flag 3 (0x8L): null
    flag mapping end*/
}
