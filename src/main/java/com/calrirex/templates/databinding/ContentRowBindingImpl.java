/*
 * Binds a ContentRow model onto a ConstraintLayout that holds included background, entity image
 * and button layouts plus a recycler view. Setters store an input, set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits and passes the model's background
 * and border to the background child and the default button and entity image to their children. It
 * also sets the container's content description and installs a click listener built from the
 * handler and the model. The other inputs go only to the children that take them, and the three
 * children run last.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class ContentRowBindingImpl extends ContentRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root container; 1 to 3 are the background, entity image and button
        // includes under the root; 4 is the recycler view, found by its id through sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"background", "entity_image", "button"},
            new int[] {1, 2, 3},
            new int[] {com.calrirex.templates.R.layout.background,
                com.calrirex.templates.R.layout.entity_image,
                com.calrirex.templates.R.layout.button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calrirex.templates.R.id.content_row_recyclerview, 4);
    }

    public ContentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included child, matching the cases in onFieldChange. The
        // recycler view is only held here and no binding step in this class touches it.
        super(bindingComponent, root, 3
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[2]
            , (com.calrirex.configurableui.recyclerview.UntouchableRecyclerView) bindings[4]
            );
        setContainedBinding(this.contentRowBackground);
        setContainedBinding(this.contentRowButton);
        this.contentRowContainer.setTag(null);
        setContainedBinding(this.contentRowEntityImage);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 falls inside every mask that executeBindings tests (0xc8, 0x88, 0xc0, 0x90 and 0xa0),
     * so the next pass rewrites every value. Replacing the bits drops any individual ones, but
     * 0x80 already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        contentRowBackground.invalidateAll();
        contentRowEntityImage.invalidateAll();
        contentRowButton.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits first, then each child in the order that executeBindings runs
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentRowBackground.hasPendingBindings()) {
            return true;
        }
        if (contentRowEntityImage.hasPendingBindings()) {
            return true;
        }
        if (contentRowButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Known BR ids go to the typed setters and unknown ids return false; only the order of the
     * checks differs from the comment row.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.ContentRow) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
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
     * Bit 0x8 matches masks 0x88 and 0xc8. A model change therefore rewrites the background,
     * border, default button, default entity image, content description and click listener, but
     * not the handler, string processor or state provider.
     */
    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.ContentRow Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is matched only by mask 0x90, so only the button child receives the string
     * processor.
     */
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is matched only by mask 0xa0, so only the button child receives the state provider.
     */
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matches masks 0xc0 and 0xc8: the handler goes to the button and entity image
     * children, and the click listener is rebuilt with the current model.
     */
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentRowBackground.setLifecycleOwner(lifecycleOwner);
        contentRowEntityImage.setLifecycleOwner(lifecycleOwner);
        contentRowButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 2 are the button, entity image and background. Their bits 0x1, 0x2 and 0x4
     * appear in no executeBindings mask, so a whole-child change only leads to the children being
     * run again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentRowButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 1 :
                return onChangeContentRowEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
            case 2 :
                return onChangeContentRowBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentRowButton(com.calrirex.templates.databinding.ButtonBinding ContentRowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentRowEntityImage(com.calrirex.templates.databinding.EntityImageBinding ContentRowEntityImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentRowBackground(com.calrirex.templates.databinding.BackgroundBinding ContentRowBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and clears them under the lock, so changes made during this pass are
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.ContentRow model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        java.lang.String modelContentDescription = null;
        com.calrirex.network.features.templates.Background modelBackground = null;
        com.calrirex.network.features.templates.Button buttonModelDefault = null;
        com.calrirex.network.features.templates.ContentRow.StateEntityImages entityImageModel = null;
        com.calrirex.network.features.templates.Border modelBorder = null;
        com.calrirex.network.features.templates.EntityImage entityImageModelDefault = null;
        com.calrirex.network.features.templates.ContentRow.StateButtons buttonModel = null;

        // The outer 0xc8 test also admits a pass where only the handler changed. The model's parts
        // are read only under 0x88, so in that pass they stay null, and they are not written
        // either, because the writes below use the same 0x88 mask.
        if ((dirtyFlags & 0xc8L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {



                if (model != null) {
                    // read model.entityImage
                    entityImageModel = model.getEntityImage();
                    // read model.button
                    buttonModel = model.getButton();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.border
                    modelBorder = model.getBorder();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                }


                // Only the Default entry of the entity image and button holders is bound here. A
                // null holder or a null model gives the child a null model.
                if (entityImageModel != null) {
                    // read model.entityImage.Default
                    entityImageModelDefault = entityImageModel.getDefault();
                }
                if (buttonModel != null) {
                    // read model.button.Default
                    buttonModelDefault = buttonModel.getDefault();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

                this.contentRowBackground.setModel(modelBackground);
                this.contentRowBackground.setBorder(modelBorder);
                this.contentRowButton.setModel(buttonModelDefault);
                this.contentRowEntityImage.setModel(entityImageModelDefault);
            // The content description is set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.contentRowContainer.setContentDescription(modelContentDescription);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                this.contentRowButton.setEventHandler(eventHandler);
                this.contentRowEntityImage.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                this.contentRowButton.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                this.contentRowButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // The listener depends on both the handler and the model, so it is reapplied when either
        // changes (0x40 or 0x8) or on full invalidation. The model local always holds the current
        // mModel, even in a pass where only the handler changed.
        if ((dirtyFlags & 0xc8L) != 0) {

                com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.contentRowContainer, eventHandler, model);
        }
        // The children run after they have received this pass's inputs.
        executeBindingsOn(contentRowBackground);
        executeBindingsOn(contentRowEntityImage);
        executeBindingsOn(contentRowButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentRowButton
        flag 1 (0x2L): contentRowEntityImage
        flag 2 (0x4L): contentRowBackground
        flag 3 (0x8L): model
        flag 4 (0x10L): stringProcessor
        flag 5 (0x20L): templateItemStateProvider
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): null
    flag mapping end*/
}
