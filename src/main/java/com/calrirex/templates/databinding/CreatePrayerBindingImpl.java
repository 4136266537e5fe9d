/*
 * Binds a CreatePrayer model, a StringProcessor and an ActionHandler onto a ConstraintLayout that
 * holds three included layouts: a background, an entity image and a title, each with its own child
 * binding. The setters and the child-change callbacks only record work as bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, derives a model for
 * each child from the CreatePrayer, and pushes models, handlers and the string processor into the
 * children and the container. It then runs each child's pending bindings in the same pass.
 * invalidateAll marks this binding and all three children fully dirty, and hasPendingBindings
 * reports work in any of the four.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class CreatePrayerBindingImpl extends CreatePrayerBinding {

    /**
     * Describes the includes under the root view (slot 0): the views in binding slots 1, 2 and 3
     * come from the background, entity_image and title layouts, in that order. The constructor
     * argument 4 matches the four slots mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"background", "entity_image", "title"},
            new int[] {1, 2, 3},
            new int[] {com.calrirex.templates.R.layout.background, com.calrirex.templates.R.layout.entity_image, com.calrirex.templates.R.layout.title});
        // No view here is bound by id alone, because each bound view is reached through the root
        // or an include, so there is no id-to-slot map.
        sViewsWithIds = null;
    }

    public CreatePrayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a four-element array: slot 0 is the container,
        // and slots 1 to 3 are the included child bindings laid out by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CreatePrayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, one per included child, matching
        // localFieldIds 0 to 2 in onFieldChange. The slots are passed in the superclass's
        // parameter order (background, container, entity image, title), not in slot order.
        super(bindingComponent, root, 3
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[2]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[3]
            );
        // Each child is registered as contained by this binding. Clearing the container's tag
        // afterwards removes the marker mapBindings used to find it.
        setContainedBinding(this.createPrayerBackground);
        this.createPrayerContainer.setTag(null);
        setContainedBinding(this.createPrayerEntityImage);
        setContainedBinding(this.createPrayerTitle);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. It is assigned rather than OR'ed, which replaces
                // the initial all-ones value, and every mask tested in executeBindings (0x48,
                // 0x40, 0x68, 0x60, 0x50) includes it, so this one bit re-applies everything.
                mDirtyFlags = 0x40L;
        }
        // Each child also marks itself fully dirty, so the executeBindingsOn calls at the end of
        // executeBindings rebind all of them too.
        createPrayerBackground.invalidateAll();
        createPrayerEntityImage.invalidateAll();
        createPrayerTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flags are read under the lock. Then each child is asked in turn, and the first
        // one with pending work ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (createPrayerBackground.hasPendingBindings()) {
            return true;
        }
        if (createPrayerEntityImage.hasPendingBindings()) {
            return true;
        }
        if (createPrayerTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.CreatePrayer) variable);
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
    public void setModel(@Nullable com.calrirex.network.features.templates.CreatePrayer Model) {
        // The value is only stored here, with bit 0x8 marked. The views change later in
        // executeBindings, and a null model is accepted, which hides the container.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        // Bit 0x10 feeds only the title's string processor (mask 0x50 in executeBindings).
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        // Bit 0x20 drives both the container's click listener (mask 0x68) and the entity image and
        // title handlers (mask 0x60).
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so that all four share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        createPrayerBackground.setLifecycleOwner(lifecycleOwner);
        createPrayerEntityImage.setLifecycleOwner(lifecycleOwner);
        createPrayerTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the order in which the children were registered: 0 is the background, 1
        // the title and 2 the entity image. This differs from their binding-slot order, and any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCreatePrayerBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
            case 1 :
                return onChangeCreatePrayerTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 2 :
                return onChangeCreatePrayerEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreatePrayerBackground(com.calrirex.templates.databinding.BackgroundBinding CreatePrayerBackground, int fieldId) {
        // Only a whole-object change (BR._all) of the background marks its bit 0x1 and returns
        // true; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreatePrayerTitle(com.calrirex.templates.databinding.TitleBinding CreatePrayerTitle, int fieldId) {
        // As for the background, but only a whole-object change of the title marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreatePrayerEntityImage(com.calrirex.templates.databinding.EntityImageBinding CreatePrayerEntityImage, int fieldId) {
        // Only a whole-object change of the entity image marks bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.CreatePrayer model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.EntityImage modelEntityImage = null;
        boolean modelNonNull = false;
        com.calrirex.network.features.templates.Background modelBackground = null;
        com.calrirex.network.features.templates.Title modelTitle = null;

        // 0x48 means the model changed (0x8) or a full invalidation (0x40). For example, after
        // only setStringProcessor, dirtyFlags is 0x10 and 0x10 & 0x48 is 0, so the model-derived
        // values are not recomputed.
        if ((dirtyFlags & 0x48L) != 0) {

                // The entity image is read only from a non-null model and stays null otherwise.
                // getBackground and getTitle below are called even when model is null and receive
                // null.
                if (model != null) {
                    // read model.entityImage
                    modelEntityImage = model.getEntityImage();
                }


                // read model != null
                modelNonNull = (model) != (null);
            // Bits 0x100 and 0x80 record which branch of model != null was taken. They are set
            // only on the local copy, never on mDirtyFlags.
            if((dirtyFlags & 0x48L) != 0) {
                if(modelNonNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read com.calrirex.templates.createprayer.CreatePrayerExtensionsKt.getBackground(model)
                modelBackground = com.calrirex.templates.createprayer.CreatePrayerExtensionsKt.getBackground(model);
                // read com.calrirex.templates.createprayer.CreatePrayerExtensionsKt.getTitle(model)
                modelTitle = com.calrirex.templates.createprayer.CreatePrayerExtensionsKt.getTitle(model);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.createPrayerBackground.setModel(modelBackground);
            // The container is VISIBLE only for a non-null model; for example, setModel(null)
            // followed by a rebind makes it GONE.
            this.createPrayerContainer.setVisibility(((modelNonNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.createPrayerEntityImage.setModel(modelEntityImage);
            this.createPrayerTitle.setModel(modelTitle);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The rounded-corner setting is constant, so it is applied only on a full invalidation
            // and not on each model change.
            this.createPrayerBackground.setHasRoundedCorners(true);
        }
        // 0x68 covers a model, event handler or full-invalidation change, because the container's
        // click listener is built from both the handler and the model.
        if ((dirtyFlags & 0x68L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.createPrayerContainer, eventHandler, model);
        }
        // 0x60 covers a handler change or a full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            this.createPrayerEntityImage.setEventHandler(eventHandler);
            this.createPrayerTitle.setEventHandler(eventHandler);
        }
        // 0x50 covers a string processor change or a full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {

            this.createPrayerTitle.setStringProcessor(stringProcessor);
        }
        // Runs each child's pending bindings now, so the values pushed into the children above
        // take effect in this same pass.
        executeBindingsOn(createPrayerBackground);
        executeBindingsOn(createPrayerEntityImage);
        executeBindingsOn(createPrayerTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createPrayerBackground
        flag 1 (0x2L): createPrayerTitle
        flag 2 (0x4L): createPrayerEntityImage
        flag 3 (0x8L): model
        flag 4 (0x10L): stringProcessor
        flag 5 (0x20L): eventHandler
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): model != null ? true : false
        flag 8 (0x100L): model != null ? true : false
    flag mapping end*/
}
