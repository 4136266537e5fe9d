/*
 * Copies fields of a DonationPayment into the full payment row. setModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. If either bit is set, it reads fund name, organization name,
 * date, amount and status from the model and pushes them into the text views. Organization name,
 * date and status text also set their views' visibility, hiding each view when its value is null
 * or empty. The constructor maps a thirteen-slot view array and calls invalidateAll, so a first
 * pass is always scheduled.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class DonationPaymentFullItemBindingImpl extends DonationPaymentFullItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 12 are views found by id. Slots 1 to 5 (title, description, additional info,
     * amount, status) are not in this map, which is why those five and the root are the views
     * whose tags get cleared.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentStartGuideline, 6);
        sViewsWithIds.put(R.id.contentEndGuideline, 7);
        sViewsWithIds.put(R.id.contentTopGuideline, 8);
        sViewsWithIds.put(R.id.contentBottomGuideline, 9);
        sViewsWithIds.put(R.id.amountBarrier, 10);
        sViewsWithIds.put(R.id.thumbnailView, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DonationPaymentFullItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, five text views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DonationPaymentFullItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: additionalInfoView is
        // slot 3 and titleView slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        this.additionalInfoView.setTag(null);
        this.amountView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first pass, which renders even if setModel is never
        // called. In that case every text is null and the description, additional-info and status
        // views are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; the 0x3 mask in executeBindings treats it exactly
                // like a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted, the same id setModel reports through notifyPropertyChanged. Any
        // other id returns false and changes nothing, and a non-DonationPayment value throws
        // ClassCastException in the cast.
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
        // ORing the bit under the lock keeps a pending invalidate bit. Observers are told of
        // property 26 before the rebind is requested.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Copying then clearing under the lock means a setModel landing during this pass sets
            // the bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStatusColorToken = null;
        boolean modelDateEmpty = false;
        boolean modelOrganizationNameEmpty = false;
        java.lang.String modelStatusText = null;
        int modelDateEmptyViewGoneViewVisible = 0;
        com.calrirex.network.features.donations.DonationPayment.Status modelStatus = null;
        java.lang.String modelAmount = null;
        int modelOrganizationNameEmptyViewGoneViewVisible = 0;
        boolean modelStatusTextEmpty = false;
        java.lang.String modelDate = null;
        int modelStatusTextEmptyViewGoneViewVisible = 0;
        // The model is read once into a local, so the whole pass works from one reference even if
        // setModel runs meanwhile.
        com.calrirex.network.features.donations.DonationPayment model = mModel;
        java.lang.String modelFundName = null;
        java.lang.String modelOrganizationName = null;

        // Either bit 0x1 or 0x2 triggers a full recompute of every value; nothing here is updated
        // piecemeal.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null. TextUtils.isEmpty treats null as
                // empty, so all three conditional views end up GONE.
                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.fundName
                    modelFundName = model.getFundName();
                    // read model.organizationName
                    modelOrganizationName = model.getOrganizationName();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.amount
                    modelAmount = model.getAmount();
                }


                // A null status leaves both the colour token and the status text null, which hides
                // statusView.
                if (modelStatus != null) {
                    // read model.status.colorToken
                    modelStatusColorToken = modelStatus.getColorToken();
                    // read model.status.text
                    modelStatusText = modelStatus.getText();
                }
                // read TextUtils.isEmpty(model.organizationName)
                modelOrganizationNameEmpty = android.text.TextUtils.isEmpty(modelOrganizationName);
                // read TextUtils.isEmpty(model.date)
                modelDateEmpty = android.text.TextUtils.isEmpty(modelDate);
            // Bits 0x4 to 0x80 record which side of each emptiness check was taken, and are set
            // only in the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelOrganizationNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDateEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(model.status.text)
                modelStatusTextEmpty = android.text.TextUtils.isEmpty(modelStatusText);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatusTextEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (TextUtils.isEmpty(model.status.text)) ? View.GONE : View.VISIBLE
                modelStatusTextEmptyViewGoneViewVisible = ((modelStatusTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (TextUtils.isEmpty(model.organizationName)) ? View.GONE : View.VISIBLE
                modelOrganizationNameEmptyViewGoneViewVisible = ((modelOrganizationNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (TextUtils.isEmpty(model.date)) ? View.GONE : View.VISIBLE
                modelDateEmptyViewGoneViewVisible = ((modelDateEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: fundName set, organizationName empty and date non-empty shows the title and
        // additional info and hides the description. Amount text is always set, since amountView
        // has no visibility rule.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoView, modelDate);
            this.additionalInfoView.setVisibility(modelDateEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, modelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, modelOrganizationName);
            this.descriptionView.setVisibility(modelOrganizationNameEmptyViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, modelStatusText);
            this.statusView.setVisibility(modelStatusTextEmptyViewGoneViewVisible);
            // The colour comes from the status token through the project's adapter, with null as
            // its last argument; a null status passes a null token.
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextColor(this.statusView, modelStatusColorToken, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelFundName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(model.organizationName) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(model.organizationName) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(model.status.text) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(model.status.text) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(model.date) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(model.date) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
