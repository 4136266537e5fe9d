/*
 * Binds the media player controls layout to its view fields and drives one included button row
 * binding from four variables. Construction maps each tagged or id'd view into a 17-slot array and
 * hands the slots to the superclass. It then marks everything dirty. Each setter stores its value,
 * sets one bit in mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears
 * those bits, pushes only the affected values into the button row, and then runs the button row's
 * pending bindings. mDirtyFlags is shared between the setters and the rebind pass, and it is read
 * or written only under the instance lock.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.DefaultTimeBar;

public class MediaPlayerControlsViewBindingImpl extends MediaPlayerControlsViewBinding  {

    /**
     * Describes one include: inside slot 0 (the root), the button_row layout fills slot 1, so
     * mapBindings creates a nested binding there rather than a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 2 to 16 plus slots 0 and 1 make
     * up the 17 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"button_row"},
            new int[] {1},
            new int[] {com.nordetro.R.layout.button_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordetro.R.id.titleView, 2);
        sViewsWithIds.put(com.nordetro.R.id.subtitleView, 3);
        sViewsWithIds.put(com.nordetro.R.id.timeBar, 4);
        sViewsWithIds.put(com.nordetro.R.id.elapsedTimeView, 5);
        sViewsWithIds.put(com.nordetro.R.id.durationView, 6);
        sViewsWithIds.put(com.nordetro.R.id.shuffleButton, 7);
        sViewsWithIds.put(com.nordetro.R.id.playbackSpeedButton, 8);
        sViewsWithIds.put(com.nordetro.R.id.rewindButton, 9);
        sViewsWithIds.put(com.nordetro.R.id.previousButton, 10);
        sViewsWithIds.put(com.nordetro.R.id.playPauseButton, 11);
        sViewsWithIds.put(com.nordetro.R.id.loadingView, 12);
        sViewsWithIds.put(com.nordetro.R.id.nextButton, 13);
        sViewsWithIds.put(com.nordetro.R.id.fastForwardButton, 14);
        sViewsWithIds.put(com.nordetro.R.id.sleepTimerButton, 15);
        sViewsWithIds.put(com.nordetro.R.id.repeatButton, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MediaPlayerControlsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MediaPlayerControlsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the button row binding, which
        // onFieldChange matches. Each cast index must agree with sViewsWithIds: durationView was
        // put at 6, so bindings[6] is cast to TextView.
        super(bindingComponent, root, 1
            , (com.calrirex.templates.databinding.ButtonRowBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (DefaultTimeBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the button row as a child so that its rebinding follows this binding.
        setContainedBinding(this.buttons);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x40, so the first pass pushes
        // every variable into the button row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 instead of OR-ing is enough, because every mask tested in executeBindings
        // (0x50, 0x60, 0x44, 0x48) contains 0x40, so all four button row setters run on the next
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so its own bindings rerun and not just the values fed to
        // it.
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's bits are set or if the button row still has
        // unexecuted bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to the matching typed setter; these are the same ids that each setter
     * passes to notifyPropertyChanged. An unknown id returns false and changes nothing. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setContent((com.calrirex.network.features.content.ContentItem) variable);
        }
        else if (36 == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (39 == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else if (24 == variableId) {
            setMediaActions((com.calrirex.network.features.templates.ButtonRow) variable);
        }
        else if (1 == variableId) {
            setActionHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.calrirex.network.features.content.ContentItem Content) {
        // The content is only stored: no dirty bit, notification or rebind is scheduled, and
        // executeBindings never reads it.
        this.mContent = Content;
    }
    /**
     * The four setters that follow share one order: store the field, set its bit under the lock,
     * notify observers, then request a rebind, so the rebind pass sees the new bit.
     */
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setMediaActions(@Nullable com.calrirex.network.features.templates.ButtonRow MediaActions) {
        this.mMediaActions = MediaActions;
        synchronized(this) {
            // Example: after only this call the flags are 0x10. In executeBindings, 0x10 & 0x50 is
            // nonzero, so setModel runs, while 0x10 masked with 0x60, 0x44 and 0x48 gives zero, so
            // the other three setters are skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.calrirex.templates.ActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the button row as well, so the child's observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the button row registered through the constructor's field count, is
        // handled; any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((com.calrirex.templates.databinding.ButtonRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to field 0 of the button row sets bit 0x1. No mask in executeBindings tests that
     * bit, but nonzero flags make hasPendingBindings true until the next pass, and
     * executeBindingsOn(buttons) runs on every pass.
     */
    private boolean onChangeButtons(com.calrirex.templates.databinding.ButtonRowBinding Buttons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // stringProcessor
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        // templateItemStateProvider
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        // mediaActions
        com.calrirex.network.features.templates.ButtonRow mediaActions = mMediaActions;
        // actionHandler
        com.calrirex.templates.ActionHandler actionHandler = mActionHandler;

        // Each branch fires for its own variable's bit or for the 0x40 bit set by invalidateAll.
        if ((dirtyFlags & 0x50L) != 0) {
                // read buttons.setModel(mediaActions)
                buttons.setModel(mediaActions);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read buttons.setEventHandler(actionHandler)
                buttons.setEventHandler(actionHandler);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read buttons.setStringProcessor(stringProcessor)
                buttons.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read buttons.setTemplateItemStateProvider(templateItemStateProvider)
                buttons.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Runs whatever the flags are, so the button row applies everything its setters just
        // marked dirty.
        executeBindingsOn(buttons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttons
        flag 2 (0x4L): stringProcessor
        flag 3 (0x8L): templateItemStateProvider
        flag 4 (0x10L): mediaActions
        flag 5 (0x20L): actionHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
