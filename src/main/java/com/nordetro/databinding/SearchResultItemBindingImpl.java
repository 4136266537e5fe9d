/*
 * Keeps a search-result row in step with a SearchResult model and a nullable Boolean locked flag.
 * Each setter stores its value, sets its bit in mDirtyFlags, notifies the property id and requests
 * a rebind. executeBindings later takes and clears the flags under the object lock and pushes only
 * the parts whose bits were set. Bit 0x1 marks the model, 0x2 the locked flag and 0x4 a full
 * refresh, so the masks 0x5 and 0x6 pick out the model-driven views and the lock-driven view. The
 * constructor maps six views, clears their tags and calls invalidateAll, so the first pass writes
 * everything.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchResultItemBindingImpl extends SearchResultItemBinding  {

    /**
     * Both lookup tables are null: this layout has no included layouts and no extra id-only views
     * for mapBindings to locate.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root ConstraintLayout and slots 1 to 5
        // are the bound children handed to the super constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange reports no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views have been mapped; setRootTag then ties the root view to
        // this binding instance.
        this.additionalInfoView.setTag(null);
        this.descriptionView.setTag(null);
        this.lockView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags; 0x4 alone satisfies both the 0x5 and 0x6 masks in
        // executeBindings, so a full refresh rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (26 == variableId) {
            setModel((com.nordetro.features.search.data.SearchResult) variable);
        }
        else if (22 == variableId) {
            setLocked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.nordetro.features.search.data.SearchResult Model) {
        // The field is written outside the lock and only the dirty bit is guarded, so
        // executeBindings reads whatever mModel holds when it runs.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setLocked(@Nullable java.lang.Boolean Locked) {
        this.mLocked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so a setter that runs during this
        // pass sets its bit in the fresh mDirtyFlags and causes a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageCornerRadiusToken = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelAdditionalInfo = null;
        com.nordetro.features.search.data.SearchResult model = mModel;
        boolean modelAdditionalInfoJavaLangObjectNullJavaLangCharSequenceIsEmpty = false;
        java.lang.Boolean locked = mLocked;
        java.lang.String modelDescription = null;
        boolean modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty = false;
        boolean safeUnbox1 = false;
        int descriptionViewAndroidVisibilityVISIBLEDescriptionViewAndroidVisibilityGONE = 0;
        java.lang.String modelTitle = null;
        int additionalInfoViewAndroidVisibilityGONEAdditionalInfoViewAndroidVisibilityVISIBLE = 0;
        int lockedLockViewAndroidVisibilityINVISIBLELockViewAndroidVisibilityVISIBLE = 0;

        // Runs on a model change or a full refresh. With a null model every string stays null,
        // TextUtils.isEmpty(null) is true, and so the texts are cleared and the info and
        // description views are set GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.additionalInfo
                    modelAdditionalInfo = model.getAdditionalInfo();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.imageCornerRadiusToken
                    modelImageCornerRadiusToken = model.getImageCornerRadiusToken();
                }


                // read TextUtils.isEmpty(model.additionalInfo)
                modelAdditionalInfoJavaLangObjectNullJavaLangCharSequenceIsEmpty = android.text.TextUtils.isEmpty(modelAdditionalInfo);
                // read TextUtils.isEmpty(model.description)
                modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty = android.text.TextUtils.isEmpty(modelDescription);
            // Records in the local snapshot which side of each emptiness test was taken; the view
            // updates below test only the 0x5 and 0x6 masks.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelAdditionalInfoJavaLangObjectNullJavaLangCharSequenceIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(model.additionalInfo) ? View.GONE : View.VISIBLE
                additionalInfoViewAndroidVisibilityGONEAdditionalInfoViewAndroidVisibilityVISIBLE = ((modelAdditionalInfoJavaLangObjectNullJavaLangCharSequenceIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(model.description) ? View.GONE : View.VISIBLE
                descriptionViewAndroidVisibilityVISIBLEDescriptionViewAndroidVisibilityGONE = ((modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false, so an unset locked flag makes the lock icon
        // INVISIBLE, which keeps its space in the layout, unlike the GONE used for the text views.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(locked)
                safeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(locked);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnbox1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(locked) ? View.VISIBLE : View.INVISIBLE
                lockedLockViewAndroidVisibilityINVISIBLELockViewAndroidVisibilityVISIBLE = ((safeUnbox1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: description "Fresh" with additionalInfo "" gives a visible description and a
        // GONE additional-info view, and the title also becomes the root's content description.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInfoView, modelAdditionalInfo);
            this.additionalInfoView.setVisibility(additionalInfoViewAndroidVisibilityGONEAdditionalInfoViewAndroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, modelDescription);
            this.descriptionView.setVisibility(descriptionViewAndroidVisibilityVISIBLEDescriptionViewAndroidVisibilityGONE);
            // The shape comes from the corner-radius token before the image URL is loaded into the
            // same view; the remaining load arguments are passed as null, null and 0.0.
            com.calrirex.configurations.bindings.ImageViewBindingAdaptersKt.setShape(this.thumbnailView, modelImageCornerRadiusToken);
            com.calrirex.configurableui.ImageLoaderKt.load(this.thumbnailView, modelImageUrl, null, null, 0.0d);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            // The root's content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(modelTitle);
            }
        }
        // Only a locked change or a full refresh reaches here; a model-only change (flags 0x1)
        // leaves the lock icon as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            this.lockView.setVisibility(lockedLockViewAndroidVisibilityINVISIBLELockViewAndroidVisibilityVISIBLE);
        }
    }
}
