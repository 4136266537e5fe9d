/*
 * Binds the audio content item layout, where a ContentItem model supplies an image URL and a
 * border for the album art view. setModel stores the model, sets its dirty bit and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and, if any bit is set,
 * applies the border and loads the image. No observable fields are watched, so only setModel and
 * invalidateAll trigger work.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.configurableui.imageview.ImageViewStylerKt;
import com.calrirex.network.features.content.ContentItem;
import com.calrirex.network.features.templates.Border;

public class AudioContentItemBindingImpl extends AudioContentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs an id lookup: mapBindings finds both the root and the album art image, filling
    // indices 0 and 1, so sViewsWithIds is null.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AudioContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AudioContentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.albumArtImageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; it and the model bit 0x1 both pass the 0x3 mask in
        // executeBindings.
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
    // Only variable id 26 is accepted; other ids return false and leave the model unchanged.
    if (26 == variableId) {
      setModel((com.calrirex.network.features.content.ContentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.calrirex.network.features.content.ContentItem Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of the model change before the rebind is scheduled.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImageUrl = null;
    com.calrirex.network.features.content.ContentItem model = mModel;
    com.calrirex.network.features.templates.Border modelImageBorder = null;

    // 0x3 matches the model bit, the invalidate-all bit or both, so the image is refreshed
    // whenever any flag is set.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both the URL and the border stay null and are still passed on
                // below, so the image and border are updated with null values rather than skipped.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.imageBorder
                    modelImageBorder = model.getImageBorder();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The border is applied before the image load starts.
        com.calrirex.configurableui.imageview.ImageViewStylerKt.setBorder(this.albumArtImageView, modelImageBorder);
        com.calrirex.configurableui.ImageLoaderKt.load(this.albumArtImageView, modelImageUrl, null, null, 0.0);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
