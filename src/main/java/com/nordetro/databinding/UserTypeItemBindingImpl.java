/*
 * Implements the item_user_type binding with a bit set of dirty inputs. Each setter or observed
 * change sets a bit and asks for a rebind, after which executeBindings reads the view model and
 * writes to the views only the parts whose bits were set. The view model's isSelected LiveData is
 * observed as local field 0, so its changes recheck the radio button without touching the image or
 * name. Clicks on the parent container and on the radio button go through two OnClickListener
 * callbacks to one method that forwards the current view model to the event handler. The dirty
 * bits are read and cleared under this object's lock.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class UserTypeItemBindingImpl extends UserTypeItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views used by binding expressions are found through their tags.
        // activity_feed_main_container has no expression, so it is mapped by id to slot 4 of the
        // five-slot array that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_feed_main_container, 4);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public UserTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and returns an array of five views, indexed as the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single observed LiveData, isSelected. Slot mapping: 0
        // parentContainer, 1 placeImage, 2 activeTick, 3 placeName, 4 activityFeedMainContainer.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that located these views are cleared once the views are resolved;
        // activityFeedMainContainer was found by id and keeps its tag.
        this.activeTick.setTag(null);
        this.parentContainer.setTag(null);
        this.placeImage.setTag(null);
        this.placeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is set on
        // parentContainer and 2 on activeTick in executeBindings.
        mCallback11 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets listeners, checked state,
        // image and name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough, because 0x8 falls inside every mask
                // executeBindings tests (0xd, 0x8, 0xc). A full pass follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including 0x2 from a handler change, even though that
        // bit updates no view.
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
        // 13 routes to setEventHandler and 42 to setViewModel, matching the ids each setter passes
        // to notifyPropertyChanged. Any other id returns false, so the caller knows the variable
        // was not taken; a value of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.post.postsettings.PostSettingsPresenter) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.post.postsettings.UserTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.post.postsettings.PostSettingsPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new handler updates no view;
            // the click callbacks read mEventHandler when they fire, so they still use it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.post.postsettings.UserTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside 0xc and 0xd, so the next pass rereads the image, name and
            // isSelected and moves the LiveData observer to the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSelected LiveData registered in executeBindings; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Returning true reports a change that needs a rebind. Bit 0x1 lies in 0xd but not 0xc, so
        // e.g. isSelected going from false to true reruns only setChecked on activeTick.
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
        // Snapshot and reset happen under the lock, so a setter that runs after this point sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.post.postsettings.PostSettingsPresenter eventHandler = mEventHandler;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;
        java.lang.String viewModelProfileImageUrl = null;
        java.lang.String viewModelCommunityImageUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = false;
        int viewModelUserTypeImageDrawableRes = 0;
        java.lang.Boolean viewModelIsSelectedGetValue1 = null;
        com.nordetro.module.home.post.postsettings.UserTypeViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                // A null view model leaves the URLs and name null and the drawable res 0, and
                // those defaults are still written to the views.
                if (viewModel != null) {
                    // read viewModel.profileImageUrl
                    viewModelProfileImageUrl = viewModel.profileImageUrl;
                    // read viewModel.communityImageUrl
                    viewModelCommunityImageUrl = viewModel.communityImageUrl;
                    // read viewModel.name
                    viewModelName = viewModel.name;
                    // read viewModel.userTypeImageDrawableRes
                    viewModelUserTypeImageDrawableRes = viewModel.userTypeImageDrawableRes;
                }
            }


                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                // Re-registering on each pass moves the observer from an old isSelected LiveData
                // to the current one, or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.getValue()
                    viewModelIsSelectedGetValue1 = viewModelIsSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue1);
        }
        // safeUnbox turns a null LiveData value into false, so activeTick is unchecked when there
        // is no view model or no value yet.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.activeTick, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
        }
        // Listeners are set only on a full invalidate, since they depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.activeTick.setOnClickListener(mCallback11);
            this.parentContainer.setOnClickListener(mCallback10);
        }
        // Image and name change only with the view model or a full invalidate;
        // setCommunityOrProfileImageUrl receives both URLs and the drawable res together.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageViewBindingAdaptersKt.setCommunityOrProfileImageUrl(this.placeImage, viewModelProfileImageUrl, viewModelCommunityImageUrl, viewModelUserTypeImageDrawableRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeName, viewModelName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids forward the current mViewModel, which may be null, to onUserTypeClicked,
        // so tapping the row or the radio button has the same effect. With no handler set, the
        // click is ignored.
        switch(sourceId) {
            case 1: {
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.nordetro.module.home.post.postsettings.PostSettingsPresenter eventHandler = mEventHandler;
                // viewModel
                com.nordetro.module.home.post.postsettings.UserTypeViewModel viewModel = mViewModel;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onUserTypeClicked(viewModel);
                }
                break;
            }
            case 2: {
                // viewModel
                com.nordetro.module.home.post.postsettings.UserTypeViewModel viewModel = mViewModel;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.nordetro.module.home.post.postsettings.PostSettingsPresenter eventHandler = mEventHandler;


                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onUserTypeClicked(viewModel);
                }
                break;
            }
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
