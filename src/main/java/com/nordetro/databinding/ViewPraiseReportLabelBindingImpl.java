/*
 * Shows a post view model's praise-report label on a five-view layout: an icon, the parent layout,
 * the label text and a recipient-count text, plus an arrow view that is only looked up.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits under a lock before copying the model's fields onto the views.
 * A null model sends null text and background, a 0 colour and a 0 image resource to the views.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class ViewPraiseReportLabelBindingImpl extends ViewPraiseReportLabelBinding  {

    /**
     * No other layouts are included, so the view lookup has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The arrow has no bound value, so its id is mapped to slot 4 explicitly so mapBindings
        // can still find it and store it there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.praise_reports_label_arrow, 4);
    }

    public ViewPraiseReportLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array (slots 0 to 4) with the root and the views it
        // locates, and the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPraiseReportLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 4 arrow, 1 icon, 0 root LinearLayout, 2 label text, 3 recipient count; a
        // local field count of 0 matches onFieldChange watching nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.praiseReportsLabelIcon.setTag(null);
        this.praiseReportsLabelParent.setTag(null);
        this.praiseReportsLabelText.setTag(null);
        this.privatePrayerRecipientCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind shows the model's values even if setViewModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the catch-all bit 0x2; executeBindings masks with 0x3, so this
        // bit alone causes a full refresh.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left over from setViewModel or invalidateAll means executeBindings has
            // not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 42 is accepted and sent to setViewModel, where a value of another type
        // fails the cast; any other id returns false so the caller knows it was not bound.
        if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.post.PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.shared.post.PostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock keeps this OR from interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 42 before the rebind is requested.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change arriving during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPraiseReportLabelText = null;
        android.graphics.drawable.Drawable viewModelPraiseReportLabelBackground = null;
        com.nordetro.module.home.shared.post.PostViewModel viewModel = mViewModel;
        int viewModelPraiseReportLabelTextColor = 0;
        java.lang.String viewModelPrivatePrayerRecipientCount = null;
        int viewModelPraiseReportLabelImageDrawableRes = 0;

        // For example, after only setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the model
        // is read; the flags cannot be 0x0 here once a rebind is running.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults declared above stay in place and are still pushed
                // to the views.
                if (viewModel != null) {
                    // read viewModel.praiseReportLabelText
                    viewModelPraiseReportLabelText = viewModel.praiseReportLabelText;
                    // read viewModel.praiseReportLabelBackground
                    viewModelPraiseReportLabelBackground = viewModel.praiseReportLabelBackground;
                    // read viewModel.praiseReportLabelTextColor
                    viewModelPraiseReportLabelTextColor = viewModel.praiseReportLabelTextColor;
                    // read viewModel.privatePrayerRecipientCount
                    viewModelPrivatePrayerRecipientCount = viewModel.privatePrayerRecipientCount;
                    // read viewModel.praiseReportLabelImageDrawableRes
                    viewModelPraiseReportLabelImageDrawableRes = viewModel.praiseReportLabelImageDrawableRes;
                }
        }
        // All five views are updated together whenever either bit is set, since the model has a
        // single flag.
        if ((dirtyFlags & 0x3L) != 0) {

            com.nordetro.databinding.ImageViewBindingAdaptersKt.setImageDrawableRes(this.praiseReportsLabelIcon, viewModelPraiseReportLabelImageDrawableRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.praiseReportsLabelParent, viewModelPraiseReportLabelBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseReportsLabelText, viewModelPraiseReportLabelText);
            // A colour of 0 from a null model is fully transparent as an ARGB int.
            this.praiseReportsLabelText.setTextColor(viewModelPraiseReportLabelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privatePrayerRecipientCount, viewModelPrivatePrayerRecipientCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
