/*
 * Keeps the views of the successful-giving screen in step with a GivingDelightViewModel.
 * setViewModel stores the model and marks it dirty. Changes to the model's three MutableLiveData
 * fields arrive through onFieldChange, which sets one bit each in mDirtyFlags. requestRebind then
 * leads to executeBindings, which takes and clears the bits under the lock, reads only the
 * LiveData values whose bits (or the model or full-refresh bits) are set, re-registers each
 * LiveData in its slot, and writes title, body and image to their views. The bit layout is given
 * by the flag mapping at the end of the class.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class SuccessfulGivingActivityBindingImpl extends SuccessfulGivingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its index in the bindings array that mapBindings fills; these views
        // carry ids but no expressions, so they are only looked up once here.
        sViewsWithIds.put(R.id.confetti_animation_container, 4);
        sViewsWithIds.put(R.id.container_success, 5);
        sViewsWithIds.put(R.id.organisation_image_card_view, 6);
        sViewsWithIds.put(R.id.next_button, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    /**
     * mapBindings walks root and returns an array of 8 slots, indices 0 to 7, which the private
     * constructor then casts into fields.
     */
    public SuccessfulGivingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SuccessfulGivingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2, the ones used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.thankYouMessage.setTag(null);
        this.thankYouTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and requests the first bind, so every bound view is written even before a
        // model is set; with a null model each text and the image url are passed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings (0x19,
                // 0x1a, 0x1c, 0x1f), so it alone forces all three views to rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            setViewModel((com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightViewModel ViewModel) {
        // A null model is accepted and makes executeBindings treat every LiveData and value as
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three view masks, so swapping the model rereads title, image and
            // body even though none of their LiveData fired.
            mDirtyFlags |= 0x8L;
        }
        // Tells property observers of this binding that the model variable changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1
        // organizationImage, 2 body; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrganizationImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Any other fieldId is ignored and returns false, leaving the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which of the view masks only the image mask 0x1a includes.
     */
    private boolean onChangeViewModelOrganizationImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrganizationImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, picked up only by the body mask 0x1c.
     */
    private boolean onChangeViewModelBody(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving during this pass sets a fresh
        // bit and is handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelOrganizationImageGetValue = null;
        com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.GivingDelightViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrganizationImage = null;
        java.lang.String viewModelBodyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBody = null;

        // 0x1f covers every known bit; if none is set nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


                // read viewModel.title
                viewModelTitle = ((viewModel != null) ? viewModel.title : null);
                // read viewModel.organizationImage
                viewModelOrganizationImage = ((viewModel != null) ? viewModel.organizationImage : null);
                // read viewModel.body
                viewModelBody = ((viewModel != null) ? viewModel.body : null);
            // 0x19 is title, model or full refresh; for example a title change alone (0x1) passes
            // here and at the title view check but fails 0x1a and 0x1c, so image and body keep
            // their current contents.
            if ((dirtyFlags & 0x19L) != 0) {



                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
                // Called even when the LiveData is null, so slot 0 tracks whatever title LiveData
                // the current model has; its later changes come back as localFieldId 0.
                updateLiveDataRegistration(0, viewModelTitle);

            }
            if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModelOrganizationImage != null) {
                    // read viewModel.organizationImage.getValue()
                    viewModelOrganizationImageGetValue = viewModelOrganizationImage.getValue();
                }
                // Keeps slot 1 tied to the current organizationImage LiveData, or to none when it
                // is null.
                updateLiveDataRegistration(1, viewModelOrganizationImage);

            }
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModelBody != null) {
                    // read viewModel.body.getValue()
                    viewModelBodyGetValue = viewModelBody.getValue();
                }
                // Keeps slot 2 tied to the current body LiveData, or to none when it is null.
                updateLiveDataRegistration(2, viewModelBody);

            }
        }
        // Same mask as the read above, so the url passed here was fetched in this pass and is null
        // only when the model, the LiveData or its value is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The drawable is loaded through AppCompatResources on each image rebind and handed to
            // the adapter together with the url.
            ImageViewBindingAdaptersKt.setCommunityImageUrl(this.mboundView1, viewModelOrganizationImageGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.vec_payment_error));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thankYouMessage, viewModelBodyGetValue);
        }
        // Mask 0x19 matches the title read block, so the text is set only when it was reread.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thankYouTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.organizationImage
        flag 2 (0x4L): viewModel.body
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
