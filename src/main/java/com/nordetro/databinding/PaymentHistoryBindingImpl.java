/*
 * Keeps the payment history screen's views in step with its view model. The screen has a
 * back-arrow toolbar titled from resources, plus a list and an empty-state view whose visibilities
 * come from two observed LiveData integers. Setting the view model, or a change to either
 * LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views they cover. The bit meanings are in the flag-mapping
 * comment at the end, where 0x8 stands for a full refresh that also redraws the toolbar.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.BR;
import com.nordetro.R;

public class PaymentHistoryBindingImpl extends PaymentHistoryBinding {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds the four
     * views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PaymentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array indexed by each view's slot, and the
        // private constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateLiveDataRegistration
        // calls (slots 0 and 1) in executeBindings. View slot order is fixed: 0 root container, 1
        // toolbar, 2 list, 3 empty view.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            );
        // The tags used to locate the views are cleared once the array is built, then setRootTag
        // marks the root as belonging to this binding.
        this.recyclerView.setTag(null);
        this.rlEmptyView.setTag(null);
        this.scrollContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the toolbar and both visibilities are set even if no
        // view model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already satisfies every mask in
                // executeBindings (0xf, 0xd, 0xe and the toolbar check all include it).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left; the flags are read under the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted, and setViewModel notifies with that same id; any other
        // id returns false so the caller knows it was not handled here.
        if (45 == variableId) {
            setViewModel((com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryViewModel ViewModel) {
        // Bit 0x4 falls inside both the 0xd and 0xe masks, so a new view model (or null) rebinds
        // both visibilities but leaves the toolbar alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the empty view's
        // LiveData, 1 for the list's. Returning true reports that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPaymentHistoryRecyclerViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyViewVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelEmptyViewVisibility, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, which sets only bit 0x1 (empty view); any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentHistoryRecyclerViewVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelPaymentHistoryRecyclerViewVisibility, int fieldId) {
        // Same as the empty-view handler, but for the list's LiveData, setting bit 0x2.
        if (fieldId == BR._all) {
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
        // Flags are copied and zeroed under the lock, so a change that lands while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryViewModel viewModel = mViewModel;
        java.lang.Integer viewModelEmptyViewGetValue = null;
        android.graphics.drawable.Drawable toolbarContextGetDrawableR = null;
        java.lang.String toolbarResourcesGetStringRStringGiving_history = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyViewVisibility = null;
        int viewModelPaymentHistoryRecyclerViewVisibilityGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPaymentHistoryRecyclerViewVisibility = null;
        android.content.Context toolbarContext = null;
        int viewModelEmptyViewVisibilityGetValueInt0 = 0;
        java.lang.Integer viewModelPaymentHistoryRecyclerViewVisibilityGetValue = null;
        android.content.res.Resources toolbarResources = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: the empty view's LiveData changed, the view model
            // changed, or a full refresh was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyViewVisibility
                        viewModelEmptyViewVisibility = viewModel.emptyViewVisibility;
                    }
                    // Re-registers slot 0 on every such pass so the binding observes whichever
                    // LiveData the current view model holds; a null view model passes null here.
                    updateLiveDataRegistration(0, viewModelEmptyViewVisibility);


                    // A null view model, a null LiveData or a null value all leave the Integer
                    // null, and safeUnbox turns that into 0, which is View.VISIBLE.
                    if (viewModelEmptyViewVisibility != null) {
                        // read viewModel.emptyViewVisibility.getValue()
                        viewModelEmptyViewGetValue = viewModelEmptyViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.emptyViewVisibility.getValue())
                    viewModelEmptyViewVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyViewGetValue);
            }
            // 0xe is bits 0x2, 0x4 and 0x8, covering the list's LiveData the same way through slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentHistoryRecyclerViewVisibility
                        viewModelPaymentHistoryRecyclerViewVisibility = viewModel.paymentHistoryRecyclerViewVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelPaymentHistoryRecyclerViewVisibility);


                    if (viewModelPaymentHistoryRecyclerViewVisibility != null) {
                        // read viewModel.paymentHistoryRecyclerViewVisibility.getValue()
                        viewModelPaymentHistoryRecyclerViewVisibilityGetValue = viewModelPaymentHistoryRecyclerViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.paymentHistoryRecyclerViewVisibility.getValue())
                    viewModelPaymentHistoryRecyclerViewVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaymentHistoryRecyclerViewVisibilityGetValue);
            }
        }
        // The toolbar title and back-arrow drawable come only from resources, never from the view
        // model, so they are resolved just on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

                toolbarResources = this.toolbar.getResources();
                toolbarContext = this.toolbar.getContext();
                toolbarResourcesGetStringRStringGiving_history = toolbarResources.getString(R.string.giving_history);
                toolbarContextGetDrawableR = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbarContext, R.drawable.ic_arrow_left);
        }
        // Worked case: a change to the list's LiveData sets only 0x2, so this branch runs while
        // the empty-view branch (0xd) and the toolbar branch (0x8) are skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerView.setVisibility(viewModelPaymentHistoryRecyclerViewVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlEmptyView.setVisibility(viewModelEmptyViewVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, toolbarResourcesGetStringRStringGiving_history, toolbarContextGetDrawableR);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyViewVisibility
        flag 1 (0x2L): viewModel.paymentHistoryRecyclerViewVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
