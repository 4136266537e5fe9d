/*
 * Keeps the address screen's six edit fields and its view model in step in both directions, and
 * routes three clicks to the activity. Each setter stores a variable, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits; for view-model or
 * full-refresh bits it copies six view-model strings into the fields, and on a full refresh it
 * also attaches text watchers and click listeners. Each watcher's inverse listener writes edited
 * text straight back into the matching view-model field. Each click listener calls
 * _internalCallbackOnClick, which reads the current click handler at click time.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

/**
 * Implements the Listener interface so the three click listeners built in the constructor can
 * report back into _internalCallbackOnClick with their numeric id.
 */
public class EditCommunityAddressActivityBindingImpl extends EditCommunityAddressActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of the four views without binding expressions to slots 9 through
        // 12, after the nine tagged views at slots 0 through 8; mapBindings fills those slots,
        // giving the 13-slot array the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.scroll_view_container, 11);
        sViewsWithIds.put(R.id.map_content, 12);
    }
    /**
     * Each click listener is created once and attached only on a full refresh. The number each was
     * built with picks the case in _internalCallbackOnClick: 1 for back, 2 for done, 3 for street.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener aptNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the apartment field's text as a String and assigns it to viewModel.aptName. With
        // no view model set, the edit is dropped. The assignment sets no dirty flag and sends no
        // notification, so it never causes a rebind back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.aptName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(aptName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.aptName = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the city field; its text lands in viewModel.city, not in a field named
     * after the view.
     */
    private androidx.databinding.InverseBindingListener cityNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.city = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Writes the country field's text into viewModel.country, or drops it when no view model is
     * set.
     */
    private androidx.databinding.InverseBindingListener countryandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.country
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(country);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.country = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Writes the state field's text into viewModel.state.
     */
    private androidx.databinding.InverseBindingListener stateNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.state = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Writes the street field's text into viewModel.streetAddress; the same view also has a click
     * listener attached in executeBindings.
     */
    private androidx.databinding.InverseBindingListener streetNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.streetAddress
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.streetAddress = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Writes the zip code field's text into viewModel.zipCode.
     */
    private androidx.databinding.InverseBindingListener zipCodeNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(zipCodeNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.zipCode = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * Bit set of pending work: 0x1 means the click handler changed, 0x2 the view model changed,
     * 0x4 a full refresh. The starting value -1L has every bit set, so hasPendingBindings reports
     * true until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public EditCommunityAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 13 slots: tagged views at their tag index,
        // and the views listed in sViewsWithIds at slots 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditCommunityAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, then casts
        // each slot to its view type. Each slot number must match the layout's tag or its
        // sViewsWithIds entry.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.nordetro.views.RemoveErrorEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.nordetro.views.RemoveErrorEditText) bindings[5]
            , (com.nordetro.views.RemoveErrorEditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (com.nordetro.views.RemoveErrorEditText) bindings[6]
            , (com.nordetro.views.RemoveErrorEditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.nordetro.views.RemoveErrorEditText) bindings[7]
            );
        // Clears the tags mapBindings used to find the nine tagged views; the four views found by
        // id are left alone.
        this.activityPhysicalAddress.setTag(null);
        this.aptName.setTag(null);
        this.backButton.setTag(null);
        this.cityName.setTag(null);
        this.country.setTag(null);
        this.doneClick.setTag(null);
        this.stateName.setTag(null);
        this.streetName.setTag(null);
        this.zipCodeNumber.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from its
        // root.
        setRootTag(root);
        // listeners
        mCallback27 = new com.nordetro.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass, which puts the view-model text into the fields and attaches
        // every listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone drives both blocks of
                // executeBindings. Right after construction, dirtyFlags is 0x4, so 0x4 & 0x6 = 0x4
                // and 0x4 & 0x4 = 0x4, and both the text copy and the listener setup run.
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

    /**
     * Accepts variable ids 6 (click handler) and 42 (view model). Any other id returns false, so
     * the caller knows this layout has no such variable. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: clickHandler, 42: viewModel
        if (6 == variableId) {
            setClickHandler((com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets only the 0x1 bit, and executeBindings has no block for that bit alone. For
            // dirtyFlags 0x1, 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0, so the pass does nothing. The new
            // handler still takes effect on the next click, because clicks read mClickHandler
            // directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks that variable 6 changed, then schedules a
        // binding pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the 0x2 bit, which falls inside the 0x6 mask, so the next pass rereads all six
            // strings from the new view model. Watchers are not reattached, because the inverse
            // listeners read mViewModel each time they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind. Later
        // writes to the view model's plain fields reach the screen only after setViewModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. A setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryCountry = null;
        java.lang.String viewModelZipCode = null;
        java.lang.String viewModelStreetAddress = null;
        com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity clickHandler = mClickHandler;
        java.lang.String viewModelCity = null;
        com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelState = null;
        java.lang.String viewModelAptName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every string stays null, and those nulls are what get
                // written to the six fields below.
                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.zipCode;
                    // read viewModel.state
                    viewModelState = viewModel.state;
                    // read viewModel.country
                    countryCountry = viewModel.country;
                    // read viewModel.aptName
                    viewModelAptName = viewModel.aptName;
                    // read viewModel.city
                    viewModelCity = viewModel.city;
                    // read viewModel.streetAddress
                    viewModelStreetAddress = viewModel.streetAddress;
                }
        }
        // TextViewBindingAdapter.setText leaves a field untouched when its current text already
        // matches the value.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aptName, viewModelAptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, viewModelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, countryCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateName, viewModelState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetName, viewModelStreetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipCodeNumber, viewModelZipCode);
        }
        // Runs only on a full refresh (0x4). It attaches a text watcher to each of the six fields,
        // passing null for the before, on and after callbacks so that only the inverse listener
        // receives changes. It also attaches the three click listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aptName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aptNameandroidTextAttrChanged);
            this.backButton.setOnClickListener(mCallback25);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.country, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryandroidTextAttrChanged);
            this.doneClick.setOnClickListener(mCallback26);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateNameandroidTextAttrChanged);
            // The street field gets both click listener 3 and the text watcher below. Tapping it
            // reaches onStreetClicked, while typing still updates viewModel.streetAddress.
            this.streetName.setOnClickListener(mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipCodeNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, zipCodeNumberandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity clickHandler = mClickHandler;
        // clickHandler
        com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity clickHandler1 = mClickHandler;
        // clickHandler
        com.nordetro.module.community.editcommunitymain.editcommunityaddress.EditCommunityAddressActivity clickHandler2 = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull1 = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull2 = false;

        // Dispatches on the id the listener was built with. A click while no handler is set does
        // nothing, and an id other than 1, 2 or 3 matches no case.
        switch(sourceId) {
            // Id 1 comes from the back button and calls onBackClicked.
            case 1: {
                clickHandlerJavaLangObjectNull2 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull2) {
                    clickHandler.onBackClicked();
                }
                break;
            }
            // Id 2 comes from the done text and calls onDoneClicked.
            case 2: {
                clickHandlerJavaLangObjectNull1 = (clickHandler1) != (null);
                if (clickHandlerJavaLangObjectNull1) {
                    clickHandler1.onDoneClicked();
                }
                break;
            }
            // Id 3 comes from the street field and calls onStreetClicked.
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler2) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler2.onStreetClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
