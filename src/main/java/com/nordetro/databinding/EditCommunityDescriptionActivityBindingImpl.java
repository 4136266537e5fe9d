/*
 * Binds the edit-community-description screen's views to an EditCommunityDescriptionViewModel and
 * an EditCommunityDescriptionActivity click handler. Setters and LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. Text typed into editbox flows back into
 * viewModel.descriptionBody through an inverse listener, and the back and done buttons reach the
 * handler through two numbered click callbacks. The flag mapping at the end of the class names
 * what each bit stands for.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.nordetro.R;

/**
 * Implementing the click-callback listener lets both button callbacks funnel into
 * _internalCallbackOnClick on this binding.
 */
public class EditCommunityDescriptionActivityBindingImpl extends EditCommunityDescriptionActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // community_toolbar has no binding tag, so it is found by id and put in slot 5 of the
        // array mapBindings fills, which the constructor then casts to the RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.community_toolbar, 5);
    }
    /**
     * Runs when editbox text changes and copies the current string into viewModel.descriptionBody.
     * It sets no dirty bit, so this write does not trigger a rebind. With no view model attached,
     * the typed text is dropped.
     */
    private InverseBindingListener editboxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.descriptionBody
            //         is viewModel.descriptionBody = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editbox);
            // localize variables for thread safety
            // viewModel
            com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.descriptionBody
                viewModel.descriptionBody = callbackArg_0;
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x20 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public EditCommunityDescriptionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views: slots 0 to 4 come from the layout's binding tags and slot
        // 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditCommunityDescriptionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching slots 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views once they have been
        // mapped.
        this.backButton.setTag(null);
        this.doneClick.setTag(null);
        this.editbox.setTag(null);
        this.scrollContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 for back, 2
        // for done.
        mCallback31 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Marks the binding fully dirty, so the first executeBindings attaches the listeners and
        // reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 lies inside every mask executeBindings tests
                // (0x30, 0x31, 0x32, 0x34), so on its own it forces every branch, plus the
                // listener setup that only 0x20 triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 42 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves the binding untouched and returns false, telling the caller that the variable
        // does not belong to this layout.
        if (6 == variableId) {
            setClickHandler((com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 is set here, but no mask in executeBindings includes it, because the handler
            // is read only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x30, 0x31, 0x32 and 0x34. A new view model therefore
            // re-reads the text fields and re-registers all three LiveData observers, but does not
            // re-attach the click listeners, which only 0x20 does.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the back-button
        // drawable, 1 the done-button visibility and 2 the edit-text enable flag. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackButtonDrawableRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDoneButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEnableDescriptionEditText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackButtonDrawableRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackButtonDrawableRes, int fieldId) {
        // Only fieldId 0 marks the bit; any other fieldId is ignored and reported as no change.
        // The two handlers below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDoneButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDoneButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableDescriptionEditText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableDescriptionEditText, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change arriving while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionBody = null;
        int viewModelDoneButtonVisibility = 0;
        com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity clickHandler = mClickHandler;
        int viewModelBackButtonDrawableResGetValueJavaLangIntegerNull = 0;
        java.lang.String viewModelTitleText = null;
        java.lang.Integer viewModelDoneButtonVisibilityGetValue = null;
        java.lang.Boolean viewModelEnableDescriptionEditTextGetValue = null;
        boolean viewModelEnableDescriptionEditTextGetValueJavaLangBooleanViewModelEnableDescriptionEditTextInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDoneButtonVisibility1 = null;
        com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackButtonDrawableRes1 = null;
        java.lang.Integer viewModelBackButtonDrawableResGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableDescriptionEditText1 = null;

        // 0x37 is the union of every bit that needs a value read from the view model; a pending
        // 0x8 alone skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // descriptionBody and titleText are plain fields, not LiveData, so they are re-read
            // only on a full rebind or when a view model is set. Changing them in place does not
            // update the screen.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionBody
                        viewModelDescriptionBody = viewModel.descriptionBody;
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backButtonDrawableRes
                        viewModelBackButtonDrawableRes1 = viewModel.backButtonDrawableRes;
                    }
                    // Called even with null, so slot 0 stops observing any LiveData held over from
                    // a previous view model.
                    updateLiveDataRegistration(0, viewModelBackButtonDrawableRes1);


                    // A null LiveData or a null value is unboxed to 0, which is then passed to the
                    // image adapter as the resource id.
                    if (viewModelBackButtonDrawableRes1 != null) {
                        // read viewModel.backButtonDrawableRes.getValue()
                        viewModelBackButtonDrawableResGetValue = viewModelBackButtonDrawableRes1.getValue();
                    }


                    // read safeUnbox(viewModel.backButtonDrawableRes.getValue())
                    viewModelBackButtonDrawableResGetValueJavaLangIntegerNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackButtonDrawableResGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.doneButtonVisibility
                        viewModelDoneButtonVisibility1 = viewModel.doneButtonVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelDoneButtonVisibility1);


                    // A missing value unboxes to 0, which equals View.VISIBLE, so the done button
                    // shows until the model posts another value.
                    if (viewModelDoneButtonVisibility1 != null) {
                        // read viewModel.doneButtonVisibility.getValue()
                        viewModelDoneButtonVisibilityGetValue = viewModelDoneButtonVisibility1.getValue();
                    }


                    // read safeUnbox(viewModel.doneButtonVisibility.getValue())
                    viewModelDoneButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDoneButtonVisibilityGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enableDescriptionEditText
                        viewModelEnableDescriptionEditText1 = viewModel.enableDescriptionEditText;
                    }
                    updateLiveDataRegistration(2, viewModelEnableDescriptionEditText1);


                    // A null Boolean unboxes to false, leaving editbox unfocusable until the model
                    // posts true.
                    if (viewModelEnableDescriptionEditText1 != null) {
                        // read viewModel.enableDescriptionEditText.getValue()
                        viewModelEnableDescriptionEditTextGetValue = viewModelEnableDescriptionEditText1.getValue();
                    }


                    // read safeUnbox(viewModel.enableDescriptionEditText.getValue())
                    viewModelEnableDescriptionEditTextGetValueJavaLangBooleanViewModelEnableDescriptionEditTextInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableDescriptionEditTextGetValue);
            }
        }
        // Only a full invalidation attaches the click listeners and the text watcher, because they
        // are fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback30);
            this.doneClick.setOnClickListener(mCallback31);
            // Only the inverse-binding listener is installed; the before, on and after text
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editbox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editboxandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageViewBindingAdaptersKt.setImageDrawableRes(this.backButton, viewModelBackButtonDrawableResGetValueJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.doneClick.setVisibility(viewModelDoneButtonVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both calls take the same flag, so when editing is disabled the box cannot gain focus
            // by key or by touch.
            this.editbox.setFocusable(viewModelEnableDescriptionEditTextGetValueJavaLangBooleanViewModelEnableDescriptionEditTextInt0);
            this.editbox.setFocusableInTouchMode(viewModelEnableDescriptionEditTextGetValueJavaLangBooleanViewModelEnableDescriptionEditTextInt0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a
            // rebind does not reset the cursor while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editbox, viewModelDescriptionBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleText);
        }
    }
    /**
     * Created once in the constructor and attached during the first full binding.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetro.module.community.editcommunitymain.editdescription.EditCommunityDescriptionActivity clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // The handler is read at click time; with none set, the click is ignored.
        if (clickHandlerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // clickHandler.onBackClicked()
                    clickHandler.onBackClicked();
                    break;
                }
                case 2: {
                    // clickHandler.onDoneClicked()
                    clickHandler.onDoneClicked();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.backButtonDrawableRes
        flag 1 (0x2L): viewModel.doneButtonVisibility
        flag 2 (0x4L): viewModel.enableDescriptionEditText
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
