/*
 * Fills one recent-search result row from a RecentSearch.Result with a title, description, extra
 * info, thumbnail shape and image, and a content description on the root. setModel sets bit 0x1
 * and requests a rebind. executeBindings copies the flags, reads five values from the model, hides
 * the description and extra-info views when their text is empty, and passes the thumbnail to the
 * shape and image helpers. The remove button is mapped but receives no value from the model.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class RecentSearchResultItemBindingImpl extends RecentSearchResultItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Finds removeButton by its resource ID and stores it at index 5 of the binding array,
        // after the tagged views at 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.removeButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecentSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the root at 0, thumbnail 1, title 2, description 3, extra info 4
        // and the remove button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecentSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to mark bound views, now that each is held in a field.
        this.additionalInfoView.setTag(null);
        this.descriptionView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x2, which still passes the 0x3 mask and so forces a full pass.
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
        // ID 26 sets the model, and any other ID returns false.
        if (26 == variableId) {
            setModel((com.nordetro.features.search.data.RecentSearch.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.nordetro.features.search.data.RecentSearch.Result Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a new model. For example, 0x1 & 0x3 = 0x1, so every value is reread on
            // the next pass.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a setModel that runs during binding from being lost
            // until the next pass.
            mDirtyFlags = 0;
        }
        int modelAdditionalInfoBooleanVisibilityGoneVisible = 0;
        java.lang.String modelImageUrl = null;
        java.lang.String modelAdditionalInfo = null;
        java.lang.String modelDescription = null;
        int modelDescriptionBooleanVisibilityGoneVisible = 0;
        boolean modelDescriptionBooleanEmpty = false;
        java.lang.String modelImageCornerRadius = null;
        boolean modelAdditionalInfoBooleanEmpty = false;
        java.lang.String modelTitle = null;
        com.nordetro.features.search.data.RecentSearch.Result model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all five strings stay null. TextUtils.isEmpty(null) is true,
                // so both optional text views are then set to GONE.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.additionalInfo
                    modelAdditionalInfo = model.getAdditionalInfo();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.imageCornerRadiusToken
                    modelImageCornerRadius = model.getImageCornerRadiusToken();
                }


                // read TextUtils.isEmpty(model.additionalInfo)
                modelAdditionalInfoBooleanEmpty = android.text.TextUtils.isEmpty(modelAdditionalInfo);
                // read TextUtils.isEmpty(model.description)
                modelDescriptionBooleanEmpty = android.text.TextUtils.isEmpty(modelDescription);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelAdditionalInfoBooleanEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDescriptionBooleanEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(model.additionalInfo) ? View.GONE : View.VISIBLE
                modelAdditionalInfoBooleanVisibilityGoneVisible = ((modelAdditionalInfoBooleanEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.description) ? View.GONE : View.VISIBLE
                modelDescriptionBooleanVisibilityGoneVisible = ((modelDescriptionBooleanEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, an empty description with extra info "2 km" makes the description view GONE
        // and the extra-info view VISIBLE. The text itself is set either way.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoView, modelAdditionalInfo);
            this.additionalInfoView.setVisibility(modelAdditionalInfoBooleanVisibilityGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, modelDescription);
            this.descriptionView.setVisibility(modelDescriptionBooleanVisibilityGoneVisible);
            // The thumbnail shape comes from the model's corner radius token, and the image URL is
            // loaded afterwards with the same snapshot.
            com.calrirex.configurations.bindings.ImageViewBindingAdaptersKt.setShape(this.thumbnailView, modelImageCornerRadius);
            com.calrirex.configurableui.ImageLoaderKt.load(this.thumbnailView, modelImageUrl, null, null, 0.0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The title also becomes the row's content description, but only when getBuildSdkInt()
            // reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(modelTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
