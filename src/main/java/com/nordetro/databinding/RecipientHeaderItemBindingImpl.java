/*
 * Keeps a bit mask of dirty flags so that executeBindings writes only the views whose inputs
 * changed. Setting the view model or the event handler stores it, sets its flag, fires
 * notifyPropertyChanged and requests a rebind. Changes to the view model's selectAllVisibility and
 * allText LiveData arrive through onFieldChange, which sets their own flags. A click on the
 * select-all button passes through one OnClickListener wrapper into _internalCallbackOnClick,
 * which hands the current view model to the event handler. The mask is read and written only under
 * the instance lock.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.generated.callback.OnClickListener;

public class RecipientHeaderItemBindingImpl extends RecipientHeaderItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    /**
     * mapBindings is asked for three views; the private constructor takes the root from index 0,
     * the title from 1 and the button from 2.
     */
    public RecipientHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecipientHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 watches selectAllVisibility and slot 1 watches allText, as
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags the views carried from the layout once their references are
        // held.
        this.mboundView0.setTag(null);
        this.selectAllButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so _internalCallbackOnClick never needs to branch
        // on sourceId.
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4. Every mask tested in executeBindings contains 0x10, so this
                // one bit forces every view update; for example 0x10 & 0x19 = 0x10, which is
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 selects the event handler and id 42 the view model; any other id returns false,
        // telling the caller this layout has no such variable.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.shared.contact.HeaderViewModel.OnHeaderAllClickedListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.contact.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.home.shared.contact.HeaderViewModel.OnHeaderAllClickedListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // No view branch in executeBindings tests 0x4 alone, because the handler is read at
            // click time rather than written into a view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.shared.contact.HeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of the masks 0x19, 0x18 and 0x1a, so a new view model re-reads the
            // name and both LiveData values and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the slots passed to updateLiveDataRegistration; a true
        // result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAllVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAllText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectAllVisibility, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks the flag; any other id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAllText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAllText, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.shared.contact.HeaderViewModel.OnHeaderAllClickedListener eventHandler = mEventHandler;
        com.nordetro.module.home.shared.contact.HeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.Integer viewModelSelectAllVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectAllVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAllText = null;
        int viewModelSelectAllVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAllTextGetValue = null;

        // 0x1b covers flags 0, 1, 3 and 4, so a change to the event handler alone (0x4) skips
        // every view-model read.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 covers the visibility LiveData, the view model and full invalidation.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectAllVisibility
                            viewModelSelectAllVisibility = viewModel.selectAllVisibility;
                        }
                        // Runs even when the LiveData is null, so an observer left from a previous
                        // view model is dropped.
                        updateLiveDataRegistration(0, viewModelSelectAllVisibility);


                        // A missing LiveData or a null value leaves the Integer null, and
                        // safeUnbox then yields 0, which is View.VISIBLE, so the button shows by
                        // default.
                        if (viewModelSelectAllVisibility != null) {
                            // read viewModel.selectAllVisibility.getValue()
                            viewModelSelectAllVisibilityGetValue = viewModelSelectAllVisibility.getValue();
                        }


                        // read safeUnbox(viewModel.selectAllVisibility.getValue())
                        viewModelSelectAllVisibilityViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAllVisibilityGetValue);
                }
                // name is a plain field with no observer, so the title refreshes only on a new
                // view model or a full invalidation (0x18).
                if ((dirtyFlags & 0x18L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                }
                // 0x1a covers the allText LiveData, the view model and full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allText
                            viewModelAllText = viewModel.allText;
                        }
                        updateLiveDataRegistration(1, viewModelAllText);


                        if (viewModelAllText != null) {
                            // read viewModel.allText.getValue()
                            viewModelAllTextGetValue = viewModelAllText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllButton, viewModelAllTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.selectAllButton.setVisibility(viewModelSelectAllVisibilityViewGONEViewVISIBLE);
        }
        // The listener never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.selectAllButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetro.module.home.shared.contact.HeaderViewModel.OnHeaderAllClickedListener eventHandler = mEventHandler;
        com.nordetro.module.home.shared.contact.HeaderViewModel viewModel = mViewModel;
        boolean eventHandlerJavaLangObjectNull = false;



        // With no handler, the click is ignored; the view model is passed on even when it is null.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onHeaderAllClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectAllVisibility
        flag 1 (0x2L): viewModel.allText
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
