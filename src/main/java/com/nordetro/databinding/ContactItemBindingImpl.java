/*
 * Implements the contact_item binding. setModel records what changed in a dirty-flag bit set and
 * requests a rebind. executeBindings later reads the model and writes the avatar, name, secondary
 * text and root content description. The flags are read and cleared under a lock on this object,
 * so a setModel that arrives during a rebind keeps its bit for the next pass. The secondary line
 * shows the phone, or the email when the phone is null.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.configurableui.ImageLoaderKt;
import com.nordetro.R;
import com.nordetro.features.contacts.data.ContactModel;

public class ContactItemBindingImpl extends ContactItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views in bindings: the root at index 0, then avatar, name
        // and phone number at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the view tags that mapBindings used to find these views, then invalidateAll
        // schedules the first full bind.
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit rather than OR-ing it in; the 0x3
                // mask in executeBindings treats this bit the same as a model change.
                mDirtyFlags = 0x2L;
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
        // 26 is the id of the "model" variable
        if (26 == variableId) {
            setModel((ContactModel.Contact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ContactModel.Contact Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit is set before the rebind is requested, so the pending pass reads the
            // new value even if a pass was already scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing mDirtyFlags in one locked step means a concurrent setModel is
            // not lost: its bit lands after the clear and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelEmail = null;
        String modelPhone = null;
        int workingWithMarginSdk = getBuildSdkInt();
        String PhoneOrEmail = null;
        ContactModel.Contact model = mModel;
        String modelName = null;
        String modelThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.name
                    modelName = model.getName();
                    // read model.thumbnail
                    modelThumbnail = model.getThumbnail();
                }


                // read model.phone != null
                boolean modelPhoneNull = (modelPhone) != (null);
                // read !(model.phone != null)
                boolean modelPhoneNullNot = !modelPhoneNull;


                // Picks one branch bit for the secondary text, 0x8 when the phone is null and 0x4
                // otherwise, set only in this local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelPhoneNullNot) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

            // The email is read only when the phone is null, so a contact that has a phone never
            // has getEmail called.
            if ((dirtyFlags & 0x8L) != 0) {

                    if (model != null) {
                        // read model.email
                        modelEmail = model.getEmail();
                    }
            }

        if (((dirtyFlags & 0x4L) != 0) || ((dirtyFlags & 0x8L) != 0)) {

                // Example: with the phone null and the email set, the text is the email; with the
                // phone set, it is the phone; with both null, it is null.
                if ((dirtyFlags & 0x8L) != 0) {
                        // no phone, fall back to the email
                        PhoneOrEmail = (modelPhone == null ? modelEmail : modelPhone);
                }
                else {
                        // phone is set
                        PhoneOrEmail = modelPhone;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever the model changed or everything was invalidated, so a null model
            // passes a null thumbnail, name and text to each view.
            ImageLoaderKt.load(this.avatar, modelThumbnail, null, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.avatar_placeholder_generated), 0.0);
            TextViewBindingAdapter.setText(this.name, modelName);
            TextViewBindingAdapter.setText(this.phoneNumber, PhoneOrEmail);
            if(workingWithMarginSdk >= 4) {
                this.mboundView0.setContentDescription(modelName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: invalidate all
        0x4L: model.phone != null
        0x8L: model.phone == null
    */
}
