/*
 * Concrete binding for the entity_image layout that copies an EntityImage model onto its views:
 * icon, image size, border, shape and image URL, plus a click listener and content description on
 * the root. Setters store the variable, set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and writes views only
 * when the model bit or the full-refresh bit is set. Taps go through mCallback1 into
 * _internalCallbackOnClick, which reads the current model and handler at click time, so a handler
 * change needs no view rebind.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calrirex.network.features.templates.EntityImage;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.generated.callback.OnClickListener;

public class EntityImageBindingImpl extends EntityImageBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set until the constructor replaces it with 0x4 (full refresh); setModel
   * adds 0x1 and setEventHandler adds 0x2.
   */
  private long mDirtyFlags = -1L;

  public EntityImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from the view tree: slot 0 is the root
    // ConstraintLayout, slot 1 the entity image and slot 2 the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EntityImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.entityIcon.setTag(null);
    this.entityImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so later lookups from that view return this instance.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first full bind so every view is written even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: the full-refresh bit alone is enough for executeBindings to
        // take its model branch and rewrite every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x2 from setEventHandler alone, even though
        // executeBindings writes no view for that bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare, so the caller can tell the variable was
    // not taken.
    if (BR.model == variableId) {
      setModel((com.calrirex.network.features.templates.EntityImage) variable);
    }
    else if (BR.eventHandler == variableId) {
      setEventHandler((com.calrirex.templates.ActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable EntityImage Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding before the rebind is queued; views change only when
    // executeBindings runs.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  public void setEventHandler(@Nullable ActionHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.eventHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no field change ever needs a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so a setter called while binding marks work for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImageUrl = null;
    com.calrirex.network.features.templates.Action modelAction = null;
    boolean modelActionNotNull = false;
    java.lang.String modelIconToken = null;
    java.lang.String modelIconImageUrl = null;
    java.lang.String modelAnalyticsName = null;
    com.calrirex.network.features.templates.Border entityImageViewModelBorder = null;
    com.calrirex.network.features.templates.EntityImage.Styles modelStyles = null;
    int modelStylesDimension = 0;
    float modelStylesWidthAsRatioOfDimension = 0f;
    java.lang.String modelStylesShape = null;
    boolean modelStylesShapeEqualsCircle = false;
    int entityImageViewHeight = 0;
    int entityImageViewWidth = 0;
    com.calrirex.network.features.templates.EntityImage model = mModel;
    com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
    int modelStylesTrueFullRoundedShapeAppearanceAppBaseThemeCom500104StyleModelStylesShapeAppearanceSmall = 0;

    // 0x5 covers the model bit (0x1) and full refresh (0x4); a pass triggered only by
    // setEventHandler (0x2) skips all reads.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null model every value keeps its default: null strings, no action, no styles and
        // no border.
        if (model != null) {
          // read model.imageUrl
          modelImageUrl = model.getImageUrl();
          // read model.action
          modelAction = model.getAction();
          // read model.iconToken
          modelIconToken = model.getIconToken();
          // read model.iconImageUrl
          modelIconImageUrl = model.getIconImageUrl();
          // read model.analyticsName
          modelAnalyticsName = model.getAnalyticsName();
          // read model.styles
          modelStyles = model.getStyles();
          // read model.border
          entityImageViewModelBorder = model.getBorder();
        }


        // read model.action != null
        modelActionNotNull = (modelAction) != (null);

        // Null styles leave dimension and ratio at 0 and shape null, so both size conversions
        // below receive 0.
        if (modelStyles != null) {
          // read model.styles.shape
          modelStylesShape = modelStyles.getShape();
          // read model.styles.dimension
          modelStylesDimension = modelStyles.getDimension();
          // read model.styles.widthAsRatioOfDimension
          modelStylesWidthAsRatioOfDimension = modelStyles.getWidthAsRatioOfDimension();
        }

        // read DensityConverters.getPx(model.styles.dimension)
        entityImageViewHeight = com.calrirex.configurations.DensityConverters.getPx(modelStylesDimension);
        // read DensityConverters.getPx(model.styles.widthAsRatioOfDimension)
        entityImageViewWidth = com.calrirex.configurations.DensityConverters.getPx(modelStylesWidthAsRatioOfDimension);

        // Only the exact lowercase string "circle" selects the round shape; null or any other
        // value, such as "Circle", leaves the flag false.
        if (modelStylesShape != null) {
          // read model.styles.shape.equals("circle")
          modelStylesShapeEqualsCircle = modelStylesShape.equals("circle");
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(modelStylesShapeEqualsCircle) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // For example shape "circle" gives Base_Theme_App_ShapeAppearance_FullRounded, while a
        // missing styles object gives Base_Theme_App_ShapeAppearance_Small.
        modelStylesTrueFullRoundedShapeAppearanceAppBaseThemeCom500104StyleModelStylesShapeAppearanceSmall = (modelStylesShapeEqualsCircle) ? (R.style.Base_Theme_App_ShapeAppearance_FullRounded) : (R.style.Base_Theme_App_ShapeAppearance_Small);
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // The icon token and icon URL are handed to setIcon together; the entity image itself is
      // loaded separately from imageUrl below.
      com.calrirex.configurableui.imageview.ImageViewStylerKt.setIcon(this.entityIcon, modelIconToken, modelIconImageUrl);
      // Width comes from styles.widthAsRatioOfDimension and height from styles.dimension, each
      // passed through DensityConverters.getPx above.
      com.calrirex.configurableui.ViewSizeAdjusterKt.setLayoutWidth(this.entityImage, entityImageViewWidth);
      com.calrirex.configurableui.ViewSizeAdjusterKt.setLayoutHeight(this.entityImage, entityImageViewHeight);
      com.calrirex.configurableui.imageview.ImageViewStylerKt.setBorder(this.entityImage, entityImageViewModelBorder);
      com.calrirex.configurableui.imageview.ImageViewStylerKt.setShapeAppearanceOverlay(this.entityImage, modelStylesTrueFullRoundedShapeAppearanceAppBaseThemeCom500104StyleModelStylesShapeAppearanceSmall);
      // Loads imageUrl with a null scale type, a null drawable and 0.0 as the last argument.
      com.calrirex.configurableui.ImageLoaderKt.load(this.entityImage, modelImageUrl, (android.widget.ImageView.ScaleType) null, (android.graphics.drawable.Drawable) null, 0.0);
      // The root is made clickable only when the model has an action, so entities without one
      // ignore taps; the listener object is the same on every pass.
      ViewBindingAdapter.setOnClick(this.mboundView0, mCallback1, modelActionNotNull);
      // The content description comes from analyticsName and is set only when the build SDK level
      // is 4 or higher.
      if (getBuildSdkInt() >= 4) {
          this.mboundView0.setContentDescription(modelAnalyticsName);
      }
    }
  }
  // Listener Stub Implementations


  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // model.action != null
    boolean modelActionNotNull = false;
    // model.action != null && eventHandler != null
    boolean modelActionNotNullModelActionAndEventHandlerNotNull = false;
    // eventHandler
    com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
    // model.action
    com.calrirex.network.features.templates.Action modelAction = null;
    // model
    com.calrirex.network.features.templates.EntityImage model = mModel;
    // eventHandler != null
    boolean eventHandlerNotNull = false;
    // model != null
    boolean modelNotNull = false;



    // model != null
    modelNotNull = (model) != (null);
    // Model and handler were read once into locals; a null model, null action or null handler
    // makes the tap do nothing.
    if (modelNotNull) {


        // model.action
        modelAction = model.getAction();
        // model.action != null
        modelActionNotNull = (modelAction) != (null);
        // eventHandler != null
        eventHandlerNotNull = (eventHandler) != (null);
        // model.action != null && eventHandler != null
        modelActionNotNullModelActionAndEventHandlerNotNull = (modelActionNotNull) && (eventHandlerNotNull);
      if (modelActionNotNullModelActionAndEventHandlerNotNull) {



        // Passes the tapped root view, the action and the model's metrics properties, which are
        // read at click time rather than during binding.
        eventHandler.onClick(callbackArg_0, modelAction, model.getMetricsProperties());
      }
    }
  }
}
