/*
 * Implements BackgroundBinding with a dirty bitmask: setModel sets 0x1, setHasRoundedCorners 0x2,
 * setBorder 0x4, and invalidateAll 0x8, each followed by a rebind request. executeBindings takes
 * and clears the mask under the lock, then applies each input only to the views that depend on it.
 * The model sets every child view's background and the container's order, the flag sets the card's
 * corner radius, and the border styles the card.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;

public class BackgroundBindingImpl extends BackgroundBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No views without bound expressions, so no extra id slots are mapped.
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
   */
  private long mDirtyFlags = -1L;

  public BackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the MaterialCardView root, 1 to 4 the image, animation, foreground and
    // video views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BackgroundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[2]
        , (MaterialCardView) bindings[0]
        , (View) bindings[3]
        , (ImageView) bindings[1]
        , (PlayerView) bindings[4]
        );
    this.animationView.setTag(null);
    this.backgroundContainer.setTag(null);
    this.foregroundView.setTag(null);
    this.imageView.setTag(null);
    this.videoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 passes the 0x9, 0xa and 0xc checks, so a full bind reruns every step.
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
    // Returns false for ids other than model, hasRoundedCorners and border.
    if (BR.model == variableId) {
      setModel((com.calrirex.network.features.templates.Background) variable);
    }
    else if (BR.hasRoundedCorners == variableId) {
      setHasRoundedCorners((java.lang.Boolean) variable);
    }
    else if (BR.border == variableId) {
      setBorder((com.calrirex.network.features.templates.Border) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.calrirex.network.features.templates.Background Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  public void setHasRoundedCorners(@Nullable Boolean HasRoundedCorners) {
    this.mHasRoundedCorners = HasRoundedCorners;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hasRoundedCorners);
    super.requestRebind();
  }

  public void setBorder(@Nullable com.calrirex.network.features.templates.Border Border) {
    this.mBorder = Border;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.border);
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
      // Clearing under the lock keeps a setter called during this pass from being lost; its bit
      // waits for the next pass.
      mDirtyFlags = 0;
    }
    com.calrirex.network.features.templates.Background model = mModel;
    java.lang.Boolean hasRoundedCorners = mHasRoundedCorners;
    com.calrirex.network.features.templates.Border border = mBorder;

    boolean androidxDatabindingViewDataBindingSafeUnboxHasRoundedCorners = false;
    com.calrirex.network.features.templates.Background.Styles.Order modelStylesOrder = null;
    float CastHasRoundedCornersCornerRadiusFloat = 0f;
    com.calrirex.network.features.templates.Background.Styles modelStyles = null;

    // Runs for a model change or a full bind; a null model or null styles leaves the order null.
    if ((dirtyFlags & 0x9L) != 0) {



            // read model.styles
            modelStyles = (model != null) ? model.getStyles() : null;


            if (modelStyles != null) {
                // read model.styles.order
                modelStylesOrder = (modelStyles != null) ? modelStyles.getOrder() : null;
            }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(hasRoundedCorners)
        androidxDatabindingViewDataBindingSafeUnboxHasRoundedCorners = androidx.databinding.ViewDataBinding.safeUnbox(hasRoundedCorners);
        if((dirtyFlags & 0xaL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxHasRoundedCorners) {
                    // Bits 0x20 and 0x10 mark the chosen branch in the local mask only; nothing
                    // below checks them.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // When the flag is false or null the radius stays 0f, so the card gets square corners.
        if (androidxDatabindingViewDataBindingSafeUnboxHasRoundedCorners) {
                // read CastHasRoundedCornersCornerRadiusFloat = (float) (@dimen/corner_radius_medium)
                CastHasRoundedCornersCornerRadiusFloat = backgroundContainer.getResources().getDimension(R.dimen.corner_radius_medium);
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Each child view receives the whole model; the container receives only the styles' order.
        com.calrirex.templates.background.BackgroundStylerKt.setBackground(this.animationView, model);
        com.calrirex.templates.background.BackgroundStylerKt.setOrder(this.backgroundContainer, modelStylesOrder);
        com.calrirex.templates.background.BackgroundStylerKt.setBackground(this.foregroundView, model);
        com.calrirex.templates.background.BackgroundStylerKt.setBackground(this.imageView, model);
        com.calrirex.templates.background.BackgroundStylerKt.setBackground(this.videoView, model);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Runs for a flag change or a full bind, so turning the flag off resets the radius to 0.
        this.backgroundContainer.setRadius((float) CastHasRoundedCornersCornerRadiusFloat);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs for a border change or a full bind; a null border is passed through as is.
        com.calrirex.templates.background.BackgroundStylerKt.setBorder(this.backgroundContainer, border);
    }
  }
}
