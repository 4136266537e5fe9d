/*
 * Binds a prayer card header model to a constraint layout that hosts four included layouts: an
 * entity image, a title, a subtitle and a button. Each child gets its part of the model, along
 * with the shared string processor, event handler and state provider where it takes them. Each
 * setter stores its variable, sets that variable's bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the object lock, pushes only the groups
 * whose bits are set, then runs each child binding. A null model hides the container with GONE and
 * sends null models to every child.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

/**
 * Owns the dirty bitmask and decides, bit group by bit group, which child setters run during a
 * rebind.
 */
public class PrayerCardHeaderBindingImpl extends PrayerCardHeaderBinding  {

    /**
     * Describes the four layouts included inside the root container at index 0; the bindings array
     * therefore holds 5 slots, the container plus one per include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Tag names, slot indexes and layout resources are parallel arrays. entity_image goes to
        // slot 1, title to 2, subtitle to 3 and button to 4, and the private constructor reads the
        // slots back in that order.
        sIncludes.setIncludes(0, 
            new String[] {"entity_image", "title", "subtitle", "button"},
            new int[] {1, 2, 3, 4},
            new int[] {com.calrirex.templates.R.layout.entity_image, com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.subtitle,
                com.calrirex.templates.R.layout.button});
        // A null map means mapBindings gets no extra id-to-slot entries beyond the includes.
        sViewsWithIds = null;
    }

    public PrayerCardHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 5-entry array using sIncludes; the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrayerCardHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields, one per included binding, matching cases
        // 0 to 3 in onFieldChange. Slots are passed in the parent's parameter order, so the button
        // comes from slot 4 and the title from slot 2.
        super(bindingComponent, root, 4
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[1]
            , (com.calrirex.templates.databinding.SubtitleBinding) bindings[3]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[2]
            );
        // Registers this binding as the container of each child, so a change in a child is
        // reported back here through onFieldChange.
        setContainedBinding(this.prayerCardHeaderButton);
        this.prayerCardHeaderContainer.setTag(null);
        setContainedBinding(this.prayerCardHeaderEntityImage);
        setContainedBinding(this.prayerCardHeaderSubtitle);
        setContainedBinding(this.prayerCardHeaderTitle);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first full bind, so the children receive values before any variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the "all" bit, and every group mask in executeBindings includes it
                // (0x110, 0x120, 0x140, 0x180), so this one bit makes every child setter run.
                // Assigning rather than OR-ing also drops any other bits that were pending.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated as well, because their own flags decide whether their views
        // update when executeBindingsOn runs them.
        prayerCardHeaderEntityImage.invalidateAll();
        prayerCardHeaderTitle.invalidateAll();
        prayerCardHeaderSubtitle.invalidateAll();
        prayerCardHeaderButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, under the lock, then asks each child in turn; any
        // one pending source is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (prayerCardHeaderEntityImage.hasPendingBindings()) {
            return true;
        }
        if (prayerCardHeaderTitle.hasPendingBindings()) {
            return true;
        }
        if (prayerCardHeaderSubtitle.hasPendingBindings()) {
            return true;
        }
        if (prayerCardHeaderButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter and returns false for ids this layout does
        // not declare, so the caller can tell the value was ignored. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.PrayerCard.Header) variable);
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

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.PrayerCard.Header Model) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // property observers, then request a rebind. Bit 0x10 makes the next pass refresh the
        // children's models and the container visibility.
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
            // Bit 0x20 reaches the button, subtitle and title through the 0x120 group.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }

    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x40 feeds only the button, through the 0x140 group.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x80 reaches all four children through the 0x180 group.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so each included binding observes lifecycle-aware data under
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        prayerCardHeaderEntityImage.setLifecycleOwner(lifecycleOwner);
        prayerCardHeaderTitle.setLifecycleOwner(lifecycleOwner);
        prayerCardHeaderSubtitle.setLifecycleOwner(lifecycleOwner);
        prayerCardHeaderButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the included bindings in the order they were registered. Each
        // handler sets its own bit, 0x1 to 0x8, only when the child reports a change to all of its
        // properties (BR._all).
        switch (localFieldId) {
            case 0 :
                return onChangePrayerCardHeaderTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangePrayerCardHeaderSubtitle((com.calrirex.templates.databinding.SubtitleBinding) object, fieldId);
            case 2 :
                return onChangePrayerCardHeaderButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 3 :
                return onChangePrayerCardHeaderEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangePrayerCardHeaderTitle(com.calrirex.templates.databinding.TitleBinding PrayerCardHeaderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrayerCardHeaderSubtitle(com.calrirex.templates.databinding.SubtitleBinding PrayerCardHeaderSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrayerCardHeaderButton(com.calrirex.templates.databinding.ButtonBinding PrayerCardHeaderButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrayerCardHeaderEntityImage(com.calrirex.templates.databinding.EntityImageBinding PrayerCardHeaderEntityImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.PrayerCard.Header model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.Button model2 = null;
        int modelVisibility = 0;
        com.calrirex.network.features.templates.Title prayerCardHeaderTitleModel = null;
        com.calrirex.network.features.templates.EntityImage prayerCardHeaderEntityImageModel = null;
        com.calrirex.network.features.templates.Subtitle prayerCardHeaderSubtitleModel = null;

        // 0x110 is model or all. After setModel alone, dirtyFlags is 0x10 and 0x10 & 0x110 is
        // nonzero, so the model parts are read, while the 0x180, 0x120 and 0x140 groups are
        // skipped.
        if ((dirtyFlags & 0x110L) != 0) {



                // With a null model, all four child models stay null.
                if (model != null) {
                    // read model.entityImage
                    prayerCardHeaderEntityImageModel = model.getEntityImage();
                    // read model.button
                    model2 = model.getButton();
                    // read model.title
                    prayerCardHeaderTitleModel = model.getTitle();
                    // read model.subtitle
                    prayerCardHeaderSubtitleModel = model.getSubtitle();
                }


                // read model != null
                boolean modelJavaLangObjectNull = false;


                // These bits record which branch of the visibility expression applies: 0x400 for a
                // present model, 0x200 for a null one.
                modelJavaLangObjectNull = (model) != (null);
            if ((dirtyFlags & 0x110L) != 0) {
                if (modelJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read model != null ? View.VISIBLE : View.GONE
                modelVisibility = ((modelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Children get their models and the container its visibility in the same pass, so a null
        // model both hides the header and clears every child.
        if ((dirtyFlags & 0x110L) != 0) {

            this.prayerCardHeaderButton.setModel(model2);
            this.prayerCardHeaderContainer.setVisibility(modelVisibility);
            this.prayerCardHeaderEntityImage.setModel(prayerCardHeaderEntityImageModel);
            this.prayerCardHeaderSubtitle.setModel(prayerCardHeaderSubtitleModel);
            this.prayerCardHeaderTitle.setModel(prayerCardHeaderTitleModel);
        }
        // 0x180 is eventHandler or all; all four children share the one handler.
        if ((dirtyFlags & 0x180L) != 0) {

            this.prayerCardHeaderButton.setEventHandler(eventHandler);
            this.prayerCardHeaderEntityImage.setEventHandler(eventHandler);
            this.prayerCardHeaderSubtitle.setEventHandler(eventHandler);
            this.prayerCardHeaderTitle.setEventHandler(eventHandler);
        }
        // 0x120 is stringProcessor or all; the entity image child takes no string processor.
        if ((dirtyFlags & 0x120L) != 0) {

            this.prayerCardHeaderButton.setStringProcessor(stringProcessor);
            this.prayerCardHeaderSubtitle.setStringProcessor(stringProcessor);
            this.prayerCardHeaderTitle.setStringProcessor(stringProcessor);
        }
        // 0x140 is templateItemStateProvider or all; only the button receives it.
        if ((dirtyFlags & 0x140L) != 0) {

            this.prayerCardHeaderButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Runs each child's pending bindings now, after the setters above, so the children apply
        // the values just pushed within this same pass.
        executeBindingsOn(prayerCardHeaderEntityImage);
        executeBindingsOn(prayerCardHeaderTitle);
        executeBindingsOn(prayerCardHeaderSubtitle);
        executeBindingsOn(prayerCardHeaderButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prayerCardHeaderTitle
        flag 1 (0x2L): prayerCardHeaderSubtitle
        flag 2 (0x4L): prayerCardHeaderButton
        flag 3 (0x8L): prayerCardHeaderEntityImage
        flag 4 (0x10L): model
        flag 5 (0x20L): stringProcessor
        flag 6 (0x40L): templateItemStateProvider
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): all
        flag 9 (0x200L): model != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
