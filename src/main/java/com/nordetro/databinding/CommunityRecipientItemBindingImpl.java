/*
 * Applies a CommunityViewModel to one community list item and sends clicks on the whole item to an
 * OnCommunityClickedListener, using a four-bit dirty mask. setEventHandler, setViewModel and the
 * isSelected observer only set bits and request a rebind. executeBindings snapshots and clears the
 * mask, re-reads the community's image URL and name only when the view model changes or everything
 * is invalidated, and re-reads the selection state on those events and whenever isSelected
 * changes. A click hands the current view model to the listener.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class CommunityRecipientItemBindingImpl extends CommunityRecipientItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // check_image is the only view located by id, into binding slot 3, matching the
        // constructor's bindings[3].
        sViewsWithIds.put(R.id.check_image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public CommunityRecipientItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots, indexes 0 to 3, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityRecipientItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, holds the view model's isSelected value.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.communityImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask tested in executeBindings (0xd, 0xc and 0x8), so
                // it alone causes a full refresh.
                mDirtyFlags = 0x8L;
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
        // Ids other than 13 and 42 return false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.post.recipients.shared.CommunityViewHolder.OnCommunityClickedListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.post.recipients.shared.CommunityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.post.recipients.shared.CommunityViewHolder.OnCommunityClickedListener EventHandler) {
        // The listener is read at click time, so bit 0x2 appears in none of the executeBindings
        // masks.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.post.recipients.shared.CommunityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model refreshes the image, the name
            // and the selection state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds an ObservableBoolean registered with updateRegistration rather than
                // a LiveData.
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Only field id 0, a change of the whole value, marks the selection dirty; other ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // eventHandler
        com.nordetro.module.home.post.recipients.shared.CommunityViewHolder.OnCommunityClickedListener eventHandler = mEventHandler;
        // viewModel
        com.nordetro.module.home.post.recipients.shared.CommunityViewModel viewModel = mViewModel;
        // viewModel.isSelected().get()
        boolean viewModelIsSelectedGet = false;
        // viewModel.isSelected()
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        // viewModel.community.getImageUrl()
        java.lang.String viewModelCommunityImageUrl = null;
        // viewModel.community.getName()
        java.lang.String viewModelCommunityName = null;

        // 0xd is bits 0, 2 and 3: a selection change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc excludes bit 0, so toggling selection never re-reads the community. A community
            // whose data changes in place is not redrawn until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel != null ? viewModel.community : null
                    com.calrirex.network.model.response.search.Community viewModelCommunity = ((viewModel) != (null)) ? (viewModel.getCommunity()) : (null);
                    if (viewModelCommunity != null) {
                        viewModelCommunityImageUrl = viewModelCommunity.getImageUrl();
                        viewModelCommunityName = viewModelCommunity.getName();
                    }
            }

                    // read viewModel.isSelected()
                    if (viewModel != null) {
                        // Re-read on every 0xd pass; registration slot 0 then follows the current
                        // object, and a null value unregisters the old one.
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateRegistration(0, viewModelIsSelected);
                if (viewModelIsSelected != null) {

                    // read viewModel.isSelected().get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the image URL, null when there is no view model or community, together with a
            // placeholder drawable loaded through AppCompatResources from the image view's
            // context.
            com.nordetro.databinding.ImageViewBindingAdaptersKt.setCommunityImageUrl(this.communityImage, viewModelCommunityImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.communityImage.getContext(), R.drawable.vec_community_image_placeholder_all));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCommunityName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once on full invalidation; the callback reads mEventHandler and mViewModel
            // when the click happens.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The selection flag stays false when either the view model or its isSelected object
            // is null.
            com.nordetro.databinding.BindingAdapters.setActivated(this.rootLayout, viewModelIsSelectedGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // eventHandler
        com.nordetro.module.home.post.recipients.shared.CommunityViewHolder.OnCommunityClickedListener eventHandler = mEventHandler;
        // viewModel
        com.nordetro.module.home.post.recipients.shared.CommunityViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // Clicks are ignored while no listener is set; otherwise the current view model, which may
        // be null, is passed on as it stands.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {

            eventHandler.onCommunityClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
