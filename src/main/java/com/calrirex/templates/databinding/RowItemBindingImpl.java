/*
 * Implements the row item binding by tracking changed inputs in a bitmask and pushing derived
 * values into views and nested bindings when a rebind runs. Setters record a value, set its dirty
 * bit and request a rebind, and onFieldChange sets bits when an included binding reports a full
 * change. executeBindings takes and clears the mask under the lock, reads the model's parts once,
 * computes visibilities and adapted values, and applies only the groups whose bits are set. Bit
 * 0x100 stands for everything, so invalidateAll makes every group apply on the next pass. Each
 * pass ends by running the pending bindings of the four included child bindings.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;

public class RowItemBindingImpl extends RowItemBinding  {

  /**
   * Describes the four included layouts (background, entity image, button row, button). They sit
   * inside binding slot 2 and fill slots 4 to 7, out of nine slots in total.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(2, 
        new String[] {"background", "entity_image", "button_row", "button"},
        new int[] {4, 5, 6, 7},
        new int[] {R.layout.background, R.layout.entity_image,
            R.layout.button_row, R.layout.button});
    // Slot 8 is found by view id, which is how the recycler view is located.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row_item_recyclerview, 8);
  }

  public RowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns nine slots. Slot 0 is the root
    // container, 1 the banner, 2 the inner constraint layout, 3 the facecoins view, 4 to 7 the
    // included bindings and 8 the recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields are reserved, matching the four included bindings that onFieldChange
    // handles as ids 0 to 3.
    super(bindingComponent, root, 4
      , (com.calrirex.templates.databinding.BackgroundBinding) bindings[4]
      , (com.calrirex.configurableui.banner.BannerView) bindings[1]
      , (com.calrirex.templates.databinding.ButtonBinding) bindings[7]
      , (com.calrirex.templates.databinding.ButtonRowBinding) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.calrirex.templates.databinding.EntityImageBinding) bindings[5]
      , (com.calrirex.configurableui.facecoins.FacecoinsView) bindings[3]
      , (com.calrirex.configurableui.recyclerview.UntouchableRecyclerView) bindings[8]
      );
    // Included layouts are registered as contained bindings, while plain views only have their tag
    // cleared.
    setContainedBinding(this.rowItemBackground);
    this.rowItemBanner.setTag(null);
    setContainedBinding(this.rowItemButton);
    setContainedBinding(this.rowItemButtons);
    this.rowItemConstraintLayout.setTag(null);
    this.rowItemContainer.setTag(null);
    setContainedBinding(this.rowItemEntityImage);
    this.rowItemFacecoins.setTag(null);
    // Stores this binding on the root view so that bind(view) on the same root can find it.
    setRootTag(root);
    // Marks everything dirty so the first pass applies all values, even though no input has been
    // set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x100 alone selects every group in executeBindings, because
        // 0x110, 0x120, 0x140, 0x180 and 0x190 all contain it, so keeping other bits would add
        // nothing.
        mDirtyFlags = 0x100L;
    }
    // Children are invalidated too, so their own next pass reapplies all of their values.
    rowItemBackground.invalidateAll();
    rowItemEntityImage.invalidateAll();
    rowItemButtons.invalidateAll();
    rowItemButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own pending bits are checked under the same lock the setters use; the children are asked
        // afterwards, outside the lock.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (rowItemBackground.hasPendingBindings()) {
        return true;
    }
    if (rowItemEntityImage.hasPendingBindings()) {
        return true;
    }
    if (rowItemButtons.hasPendingBindings()) {
        return true;
    }
    if (rowItemButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches a value keyed by BR id to the typed setter. An unknown id returns false and
    // leaves all state untouched, while a known id with a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
      if (BR.model == variableId) {
          setModel((com.calrirex.network.features.templates.RowItem) variable);
      }
      else if (BR.templateItemStateProvider == variableId) {
          setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
      }
      else if (BR.stringProcessor == variableId) {
          setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
      }
      else if (BR.eventHandler == variableId) {
          setEventHandler((com.calrirex.templates.ActionHandler) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.calrirex.network.features.templates.RowItem Model) {
    // Every setter follows the same order: store the field, set its bit under the lock (0x10
    // here), notify property observers, then request a rebind. The views themselves change only
    // when executeBindings runs.
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
    this.mTemplateItemStateProvider = TemplateItemStateProvider;
    synchronized(this) {
        // Bit 0x20 selects only the pushes of the state provider to the two button bindings.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.templateItemStateProvider);
    super.requestRebind();
  }

  @Override
  public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
    this.mStringProcessor = StringProcessor;
    synchronized(this) {
        // Bit 0x40 selects only the pushes of the string processor to the two button bindings.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.stringProcessor);
    super.requestRebind();
  }

  @Override
  public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
        // Bit 0x80 selects the event handler pushes and, through mask 0x190, the click listener,
        // which also depends on the model.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.eventHandler);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner to all four included bindings so they observe under the same lifecycle as
    // this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.rowItemBackground.setLifecycleOwner(lifecycleOwner);
    this.rowItemEntityImage.setLifecycleOwner(lifecycleOwner);
    this.rowItemButtons.setLifecycleOwner(lifecycleOwner);
    this.rowItemButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 3 map to entity image, button row, button and background; any other id
    // reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeRowItemEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
        case 1 :
            return onChangeRowItemButtons((com.calrirex.templates.databinding.ButtonRowBinding) object, fieldId);
        case 2 :
            return onChangeRowItemButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
        case 3 :
            return onChangeRowItemBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRowItemEntityImage(com.calrirex.templates.databinding.EntityImageBinding RowItemEntityImage, int fieldId) {
    switch (fieldId) {
      // Only a whole-binding change (BR._all) is recorded, as bit 0x1; a change to a single
      // property of the child returns false.
      case BR._all: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeRowItemButtons(com.calrirex.templates.databinding.ButtonRowBinding RowItemButtons, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // Bit 0x2 marks a whole-binding change of the button row binding.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeRowItemButton(com.calrirex.templates.databinding.ButtonBinding RowItemButton, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // Bit 0x4 marks a whole-binding change of the button binding.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeRowItemBackground(com.calrirex.templates.databinding.BackgroundBinding RowItemBackground, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
                // Bit 0x8 marks a whole-binding change of the background binding.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start at null, false or zero. Model-derived ones are overwritten only in the 0x110
    // branch and pushed only under the same mask.
    com.calrirex.configurableui.banner.BannerConfig modelConfig = null;
    java.lang.String modelContentDescription = null;
    java.lang.Float modelStylesHeightPercentageDecimal = null;
    java.lang.Float modelStylesHeightAbsolute = null;
    java.util.List<com.calrirex.network.features.templates.EntityImage> modelEntityImages = null;
    java.lang.Float modelStylesWidthAbsolute = null;
    com.calrirex.network.features.templates.Background modelBackground = null;
    com.calrirex.network.features.templates.EntityImage modelEntityImage = null;
    int rowItemFacecoinsVisibility = 0;
    int rowItemBannerVisibility = 0;
    boolean modelStylesHasRoundedCorners = false;
    boolean boolean2 = false;
    java.lang.Float modelStylesAspectRatio = null;
    com.calrirex.network.features.templates.Border modelBorder = null;
    java.util.List<java.lang.String> modelEntityImagesToImageUrls = null;
    java.lang.Float modelStylesWidthPercentageDecimal = null;
    // Inputs are read into locals once, so every use in this pass sees the same values even if a
    // setter replaces a field meanwhile.
    com.calrirex.network.features.templates.RowItem model = mModel;
    com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
    com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
    com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
    java.util.List<com.calrirex.network.features.templates.Button> modelButtons = null;
    com.calrirex.network.features.templates.ButtonRow modelButtonsToButtonRow = null;
    boolean modelBoolean = false;
    int rowItemEntityImageVisibility = 0;
    com.calrirex.network.features.templates.Button modelButton = null;
    com.calrirex.network.model.response.Banner modelBanner = null;
    boolean boolean1 = false;
    com.calrirex.network.features.templates.RowItem.Styles modelStyles = null;

    // 0x190 covers the model, the event handler and the all bit; model-derived values are computed
    // only inside the narrower 0x110 check.
    if ((dirtyFlags & 0x190L) != 0) {
        if ((dirtyFlags & 0x110L) != 0) {

                // A null model leaves every part null, which yields GONE visibilities and null
                // values for the child bindings and adapters.
                if (model != null) {
                    // read model.entityImage
                    modelEntityImage = model.getEntityImage();
                    // read model.entityImages
                    modelEntityImages = model.getEntityImages();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.banner
                    modelBanner = model.getBanner();
                    // read model.styles
                    modelStyles = model.getStyles();
                    // read model.border
                    modelBorder = model.getBorder();
                    // read model.buttons
                    modelButtons = model.getButtons();
                    // read model.button
                    modelButton = model.getButton();
                    // read model.background
                    modelBackground = model.getBackground();
                }


                // Example: a model with an entity image makes modelBoolean true and the entity
                // image VISIBLE; a null image leaves it GONE.
                if (modelEntityImage != null) {
                    // read model.entityImage != null
                    modelBoolean = true;
                }
                // read RowItemModelAdapters.toImageUrls(model.entityImages)
                modelEntityImagesToImageUrls = com.calrirex.templates.rowitem.RowItemModelAdaptersKt.toImageUrls(modelEntityImages);
                if (modelBanner != null) {
                    // read model.banner != null
                    boolean1 = true;
                }
                // read RowItemModelAdapters.toConfig(model.banner)
                modelConfig = com.calrirex.templates.rowitem.RowItemModelAdaptersKt.toConfig(modelBanner);
                // read ButtonRowModelAdapters.toButtonRow(model.buttons)
                modelButtonsToButtonRow = com.calrirex.templates.buttonrow.ButtonRowModelAdaptersKt.toButtonRow(modelButtons);

                // Records in the local mask which branch of the entity image condition was taken:
                // 0x1000 if present, 0x800 if absent.
                if((dirtyFlags & 0x110L) != 0) {
                    if(modelBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Same for the banner condition: 0x400 if present, 0x200 if absent.
                if((dirtyFlags & 0x110L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Example: a list of three images makes boolean2 true and the facecoins view
                // VISIBLE; an empty or null list leaves it false and the view GONE.
                if (modelEntityImages != null) {
                    // read model.entityImages.size() > 0
                    boolean2 = modelEntityImages.size() > 0;
                }

                // Without styles, the sizes and aspect ratio stay null and rounded corners stay
                // false.
                if (modelStyles != null) {
                    // read model.styles.heightPercentageDecimal
                    modelStylesHeightPercentageDecimal = modelStyles.getHeightPercentageDecimal();
                    // read model.styles.hasRoundedCorners
                    modelStylesHasRoundedCorners = modelStyles.getHasRoundedCorners();
                    // read model.styles.heightAbsolute
                    modelStylesHeightAbsolute = modelStyles.getHeightAbsolute();
                    // read model.styles.aspectRatio
                    modelStylesAspectRatio = modelStyles.getAspectRatio();
                    // read model.styles.widthAbsolute
                    modelStylesWidthAbsolute = modelStyles.getWidthAbsolute();
                    // read model.styles.widthPercentageDecimal
                    modelStylesWidthPercentageDecimal = modelStyles.getWidthPercentageDecimal();
                }

                // read model.entityImage != null ? View.VISIBLE : View.GONE
                rowItemEntityImageVisibility = ((modelBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.banner != null ? View.VISIBLE : View.GONE
                rowItemBannerVisibility = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Records the facecoins condition: 0x4000 for a non-empty list, 0x2000 otherwise.
                if((dirtyFlags & 0x110L) != 0) {
                    if(boolean2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read model.entityImages.size() > 0 ? View.VISIBLE : View.GONE
                rowItemFacecoinsVisibility = ((boolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

        // Applies all model-derived values together, visibility and content alike, so replacing
        // the model overwrites every model-derived view property.
        if ((dirtyFlags & 0x110L) != 0) {
            this.rowItemBackground.setModel(modelBackground);
            this.rowItemBackground.setBorder(modelBorder);
            this.rowItemBackground.setHasRoundedCorners(modelStylesHasRoundedCorners);
            this.rowItemBanner.setVisibility(((int) rowItemBannerVisibility));
            com.calrirex.configurableui.banner.BannerViewKt.setupConfiguration(this.rowItemBanner, modelConfig);
            this.rowItemButton.setModel(modelButton);
            this.rowItemButtons.setModel(modelButtonsToButtonRow);
            // The inner layout gets only the height, height percentage and aspect ratio from the
            // styles, and the outer container only the width values. The other slots are null.
            com.calrirex.configurableui.ViewSizeAdjusterKt.setSizeConstraints(this.rowItemConstraintLayout, null, null, modelStylesHeightAbsolute, modelStylesHeightPercentageDecimal, modelStylesAspectRatio, null, null);
            com.calrirex.configurableui.ViewSizeAdjusterKt.setSizeConstraints(this.rowItemContainer, modelStylesWidthAbsolute, modelStylesWidthPercentageDecimal, null, null, null, null, null);
            // Visibility is set on the root view of the included layout, while the entity image
            // model goes to its binding.
            this.rowItemEntityImage.getRoot().setVisibility(((int) rowItemEntityImageVisibility));
            this.rowItemEntityImage.setModel(modelEntityImage);
            this.rowItemFacecoins.setVisibility(((int) rowItemFacecoinsVisibility));
            com.calrirex.configurableui.facecoins.FacecoinsView.setImages(this.rowItemFacecoins, modelEntityImagesToImageUrls);
            // The content description is applied only when the reported build SDK level is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.rowItemConstraintLayout.setContentDescription(modelContentDescription);
            }
        }
        // 0x180 means the event handler changed or a full rebind; the handler goes to the button,
        // button row and entity image bindings.
        if ((dirtyFlags & 0x180L) != 0) {
            this.rowItemButton.setEventHandler(eventHandler);
            this.rowItemButtons.setEventHandler(eventHandler);
            this.rowItemEntityImage.setEventHandler(eventHandler);
        }
        // 0x140 means the string processor changed or a full rebind; only the two button bindings
        // receive it.
        if ((dirtyFlags & 0x140L) != 0) {
            this.rowItemButton.setStringProcessor(stringProcessor);
            this.rowItemButtons.setStringProcessor(stringProcessor);
        }
        // 0x120 means the state provider changed or a full rebind; only the two button bindings
        // receive it.
        if ((dirtyFlags & 0x120L) != 0) {
            this.rowItemButton.setTemplateItemStateProvider(templateItemStateProvider);
            this.rowItemButtons.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // The click listener needs both the handler and the model, so it is rewired when either of
        // their bits or the all bit is set.
        if ((dirtyFlags & 0x190L) != 0) {
            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.rowItemConstraintLayout, eventHandler, model);
        }
        // Runs the children's pending bindings after the new values are pushed, so they update in
        // this same pass, in the order background, entity image, button row, button.
        executeBindingsOn(rowItemBackground);
        executeBindingsOn(rowItemEntityImage);
        executeBindingsOn(rowItemButtons);
        executeBindingsOn(rowItemButton);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
