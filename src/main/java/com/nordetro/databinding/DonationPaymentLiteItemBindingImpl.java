/*
 * Binds a DonationPayment model to a list row. The row shows amount, date and status text views;
 * the status view is hidden when its text is empty and tinted from the status color token.
 * setModel stores the model, raises a dirty bit and asks for a rebind. executeBindings later reads
 * the model once, copies its values into the views and clears the flags. The flags are read and
 * written under the object's lock, so bits set while a bind runs survive for the next pass.
 */
package com.nordetro.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.configurations.bindings.TextViewBindingAdaptersKt;
import com.nordetro.R;

public class DonationPaymentLiteItemBindingImpl extends DonationPaymentLiteItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots 4 to 10 in the bindings
        // array. Slot 0 is the root, and slots 1 to 3 hold the date, amount and status text views.
        sViewsWithIds.put(R.id.contentStartGuideline, 4);
        sViewsWithIds.put(R.id.contentEndGuideline, 5);
        sViewsWithIds.put(R.id.contentTopGuideline, 6);
        sViewsWithIds.put(R.id.contentBottomGuideline, 7);
        sViewsWithIds.put(R.id.amountBarrier, 8);
        sViewsWithIds.put(R.id.thumbnailView, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DonationPaymentLiteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, three bound text views at 1 to 3, and the seven id-only
        // views listed above at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DonationPaymentLiteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            );
        this.amountView.setTag(null);
        this.dateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if no model is
        // ever set. With a null model all three texts become null and the status view is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; with the model bit 0x1 it makes up the 0x3
                // mask that executeBindings tests.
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
        // Only variable id 26, the model, is accepted; any other id returns false so the caller
        // knows nothing was stored.
        if (26 == variableId) {
            setModel((com.calrirex.network.features.donations.DonationPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.donations.DonationPayment Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 26 and schedules a rebind; the views themselves only
        // change when executeBindings runs.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setModel that runs after this point sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStatusText = null;
        com.calrirex.network.features.donations.DonationPayment.Status modelStatus = null;
        int statusViewTextViewVISIBLEGONE = 0;
        java.lang.String modelStatusColorToken = null;
        java.lang.String modelDate = null;
        java.lang.String modelAmount = null;
        com.calrirex.network.features.donations.DonationPayment model = mModel;
        boolean modelStatusTextEmptyJavaLangStringNull = false;

        // Either the model bit or the invalidate-all bit means every view below is refreshed in
        // full.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.date
                    modelDate = model.getDate();
                    // read model.amount
                    modelAmount = model.getAmount();
                    // read model.status
                    modelStatus = model.getStatus();
                }

                // A null model leaves status null as well, so the color token and status text both
                // stay null.
                if (modelStatus != null) {
                    // read model.status.colorToken
                    modelStatusColorToken = modelStatus.getColorToken();
                    // read model.status.text
                    modelStatusText = modelStatus.getText();
                }


            // read model.status.text.isEmpty()
            modelStatusTextEmptyJavaLangStringNull = TextUtils.isEmpty(modelStatusText);
            // Records the branch of the empty test in the local flag copy: 0x8 when the status
            // text is empty, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                // For example, a status text of "" or null makes this true and the status view
                // becomes GONE; "Paid" makes it false and the view becomes VISIBLE.
                if(modelStatusTextEmptyJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.status.text.isEmpty() ? View.GONE : View.VISIBLE
                statusViewTextViewVISIBLEGONE = ((modelStatusTextEmptyJavaLangStringNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, modelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, modelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, modelStatusText);
            this.statusView.setVisibility(statusViewTextViewVISIBLEGONE);
            // The color token string goes to a project adapter with a null third argument; how the
            // token becomes a color is decided in that adapter.
            TextViewBindingAdaptersKt.setTextColor(this.statusView, modelStatusColorToken, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
