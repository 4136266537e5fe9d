/*
 * Concrete binding for the daily comments screen: it keeps the comment input and the
 * previous-comments container in step with two LiveData fields of the view model, and attaches the
 * click listener and toolbar title. Setters and LiveData change callbacks both OR bits into
 * mDirtyFlags. executeBindings consumes the flags, re-registers the LiveData observers, reads the
 * current values and updates only the affected views. Edits to the comment field flow back through
 * an inverse listener that writes the text into viewModel.commentText, so that field is bound both
 * ways.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class DailyDetailsBindingImpl extends DailyDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id; each number is that view's slot in the
        // bindings array, after slots 0 to 5, which hold the views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.recycler_view_comments, 7);
        sViewsWithIds.put(R.id.mentions_recycler, 8);
        sViewsWithIds.put(R.id.mentions_recycler_shadow, 9);
        sViewsWithIds.put(R.id.bottom_container, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called through the text watcher installed in executeBindings when the field changes; it
     * writes the field's text into viewModel.commentText and does nothing when the view model or
     * that LiveData is null.
     */
    private InverseBindingListener postCommentsEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commentText.getValue()
            //         is viewModel.commentText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postCommentsEditText);
            // localize variables for thread safety
            // viewModel
            com.nordetro.features.dailies.dailycomments.DailyCommentsViewModel viewModel = mViewModel;
            // viewModel.commentText != null
            boolean viewModelCommentTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commentText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCommentText = viewModel.commentText;

                viewModelCommentTextJavaLangObjectNull = (viewModelCommentText) != (null);
                if (viewModelCommentTextJavaLangObjectNull) {




                    // Setting the value notifies the observer registered in slot 1, which sets
                    // flag 0x2 and schedules a rebind of the text.
                    viewModelCommentText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DailyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, five views with expressions, and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DailyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes previousCommentsLabelVisibility and slot 1 observes
        // commentText, matching the slot ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.nordetro.module.mentionssocial.MentionsEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.createComment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postCommentsEditText.setTag(null);
        this.previousCommentContainer.setTag(null);
        this.toolbar.setTag(null);
        this.viewPreviousCommentsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which is part of the masks 0x1b, 0x19, 0x1a and 0x14, so a full
                // pass refreshes every view and also installs the text watcher and toolbar title.
                mDirtyFlags = 0x10L;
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
        // Ids 7 and 42 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (7 == variableId) {
            setClickListener((com.nordetro.features.analytics.ui.AnalyticsAwareClickListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.features.dailies.dailycomments.DailyCommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.nordetro.features.analytics.ui.AnalyticsAwareClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.features.dailies.dailycomments.DailyCommentsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 forces both LiveData fields to be read again, because a different view model
            // instance holds different LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so each cast matches the
        // type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviousCommentsLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCommentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviousCommentsLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPreviousCommentsLabelVisibility, int fieldId) {
        switch (fieldId) {
            // Returning true asks the base class to schedule a rebind; any other field id is
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCommentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCommentText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.features.analytics.ui.AnalyticsAwareClickListener clickListener = mClickListener;
        com.nordetro.features.dailies.dailycomments.DailyCommentsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPreviousCommentsLabelVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentText = null;
        int viewModelPreviousCommentsLabelVisibilityGetValue = 0;
        java.lang.String viewModelCommentTextGetValue = null;

        // 0x1b = 0x1 | 0x2 | 0x8 | 0x10: a change to either LiveData, a new view model, or a full
        // refresh all require fresh reads.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x19 is the visibility LiveData 0x1, the view model 0x8, or full refresh 0x10.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.previousCommentsLabelVisibility
                            viewModelPreviousCommentsLabelVisibility = viewModel.previousCommentsLabelVisibility;
                        }
                        // Points slot 0's observer at the current LiveData, and safeUnbox below
                        // turns a null reference or null value into 0, which is View.VISIBLE.
                        updateLiveDataRegistration(0, viewModelPreviousCommentsLabelVisibility);


                        // read ViewModel.previousCommentsLabelVisibility.getValue()
                        viewModelPreviousCommentsLabelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPreviousCommentsLabelVisibility != null ? viewModelPreviousCommentsLabelVisibility.getValue() : null);
                }
                // 0x1a is comment text 0x2, view model 0x8, or full refresh 0x10; an edit that
                // only sets 0x2 runs just this branch and the setText below.
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.commentText
                            viewModelCommentText = viewModel.commentText;
                        }
                        updateLiveDataRegistration(1, viewModelCommentText);


                        if (viewModelCommentText != null) {
                            // read viewModel.commentText.getValue()
                            viewModelCommentTextGetValue = viewModelCommentText.getValue();
                        }
                }
        }
        // 0x14 is the click listener 0x4 or full refresh 0x10; both views get the same listener.
        if ((dirtyFlags & 0x14L) != 0) {
            this.createComment.setOnClickListener(clickListener);
            this.viewPreviousCommentsButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCommentsEditText, viewModelCommentTextGetValue);
        }
        // Only on a full pass: the watcher that feeds the inverse listener and the toolbar title
        // from R.string.todays_daily depend on no variable.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postCommentsEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postCommentsEditTextandroidTextAttrChanged);
            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.todays_daily), null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The LiveData value goes straight to setVisibility, so it must hold one of the View
            // visibility constants.
            this.previousCommentContainer.setVisibility(viewModelPreviousCommentsLabelVisibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.previousCommentsLabelVisibility
        flag 1 (0x2L): viewModel.commentText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
