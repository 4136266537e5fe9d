/*
 * Binds the member list screen's layout to a MemberListViewModel. Three MutableLiveData fields set
 * the visibility of the progress bar, of the list and search field, and of the empty-state text
 * and image. The searchQuery LiveData is bound both ways with the search EditText. Each setter or
 * LiveData change ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes
 * and clears those bits and updates only the views whose bits are set. The bits are 0x1 progress,
 * 0x2 content, 0x4 empty view, 0x8 search query, 0x10 a new view model and 0x20 a full
 * invalidation.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordetro.R;

public class MemberListActivityBindingImpl extends MemberListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings works from the views' binding tags alone, with no included
        // layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout (slot 0), the empty-state TextView (slot 5) and the ProgressBar (slot 6) are
     * kept in private fields here, since only this class updates them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // Writes text typed into the search field back to viewModel.searchQuery
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Called when the EditText's text changes. It stores the current text into searchQuery,
        // and drops the text when the view model or its searchQuery is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.getValue()
            //         is viewModel.searchQuery.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.nordetro.module.community.memberlist.MemberListViewModel viewModel = mViewModel;
            // viewModel.searchQuery
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
            // viewModel.searchQuery != null
            boolean viewModelSearchQueryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchQuery = viewModel.searchQuery;

                viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {




                    // setValue notifies observers synchronously, including this binding through
                    // slot 3, which sets bit 0x8; the setText that follows finds the same text
                    // already in the field.
                    viewModelSearchQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and collects the 7 tagged views into an array indexed
     * by binding slot, which the private constructor then hands out.
     */
    public MemberListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots used by updateLiveDataRegistration, one per
        // view-model LiveData; array indices 1 to 4 fill the base class's public view fields.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, and setRootTag
        // ties the root to this binding; invalidateAll runs last, after every field is assigned.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.noResultsImage.setTag(null);
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full rebind, because every mask tested in
                // executeBindings includes 0x20; it also replaces any bits that were already
                // pending.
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
        // Only variable id 42 is accepted and passed to setViewModel, null included; any other id
        // returns false.
        boolean variableSet = true;
        if (42 == variableId) {
            setViewModel((com.nordetro.module.community.memberlist.MemberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordetro.module.community.memberlist.MemberListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under in executeBindings (0
        // progress, 1 content, 2 empty view, 3 search query); returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        // Only fieldId 0, meaning the LiveData's value changed, marks bit 0x1; any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchQueryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibility = null;
        com.nordetro.module.community.memberlist.MemberListViewModel viewModel = mViewModel;
        int viewModelProgressVisibilityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyViewVisibility = null;
        java.lang.Integer viewModelContentVisibilityGetValue = null;
        int viewModelEmptyViewVisibilityValue = 0;
        int viewModelContentVisibilityValue = 0;
        java.lang.Integer viewModelEmptyViewVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibility = null;
        java.lang.Integer viewModelProgressVisibilityGetValue = null;

        // Each nested mask combines one LiveData's own bit with 0x10 and 0x20, because a new view
        // model or a full invalidation means every LiveData must be read again. Example: after
        // setViewModel alone, dirtyFlags is 0x10 and all four blocks run; after a searchQuery
        // change alone it is 0x8, and only the 0x38 block runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    // Registration also happens when the LiveData is null, which detaches slot 0
                    // from the previous view model's LiveData; a non-null one is observed from
                    // then on, so later changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelProgressVisibility);


                    // safeUnbox turns a missing value into 0, which is View.VISIBLE, so a
                    // progressVisibility that holds no value yet shows the progress bar.
                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.getValue()
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                    viewModelProgressVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.contentVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read viewModel.contentVisibility.getValue()
                        viewModelContentVisibilityGetValue = viewModelContentVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibility.getValue())
                    viewModelContentVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyViewVisibility
                        viewModelEmptyViewVisibility = viewModel.emptyViewVisibility;
                    }
                    updateLiveDataRegistration(2, viewModelEmptyViewVisibility);


                    if (viewModelEmptyViewVisibility != null) {
                        // read viewModel.emptyViewVisibility.getValue()
                        viewModelEmptyViewVisibilityGetValue = viewModelEmptyViewVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyViewVisibility.getValue())
                    viewModelEmptyViewVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyViewVisibilityGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.searchQuery;
                    }
                    updateLiveDataRegistration(3, viewModelSearchQuery);


                    if (viewModelSearchQuery != null) {
                        // read viewModel.searchQuery.getValue()
                        viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                    }
            }
        }
        // Each view update uses the same mask as the read that produced its value. The empty-state
        // text and image share one value, and so do the list and the search field.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setVisibility(viewModelEmptyViewVisibilityValue);
            this.noResultsImage.setVisibility(viewModelEmptyViewVisibilityValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView6.setVisibility(viewModelProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.recyclerView.setVisibility(viewModelContentVisibilityValue);
            this.searchEdit.setVisibility(viewModelContentVisibilityValue);
        }
        // TextViewBindingAdapter.setText does nothing when the text is unchanged, so text the
        // inverse listener just stored does not start another round of text-change callbacks.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchQueryGetValue);
        }
        // The text watcher and the toolbar title from R.string.members are set only on a full
        // invalidation, that is after construction and on each invalidateAll, never on a value
        // change alone.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.members), null);
        }
    }
}
