/*
 * Drives the share screen from a SharableData model and a click listener. Four views take part in
 * binding: shareImage, shareTitle and shareDescription follow the model and sendButton gets the
 * listener, while the ten views listed in sViewsWithIds are only located. Dirty bit 0x1 marks the
 * model, 0x2 the listener and 0x4 a full refresh. executeBindings takes and clears these bits
 * under the object lock, then applies mask 0x5 to the model-driven views and 0x6 to the button.
 * The constructor clears the bound views' tags and calls invalidateAll, so the first pass sets all
 * four.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class ShareActivityBindingImpl extends ShareActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 14 are id-only views; slot 0 is the root and slots 1 to 4 hold the bound
        // views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.search_bar_container, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.share_content_barrier_top, 8);
        sViewsWithIds.put(R.id.share_content_barrier_bottom, 9);
        sViewsWithIds.put(R.id.share_options, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.fragment_container, 12);
        sViewsWithIds.put(R.id.bottom_sheet, 13);
        sViewsWithIds.put(R.id.chip_bar, 14);
    }

    /**
     * All bits set, so bindings read as pending until invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ShareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, the four bound views and the ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are handed over in the super constructor's parameter order; for example
        // bottomSheet comes from slot 13 and toolbar from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (com.nordetro.module.home.shared.chipbar.ChipBarView) bindings[14]
            , (android.view.View) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The root here is a CoordinatorLayout, unlike the ConstraintLayout roots of the item
        // rows.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four bound views have their tags cleared; the id-only views are
        // found by id.
        this.sendButton.setTag(null);
        this.shareDescription.setTag(null);
        this.shareImage.setTag(null);
        this.shareTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x5 and 0x6 masks, so a full refresh reapplies the
                // listener and all model-driven views.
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
        // Id 26 goes to setModel and 13 to setEventHandler; any other id returns false without
        // changing state.
        if (26 == variableId) {
            setModel((com.nordetro.deeplinks.data.SharableData) variable);
        }
        else if (13 == variableId) {
            setEventHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.nordetro.deeplinks.data.SharableData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable android.view.View.OnClickListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        long dirtyFlags = 0;
        // Taking and resetting the flags in one locked step keeps a setter that runs during this
        // pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        java.lang.String modelDescription = null;
        boolean modelImageUrlJavaLangObjectNullJavaLangCharSequenceIsEmpty = false;
        int shareDescriptionAndroidVisibility = 0;
        int shareImageAndroidVisibility = 0;
        com.nordetro.deeplinks.data.SharableData model = mModel;
        java.lang.String modelTitle = null;
        boolean modelImageUrlJavaLangObjectNull = false;
        boolean modelTitleJavaLangObjectNull = false;
        boolean modelDescriptionJavaLangObjectNull = false;
        android.view.View.OnClickListener eventHandler = mEventHandler;
        int shareTitleAndroidVisibility = 0;
        boolean modelTitleJavaLangObjectNullJavaLangCharSequenceIsEmpty = false;
        boolean modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty1 = false;

        // Runs on a model change or a full refresh. Visibility follows non-emptiness: a non-empty
        // string shows its view, while an empty or null string hides it GONE. A null model makes
        // all three strings null, so all three views go GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // read TextUtils.isEmpty(model.imageUrl)
                modelImageUrlJavaLangObjectNullJavaLangCharSequenceIsEmpty = android.text.TextUtils.isEmpty(modelImageUrl);
                // read TextUtils.isEmpty(model.description)
                modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty1 = android.text.TextUtils.isEmpty(modelDescription);
                // read TextUtils.isEmpty(model.title)
                modelTitleJavaLangObjectNullJavaLangCharSequenceIsEmpty = android.text.TextUtils.isEmpty(modelTitle);
                // read !TextUtils.isEmpty(model.imageUrl)
                modelImageUrlJavaLangObjectNull = !modelImageUrlJavaLangObjectNullJavaLangCharSequenceIsEmpty;
                // read !TextUtils.isEmpty(model.description)
                modelDescriptionJavaLangObjectNull = !modelDescriptionJavaLangObjectNullJavaLangCharSequenceIsEmpty1;
                // read !TextUtils.isEmpty(model.title)
                modelTitleJavaLangObjectNull = !modelTitleJavaLangObjectNullJavaLangCharSequenceIsEmpty;
            // Records the branch taken for each visibility test in the local snapshot only; the
            // updates below test just the 0x5 and 0x6 masks.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !TextUtils.isEmpty(model.imageUrl) ? View.VISIBLE : View.GONE
                shareImageAndroidVisibility = ((modelImageUrlJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(model.description) ? View.VISIBLE : View.GONE
                shareDescriptionAndroidVisibility = ((modelDescriptionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(model.title) ? View.VISIBLE : View.GONE
                shareTitleAndroidVisibility = ((modelTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a listener change or a full refresh, independent of the model; a null handler is
        // passed straight to setOnClickListener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.sendButton.setOnClickListener(eventHandler);
        }
        // Example: title "Photos", description null and imageUrl "" show the title with its text,
        // clear the description and hide it GONE, and hide the image GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareDescription, modelDescription);
            this.shareDescription.setVisibility(shareDescriptionAndroidVisibility);
            // Visibility is set before load, and load still runs when the URL is empty and the
            // image is hidden; its remaining arguments are null, null and 0.0.
            this.shareImage.setVisibility(shareImageAndroidVisibility);
            com.calrirex.configurableui.ImageLoaderKt.load(this.shareImage, modelImageUrl, null, null, 0.0d);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTitle, modelTitle);
            this.shareTitle.setVisibility(shareTitleAndroidVisibility);
        }
    }
}
