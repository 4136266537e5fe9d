/*
 * Binds a Card model and its helper objects onto a ConstraintLayout that includes background,
 * title, subtitle and button layouts, each with its own child binding. A setter stores a value,
 * sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears those bits and pushes only the affected values to the child bindings and the
 * container. invalidateAll marks a full rebind of this binding and of every child, and the
 * constructor calls it so the first pass writes everything. Child bindings run at the end of each
 * pass, so the whole card settles in that one pass.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class CardBindingImpl extends CardBinding  {

    /**
     * Describes the four layouts included under root index 0: their names, binding slots 1 to 4
     * and layout resources, all in matching order; mapBindings uses it to fill the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 for the root plus four includes, the same count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"background","title","subtitle","button"},
            new int[] {1,2,3,4},
            new int[] {com.calrirex.templates.R.layout.background,
                com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.subtitle,
                com.calrirex.templates.R.layout.button});
        // No views are looked up by id; slot 0 is the root and slots 1 to 4 come from the
        // includes.
        sViewsWithIds = null;
    }

    /**
     * Maps the root into a 5-slot array, with slot 0 the ConstraintLayout and slots 1 to 4 the
     * included bindings, then hands it to the private constructor.
     */
    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields watched through onFieldChange, ids 0 to 3. The casts
        // pick array slots by the index order set in sIncludes; for example, slot 4 is the button
        // include.
        super(bindingComponent, root, 4
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.SubtitleBinding) bindings[3]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[2]
            );
        // Registers each include as a contained child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.cardBackground);
        setContainedBinding(this.cardButton);
        // Clears the tag that mapBindings used to find the container.
        this.cardContainer.setTag(null);
        setContainedBinding(this.cardSubtitle);
        setContainedBinding(this.cardTitle);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x100 alone passes every mask tested in
                // executeBindings (0x110, 0x120, 0x140, 0x180, 0x190), so the full pass runs.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so executeBindingsOn later redraws them fully.
        cardBackground.invalidateAll();
        cardTitle.invalidateAll();
        cardSubtitle.invalidateAll();
        cardButton.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or any child still has pending work; the children
     * are asked only once the own flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardBackground.hasPendingBindings()) {
            return true;
        }
        if (cardTitle.hasPendingBindings()) {
            return true;
        }
        if (cardSubtitle.hasPendingBindings()) {
            return true;
        }
        if (cardButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter, and the cast throws ClassCastException if the
     * object has the wrong type. Returns false for ids this layout does not declare, and stores
     * nothing for them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Card) variable);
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
     * Each setter follows one order: store the field, set its dirty bit under the lock, notify
     * observers of the property, then schedule a rebind. A null value is stored and bound like any
     * other value. Here bit 0x10 feeds the model masks in executeBindings.
     */
    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Card Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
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
     * Forwards the owner to every included binding, so all of them observe with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardBackground.setLifecycleOwner(lifecycleOwner);
        cardTitle.setLifecycleOwner(lifecycleOwner);
        cardSubtitle.setLifecycleOwner(lifecycleOwner);
        cardButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 3 are numbered title, background, button, subtitle, which differs from the
     * slot order in the bindings array. Returning true reports the change as relevant.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeCardBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
            case 2 :
                return onChangeCardButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 3 :
                return onChangeCardSubtitle((com.calrirex.templates.databinding.SubtitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only when the whole child changed (BR._all); a change to a single property of
     * the child returns false and leaves the flags alone.
     */
    private boolean onChangeCardTitle(com.calrirex.templates.databinding.TitleBinding CardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardBackground(com.calrirex.templates.databinding.BackgroundBinding CardBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardButton(com.calrirex.templates.databinding.ButtonBinding CardButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardSubtitle(com.calrirex.templates.databinding.SubtitleBinding CardSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass from a snapshot of the dirty bits and the fields, so values set
     * meanwhile wait for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit that is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.Card model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        // Defaults that stay in place when the model or its styles are null: a ratio of 0 and null
        // child models, which the children then receive unchanged.
        float modelStylesAspectRatio = 0f;
        java.lang.String modelContentDescription = null;
        com.calrirex.network.features.templates.Card.Styles modelStyles = null;
        com.calrirex.network.features.templates.Background modelBackground = null;
        com.calrirex.network.features.templates.Button modelButton = null;
        com.calrirex.network.features.templates.Title modelTitle = null;
        com.calrirex.network.features.templates.Subtitle modelSubtitle = null;

        // 0x110 is the model bit 0x10 plus the full-rebind bit 0x100. For example, setModel alone
        // gives 0x10 & 0x110 = 0x10, so the reads below run.
        if ((dirtyFlags & 0x110L) != 0) {
                // The getters are skipped when model is null, but ensureBackground is still called
                // with the possibly null model, so that helper decides the background for a null
                // model.
                if (model != null) {
                    // read model.button
                    modelButton = model.getButton();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.styles
                    modelStyles = model.getStyles();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                }


                // read model.background
                modelBackground = com.calrirex.templates.card.CardExtensionsKt.ensureBackground(model);


                if (modelStyles != null) {
                    // read model.styles.aspectRatio
                    modelStylesAspectRatio = modelStyles.getAspectRatio();
                }
        }

        if ((dirtyFlags & 0x110L) != 0) {

            // The same aspect ratio goes to the background include's root and, through
            // setSizeConstraints, to the container; every other size argument is passed as null.
            com.calrirex.configurableui.ViewSizeAdjusterKt.setLayoutConstraintDimensionRatio(this.cardBackground.getRoot(), modelStylesAspectRatio);
            this.cardBackground.setModel(modelBackground);
            this.cardButton.setModel(modelButton);
            com.calrirex.configurableui.ViewSizeAdjusterKt.setSizeConstraints(this.cardContainer, null, null, null, null, modelStylesAspectRatio, null, null);
            this.cardSubtitle.setModel(modelSubtitle);
            this.cardTitle.setModel(modelTitle);
            // The content description is set only when the build SDK value is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.cardContainer.setContentDescription(modelContentDescription);
            }
        }
        // 0x180 is the event handler bit 0x80 or a full rebind; only title, subtitle and button
        // receive the handler.
        if ((dirtyFlags & 0x180L) != 0) {

            this.cardButton.setEventHandler(eventHandler);
            this.cardSubtitle.setEventHandler(eventHandler);
            this.cardTitle.setEventHandler(eventHandler);
        }
        // 0x120 covers the string processor bit 0x20; the background include does not take a
        // processor.
        if ((dirtyFlags & 0x120L) != 0) {

            this.cardButton.setStringProcessor(stringProcessor);
            this.cardSubtitle.setStringProcessor(stringProcessor);
            this.cardTitle.setStringProcessor(stringProcessor);
        }
        // Only the button receives the item state provider, bit 0x40.
        if ((dirtyFlags & 0x140L) != 0) {

            this.cardButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // 0x190 combines the model, handler and full-rebind bits, because the container's click
        // listener depends on both the model and eventHandler.
        if ((dirtyFlags & 0x190L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.cardContainer, eventHandler, model);
        }
        // Runs each child's pending bindings now, after the new values are handed down, in the
        // same order that invalidateAll uses.
        executeBindingsOn(cardBackground);
        executeBindingsOn(cardTitle);
        executeBindingsOn(cardSubtitle);
        executeBindingsOn(cardButton);
    }

    /**
     * Starts with all 64 bits set, but the constructor's invalidateAll replaces that with 0x100
     * before any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardTitle
        flag 1 (0x2L): cardBackground
        flag 2 (0x4L): cardButton
        flag 3 (0x8L): cardSubtitle
        flag 4 (0x10L): model
        flag 5 (0x20L): stringProcessor
        flag 6 (0x40L): templateItemStateProvider
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): null
    flag mapping end*/
}
