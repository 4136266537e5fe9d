/*
 * Binds the edit-community-phone-number screen's views to an EditCommunityPhoneNumberModel and an
 * EditCommunityPhoneNumberActivity click handler. Setters and three LiveData observers set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and updates
 * only the matching views: the done button's enabled state, the error message's text and
 * visibility, and a text-change listener on phoneInput that forwards edits to the view model. Back
 * and done clicks reach the handler through two numbered callbacks.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class EditCommunityPhoneNumberActivityBindingImpl extends EditCommunityPhoneNumberActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // community_toolbar, title and ccp carry no binding tag, so they are found by id and
        // placed in slots 5, 6 and 7. None of the three is written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.community_toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ccp, 7);
    }
    // listeners
    private OnTextChangedImpl mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private long mDirtyFlags = -1L;

    public EditCommunityPhoneNumberActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 to 4 from layout tags and 5 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditCommunityPhoneNumberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views in slots 0 to 4, the ones located by tag, have their tags cleared.
        this.backButton.setTag(null);
        this.doneClick.setTag(null);
        this.errorMessage.setTag(null);
        this.phoneInput.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Id 2 is the done callback and id 1 the back callback, matching the cases in
        // _internalCallbackOnClick.
        mCallback7 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests, so the first pass reads all
                // values and also attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // Any id other than these two returns false and changes nothing.
        if (6 == variableId) {
            setClickHandler((com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x30 through 0x34. A new view model therefore
            // re-registers all three LiveData and re-points the text listener, while the click
            // listeners stay as first attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is error visibility, 1 the done-button enable flag and 2 the error text. Each
        // handler marks its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelEnableDoneButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableDoneButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableDoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a LiveData change during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorTextVisibility = 0;
        boolean viewModelEnableDoneButtonGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorTextVisibility1 = null;
        OnTextChangedImpl viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String viewModelErrorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableDoneButton1 = null;
        com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity clickHandler = mClickHandler;
        java.lang.Boolean viewModelEnableDoneButtonGetValue1 = null;
        com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorText1 = null;
        java.lang.Integer viewModelErrorTextVisibilityGetValue1 = null;

        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorTextVisibility
                        viewModelErrorTextVisibility1 = viewModel.errorTextVisibility;
                    }
                    // Passing null when there is no view model stops slot 0 from observing a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelErrorTextVisibility1);


                    // A null Integer unboxes to 0, which equals View.VISIBLE, so the error message
                    // shows when no visibility value has been posted.
                    if (viewModelErrorTextVisibility1 != null) {
                        // read viewModel.errorTextVisibility.getValue()
                        viewModelErrorTextVisibilityGetValue1 = viewModelErrorTextVisibility1.getValue();
                    }


                    // read safeUnbox(viewModel.errorTextVisibility.getValue())
                    viewModelErrorTextVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTextVisibilityGetValue1);
            }
            // Reached only on a full or view-model rebind, since no LiveData change sets 0x10 or
            // 0x20.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel::onTextChanged, reusing the cached listener
                        if (mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                            mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                        }
                        // The listener object is cached in a field and re-pointed at the current
                        // model, so a new view model allocates nothing. This branch runs only with
                        // a non-null model, so setValue returns the cached listener. With no
                        // model, the local stays null and setTextWatcher below gets no on-changed
                        // callback.
                        viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);

                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enableDoneButton
                        viewModelEnableDoneButton1 = viewModel.enableDoneButton;
                    }
                    updateLiveDataRegistration(1, viewModelEnableDoneButton1);


                    // A null Boolean unboxes to false, so done stays disabled until the model
                    // posts true.
                    if (viewModelEnableDoneButton1 != null) {
                        // read viewModel.enableDoneButton.getValue()
                        viewModelEnableDoneButtonGetValue1 = viewModelEnableDoneButton1.getValue();
                    }


                    // read safeUnbox(viewModel.enableDoneButton.getValue())
                    viewModelEnableDoneButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableDoneButtonGetValue1);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText1 = viewModel.errorText;
                    }
                    updateLiveDataRegistration(2, viewModelErrorText1);


                    // errorText is not unboxed; a null string goes straight to setText.
                    if (viewModelErrorText1 != null) {
                        // read viewModel.errorText.getValue()
                        viewModelErrorTextGetValue = viewModelErrorText1.getValue();
                    }
            }
        }
        // Only a full invalidation attaches the click listeners, since the callback objects are
        // fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backButton.setOnClickListener(mCallback7);
            this.doneClick.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.doneClick.setEnabled(viewModelEnableDoneButtonGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.errorMessage.setVisibility(viewModelErrorTextVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the on-changed callback is wired and there is no inverse listener. phoneInput
            // edits are therefore only reported through onTextChanged, never written into a model
            // field by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberActivity clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A click with no handler set is ignored.
        if (clickHandlerJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // clickHandler.onDoneClicked()
                    clickHandler.onDoneClicked();
                    break;
                }
                case 1: {
                    // clickHandler.onBackClicked()
                    clickHandler.onBackClicked();
                    break;
                }
            }
        }
    }
    /**
     * Adapter that lets the binding pass the current view model's onTextChanged method as a
     * TextViewBindingAdapter.OnTextChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberModel value;
        public OnTextChangedImpl setValue(com.nordetro.module.community.editcommunitymain.editphonenumber.EditCommunityPhoneNumberModel value) {
            this.value = value;
            // Returning null for a null model lets the caller treat an absent model as no listener
            // at all.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards all four arguments unchanged to the model last given to setValue.
            value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTextVisibility
        flag 1 (0x2L): viewModel.enableDoneButton
        flag 2 (0x4L): viewModel.errorText
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
