/*
 * Binds a layout's title text, options button and media controls view to a content view model, a
 * launch flag and an action handler. Setters and the observed LiveData set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Clicks on the title and the options button go through two callback
 * listeners, with source ids 1 and 2, into _internalCallbackOnClick. That method reads the header
 * of the current content at click time and passes the header's actions to the action handler.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class VideoPlayerFragmentBindingLandImpl extends VideoPlayerFragmentBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds gives bindings slots 4 and 5 to the two
     * container views, so mapBindings can place them. They are passed to the base class but never
     * updated here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerViewContainer, 4);
        sViewsWithIds.put(R.id.headerContainer, 5);
    }
    /**
     * Root layout, taken from bindings slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both listeners are created once in the constructor and both route into
     * _internalCallbackOnClick. mCallback29 carries source id 2 for the options button, and
     * mCallback28 carries id 1 for the title.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 6 is the number of view slots mapBindings fills, indices 0 to 5, which match the casts
     * in the private constructor.
     */
    public VideoPlayerFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the views from the bindings array to the base class, with 1 as the count of observed
     * fields; that matches the single local field id 0 handled in onFieldChange. Two base-class
     * views are passed as null.
     */
    private VideoPlayerFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , (com.nordetro.features.media.ui.views.MediaPlayerControlsView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , null
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings read to locate these views. setRootTag then attaches
        // this binding to the root view.
        this.controlsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionsButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings pass fills every view and attaches
        // both click listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 alone, a bit that every mask in executeBindings (0x84,
     * 0x91, 0x80) contains, so the next pass redoes all work. Bits in use: 0x1 current content
     * LiveData, 0x4 launch flag, 0x10 view model, 0x40 action handler, 0x80 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // share one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. It turns false as soon as executeBindings takes and
     * zeroes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any id this binding does not
     * handle. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (21 == variableId) {
            setLaunchedFromOnboarding((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setEventHandler((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setContentViewModel((com.nordetro.features.media.viewmodels.ContentViewModel) variable);
        }
        else if (19 == variableId) {
            setIsMinimisable((java.lang.Boolean) variable);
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
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
    }
    /**
     * Sets bit 0x4, notifies observers of this property and requests a rebind. executeBindings
     * turns the value into the options button's visibility.
     */
    @Override
    public void setLaunchedFromOnboarding(@Nullable java.lang.Boolean LaunchedFromOnboarding) {
        this.mLaunchedFromOnboarding = LaunchedFromOnboarding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable android.view.View.OnClickListener EventHandler) {
        this.mEventHandler = EventHandler;
    }
    /**
     * Sets bit 0x10, so the next pass calls getCurrentContent() on the new model and moves the
     * LiveData observer onto it.
     */
    @Override
    public void setContentViewModel(@Nullable com.nordetro.features.media.viewmodels.ContentViewModel ContentViewModel) {
        this.mContentViewModel = ContentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsMinimisable(@Nullable java.lang.Boolean IsMinimisable) {
        this.mIsMinimisable = IsMinimisable;
    }
    /**
     * Sets bit 0x40 and requests a rebind. The handler is read again at click time in
     * _internalCallbackOnClick, so a new handler takes effect on the next click.
     */
    @Override
    public void setActionHandler(@Nullable com.calrirex.templates.ActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when an observed field changes. Local id 0 is the current content LiveData registered
     * in executeBindings; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentViewModelCurrentContent((androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-value change (BR._all), which is what a LiveData update
     * reports. Returning true lets the base class schedule a rebind.
     */
    private boolean onChangeContentViewModelCurrentContent(androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> ContentViewModelCurrentContent, int fieldId) {
        if (fieldId == com.nordetro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a setter that runs during the pass sets
     * fresh bits for the next pass instead of being lost. Each later block runs only when its mask
     * matches: 0x84 for the launch flag, 0x91 for the content, 0x80 for the listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        java.lang.Boolean launchedFromOnboarding = mLaunchedFromOnboarding;
        com.nordetro.features.media.viewmodels.ContentViewModel contentViewModel = mContentViewModel;
        com.calrirex.templates.ActionHandler actionHandler = mActionHandler;
        int launchedFromOnboardingInverseViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent = null;
        java.lang.String contentItemTitle = null;
        com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> contentViewModelCurrentContentGetValue = null;
        boolean launchedFromOnboardingInverse = false;
        com.calrirex.network.features.content.ContentItem contentViewModelCurrentContentGetValueData = null;

        // Example: a null launch flag unboxes to false, the inverse is true and the options button
        // becomes VISIBLE. Boolean.TRUE gives GONE instead.
        if ((dirtyFlags & 0x84L) != 0) {
            // read !launchedFromOnboarding
            launchedFromOnboardingInverse = !androidx.databinding.ViewDataBinding.safeUnbox(launchedFromOnboarding);
            if((dirtyFlags & 0x84L) != 0) {
                if(launchedFromOnboardingInverse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !launchedFromOnboarding ? View.VISIBLE : View.GONE
            launchedFromOnboardingInverseViewVISIBLEViewGONE = ((launchedFromOnboardingInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a full refresh (0x80), a new view model (0x10) or a LiveData change (0x1). Every
        // step of the getter chain is null-checked, so a missing model, LiveData, value or data
        // leaves the item and the title null.
        if ((dirtyFlags & 0x91L) != 0) {


            if (contentViewModel != null) {
                // read contentViewModel.getCurrentContent()
                contentViewModelCurrentContent = contentViewModel.getCurrentContent();
            }
            // Registers field 0 on the current LiveData. A null LiveData removes the observer from
            // the previous one, so onFieldChange only hears from the model now bound.
            updateLiveDataRegistration(0, contentViewModelCurrentContent);


            if (contentViewModelCurrentContent != null) {
                // read contentViewModel.getCurrentContent().getValue()
                contentViewModelCurrentContentGetValue = contentViewModelCurrentContent.getValue();
            }


            if (contentViewModelCurrentContentGetValue != null) {
                // read contentViewModel.getCurrentContent().getValue().getData()
                contentViewModelCurrentContentGetValueData = contentViewModelCurrentContentGetValue.getData();
            }


            if (contentViewModelCurrentContentGetValueData != null) {
                // read contentViewModel.getCurrentContent().getValue().getData().getTitle()
                contentItemTitle = contentViewModelCurrentContentGetValueData.getTitle();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The controls view and the title are updated together from the same content item,
            // which may be null.
            com.nordetro.features.media.ui.views.MediaPlayerControlsViewKt.setCurrentContent(this.controlsView, contentViewModelCurrentContentGetValueData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contentItemTitle);
        }
        // Visibility is written only when the launch flag or a full refresh is pending.
        if ((dirtyFlags & 0x84L) != 0) {

            this.optionsButton.setVisibility(launchedFromOnboardingInverseViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh, since both are fixed at construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.optionsButton.setOnClickListener(mCallback29);
            this.titleView.setOnClickListener(mCallback28);
        }
    }

    /**
     * Reads the fields at click time, so a click uses whatever view model and handler are set at
     * that moment, not those from the last bind. A null anywhere in the chain, or a null action
     * handler, leaves the header null and the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionHandler
        com.calrirex.templates.ActionHandler actionHandler = null;
        // contentViewModel
        com.nordetro.features.media.viewmodels.ContentViewModel contentViewModel = null;
        // contentViewModel.getCurrentContent()
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent = null;
        // contentViewModel.getCurrentContent().getValue()
        com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> contentViewModelCurrentContentGetValue = null;
        // contentViewModel.getCurrentContent().getValue().getData()
        com.calrirex.network.features.content.ContentItem contentViewModelCurrentContentGetValueData = null;
        // contentViewModel.getCurrentContent().getValue().getData().getHeader()
        com.calrirex.network.features.content.ContentItem.Header contentViewModelCurrentContentGetValueDataHeader = null;

        // Source 1 is the title (mCallback28) and sends the header's title actions. Source 2 is
        // the options button (mCallback29) and sends its options button actions. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                actionHandler = mActionHandler;
                contentViewModel = mContentViewModel;

                // actionHandler != null && contentViewModel != null
                if (actionHandler != null && contentViewModel != null) {

                    contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                    if (contentViewModelCurrentContent != null) {

                        contentViewModelCurrentContentGetValue = contentViewModelCurrentContent.getValue();
                        if (contentViewModelCurrentContentGetValue != null) {

                            contentViewModelCurrentContentGetValueData = contentViewModelCurrentContentGetValue.getData();
                            if (contentViewModelCurrentContentGetValueData != null) {

                                contentViewModelCurrentContentGetValueDataHeader = contentViewModelCurrentContentGetValueData.getHeader();
                            }
                        }
                    }
                }
                // The header can only be set inside the null-checked block, so a non-null header
                // here also means actionHandler is non-null.
                if (contentViewModelCurrentContentGetValueDataHeader != null) {

                    actionHandler.onClick(callbackArg_0, contentViewModelCurrentContentGetValueDataHeader.getTitleActions());
                }
                break;
            }
            case 2: {
                actionHandler = mActionHandler;
                contentViewModel = mContentViewModel;

                // actionHandler != null && contentViewModel != null
                if (actionHandler != null && contentViewModel != null) {

                    contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                    if (contentViewModelCurrentContent != null) {

                        contentViewModelCurrentContentGetValue = contentViewModelCurrentContent.getValue();
                        if (contentViewModelCurrentContentGetValue != null) {

                            contentViewModelCurrentContentGetValueData = contentViewModelCurrentContentGetValue.getData();
                            if (contentViewModelCurrentContentGetValueData != null) {

                                contentViewModelCurrentContentGetValueDataHeader = contentViewModelCurrentContentGetValueData.getHeader();
                            }
                        }
                    }
                }
                // Same guard as for the title: a non-null header implies the handler was non-null.
                if (contentViewModelCurrentContentGetValueDataHeader != null) {

                    actionHandler.onClick(callbackArg_0, contentViewModelCurrentContentGetValueDataHeader.getOptionsButtonActions());
                }
                break;
            }
        }
    }
}
