/*
 * Binds the landscape media player controls layout, which has fewer views, and drives an included
 * button row from four variables. A 13-slot array built by mapBindings supplies the views. The
 * playback-speed, repeat, shuffle and sleep-timer positions get null because this layout maps no
 * such ids. Setters mark bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings snapshots and clears the bits and forwards changed values to the button row,
 * passing the media actions through ButtonRowModelAdaptersKt.forceButtonsRight first.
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

import com.calrirex.templates.buttonrow.ButtonRowModelAdaptersKt;

public class MediaPlayerControlsViewBindingLandImpl extends MediaPlayerControlsViewBinding  {

    /**
     * The root (slot 0) includes button_row in slot 1, which mapBindings turns into a nested
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 12 hold the views with ids. The transport buttons come first here, so the indexes
     * differ from MediaPlayerControlsViewBindingImpl, and each cast below must use these numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"button_row"},
            new int[] {1},
            new int[] {com.nordetro.R.layout.button_row});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordetro.R.id.rewindButton, 2);
        sViewsWithIds.put(com.nordetro.R.id.previousButton, 3);
        sViewsWithIds.put(com.nordetro.R.id.playPauseButton, 4);
        sViewsWithIds.put(com.nordetro.R.id.loadingView, 5);
        sViewsWithIds.put(com.nordetro.R.id.nextButton, 6);
        sViewsWithIds.put(com.nordetro.R.id.fastForwardButton, 7);
        sViewsWithIds.put(com.nordetro.R.id.titleView, 8);
        sViewsWithIds.put(com.nordetro.R.id.subtitleView, 9);
        sViewsWithIds.put(com.nordetro.R.id.timeBar, 10);
        sViewsWithIds.put(com.nordetro.R.id.elapsedTimeView, 11);
        sViewsWithIds.put(com.nordetro.R.id.durationView, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MediaPlayerControlsViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: 11 id'd views, plus the root and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MediaPlayerControlsViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions are fixed by the shared superclass. The four nulls sit where
        // MediaPlayerControlsViewBindingImpl passes the playback-speed, repeat, shuffle and
        // sleep-timer buttons, so code using those fields must allow for null in this layout.
        super(bindingComponent, root, 1
            , (com.calrirex.templates.databinding.ButtonRowBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[9]
            , (DefaultTimeBar) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the button row as a child so that it is rebound along with this binding.
        setContainedBinding(this.buttons);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40 and requests the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask tested in executeBindings, so this one bit makes
                // all four button row setters run.
                mDirtyFlags = 0x40L;
        }
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work comes either from this binding's own bits or from the button row's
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
        // Stored only: no bit, notification or rebind follows, and executeBindings does not read
        // the content, so a content change alone does not update the layout.
        this.mContent = Content;
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        // Like the other three setters, this stores the value, sets its bit under the lock,
        // notifies with the same id that setVariable uses, and then requests a rebind.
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
            // Bit 0x10 matches mask 0x50, so it triggers both the forceButtonsRight call and
            // setModel.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the button row on the same lifecycle owner as this binding.
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the button row, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((com.calrirex.templates.databinding.ButtonRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the button row's field 0 sets bit 0x1. No branch tests it, but
     * executeBindingsOn(buttons) runs on every pass anyway.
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
        // Snapshotting and clearing under the lock means setter calls made during the pass start a
        // new pass.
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
        // mediaActions.forceButtonsRight_mediaActions
        com.calrirex.network.features.templates.ButtonRow mediaActionsForceButtonsRightMediaActions = null;

        // The adapted model is computed only when the media actions changed or everything was
        // invalidated. Otherwise the local stays null but is unused, since the next branch tests
        // the same mask. Example: flags 0x20 from setActionHandler skip both branches, and only
        // setEventHandler runs.
        if ((dirtyFlags & 0x50L) != 0) {
                mediaActionsForceButtonsRightMediaActions = ButtonRowModelAdaptersKt.forceButtonsRight(mediaActions);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // read buttons.setModel(mediaActions.forceButtonsRight_mediaActions)
                buttons.setModel(mediaActionsForceButtonsRightMediaActions);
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
        // Always executes the child's pending bindings after its inputs are updated.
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
