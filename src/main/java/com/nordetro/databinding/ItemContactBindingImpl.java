/*
 * Binds a contact row. It shows the contact's display name and photo, reflects the view model's
 * isSelected flag as the root's activated state, and passes taps on the root to the click listener
 * with the view model. Setters and the observed isSelected flag each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock and runs only the
 * blocks whose mask they hit. Registration of isSelected is renewed on every pass that touches the
 * view model.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class ItemContactBindingImpl extends ItemContactBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // check_image and divider carry no binding expression, so they are found by id into slots
        // 3 and 4. Slots 0 to 2 hold the root, profileImage and recipientName.
        sViewsWithIds.put(R.id.check_image, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the view tree; the private constructor unpacks it
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: slot 0, the isSelected ObservableBoolean registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.recipientName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind the listener, the selection state, the name and the photo.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 is inside masks 0xc, 0xd and 0x8, so every block runs on
                // the next pass anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or field change still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.shared.contact.ContactViewHolder.OnContactClickedListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.contact.ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.home.shared.contact.ContactViewHolder.OnContactClickedListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x2 is in none of the masks 0xc, 0xd or 0x8, so a new handler redraws nothing and is
            // only read when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.shared.contact.ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both 0xc and 0xd, so a new view model re-reads the contact and
            // re-registers its isSelected flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observable registered by updateRegistration(0, ...); changes from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 hits mask 0xd but not 0xc, so a selection change refreshes only the
                    // activated state, without re-reading name and photo. Returning true tells the
                    // base class that a rebind is needed.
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
            // Copy and clear happen together under the lock. A change arriving mid-pass therefore
            // sets a bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidGithubTamir7ContactsContactDisplayName = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        com.nordetro.module.home.shared.contact.ContactViewHolder.OnContactClickedListener eventHandler = mEventHandler;
        boolean viewModelIsSelectedGet = false;
        java.lang.String androidGithubTamir7ContactsContactPhotoUri = null;
        com.nordetro.module.home.shared.contact.ContactViewModel viewModel = mViewModel;
        com.github.tamir7.contacts.Contact androidGithubTamir7ContactsContact = null;

        // 0xc covers a new view model or full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contact
                    androidGithubTamir7ContactsContact = viewModel.contact;
                }


                // If the view model or its contact is null, name and photo stay null and are
                // passed to the adapters as null.
                if (androidGithubTamir7ContactsContact != null) {
                    // read viewModel.contact.displayName
                    androidGithubTamir7ContactsContactDisplayName = androidGithubTamir7ContactsContact.getDisplayName();
                    // read viewModel.contact.photoUri
                    androidGithubTamir7ContactsContactPhotoUri = androidGithubTamir7ContactsContact.getPhotoUri();
                }
        }
        // 0xd adds the isSelected bit to the view model and full-invalidation bits. For example,
        // only 0x1 set gives 0x1 & 0xd = 1, so this block runs while the 0xc block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
                // Swaps whatever sits in slot 0 for the current flag, or for nothing when it is
                // null. Only the current view model's flag can then raise 0x1.
                updateRegistration(0, viewModelIsSelected);


                // A null flag leaves viewModelIsSelectedGet false.
                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is fixed, so it is attached only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives false when there is no view model or no flag.
            BindingAdapters.setActivated(this.mboundView0, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the photo URI, possibly null, and the ic_profile drawable, resolved through
            // AppCompatResources from the image's context.
            ImageViewBindingAdaptersKt.setProfileImage(this.profileImage, androidGithubTamir7ContactsContactPhotoUri, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ic_profile));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientName, androidGithubTamir7ContactsContactDisplayName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.shared.contact.ContactViewHolder.OnContactClickedListener eventHandler = mEventHandler;
        // viewModel
        com.nordetro.module.home.shared.contact.ContactViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // With no handler the tap is dropped; the view model is passed even when null.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {






            eventHandler.onContactClicked(viewModel);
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
