/*
 * Pushes one ContactModel.Contact into the invite list row. setModel stores the model, marks dirty
 * bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2 instead. When ViewDataBinding
 * later runs executeBindings, it takes and clears the bits under the lock and reads phone, name
 * and thumbnail; it reads email only when phone is null. It then loads the avatar, sets the name
 * and the phone-or-email text, and copies the name into the root's content description.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class ContactItemInviteBindingImpl extends ContactItemInviteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The invite button carries no bound value, so it is located by its id and lands in slot 4 of
    // the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.invite_button, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the model changed and 0x2 means a full invalidation. The constructor's
   * invalidateAll replaces the initial -1 with 0x2 before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public ContactItemInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 is the root ConstraintLayout, 1 avatar, 2 name, 3 phoneNumber, 4 invite button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContactItemInviteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Resets the tags only on views that carry bound values; the invite button, found by id, is
    // left alone.
    this.avatar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.phoneNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops a pending 0x1, which changes nothing because
        // executeBindings tests both bits with the same 0x3 mask.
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
    // Any other id returns false and leaves the binding untouched. A value that is not a Contact
    // makes the cast throw ClassCastException.
    if (26 == variableId) {
      setModel((com.nordetro.features.contacts.data.ContactModel.Contact) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.nordetro.features.contacts.data.ContactModel.Contact Model) {
    this.mModel = Model;
    synchronized(this) {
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
      // Taking and zeroing the flags in one locked step means a setModel arriving mid-pass sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.nordetro.features.contacts.data.ContactModel.Contact model = mModel;
    java.lang.String modelThumbnail = null;
    java.lang.String modelEmail = null;
    java.lang.String modelPhone = null;
    boolean modelPhoneNull = false;
    java.lang.String modelName = null;
    java.lang.String modelPhoneOrModelEmail = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every string stays null, so name and phoneNumber both receive null
            // text.
            if (model != null) {
                // read model.phone
                modelPhone = model.getPhone();
                // read model.name
                modelName = model.getName();
                // read model.thumbnail
                modelThumbnail = model.getThumbnail();
            }

        // read model.phone == null
        modelPhoneNull = (modelPhone) == (null);
        // Bit 0x8 marks a null phone and 0x4 a present one, set only on the local copy. Example:
        // setModel with phone null gives 0x1, then 0x9, so email is read and shown; phone "555"
        // gives 0x5, and email is never read.
        if((dirtyFlags & 0x3L) != 0) {
            if(modelPhoneNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }

        if ((dirtyFlags & 0x8L) != 0) {

                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
        }

    if ((dirtyFlags & 0x3L) != 0) {

                // read model.phone == null ? model.email : model.phone
                modelPhoneOrModelEmail = (modelPhoneNull) ? (modelEmail) : (modelPhone);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.calrirex.configurableui.ImageLoaderKt.load(this.avatar, modelThumbnail, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.avatar_placeholder_generated), 0.0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, modelPhoneOrModelEmail);
        // The content description is written only when the build SDK level is 4 or higher.
        if(getBuildSdkInt() >= 4) {
            this.mboundView0.setContentDescription(modelName);
        }
    }
  }
}
