/*
 * Binds a CardNudge model onto a container that holds a divider view and five included layouts
 * (background, entity image, two title instances and a button), each with its own child binding. A
 * setter stores a value and sets a bit in mDirtyFlags under the lock. executeBindings later takes
 * and clears those bits and sends only the affected values to the children. A pass also derives
 * the divider's visibility from the button model and the title's top margin from whether a
 * description title exists. On a full rebind it applies fixed settings to the background and
 * button, and child passes run at the end of each pass.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class CardNudgeBindingImpl extends CardNudgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the container at 0, the divider at 1 and the five includes at 2 to 6, with
        // the title layout used twice, in slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"background","entity_image","title","title","button"},
            new int[] {2,3,4,5,6},
            new int[] {com.calrirex.templates.R.layout.background,
                com.calrirex.templates.R.layout.entity_image,
                com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.button});
        // No id lookups; the divider arrives as slot 1 of the mapped array.
        sViewsWithIds = null;
    }

    public CardNudgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardNudgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match onFieldChange ids 0 to 4. Slot 5 becomes cardNudgeDescription
        // and slot 4 becomes cardNudgeTitle, so the two title includes are told apart only by
        // their slot.
        super(bindingComponent, root, 5
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[2]
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[5]
            , (android.view.View) bindings[1]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[3]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[4]
            );
        setContainedBinding(this.cardNudgeBackground);
        setContainedBinding(this.cardNudgeButton);
        this.cardNudgeContainer.setTag(null);
        setContainedBinding(this.cardNudgeDescription);
        // The divider is a plain view, so its tag is cleared instead of it being registered as a
        // contained child.
        this.cardNudgeDivider.setTag(null);
        setContainedBinding(this.cardNudgeEntityImage);
        setContainedBinding(this.cardNudgeTitle);
        setRootTag(root);
        // Sets bit 0x200, the only bit that also turns on the fixed background and button
        // settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 passes every mask tested in executeBindings (0x220, 0x240, 0x280, 0x2a0,
                // 0x200, 0x300).
                mDirtyFlags = 0x200L;
        }
        cardNudgeBackground.invalidateAll();
        cardNudgeEntityImage.invalidateAll();
        cardNudgeTitle.invalidateAll();
        cardNudgeDescription.invalidateAll();
        cardNudgeButton.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the own dirty bits first, then each child in the same order as invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardNudgeBackground.hasPendingBindings()) {
            return true;
        }
        if (cardNudgeEntityImage.hasPendingBindings()) {
            return true;
        }
        if (cardNudgeTitle.hasPendingBindings()) {
            return true;
        }
        if (cardNudgeDescription.hasPendingBindings()) {
            return true;
        }
        if (cardNudgeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * A matching id calls the typed setter, a wrong type throws ClassCastException, and an unknown
     * id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.CardNudge) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 drives every model-dependent step and, through mask 0x2a0, the click listener.
     */
    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.CardNudge Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x100 reaches only the button, through mask 0x300.
     */
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardNudgeBackground.setLifecycleOwner(lifecycleOwner);
        cardNudgeEntityImage.setLifecycleOwner(lifecycleOwner);
        cardNudgeTitle.setLifecycleOwner(lifecycleOwner);
        cardNudgeDescription.setLifecycleOwner(lifecycleOwner);
        cardNudgeButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 to 4 follow the numbering title, button, entity image, description, background, not
     * the slot order; a true result means the whole child changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardNudgeTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeCardNudgeButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 2 :
                return onChangeCardNudgeEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
            case 3 :
                return onChangeCardNudgeDescription((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 4 :
                return onChangeCardNudgeBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1; a change to a single property of the child
     * is ignored.
     */
    private boolean onChangeCardNudgeTitle(com.calrirex.templates.databinding.TitleBinding CardNudgeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNudgeButton(com.calrirex.templates.databinding.ButtonBinding CardNudgeButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNudgeEntityImage(com.calrirex.templates.databinding.EntityImageBinding CardNudgeEntityImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNudgeDescription(com.calrirex.templates.databinding.TitleBinding CardNudgeDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardNudgeBackground(com.calrirex.templates.databinding.BackgroundBinding CardNudgeBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking a snapshot and clearing the flags under the lock keeps setter calls made during this
     * pass for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.CardNudge model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.network.features.templates.EntityImage modelEntityImage = null;
        com.calrirex.network.features.templates.Title modelTitle = null;
        com.calrirex.network.features.templates.Background modelBackground = null;
        com.calrirex.network.features.templates.Button modelButton = null;
        // Inside the model branch, buttonModelVisibility and the margin are recomputed even for a
        // null model, so these defaults last only when that branch is skipped.
        int buttonModelVisibility = 0;
        java.lang.String modelContentDescription = null;
        boolean descriptionTitleNull = false;
        float cardNudgeTitleMarginTop = 0f;
        com.calrirex.network.features.templates.Title modelDescriptionTitle = null;

        // 0x220 is the model bit 0x20 plus the full-rebind bit 0x200.
        if ((dirtyFlags & 0x220L) != 0) {
                // The getters run only for a non-null model, while the visibility and margin
                // helpers below still run with null parts.
                if (model != null) {
                    // read model.entityImage
                    modelEntityImage = model.getEntityImage();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.descriptionTitle
                    modelDescriptionTitle = model.getDescriptionTitle();
                    // read model.button
                    modelButton = model.getButton();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.title
                    modelTitle = model.getTitle();
                }


                // True when a description title is present. For example, a model with a
                // description title selects space_medium for the title's top margin, and one
                // without it selects space_none.
                descriptionTitleNull = (modelDescriptionTitle) != (null);
                if((dirtyFlags & 0x220L) != 0) {
                    if(descriptionTitleNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read com.calrirex.templates.button.ButtonModelAdaptersKt.getVisibility(model.getButton())
                buttonModelVisibility = com.calrirex.templates.button.ButtonModelAdaptersKt.getVisibility(modelButton);
                // read descriptionTitleNull ? @dimen/space_medium : @dimen/space_none
                cardNudgeTitleMarginTop = getRoot().getResources().getDimension(descriptionTitleNull ? com.calrirex.templates.R.dimen.space_medium : com.calrirex.templates.R.dimen.space_none);
        }

        if ((dirtyFlags & 0x220L) != 0) {

            this.cardNudgeBackground.setModel(modelBackground);
            this.cardNudgeButton.setModel(modelButton);
            this.cardNudgeDescription.setModel(modelDescriptionTitle);
            // The divider takes whatever visibility getVisibility returns for the button model, so
            // it follows the button.
            this.cardNudgeDivider.setVisibility(buttonModelVisibility);
            this.cardNudgeEntityImage.setModel(modelEntityImage);
            // The margin is applied to the title include's root view, in pixels from getDimension.
            com.calrirex.configurableui.MarginAdaptersKt.setMarginTop(this.cardNudgeTitle.getRoot(), cardNudgeTitleMarginTop);
            this.cardNudgeTitle.setModel(modelTitle);
            // The content description is set only when the build SDK value is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.cardNudgeContainer.setContentDescription(modelContentDescription);
            }
        }
        // 0x240 is the string processor bit 0x40 or a full rebind; the background and entity image
        // get no processor.
        if ((dirtyFlags & 0x240L) != 0) {

            this.cardNudgeButton.setStringProcessor(stringProcessor);
            this.cardNudgeDescription.setStringProcessor(stringProcessor);
            this.cardNudgeTitle.setStringProcessor(stringProcessor);
        }
        // 0x280 is the handler bit 0x80 or a full rebind; the entity image takes the handler here
        // but the background does not.
        if ((dirtyFlags & 0x280L) != 0) {

            this.cardNudgeButton.setEventHandler(eventHandler);
            this.cardNudgeDescription.setEventHandler(eventHandler);
            this.cardNudgeEntityImage.setEventHandler(eventHandler);
            this.cardNudgeTitle.setEventHandler(eventHandler);
        }
        // 0x2a0 joins the model, handler and full-rebind bits, because the container's click
        // listener needs both the model and eventHandler.
        if ((dirtyFlags & 0x2a0L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.cardNudgeContainer, eventHandler, model);
        }
        // No setter sets 0x200, so only invalidateAll or the initial all-ones value reaches here;
        // the rounded corners and match-parent width are constants written once per full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cardNudgeBackground.setHasRoundedCorners(true);
            this.cardNudgeButton.setIsMatchParent(true);
        }
        // 0x300 is the state provider bit 0x100 or a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {

            this.cardNudgeButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Child passes run after all values are handed down, in invalidateAll's order.
        executeBindingsOn(cardNudgeBackground);
        executeBindingsOn(cardNudgeEntityImage);
        executeBindingsOn(cardNudgeTitle);
        executeBindingsOn(cardNudgeDescription);
        executeBindingsOn(cardNudgeButton);
    }

    /**
     * All bits are set at first, then replaced by 0x200 in the constructor's invalidateAll before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardNudgeTitle
        flag 1 (0x2L): cardNudgeButton
        flag 2 (0x4L): cardNudgeEntityImage
        flag 3 (0x8L): cardNudgeDescription
        flag 4 (0x10L): cardNudgeBackground
        flag 5 (0x20L): model
        flag 6 (0x40L): stringProcessor
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): templateItemStateProvider
        flag 9 (0x200L): null
        flag 10 (0x400L): descriptionTitleNull ? @dimen/space_medium : @dimen/space_none
        flag 11 (0x800L): descriptionTitleNull ? @dimen/space_medium : @dimen/space_none
    flag mapping end*/
}
