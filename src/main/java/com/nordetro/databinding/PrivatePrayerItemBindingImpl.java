/*
 * Keeps one recipient row in step with its response data, showing the name and profile image, and
 * routes taps on the reaction container to the presenter. Setters OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and updates only the views tied to
 * them. Bit 0x1 is the presenter, 0x2 the data and 0x4 the full refresh that also attaches the
 * click listener. No observable values are registered, so edits inside the same data object show
 * only after setViewModel or invalidateAll.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class PrivatePrayerItemBindingImpl extends PrivatePrayerItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // comments_layout_1 has no expression, so it takes slot 4, after the root and the three
        // bound views.
        sViewsWithIds.put(R.id.comments_layout_1, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public PrivatePrayerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: the root, three views with expressions and one view found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivatePrayerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views located through binding tags have them cleared; commentsLayout1 was located
        // by its id instead.
        this.reactionContainer.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // initialize invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4, which matches both the 0x6 mask and the listener
                // check in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to the presenter and 42 to the data entry; any other id returns false, and a
        // value of the wrong type fails the cast.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.privaterecipient.PrivateRecipientPresenter) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.calrirex.network.model.response.PrivatePrayerRecipientResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.home.privaterecipient.PrivateRecipientPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 is in no mask, so a new presenter changes no view; the click callback reads
            // it directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calrirex.network.model.response.PrivatePrayerRecipientResponse.Data ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside 0x6, so new data refreshes the name and the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a setter that runs during this pass schedule
            // another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.privaterecipient.PrivateRecipientPresenter eventHandler = mEventHandler;
        // viewModel.name
        java.lang.String viewModelName = null;
        // viewModel
        com.calrirex.network.model.response.PrivatePrayerRecipientResponse.Data viewModel = mViewModel;
        // viewModel.profileImage
        java.lang.String viewModelProfileImage = null;

        // For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so nothing is re-read, while 0x2 or 0x4
        // re-reads both values.
        if ((dirtyFlags & 0x6L) != 0) {



                // Null data leaves the name and image null, so the row is cleared rather than
                // throwing.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.profileImage
                    viewModelProfileImage = viewModel.getProfileImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh; the listener goes on the reaction container, not on the
            // row root.
            this.reactionContainer.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Looks up the default drawable from the image view's context on every update and
            // passes it together with the image string, which may be null.
            com.nordetro.databinding.ImageViewBindingAdaptersKt.setProfileImage(this.userImage, viewModelProfileImage, (android.graphics.drawable.Drawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(userImage.getContext(), R.drawable.vec_default_profile_small_all));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.privaterecipient.PrivateRecipientPresenter eventHandler = mEventHandler;
        // viewModel
        com.calrirex.network.model.response.PrivatePrayerRecipientResponse.Data viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // The presenter and data are read at tap time, so the tap reports the entry set most
        // recently; null data is passed through unchanged.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.onProfileClicked(viewModel);
        }
    }
}
