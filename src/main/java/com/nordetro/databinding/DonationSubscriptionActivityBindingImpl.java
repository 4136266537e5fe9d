/*
 * Concrete binding for the donation subscription screen. It maps the inflated view tree into 24
 * slots, hands them to the parent constructor and sets up the toolbar. No variables exist, so the
 * only dirty bit is the one raised by invalidateAll. executeBindings uses that bit to call the
 * toolbar adapter with a left-arrow drawable. After that first pass the flags stay zero until
 * invalidateAll is called again.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class DonationSubscriptionActivityBindingImpl extends DonationSubscriptionActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views take slots 3 to 23. Slot 0 is the root coordinator layout, and slots 1 and
        // 2 hold the collapsing toolbar and the toolbar, whose tags are cleared below.
        sViewsWithIds.put(R.id.donationSubscriptionsDetailsLoadingView, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.donationSubscriptionsDetailsContainer, 5);
        sViewsWithIds.put(R.id.organizationLabelView, 6);
        sViewsWithIds.put(R.id.organizationView, 7);
        sViewsWithIds.put(R.id.statusLabelView, 8);
        sViewsWithIds.put(R.id.statusView, 9);
        sViewsWithIds.put(R.id.donationAmountLabelView, 10);
        sViewsWithIds.put(R.id.donationAmountView, 11);
        sViewsWithIds.put(R.id.nextPaymentDateLabelView, 12);
        sViewsWithIds.put(R.id.nextPaymentDateView, 13);
        sViewsWithIds.put(R.id.paymentMethodLabelView, 14);
        sViewsWithIds.put(R.id.paymentMethodView, 15);
        sViewsWithIds.put(R.id.donationsLabelView, 16);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 17);
        sViewsWithIds.put(R.id.donationsContainer, 18);
        sViewsWithIds.put(R.id.placeholderView, 19);
        sViewsWithIds.put(R.id.donationsListView, 20);
        sViewsWithIds.put(R.id.footerLayout, 21);
        sViewsWithIds.put(R.id.cancelRecurringDonationView, 22);
        sViewsWithIds.put(R.id.cancelRecurringDonationButton, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DonationSubscriptionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, two tagged views and the 21 id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DonationSubscriptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the loading placeholder include. When present it is wrapped with that layout's
        // own bind, which throws if any of its six cards is missing; when absent the field is
        // null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (bindings[3] != null) ? com.nordetro.databinding.DonationSubscriptionDetailsLoadingViewBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.nordetro.common.ui.views.PraySwipeRefreshLayout) bindings[17]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[2]
            );
        this.collapsingToolbarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the toolbar is set up even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the only work in executeBindings is the toolbar
                // setup.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock; a later invalidateAll sets the bit again for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes null as the second argument and, as the third, the ic_arrow_left drawable
            // resolved from the toolbar's own context; how they are applied is decided in the
            // project adapter.
            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_left));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
