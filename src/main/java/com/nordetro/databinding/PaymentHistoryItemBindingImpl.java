/*
 * Fills one payment history row: four text views show the view model's amount, date, detail and
 * status strings. Nothing is observed, so only setViewModel (bit 0x1) or invalidateAll (bit 0x2)
 * mark the row dirty. executeBindings copies all four strings into their views whenever either bit
 * is set.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class PaymentHistoryItemBindingImpl extends PaymentHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression, so it is found by its id and placed in slot 5
        // rather than located by tag.
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 fund text, 2 amount, 3 date, 4 status, 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The divider is not cleared here because it was matched by id rather than by a tag.
        this.mboundView0.setTag(null);
        this.tvpaymentAmount.setTag(null);
        this.tvpaymentDate.setTag(null);
        this.tvpaymentFund.setTag(null);
        this.tvpaymentStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and it alone satisfies the 0x3 mask in
                // executeBindings.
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
        // Only id 45 is accepted; any other id returns false.
        if (45 == variableId) {
            setViewModel((com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any new view model, including null, rebinds all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
        com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryItemViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentAmount = null;
        java.lang.String viewModelPaymentDate = null;
        java.lang.String viewModelPaymentDetail = null;
        java.lang.String viewModelPaymentStatus = null;

        // 0x3 covers both bits, so either a new view model or a full refresh rebuilds every text;
        // there is no finer split.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all four strings stay null, so the texts are set to null
                // and whatever the row showed before is cleared.
                if (viewModel != null) {
                    // read viewModel.paymentStatus
                    viewModelPaymentStatus = viewModel.paymentStatus;
                    // read viewModel.paymentAmount
                    viewModelPaymentAmount = viewModel.paymentAmount;
                    // read viewModel.paymentDate
                    viewModelPaymentDate = viewModel.paymentDate;
                    // read viewModel.paymentDetail
                    viewModelPaymentDetail = viewModel.paymentDetail;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpaymentAmount, viewModelPaymentAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpaymentDate, viewModelPaymentDate);
            // The fund view is filled from paymentDetail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpaymentFund, viewModelPaymentDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvpaymentStatus, viewModelPaymentStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
