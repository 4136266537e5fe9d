/*
 * Maps a ContactModel.Contact onto the selectable contact row. Updates are lazy: setModel and
 * invalidateAll only set a dirty bit and request a rebind. ViewDataBinding later calls
 * executeBindings, which reads the model once and writes the avatar, name, phone-or-email text and
 * the root's content description together. The email getter is called only for a contact without a
 * phone.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class ContactItemSelectableBindingImpl extends ContactItemSelectableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The check image has no bound value, so it is found by id into bindings slot 4 and its tag is
    // not reset below.
    sViewsWithIds.put(R.id.check_image, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 0x2 at once; setModel ORs in 0x1.
   */
  private long mDirtyFlags = -1L;

  public ContactItemSelectableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, in index order: the root layout, avatar, name, phoneNumber and the check image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContactItemSelectableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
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
        // Both 0x1 and 0x2 fall within the 0x3 mask used in executeBindings, so either one leads
        // to a full refresh.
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
    // Only id 26 is recognised, and setModel raises the same id through notifyPropertyChanged.
    // Unknown ids return false.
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
    // Zero local fields are observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock lets a concurrent setModel set a new bit that the
      // next pass picks up.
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

            // A null model leaves phone null, so the email branch runs but reads nothing, and both
            // texts are set to null.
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
        // Example: phone null with email "x@y" turns 0x1 into 0x9 and shows "x@y"; phone "123"
        // turns it into 0x5 and shows "123" without reading email.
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
        // The root's content description is set only on build SDK level 4 or later.
        if(getBuildSdkInt() >= 4) {
            this.mboundView0.setContentDescription(modelName);
        }
    }
  }
}
