/*
 * Keeps four view-model LiveData values and the view model itself in step with the layout's views,
 * and routes clicks on four views to the click handler. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Typing in serviceName flows the
 * other way: an inverse listener writes the text into viewModel.serviceName, which sets bit 0x2
 * and rebinds that field. Clicks reach the handler through OnClickListener objects that carry ids
 * 1 to 4.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class EditCommunityServiceTimesActivityBindingImpl extends EditCommunityServiceTimesActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The two views listed below are located by id into slots 6
        // and 7 of the bindings array and are cast to toolbar and textView1 in the constructor;
        // they take no bound values.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.text_view_1, 7);
    }
    /**
     * Each callback wraps this binding and a source id: mCallback15 is id 1 (back), mCallback16 is
     * id 2 (day), mCallback17 is id 3 (time) and mCallback18 is id 4 (next). The id selects the
     * branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener serviceNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the serviceName text changes and copies the text into viewModel.serviceName.
        // It does nothing when the view model or that LiveData is null, so edits made before
        // setViewModel are not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceName.getValue()
            //         is viewModel.serviceName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(serviceName);
            // localize variables for thread safety
            // viewModel.serviceName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceName = null;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityTimesViewModel viewModel = mViewModel;
            // viewModel.serviceName != null
            boolean viewModelServiceNameJavaLangObjectNull = false;



            viewModelServiceNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelServiceNameJavaLangObjectNull) {


                viewModelServiceName = viewModel.serviceName;

                viewModelServiceNameJavaLangObjectNull = (viewModelServiceName) != (null);
                if (viewModelServiceNameJavaLangObjectNull) {




                    // Setting the LiveData reaches onFieldChange for local field 1, which sets bit
                    // 0x2 and schedules a rebind that writes this text back into serviceName.
                    viewModelServiceName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public EditCommunityServiceTimesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots: slots 0 to 5 hold the bound views, and slots 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditCommunityServiceTimesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.nordetro.views.RemoveErrorEditText) bindings[3]
            , (com.nordetro.views.RemoveErrorEditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags that were used to locate the views during mapping. setRootTag then lets
        // ViewDataBinding find this binding again from the root view.
        this.activityPhysicalAddress.setTag(null);
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.selectDay.setTag(null);
        this.selectTime.setTag(null);
        this.serviceName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.nordetro.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.nordetro.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind. It replaces the all-ones starting value of mDirtyFlags
        // with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone passes every mask in executeBindings,
                // since each mask includes it, so all views and listeners get bound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or LiveData change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids match those the setters pass to notifyPropertyChanged: 6 for the click
        // handler and 42 for the view model. Any other id is ignored and reported with false, and
        // a value of the wrong type fails the cast.
        if (6 == variableId) {
            setClickHandler((com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityTimesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x10, because the handler is read from
            // mClickHandler at click time. Setting it therefore updates no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityTimesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask (0x61, 0x62, 0x64, 0x68). A new view model
            // therefore rereads all four LiveData fields and moves their observers to the new
            // instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0
        // serviceTime, 1 serviceName, 2 isNextEnabled, 3 serviceDay. The return value tells the
        // base class whether to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServiceTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNextEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelServiceDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelServiceTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceTime, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other fieldId returns false and sets no bit,
        // so no rebind follows; the three handlers below work the same way with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceDay(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelServiceDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being updated sets fresh bits, which are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelServiceTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNextEnabled = null;
        com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity clickHandler = mClickHandler;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceName = null;
        java.lang.String viewModelServiceNameGetValue = null;
        com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityTimesViewModel viewModel = mViewModel;
        java.lang.String viewModelServiceDayGetValue = null;
        java.lang.Boolean viewModelIsNextEnabledGetValue = null;
        boolean safeUnboxViewModelIsNextEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelServiceDay = null;

        // 0x6f covers every bit except the click handler's 0x10, so a handler change on its own
        // skips all view-model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Worked case: after serviceTime changes only 0x1 is set. 0x1 & 0x61 is non-zero, so
            // this branch runs, while 0x1 & 0x62, 0x64 and 0x68 are zero, so the other three
            // LiveData are not reread.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceTime
                        viewModelServiceTime = viewModel.serviceTime;
                    }
                    // Called even when the LiveData is null, which drops the observer on the
                    // previous instance. With a non-null value it observes the new instance under
                    // local field 0.
                    updateLiveDataRegistration(0, viewModelServiceTime);


                    // A missing view model or LiveData leaves the value null, and the setText call
                    // below then clears selectTime.
                    if (viewModelServiceTime != null) {
                        // read viewModel.serviceTime.getValue()
                        viewModelServiceTimeGetValue = viewModelServiceTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceName
                        viewModelServiceName = viewModel.serviceName;
                    }
                    updateLiveDataRegistration(1, viewModelServiceName);


                    if (viewModelServiceName != null) {
                        // read viewModel.serviceName.getValue()
                        viewModelServiceNameGetValue = viewModelServiceName.getValue();
                    }
            }
            // If the view model, the LiveData or its value is null, safeUnbox yields false. The
            // next button therefore stays disabled until isNextEnabled holds true.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNextEnabled
                        viewModelIsNextEnabled = viewModel.isNextEnabled;
                    }
                    updateLiveDataRegistration(2, viewModelIsNextEnabled);


                    if (viewModelIsNextEnabled != null) {
                        // read viewModel.isNextEnabled.getValue()
                        viewModelIsNextEnabledGetValue = viewModelIsNextEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNextEnabled.getValue())
                    safeUnboxViewModelIsNextEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNextEnabledGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceDay
                        viewModelServiceDay = viewModel.serviceDay;
                    }
                    updateLiveDataRegistration(3, viewModelServiceDay);


                    if (viewModelServiceDay != null) {
                        // read viewModel.serviceDay.getValue()
                        viewModelServiceDayGetValue = viewModelServiceDay.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x40, so the click listeners and the text watcher are attached
        // on a full bind and not on every change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(mCallback15);
            this.nextButton.setOnClickListener(mCallback18);
            this.selectDay.setOnClickListener(mCallback16);
            this.selectTime.setOnClickListener(mCallback17);
            // Only the after-change slot carries a listener, serviceNameandroidTextAttrChanged,
            // which pushes user edits back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serviceNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.nextButton.setEnabled(safeUnboxViewModelIsNextEnabledGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectDay, viewModelServiceDayGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTime, viewModelServiceTimeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, viewModelServiceNameGetValue);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. Each branch calls the
     * handler only when mClickHandler is non-null, so clicks before setClickHandler, or after it
     * is set to null, are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.nordetro.module.community.editcommunitymain.editservicetimes.EditCommunityServiceTimesActivity clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 3 belongs to selectTime, so that click reaches onServiceTimeClicked; the cases
            // are not in id order.
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onServiceTimeClicked();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onBackClicked();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onSelectDayClicked();
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serviceTime
        flag 1 (0x2L): viewModel.serviceName
        flag 2 (0x4L): viewModel.isNextEnabled
        flag 3 (0x8L): viewModel.serviceDay
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
