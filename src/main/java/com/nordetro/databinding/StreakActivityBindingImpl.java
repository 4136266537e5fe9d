/*
 * Connects a streak screen's layout to five bindable values (two button models, a string
 * processor, a template state provider and an event handler) and forwards them into two included
 * button layouts. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears that word under the object lock and pushes on only the
 * values whose bits are set. The two included bindings get the same lifecycle owner, and they are
 * invalidated, checked for pending work and executed together with this binding.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StreakActivityBindingImpl extends StreakActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are used. Slot 0 is the root ConstraintLayout, slots 1 and 2 hold the
        // two included button layouts placed inside slot 0, and slots 3 to 9 are views located by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"button", "button"},
            new int[] {1, 2},
            new int[] {com.nordetro.R.layout.button,
                com.nordetro.R.layout.button});
        // Maps each view id to the slot where mapBindings stores the found view; these slot
        // numbers must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nordetro.R.id.closeButton, 3);
        sViewsWithIds.put(com.nordetro.R.id.streakAnimationView, 4);
        sViewsWithIds.put(com.nordetro.R.id.streakLengthView, 5);
        sViewsWithIds.put(com.nordetro.R.id.streakLengthTitleView, 6);
        sViewsWithIds.put(com.nordetro.R.id.streakDaysListView, 7);
        sViewsWithIds.put(com.nordetro.R.id.streakDescriptionView, 8);
        sViewsWithIds.put(com.nordetro.R.id.streakCaptionView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StreakActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 10-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StreakActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two locally observed fields, matching localFieldId cases 0 and 1 in
        // onFieldChange. Each cast must follow the slot numbers set up in the static block, or a
        // ClassCastException results.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[2]
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag below then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        // Registering both included bindings as contained routes any rebind they request through
        // this binding.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryButton);
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings pushes every value, including
        // the fixed match-parent setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word with bit 0x80 alone rather than OR-ing it in. Every mask
                // in executeBindings includes 0x80, so this one bit makes all five values and
                // setIsMatchParent be reapplied.
                mDirtyFlags = 0x80L;
        }
        // The included layouts keep their own pending state apart from this flag word, so they are
        // invalidated as well.
        secondaryButton.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any set bit here or pending work in either included binding; the lock
        // keeps this read consistent with the setters and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id picks one of the five bindable setters. An unknown id changes nothing
        // and returns false. Example: id 36 with a StringProcessor calls setStringProcessor and
        // returns true; a value of the wrong type for a matched id throws ClassCastException.
        if (30 == variableId) {
            setPrimaryButtonModel((com.calrirex.network.features.templates.Button) variable);
        }
        else if (36 == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (33 == variableId) {
            setSecondaryButtonModel((com.calrirex.network.features.templates.Button) variable);
        }
        else if (39 == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else if (13 == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryButtonModel(@Nullable com.calrirex.network.features.templates.Button PrimaryButtonModel) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // the property id, then request a rebind. Bits accumulate until the next pass, so several
        // setters called before it are applied together in one executeBindings.
        this.mPrimaryButtonModel = PrimaryButtonModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        // Bit 0x8 is tested by mask 0x88, which hands the processor to both buttons.
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSecondaryButtonModel(@Nullable com.calrirex.network.features.templates.Button SecondaryButtonModel) {
        // Bit 0x10 drives only the secondary button's setModel, through mask 0x90.
        this.mSecondaryButtonModel = SecondaryButtonModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        // Bit 0x20 is tested by mask 0xa0, which sends the provider to both buttons.
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        // Bit 0x40 is tested by mask 0xc0, which sends the handler to both buttons.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings so they observe with the same lifecycle as
        // this layout.
        super.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the primary included binding and 1 the secondary; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryButton(com.calrirex.templates.databinding.ButtonBinding PrimaryButton, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, which hasPendingBindings reports
        // until executeBindings clears the whole word.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButton(com.calrirex.templates.databinding.ButtonBinding SecondaryButton, int fieldId) {
        // Same rule as onChangePrimaryButton, using bit 0x2 for the secondary included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag word is read and reset in one locked step, so a setter called during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so each value pushed below comes from a single read.
        com.calrirex.network.features.templates.Button primaryButtonModel = mPrimaryButtonModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.network.features.templates.Button secondaryButtonModel = mSecondaryButtonModel;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        long dirtyFlagsOrZero = 0;
        // Each mask pairs one setter's bit with the invalidateAll bit 0x80. Example: after only
        // setSecondaryButtonModel, dirtyFlags is 0x10, so only 0x90 gives a non-zero result and
        // only secondaryButton.setModel runs; after invalidateAll (0x80), every block runs.
        dirtyFlagsOrZero = dirtyFlags & 0x84L;
        long dirtyFlagsOrZero2 = 0;
        dirtyFlagsOrZero2 = dirtyFlags & 0x88L;
        long dirtyFlagsOrZero3 = 0;
        dirtyFlagsOrZero3 = dirtyFlags & 0x90L;
        long dirtyFlagsOrZero4 = 0;
        dirtyFlagsOrZero4 = dirtyFlags & 0xa0L;

        if ((dirtyFlags & 0xc0L) != 0) {
            this.primaryButton.setEventHandler(eventHandler);
            this.secondaryButton.setEventHandler(eventHandler);
        }
        if (dirtyFlagsOrZero != 0) {
            this.primaryButton.setModel(primaryButtonModel);
        }
        if (dirtyFlagsOrZero2 != 0) {
            this.primaryButton.setStringProcessor(stringProcessor);
            this.secondaryButton.setStringProcessor(stringProcessor);
        }
        if (dirtyFlagsOrZero4 != 0) {
            this.primaryButton.setTemplateItemStateProvider(templateItemStateProvider);
            this.secondaryButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Match-parent is a constant, so it is applied only when invalidateAll has set 0x80, never
        // after a single setter.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setIsMatchParent(true);
            this.secondaryButton.setIsMatchParent(true);
        }
        if (dirtyFlagsOrZero3 != 0) {
            this.secondaryButton.setModel(secondaryButtonModel);
        }
        // The included bindings run last so that, in this same pass, they apply the values just
        // handed to them.
        executeBindingsOn(secondaryButton);
        executeBindingsOn(primaryButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryButton
        flag 1 (0x2L): secondaryButton
        flag 2 (0x4L): primaryButtonModel
        flag 3 (0x8L): stringProcessor
        flag 4 (0x10L): secondaryButtonModel
        flag 5 (0x20L): templateItemStateProvider
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): null
    flag mapping end*/
}
