/*
 * Binds an Item model to a card layout made of a container, an image, four corner text labels,
 * four corner buttons and included title and subtitle layouts, where each included layout has its
 * own nested binding. Each setter stores its variable, sets that variable's bit in a shared dirty
 * mask under a lock, and requests a rebind. executeBindings later snapshots and clears the mask
 * and recomputes only the values whose bits are set. It then pushes those values to the views and
 * nested bindings and finally runs the nested bindings in the same pass. Changes reported by
 * nested bindings reach the mask through onFieldChange.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;

/**
 * The six included bindings are the local fields 0 to 5 seen by onFieldChange. The count of 6
 * passed to the superclass constructor matches them.
 */
public class ItemBindingImpl extends ItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the twelve entries that mapBindings fills. Index 0 is the root view,
        // whose include tags are the ones resolved here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include tags are bound into slots 6 to 11 in this order: four button layouts at 6 to
        // 9, then title at 10 and subtitle at 11. The constructor relies on exactly this order
        // when it casts bindings[6] to bindings[11].
        sIncludes.setIncludes(0, 
            new String[] {"button", "button", "button", "button", "title", "subtitle"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {com.calrirex.templates.R.layout.button, com.calrirex.templates.R.layout.button,
                        com.calrirex.templates.R.layout.button, com.calrirex.templates.R.layout.button,
                        com.calrirex.templates.R.layout.title, com.calrirex.templates.R.layout.subtitle});
        // Null means that no view is looked up by id alone. Slots 1 to 5 are filled from the
        // layout's tagged views.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and returns a 12-slot array. The private constructor
     * then unpacks that array into typed fields.
     */
    public ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Going by the include map, bindings[8] and bindings[9] are the bottom-left and
        // bottom-right buttons, and bindings[6] and bindings[7] are the top ones. Swapping these
        // indices would wire each corner to the wrong button.
        super(bindingComponent, root, 6
            , (ButtonBinding) bindings[8]
            , (ButtonBinding) bindings[9]
            , (ButtonBinding) bindings[6]
            , (ButtonBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (SubtitleBinding) bindings[11]
            , (TitleBinding) bindings[10]
            );
        // Each included binding is registered as contained, so it defers its rebinds to this
        // parent. The parent then runs them through executeBindingsOn at the end of
        // executeBindings.
        setContainedBinding(this.itemButtonBottomLeft);
        setContainedBinding(this.itemButtonBottomRight);
        setContainedBinding(this.itemButtonTopLeft);
        setContainedBinding(this.itemButtonTopRight);
        // Clearing the tags removes the binding markers that mapBindings read from these views.
        // setRootTag then attaches this binding to the root, so a later bind() on the same view
        // can find it.
        this.itemContainer.setTag(null);
        this.itemImage.setTag(null);
        this.itemLabelBottomLeft.setTag(null);
        this.itemLabelBottomRight.setTag(null);
        this.itemLabelTopLeft.setTag(null);
        this.itemLabelTopRight.setTag(null);
        setContainedBinding(this.itemSubtitle);
        setContainedBinding(this.itemTitle);
        setRootTag(root);
        // The binding starts fully dirty, so the first executeBindings pushes every value even if
        // no setter has been called yet.
        invalidateAll();
    }

    /**
     * Every section of executeBindings tests a mask that includes 0x400, so a full invalidation
     * makes all of them run. The nested bindings are invalidated too, so they also redraw
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because any partial bits set
                // earlier are covered by the invalidate-all bit.
                mDirtyFlags = 0x400L;
        }
        itemButtonTopLeft.invalidateAll();
        itemButtonTopRight.invalidateAll();
        itemButtonBottomLeft.invalidateAll();
        itemButtonBottomRight.invalidateAll();
        itemTitle.invalidateAll();
        itemSubtitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own mask or any nested binding reports pending work.
     * Only the read of the mask is locked, and the checks on the children run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemButtonTopLeft.hasPendingBindings()) {
            return true;
        }
        if (itemButtonTopRight.hasPendingBindings()) {
            return true;
        }
        if (itemButtonBottomLeft.hasPendingBindings()) {
            return true;
        }
        if (itemButtonBottomRight.hasPendingBindings()) {
            return true;
        }
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        if (itemSubtitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a BR id to its typed setter and returns false for ids this layout does not declare. A
     * known id given a value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Item) variable);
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

    /**
     * Stores the model and sets bit 0x40 under the lock, then notifies observers and schedules a
     * rebind. A null model is accepted, and the next pass then hides the container and hands null
     * to every child binding.
     */
    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Item Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only feeds the 0x480 section, which passes the provider to the four buttons alone.
     * The title and subtitle never receive it.
     */
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the 0x500 section, which hands the processor to all six nested bindings.
     */
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor stringProcessor) {
        this.mStringProcessor = stringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds two sections. The 0x600 section passes the handler to all six children, and
     * the 0x640 section rewires the container's click listener.
     */
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    /**
     * Each nested binding is a separate binding, so the owner is passed to all six explicitly as
     * well as to this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemButtonTopLeft.setLifecycleOwner(lifecycleOwner);
        itemButtonTopRight.setLifecycleOwner(lifecycleOwner);
        itemButtonBottomLeft.setLifecycleOwner(lifecycleOwner);
        itemButtonBottomRight.setLifecycleOwner(lifecycleOwner);
        itemTitle.setLifecycleOwner(lifecycleOwner);
        itemSubtitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps local field ids 0 to 5 to the six nested bindings, and any other id returns false. Bits
     * 0x1 to 0x20 are not tested by any section of executeBindings, so such a change only leads to
     * the nested bindings being executed through executeBindingsOn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemButtonBottomLeft((ButtonBinding) object, fieldId);
            case 1 :
                return onChangeItemButtonTopRight((ButtonBinding) object, fieldId);
            case 2 :
                return onChangeItemSubtitle((SubtitleBinding) object, fieldId);
            case 3 :
                return onChangeItemButtonTopLeft((ButtonBinding) object, fieldId);
            case 4 :
                return onChangeItemButtonBottomRight((ButtonBinding) object, fieldId);
            case 5 :
                return onChangeItemTitle((TitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all dirties this binding and returns true so that a rebind follows. A change to any
     * single property of the child is ignored here.
     */
    private boolean onChangeItemButtonBottomLeft(ButtonBinding ItemButtonBottomLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonTopRight(ButtonBinding ItemButtonTopRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(SubtitleBinding ItemSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonTopLeft(ButtonBinding ItemButtonTopLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonBottomRight(ButtonBinding ItemButtonBottomRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(TitleBinding ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a setter called during binding marks a new
     * rebind instead of being lost. All later tests use the local copy. Derived bits are ORed into
     * that copy to record which branch each condition took, and only the sections whose mask hits
     * the copy touch any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one value per
        // variable.
        com.calrirex.network.features.templates.Item model = mModel;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        int itemLabelBottomRightVISIBLEItemLabelBottomRightGONE = 0;
        com.calrirex.network.features.templates.Item.Styles modelStyles = null;
        com.calrirex.network.features.templates.Item.BorderStyles modelStylesBorderStyles = null;
        com.calrirex.network.features.templates.Item.Label modelTopLeftLabel = null;
        boolean modelJavaLangObjectNull = false;
        java.lang.String modelStylesPosition = null;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.Button modelBottomRightButton = null;
        boolean modelBottomRightLabelJavaLangObjectNull = false;
        int itemLabelTopLeftVISIBLEItemLabelTopLeftGONE = 0;
        // Stays 0f when the model or its styles are null, and is passed unchanged to the ratio
        // adapter.
        float modelStylesAspectRatio = 0f;
        int itemLabelBottomLeftVISIBLEItemLabelBottomLeftGONE = 0;
        com.calrirex.network.features.templates.Item.Label modelBottomLeftLabel = null;
        com.calrirex.network.features.templates.Button modelBottomLeftButton = null;
        com.calrirex.network.features.templates.Subtitle modelSubtitle = null;
        com.calrirex.network.features.templates.Item.Label modelBottomRightLabel = null;
        java.lang.String modelStylesCornerRadiusToken = null;
        com.calrirex.network.features.templates.Title modelTitle = null;
        com.calrirex.network.features.templates.Button modelTopLeftButton = null;
        com.calrirex.network.features.templates.Button modelTopRightButton = null;
        int itemLabelTopRightVISIBLEItemLabelTopRightGONE = 0;
        boolean itemButtonBottomRightModelBottomRightButtonJavaLangObjectNull = false;
        java.lang.String modelImageUrl = null;
        boolean itemButtonTopRightModelTopRightButtonJavaLangObjectNull = false;
        boolean itemButtonBottomLeftModelBottomLeftButtonJavaLangObjectNull = false;
        java.lang.String modelContentDescription = null;
        int itemContainerVISIBLEInvisibleGONE = 0;
        boolean itemButtonTopLeftModelTopLeftButtonJavaLangObjectNull = false;
        boolean modelBottomLeftLabelJavaLangObjectNull = false;
        boolean modelTopLeftLabelJavaLangObjectNull = false;
        boolean modelTopRightLabelJavaLangObjectNull = false;
        com.calrirex.network.features.templates.Item.Label modelTopRightLabel = null;
        boolean showItemLabelBottomRight = false;
        boolean showItemLabelTopRight = false;
        boolean showItemLabelBottomLeft = false;
        boolean showItemLabelTopLeft = false;

        // 0x440 is the model bit plus the invalidate-all bit. All model reads therefore happen on
        // a new model or a full refresh, even if the model itself did not change.
        if ((dirtyFlags & 0x440L) != 0) {

                // With a null model every extracted part stays null. The model != null check below
                // then hides the container.
                if (model != null) {
                    // read model.bottomRightButton
                    modelBottomRightButton = model.getBottomRightButton();
                    // read model.bottomLeftButton
                    modelBottomLeftButton = model.getBottomLeftButton();
                    // read model.topLeftLabel
                    modelTopLeftLabel = model.getTopLeftLabel();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.topRightButton
                    modelTopRightButton = model.getTopRightButton();
                    // read model.styles
                    modelStyles = model.getStyles();
                    // read model.bottomLeftLabel
                    modelBottomLeftLabel = model.getBottomLeftLabel();
                    // read model.topLeftButton
                    modelTopLeftButton = model.getTopLeftButton();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.topRightLabel
                    modelTopRightLabel = model.getTopRightLabel();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.bottomRightLabel
                    modelBottomRightLabel = model.getBottomRightLabel();
                }


                // read model != null
                modelJavaLangObjectNull = (model) != (null);
            // Records the branch of model != null in the local copy only, 0x4000 for visible and
            // 0x2000 for gone. Neither bit is tested later in this method.
            if((dirtyFlags & 0x440L) != 0) {
                if(modelJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read model.topLeftLabel != null
                modelTopLeftLabelJavaLangObjectNull = (modelTopLeftLabel) != (null);
                // read model.bottomLeftLabel != null
                modelBottomLeftLabelJavaLangObjectNull = (modelBottomLeftLabel) != (null);
                // read model.topRightLabel != null
                modelTopRightLabelJavaLangObjectNull = (modelTopRightLabel) != (null);
                // read model.bottomRightLabel != null
                modelBottomRightLabelJavaLangObjectNull = (modelBottomRightLabel) != (null);
            // A null model makes the whole container GONE rather than INVISIBLE, so it takes no
            // space in its parent.
            if(modelJavaLangObjectNull) {
                itemContainerVISIBLEInvisibleGONE = android.view.View.VISIBLE;
            }
            else {
                itemContainerVISIBLEInvisibleGONE = android.view.View.GONE;
            }
            // The label-present bits 0x40000, 0x4000000, 0x10000000 and 0x400000 gate the matching
            // button null checks below. For example, a non-null topLeftLabel sets 0x40000, so the
            // check topLeftButton == null runs.
            if((dirtyFlags & 0x440L) != 0) {
                if(modelTopLeftLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(modelBottomLeftLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(modelTopRightLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(modelBottomRightLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // Styles can be null even when the model is not. In that case position and the
                // corner token stay null and the aspect ratio stays 0f.
                if (modelStyles != null) {
                    // read model.styles.position
                    modelStylesPosition = modelStyles.getPosition();
                    // read model.styles.aspectRatio
                    modelStylesAspectRatio = modelStyles.getAspectRatio();
                    // read model.styles.cornerRadiusToken
                    modelStylesCornerRadiusToken = modelStyles.getCornerRadiusToken();
                }


                // Border styles are read from the model directly, not from its styles object.
                if (model != null) {
                    // read model.borderStyles
                    modelStylesBorderStyles = model.getBorderStyles();
                }
        }

        // This check runs only when the bottom-right label exists. Otherwise the boolean stays
        // false, and showItemLabelBottomRight becomes false anyway because the label test fails
        // first.
        if ((dirtyFlags & 0x400000L) != 0) {

                // read model.bottomRightButton == null
                itemButtonBottomRightModelBottomRightButtonJavaLangObjectNull = (modelBottomRightButton) == (null);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {

                // read model.topRightButton == null
                itemButtonTopRightModelTopRightButtonJavaLangObjectNull = (modelTopRightButton) == (null);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read model.bottomLeftButton == null
                itemButtonBottomLeftModelBottomLeftButtonJavaLangObjectNull = (modelBottomLeftButton) == (null);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                // read model.topLeftButton == null
                itemButtonTopLeftModelTopLeftButtonJavaLangObjectNull = (modelTopLeftButton) == (null);
        }
        // A label that is set with a null button gives true and becomes VISIBLE. A label that is
        // set alongside a button gives false and becomes GONE. A null label gives false whatever
        // the button is.
        if ((dirtyFlags & 0x440L) != 0) {

                // a corner label is shown only when it is set and no button occupies that corner
                showItemLabelBottomRight = modelBottomRightLabelJavaLangObjectNull ? itemButtonBottomRightModelBottomRightButtonJavaLangObjectNull : false;
                showItemLabelTopRight = modelTopRightLabelJavaLangObjectNull ? itemButtonTopRightModelTopRightButtonJavaLangObjectNull : false;
                showItemLabelBottomLeft = modelBottomLeftLabelJavaLangObjectNull ? itemButtonBottomLeftModelBottomLeftButtonJavaLangObjectNull : false;
                showItemLabelTopLeft = modelTopLeftLabelJavaLangObjectNull ? itemButtonTopLeftModelTopLeftButtonJavaLangObjectNull : false;
            // The show and hide bits 0x800 to 0x1000000 record each corner's outcome in the local
            // copy. None of them is read after this point.
            if((dirtyFlags & 0x440L) != 0) {
                if(showItemLabelTopLeft) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(showItemLabelBottomRight) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(showItemLabelBottomLeft) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x440L) != 0) {
                if(showItemLabelTopRight) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // GONE rather than INVISIBLE removes a hidden label from layout, so it leaves no blank
            // space in its corner.
            if(showItemLabelTopLeft) {
                itemLabelTopLeftVISIBLEItemLabelTopLeftGONE = android.view.View.VISIBLE;
            }
            else {
                itemLabelTopLeftVISIBLEItemLabelTopLeftGONE = android.view.View.GONE;
            }
            if(showItemLabelBottomRight) {
                itemLabelBottomRightVISIBLEItemLabelBottomRightGONE = android.view.View.VISIBLE;
            }
            else {
                itemLabelBottomRightVISIBLEItemLabelBottomRightGONE = android.view.View.GONE;
            }
            if(showItemLabelBottomLeft) {
                itemLabelBottomLeftVISIBLEItemLabelBottomLeftGONE = android.view.View.VISIBLE;
            }
            else {
                itemLabelBottomLeftVISIBLEItemLabelBottomLeftGONE = android.view.View.GONE;
            }
            if(showItemLabelTopRight) {
                itemLabelTopRightVISIBLEItemLabelTopRightGONE = android.view.View.VISIBLE;
            }
            else {
                itemLabelTopRightVISIBLEItemLabelTopRightGONE = android.view.View.GONE;
            }
        }

        // Model-derived values are pushed only on a model change or a full refresh. Each child
        // gets its part of the model, which may be null.
        if ((dirtyFlags & 0x440L) != 0) {

                this.itemButtonBottomLeft.setModel(modelBottomLeftButton);
                this.itemButtonBottomRight.setModel(modelBottomRightButton);
                this.itemButtonTopLeft.setModel(modelTopLeftButton);
                this.itemButtonTopRight.setModel(modelTopRightButton);
                this.itemContainer.setVisibility(itemContainerVISIBLEInvisibleGONE);
                // A ratio of 0f reaches the adapter when styles are missing.
                com.calrirex.configurableui.ViewSizeAdjusterKt.setLayoutConstraintDimensionRatio(this.itemImage, modelStylesAspectRatio);
                com.calrirex.templates.item.ItemBindingAdaptersKt.setBorderStyles(this.itemImage, modelStylesBorderStyles);
                com.calrirex.configurations.bindings.ImageViewBindingAdaptersKt.setShape(this.itemImage, modelStylesCornerRadiusToken);
                // The image is loaded from the model URL, with the default placeholder drawable
                // resolved from the image view's own context.
                com.calrirex.configurableui.ImageLoaderKt.load(this.itemImage, modelImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemImage.getContext(), R.drawable.image_placeholder_default), 0.0);
                // The container is passed along with the position string, so the image's
                // constraints can be set relative to it.
                com.calrirex.templates.item.ItemBindingAdaptersKt.setLayoutConstraints(this.itemImage, modelStylesPosition, itemContainer);
                this.itemLabelBottomLeft.setVisibility(itemLabelBottomLeftVISIBLEItemLabelBottomLeftGONE);
                // The text is applied even when the label was just set to GONE, so it is already
                // current if the label is shown later.
                com.calrirex.templates.item.ItemBindingAdaptersKt.setLabel(this.itemLabelBottomLeft, modelBottomLeftLabel);
                this.itemLabelBottomRight.setVisibility(itemLabelBottomRightVISIBLEItemLabelBottomRightGONE);
                com.calrirex.templates.item.ItemBindingAdaptersKt.setLabel(this.itemLabelBottomRight, modelBottomRightLabel);
                this.itemLabelTopLeft.setVisibility(itemLabelTopLeftVISIBLEItemLabelTopLeftGONE);
                com.calrirex.templates.item.ItemBindingAdaptersKt.setLabel(this.itemLabelTopLeft, modelTopLeftLabel);
                this.itemLabelTopRight.setVisibility(itemLabelTopRightVISIBLEItemLabelTopRightGONE);
                com.calrirex.templates.item.ItemBindingAdaptersKt.setLabel(this.itemLabelTopRight, modelTopRightLabel);
                this.itemSubtitle.setModel(modelSubtitle);
                this.itemTitle.setModel(modelTitle);
            // The content description is set only on builds at SDK 4 or above. On older builds the
            // container keeps its previous description.
            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(modelContentDescription);
            }
        }
        // 0x600 covers a new event handler or a full refresh, and all six children receive the
        // handler.
        if ((dirtyFlags & 0x600L) != 0) {

                this.itemButtonBottomLeft.setEventHandler(eventHandler);
                this.itemButtonBottomRight.setEventHandler(eventHandler);
                this.itemButtonTopLeft.setEventHandler(eventHandler);
                this.itemButtonTopRight.setEventHandler(eventHandler);
                this.itemSubtitle.setEventHandler(eventHandler);
                this.itemTitle.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x500L) != 0) {

                this.itemButtonBottomLeft.setStringProcessor(stringProcessor);
                this.itemButtonBottomRight.setStringProcessor(stringProcessor);
                this.itemButtonTopLeft.setStringProcessor(stringProcessor);
                this.itemButtonTopRight.setStringProcessor(stringProcessor);
                this.itemSubtitle.setStringProcessor(stringProcessor);
                this.itemTitle.setStringProcessor(stringProcessor);
        }
        // 0x480 covers a provider change or a full refresh. Only the four buttons take the
        // provider.
        if ((dirtyFlags & 0x480L) != 0) {

                this.itemButtonBottomLeft.setTemplateItemStateProvider(templateItemStateProvider);
                this.itemButtonBottomRight.setTemplateItemStateProvider(templateItemStateProvider);
                this.itemButtonTopLeft.setTemplateItemStateProvider(templateItemStateProvider);
                this.itemButtonTopRight.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // 0x640 reacts to a model change, a handler change or a full refresh. The click listener
        // needs both the current model and the current handler, so a change to either rewires it.
        if ((dirtyFlags & 0x640L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.itemContainer, eventHandler, model);
        }
        // The nested bindings are executed right here, after their variables are set. Their views
        // therefore update within this pass instead of waiting for a separate rebind.
        executeBindingsOn(itemButtonTopLeft);
        executeBindingsOn(itemButtonTopRight);
        executeBindingsOn(itemButtonBottomLeft);
        executeBindingsOn(itemButtonBottomRight);
        executeBindingsOn(itemTitle);
        executeBindingsOn(itemSubtitle);
    }
    /* flag mapping
        flag 0 (0x1L): itemButtonBottomLeft
        flag 1 (0x2L): itemButtonTopRight
        flag 2 (0x4L): itemSubtitle
        flag 3 (0x8L): itemButtonTopLeft
        flag 4 (0x10L): itemButtonBottomRight
        flag 5 (0x20L): itemTitle
        flag 6 (0x40L): model
        flag 7 (0x80L): templateItemStateProvider
        flag 8 (0x100L): stringProcessor
        flag 9 (0x200L): eventHandler
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): model.topLeftLabel != null ? model.topLeftButton == null : false
        flag 12 (0x1000L): model.topLeftLabel != null ? model.topLeftButton == null : false
        flag 13 (0x2000L): model != null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.topRightLabel != null ? model.topRightButton == null : false
        flag 16 (0x10000L): model.topRightLabel != null ? model.topRightButton == null : false
        flag 17 (0x20000L): model.topLeftLabel != null
        flag 18 (0x40000L): model.topLeftLabel != null
        flag 19 (0x80000L): model.bottomRightLabel != null ? model.bottomRightButton == null : false
        flag 20 (0x100000L): model.bottomRightLabel != null ? model.bottomRightButton == null : false
        flag 21 (0x200000L): model.bottomRightLabel != null
        flag 22 (0x400000L): model.bottomRightLabel != null
        flag 23 (0x800000L): model.bottomLeftLabel != null ? model.bottomLeftButton == null : false
        flag 24 (0x1000000L): model.bottomLeftLabel != null ? model.bottomLeftButton == null : false
        flag 25 (0x2000000L): model.bottomLeftLabel != null
        flag 26 (0x4000000L): model.bottomLeftLabel != null
        flag 27 (0x8000000L): model.topRightLabel != null
        flag 28 (0x10000000L): model.topRightLabel != null
    flag mapping end*/
}
