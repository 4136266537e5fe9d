/*
 * Shows up to three reactor profile images and a label for more reactions, all driven by one
 * ReactionsView variable. setView stores the variable, sets bit 0x1 and requests a rebind.
 * executeBindings copies the flags, reads nine plain fields from the view in one step, and then
 * applies visibility, image URL, text and text colour to four views. The layout has several root
 * views, so mapping works over an array of roots rather than a single root.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class ReactionsViewBindingImpl extends ReactionsViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ReactionsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps four views across all roots, with no included layouts and no lookups by ID.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ReactionsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root is handed to the base class as its root view.
        super(bindingComponent, roots[0], 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags every root, not just the first, with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit. Together with 0x1 it forms the 0x3 mask that
                // executeBindings checks.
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
        // ID 41 is the only variable this layout accepts, and any other ID returns false.
        if (41 == variableId) {
            setView((com.nordetro.module.home.shared.post.ReactionsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.nordetro.module.home.shared.post.ReactionsView View) {
        this.mView = View;
        synchronized(this) {
            // Marks the view as changed. For example, 0x1 & 0x3 = 0x1, so the next pass rereads
            // every field.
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
            // Zeroing the flags under the lock keeps a setView that runs during binding from being
            // lost. Its bit survives for the next pass.
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.shared.post.ReactionsView view = mView;
        int viewMoreReactionsTextColor = 0;
        int viewProfileImage1Visibility = 0;
        int viewMoreReactionsVisibility = 0;
        int viewProfileImage2Visibility = 0;
        int viewProfileImage3Visibility = 0;
        java.lang.String viewProfileImageUrl1 = null;
        java.lang.String viewMoreReactionsText = null;
        java.lang.String viewProfileImageUrl2 = null;
        java.lang.String viewProfileImageUrl3 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view leaves every int at 0 and every string null. A visibility of 0
                // equals View.VISIBLE, so all four views stay shown, with null URLs, null label
                // text and a text colour of 0, which is fully transparent.
                if (view != null) {
                    // read view.moreReactionsTextColor
                    viewMoreReactionsTextColor = view.moreReactionsTextColor;
                    // read view.profileImage1Visibility
                    viewProfileImage1Visibility = view.profileImage1Visibility;
                    // read view.moreReactionsVisibility
                    viewMoreReactionsVisibility = view.moreReactionsVisibility;
                    // read view.profileImage2Visibility
                    viewProfileImage2Visibility = view.profileImage2Visibility;
                    // read view.profileImage3Visibility
                    viewProfileImage3Visibility = view.profileImage3Visibility;
                    // read view.profileImageUrl1
                    viewProfileImageUrl1 = view.profileImageUrl1;
                    // read view.moreReactionsText
                    viewMoreReactionsText = view.moreReactionsText;
                    // read view.profileImageUrl2
                    viewProfileImageUrl2 = view.profileImageUrl2;
                    // read view.profileImageUrl3
                    viewProfileImageUrl3 = view.profileImageUrl3;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image gets its visibility first and then its URL with the default small profile
            // drawable. The three pairs of calls differ only in which view and which fields they
            // use.
            this.mboundView0.setVisibility(viewProfileImage1Visibility);
            ImageViewBindingAdaptersKt.setProfileImage(this.mboundView0, viewProfileImageUrl1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.vec_default_profile_small_all));
            this.mboundView1.setVisibility(viewProfileImage2Visibility);
            ImageViewBindingAdaptersKt.setProfileImage(this.mboundView1, viewProfileImageUrl2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.vec_default_profile_small_all));
            this.mboundView2.setVisibility(viewProfileImage3Visibility);
            ImageViewBindingAdaptersKt.setProfileImage(this.mboundView2, viewProfileImageUrl3, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.vec_default_profile_small_all));
            // Sets the label text and then its colour and visibility, all from the same snapshot
            // of the view's fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewMoreReactionsText);
            this.mboundView3.setTextColor(viewMoreReactionsTextColor);
            this.mboundView3.setVisibility(viewMoreReactionsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
