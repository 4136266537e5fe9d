/*
 * Keeps a reaction, reply and share row in sync with a PrayShareReplyViewInterface view model and
 * a click listener. The two setters and six LiveData change handlers each set one bit in
 * mDirtyFlags and ask for a rebind. executeBindings then reads and clears those bits and updates
 * only the views whose inputs changed. The view model supplies six observed LiveData values under
 * local field ids 0 to 5, plus a reaction total count that is read directly. Every read or write
 * of mDirtyFlags is synchronized on the binding, so setting bits and the read-and-clear in
 * executeBindings can't interleave.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.commoninterfaces.PrayShareReplyViewInterface;

public class ViewReactionReplyShareBindingImpl extends ViewReactionReplyShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bits 0x1 to 0x20 mark local fields 0 to 5 in order: reaction data, share label, share
     * visibility, profile stack visibility, comment label, comment visibility. 0x40 marks the
     * click listener, 0x80 the view model and 0x100 a full invalidation. The field starts at -1,
     * but the constructor's invalidateAll overwrites it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ViewReactionReplyShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are filled, as the private constructor's casts show: 0 is the root
        // RelativeLayout, 1 the ReactionsView, 2 the share count text and 3 the comment count
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewReactionReplyShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, one for each LiveData that executeBindings
        // registers in slots 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (com.nordetro.module.home.shared.post.ReactionsView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each bound view, including the root.
        this.commentCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reactionParentContainer.setTag(null);
        this.shareCount.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even while the listener and
        // view model are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses no pending work, because 0x100 appears in
                // every mask that executeBindings tests.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData emission that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 7 goes to the click listener and 42 to the view model. Any other id
     * changes nothing and returns false, so the caller learns this layout has no such variable. An
     * object of the wrong type for a known id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClickListener((com.nordetro.features.analytics.ui.AnalyticsAwareClickListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.commoninterfaces.PrayShareReplyViewInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is tested only by the listener step of executeBindings, so swapping listeners
     * re-reads no LiveData.
     */
    public void setClickListener(@Nullable AnalyticsAwareClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every LiveData mask, so a new view model, or null, re-reads all six LiveData
     * objects and re-registers their observers. The click listener is not re-applied.
     */
    public void setViewModel(@Nullable PrayShareReplyViewInterface ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, so each cast here must match the type
     * registered in that slot. A true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetReactionData((androidx.lifecycle.MutableLiveData<java.util.List<com.calrirex.network.model.response.post.Reaction>>) object, fieldId);
            case 1 :
                return onChangeViewModelGetShareCountLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetShareCountLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelGetProfileStackContainerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelGetCommentCountLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGetCommentCountLabelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six handlers maps one local field to its bit, from field 0 to 0x1 up to field 5
     * to 0x20. Only fieldId 0 sets the bit; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelGetReactionData(androidx.lifecycle.MutableLiveData<java.util.List<com.calrirex.network.model.response.post.Reaction>> ViewModelGetReactionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetShareCountLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetShareCountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetShareCountLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetShareCountLabelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetProfileStackContainerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetProfileStackContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCommentCountLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetCommentCountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCommentCountLabelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGetCommentCountLabelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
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
        java.lang.String viewModelCommentCountLabelGetValue = null;
        java.lang.String viewModelShareCountLabelGetValue = null;
        // The listener and view model are read into locals once, so the whole pass uses one
        // consistent pair even if a setter runs meanwhile.
        com.nordetro.features.analytics.ui.AnalyticsAwareClickListener clickListener = mClickListener;
        com.nordetro.module.home.shared.commoninterfaces.PrayShareReplyViewInterface viewModel = mViewModel;
        java.lang.Integer viewModelCommentCountLabelVisibilityGetValue = null;
        int viewModelShareCountLabelVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelProfileStackContainerVisibilityGetValue = null;
        int viewModelCommentCountLabelVisibilityViewVISIBLEViewGONE = 0;
        java.util.List<com.calrirex.network.model.response.post.Reaction> viewModelReactionDataGetValue = null;
        int viewModelProfileStackContainerVisibilityViewVISIBLEViewGONE = 0;
        int reactionsViewViewModelGetReactionTotalCount = 0;
        java.lang.Integer viewModelShareCountLabelVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.calrirex.network.model.response.post.Reaction>> viewModelReactionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShareCountLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShareCountLabelVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProfileStackContainerVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommentCountLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCommentCountLabelVisibility = null;

        // 0x1bf covers every bit except 0x40, so a change to the listener alone skips all view
        // model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // This branch runs for 0x1 (reaction data), 0x80 (new view model) or 0x100 (full
            // invalidation). The total count is read only here, so a change to the count alone
            // appears only after one of those bits is set.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getReactionData()
                        viewModelReactionData = viewModel.getReactionData();
                        // read viewModel.getReactionTotalCount()
                        reactionsViewViewModelGetReactionTotalCount = viewModel.getReactionTotalCount();
                    }
                    // Points observer slot 0 at the current reaction LiveData, or drops the
                    // observer when the view model returns none.
                    updateLiveDataRegistration(0, viewModelReactionData);

                    // With a null view model or LiveData, the list stays null and the count stays
                    // 0, and both are still passed to ReactionsView.setReactions.
                    if (viewModelReactionData != null) {
                        // read viewModel.getReactionData().getValue()
                        viewModelReactionDataGetValue = viewModelReactionData.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShareCountLabel()
                        viewModelShareCountLabel = viewModel.getShareCountLabel();
                    }
                    // Slot 1 follows the same pattern; a null LiveData or a null value leaves the
                    // label null when it reaches setText.
                    updateLiveDataRegistration(1, viewModelShareCountLabel);

                    if (viewModelShareCountLabel != null) {
                        // read viewModel.getShareCountLabel().getValue()
                        viewModelShareCountLabelGetValue = viewModelShareCountLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShareCountLabelVisibility()
                        viewModelShareCountLabelVisibility = viewModel.getShareCountLabelVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelShareCountLabelVisibility);

                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a
                    // missing visibility value shows shareCount rather than hiding it.
                    if (viewModelShareCountLabelVisibility != null) {
                        // read viewModel.getShareCountLabelVisibility().getValue()
                        viewModelShareCountLabelVisibilityGetValue = viewModelShareCountLabelVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareCountLabelVisibilityGetValue)
                    viewModelShareCountLabelVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareCountLabelVisibilityGetValue);
            }
            // The profile stack visibility value sets the visibility of reactionParentContainer.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getProfileStackContainerVisibility()
                        viewModelProfileStackContainerVisibility = viewModel.getProfileStackContainerVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelProfileStackContainerVisibility);

                    // As with the share count, a null value here unboxes to 0 and leaves the
                    // reactions container visible.
                    if (viewModelProfileStackContainerVisibility != null) {
                        // read viewModel.getProfileStackContainerVisibility().getValue()
                        viewModelProfileStackContainerVisibilityGetValue = viewModelProfileStackContainerVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileStackContainerVisibilityGetValue)
                    viewModelProfileStackContainerVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProfileStackContainerVisibilityGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCommentCountLabel()
                        viewModelCommentCountLabel = viewModel.getCommentCountLabel();
                    }
                    updateLiveDataRegistration(4, viewModelCommentCountLabel);

                    if (viewModelCommentCountLabel != null) {
                        // read viewModel.getCommentCountLabel().getValue()
                        viewModelCommentCountLabelGetValue = viewModelCommentCountLabel.getValue();
                    }
            }
            // The comment visibility value follows the same null-to-0 rule, which leaves
            // commentCount visible.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCommentCountLabelVisibility()
                        viewModelCommentCountLabelVisibility = viewModel.getCommentCountLabelVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelCommentCountLabelVisibility);

                    if (viewModelCommentCountLabelVisibility != null) {
                        // read viewModel.getCommentCountLabelVisibility().getValue()
                        viewModelCommentCountLabelVisibilityGetValue = viewModelCommentCountLabelVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentCountLabelVisibilityGetValue)
                    viewModelCommentCountLabelVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentCountLabelVisibilityGetValue);
            }
        }
        // The write phase re-tests the same masks as the read phase, so each view is set exactly
        // when its inputs were recomputed. A value left at its default, such as a null label, is
        // still written.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelCommentCountLabelGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.commentCount.setVisibility(viewModelCommentCountLabelVisibilityViewVISIBLEViewGONE);
        }
        // Only bit 0x40 or 0x100 reaches this step; a null listener is passed to the view as it
        // is.
        if ((dirtyFlags & 0x140L) != 0) {

            this.reactionParentContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.reactionParentContainer.setVisibility(viewModelProfileStackContainerVisibilityViewVISIBLEViewGONE);
        }
        // Runs on the same bits as the reaction read above, so the list and total count handed
        // over always come from the same pass.
        if ((dirtyFlags & 0x181L) != 0) {

            com.nordetro.module.home.shared.post.ReactionsView.setReactions(this.reactionParentContainer, viewModelReactionDataGetValue, reactionsViewViewModelGetReactionTotalCount);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCount, viewModelShareCountLabelGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.shareCount.setVisibility(viewModelShareCountLabelVisibilityViewVISIBLEViewGONE);
        }
    }
}
