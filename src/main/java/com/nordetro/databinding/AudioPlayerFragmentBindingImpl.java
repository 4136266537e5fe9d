/*
 * Binds the audio player layout's views to its variables. It keeps a bit mask of changed inputs
 * and recomputes only the view properties that depend on them. Each tracked setter stores its
 * value, sets its bit in mDirtyFlags, announces the change and asks for a rebind; executeBindings
 * later takes and clears the mask and applies visibility, title text, controls content and click
 * listeners. The view model's current-content LiveData is observed through local field 0, so each
 * value it emits marks bit 0x1. Clicks on the title and options button go through numbered
 * callbacks to _internalCallbackOnClick, which reads the header's action lists at click time.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class AudioPlayerFragmentBindingImpl extends AudioPlayerFragmentBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry no binding expression together with their slots in the bindings
        // array. The barrier goes to 5 and the pager to 6, matching the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerBarrier, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    /**
     * The root ConstraintLayout is held only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * Both listeners route to _internalCallbackOnClick, mCallback2 with source id 1 for the title
     * and mCallback3 with source id 2 for the options button. Each is built once and reused across
     * rebinds.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public AudioPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 7 slots. Slot 0 is the root, 1 to 4 are the
        // views tagged for binding expressions, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AudioPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed current-content LiveData.
        super(bindingComponent, root, 1
            , (com.nordetro.features.media.ui.views.MediaPlayerControlsView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find each expression-bound view.
        this.controlsView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minimizeButton.setTag(null);
        this.optionsButton.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Every branch in executeBindings
                // except the derived 0x800 one tests a mask that contains 0x80, so every view is
                // refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id to the typed setter. The ids match those the setters pass to
     * notifyPropertyChanged, and an id this layout does not declare returns false so the caller
     * can tell the value was ignored. A value of the wrong type fails its cast with
     * ClassCastException.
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
        // Only stores the processor. It sets no dirty bit, announces no change, and no view in
        // executeBindings reads it.
        mStringProcessor = StringProcessor;
    }
    @Override
    public void setLaunchedFromOnboarding(@Nullable java.lang.Boolean LaunchedFromOnboarding) {
        // Bit 0x4 lies in masks 0xa4 and 0x84, so both the minimize and options button visibility
        // are recomputed.
        this.mLaunchedFromOnboarding = LaunchedFromOnboarding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable android.view.View.OnClickListener EventHandler) {
        // Bit 0x8 reaches only the 0x88 branch, which reattaches the minimize button listener.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setContentViewModel(@Nullable com.nordetro.features.media.viewmodels.ContentViewModel ContentViewModel) {
        // Bit 0x10 lies in mask 0x91. A new view model therefore re-registers its current-content
        // LiveData and refreshes both the title and the controls.
        this.mContentViewModel = ContentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsMinimisable(@Nullable java.lang.Boolean IsMinimisable) {
        // Bit 0x20 lies only in mask 0xa4, so it recomputes minimize button visibility and leaves
        // the options button alone.
        this.mIsMinimisable = IsMinimisable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.calrirex.templates.ActionHandler ActionHandler) {
        // Bit 0x40 appears in no executeBindings mask. The handler is read only when a click
        // arrives, so this rebind changes no view.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed field changes. Local field 0 is the LiveData
     * registered in executeBindings; any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentViewModelCurrentContent((androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentViewModelCurrentContent(androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> ContentViewModelCurrentContent, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == com.nordetro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A setter that runs during this pass then sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentViewModelCurrentContentDataHeaderTitle = null;
        boolean launchedFromOnboardingBoolean = false;
        java.lang.Boolean launchedFromOnboarding = mLaunchedFromOnboarding;
        java.lang.Boolean launchedFromOnboardingBoolean1 = false;
        com.calrirex.network.features.content.ContentItem contentViewModelCurrentContentData = null;
        com.calrirex.network.features.content.ContentItem.Header contentViewModelCurrentContentDataHeader = null;java.lang.Boolean isMinimisable = mIsMinimisable;com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> contentViewModelCurrentContentValue = null;
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent = null;
        boolean isMinimisableBoolean = false;
        android.view.View.OnClickListener eventHandler = mEventHandler;
        int MinimisableViewVISIBLEViewGONE = 0;
        com.nordetro.features.media.viewmodels.ContentViewModel contentViewModel = mContentViewModel;
        int launchedFromOnboardingBoolean1View8View0 = 0;
        int MinimisableViewVISIBLEViewGONE2 = 0;

        // Mask 0xa4 covers launchedFromOnboarding, isMinimisable and all bindings, which are the
        // inputs of both visibility results.
        if ((dirtyFlags & 0xa4L) != 0) {


                // A null Boolean stays false, so an unset launchedFromOnboarding shows the options
                // button.
                if (launchedFromOnboarding != null) {
                    // read launchedFromOnboarding
                    launchedFromOnboardingBoolean = launchedFromOnboarding;
                }
                // The derived bits go into the local mask only. Bit 0x800, meaning not launched
                // from onboarding, gates the isMinimisable read below. For example,
                // launchedFromOnboarding true sets 0x400, skips that read, and hides the minimize
                // button.
                if((dirtyFlags & 0xa4L) != 0) {
                    if(!launchedFromOnboardingBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !launchedFromOnboarding
                launchedFromOnboardingBoolean1 = !launchedFromOnboardingBoolean;
            if((dirtyFlags & 0x84L) != 0) {
                if(launchedFromOnboardingBoolean1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !launchedFromOnboarding ? View.VISIBLE : View.GONE
                launchedFromOnboardingBoolean1View8View0 = ((launchedFromOnboardingBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x91 covers the LiveData value, the view model and all bindings. Each link of the
        // chain (view model, LiveData, value, data, header, title) is read only if the one before
        // it is non-null, so any null leaves both the data and the title null.
        if ((dirtyFlags & 0x91L) != 0) {



                if (contentViewModel != null) {
                    // read contentViewModel.getCurrentContent()
                    contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                }
                // Runs even when the LiveData is null, which drops the observer on any earlier
                // one. Later emissions from a registered LiveData reach onFieldChange through
                // local field 0.
                updateLiveDataRegistration(0, contentViewModelCurrentContent);


                if (contentViewModelCurrentContent != null) {
                    // read contentViewModel.getCurrentContent().getValue()
                    contentViewModelCurrentContentValue = contentViewModelCurrentContent.getValue();
                }


                if (contentViewModelCurrentContentValue != null) {
                    // read contentViewModel.getCurrentContent().getValue().getData()
                    contentViewModelCurrentContentData = contentViewModelCurrentContentValue.getData();
                }


                if (contentViewModelCurrentContentData != null) {
                    // read contentViewModel.getCurrentContent().getValue().getData().getHeader()
                    contentViewModelCurrentContentDataHeader = contentViewModelCurrentContentData.getHeader();
                }


                if (contentViewModelCurrentContentDataHeader != null) {
                    // read contentViewModel.getCurrentContent().getValue().getData().getHeader().getTitle()
                    contentViewModelCurrentContentDataHeaderTitle = contentViewModelCurrentContentDataHeader.getTitle();
                }
        }
        // Runs only when the bit was set above, that is when launchedFromOnboarding is false or
        // null.
        if ((dirtyFlags & 0x800L) != 0) {

                // A null isMinimisable reads as false, which gives GONE.
                if (isMinimisable != null) {
                    // read isMinimisable
                    isMinimisableBoolean = isMinimisable;
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(isMinimisableBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read isMinimisable ? View.VISIBLE : View.GONE
                MinimisableViewVISIBLEViewGONE = ((isMinimisableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, launchedFromOnboarding null with isMinimisable true gives VISIBLE, while
        // launchedFromOnboarding true gives GONE whatever isMinimisable is. In that second case
        // the inner result's default of 0 is never used.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read !launchedFromOnboarding ? (isMinimisable ? View.VISIBLE : View.GONE) : View.GONE
                MinimisableViewVISIBLEViewGONE2 = ((launchedFromOnboardingBoolean1) ? (MinimisableViewVISIBLEViewGONE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xa4L) != 0) {

            this.minimizeButton.setVisibility(MinimisableViewVISIBLEViewGONE2);
        }
        // Options button visibility depends only on launchedFromOnboarding, hence the narrower
        // mask 0x84.
        if ((dirtyFlags & 0x84L) != 0) {

            this.optionsButton.setVisibility(launchedFromOnboardingBoolean1View8View0);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The controls and the title are updated together, and each receives null when any
            // link of the content chain is missing.
            com.nordetro.features.media.ui.views.MediaPlayerControlsViewKt.setCurrentContent(this.controlsView, contentViewModelCurrentContentData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contentViewModelCurrentContentDataHeaderTitle);
        }
        // The callback objects never change, so they are attached only on a full rebind (bit
        // 0x80).
        if ((dirtyFlags & 0x80L) != 0) {

            this.optionsButton.setOnClickListener(mCallback3);
            this.titleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The event handler is attached directly; a null handler removes the button's click
            // listener.
            this.minimizeButton.setOnClickListener(eventHandler);
        }
    }

    /**
     * Receives clicks from the two callback listeners and passes the clicked view to the action
     * handler, along with an action list from the current content's header. If the handler, view
     * model, LiveData, its value, the data or the header is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetro.features.media.viewmodels.ContentViewModel contentViewModel = mContentViewModel;
        boolean actionHandlerJavaLangObjectNull = false;
        com.calrirex.templates.ActionHandler actionHandler = mActionHandler;
        boolean contentViewModelCurrentContentJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent = null;
        com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> contentViewModelCurrentContentValue = null;
        com.calrirex.network.features.content.ContentItem contentViewModelCurrentContentValueData = null;
        boolean contentViewModelCurrentContentValueDataJavaLangObjectNull = false;
        com.calrirex.network.features.content.ContentItem.Header contentViewModelCurrentContentValueDataHeader = null;
        boolean contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull = false;
        boolean contentViewModelCurrentContentJavaLangObjectNull1 = false;
        com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> contentViewModelCurrentContentValue1 = null;
        com.calrirex.network.features.content.ContentItem contentViewModelCurrentContentValueData1 = null;
        boolean contentViewModelCurrentContentValueDataJavaLangObjectNull1 = false;
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent1 = null;
        com.calrirex.network.features.content.ContentItem.Header contentViewModelCurrentContentValueDataHeader1 = null;
        boolean contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull1 = false;



        switch(sourceId) {
            // Source 2 is the options button through mCallback3.
            case 2: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);



                if (actionHandlerJavaLangObjectNull) {
                    // contentViewModel != null
                    contentViewModelCurrentContentJavaLangObjectNull1 = (contentViewModel) != (null);
                    if (contentViewModelCurrentContentJavaLangObjectNull1) {



                            // contentViewModel.currentContent
                            contentViewModelCurrentContent1 = contentViewModel.getCurrentContent();
                            // contentViewModel.currentContent != null
                            contentViewModelCurrentContentJavaLangObjectNull = (contentViewModelCurrentContent1) != (null);
                            if (contentViewModelCurrentContentJavaLangObjectNull) {


                                // contentViewModel.currentContent.getValue()
                                contentViewModelCurrentContentValue1 = contentViewModelCurrentContent1.getValue();
                                // contentViewModel.currentContent.getValue() != null
                                contentViewModelCurrentContentValueDataJavaLangObjectNull1 = (contentViewModelCurrentContentValue1) != (null);
                                if (contentViewModelCurrentContentValueDataJavaLangObjectNull1) {


                                    // contentViewModel.currentContent.getValue().data
                                    contentViewModelCurrentContentValueData1 = contentViewModelCurrentContentValue1.getData();
                                    // contentViewModel.currentContent.getValue().data != null
                                    contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull1 = (contentViewModelCurrentContentValueData1) != (null);
                                    if (contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull1) {


                                        // contentViewModel.currentContent.getValue().data.header
                                        contentViewModelCurrentContentValueDataHeader1 = contentViewModelCurrentContentValueData1.getHeader();
                                        // contentViewModel.currentContent.getValue().data.header != null
                                        contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull = (contentViewModelCurrentContentValueDataHeader1) != (null);
                                        if (contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull) {


                                            // The actions come from the LiveData's value at click
                                            // time, not from the value used at the last rebind.
                                            actionHandler.onClick(callbackArg_0, contentViewModelCurrentContentValueDataHeader1.getOptionsButtonActions());
                                        }
                                    }
                                }
                            }
                    }
                }
                break;
            }
            // Source 1 is the title view through mCallback2. It walks the same null-guarded chain
            // as source 2 but ends in the header's title actions.
            case 1: {
                // actionHandler != null
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);



                if (actionHandlerJavaLangObjectNull) {
                    // contentViewModel != null
                    contentViewModelCurrentContentJavaLangObjectNull1 = (contentViewModel) != (null);
                    if (contentViewModelCurrentContentJavaLangObjectNull1) {



                            // contentViewModel.currentContent
                            contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                            // contentViewModel.currentContent != null
                            contentViewModelCurrentContentJavaLangObjectNull = (contentViewModelCurrentContent) != (null);
                            if (contentViewModelCurrentContentJavaLangObjectNull) {


                                // contentViewModel.currentContent.getValue()
                                contentViewModelCurrentContentValue = contentViewModelCurrentContent.getValue();
                                // contentViewModel.currentContent.getValue() != null
                                contentViewModelCurrentContentValueDataJavaLangObjectNull = (contentViewModelCurrentContentValue) != (null);
                                if (contentViewModelCurrentContentValueDataJavaLangObjectNull) {


                                    // contentViewModel.currentContent.getValue().data
                                    contentViewModelCurrentContentValueData = contentViewModelCurrentContentValue.getData();
                                    // contentViewModel.currentContent.getValue().data != null
                                    contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull = (contentViewModelCurrentContentValueData) != (null);
                                    if (contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull) {


                                        // contentViewModel.currentContent.getValue().data.header
                                        contentViewModelCurrentContentValueDataHeader = contentViewModelCurrentContentValueData.getHeader();
                                        // contentViewModel.currentContent.getValue().data.header != null
                                        contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull1 = (contentViewModelCurrentContentValueDataHeader) != (null);
                                        if (contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull1) {


                                            actionHandler.onClick(callbackArg_0, contentViewModelCurrentContentValueDataHeader.getTitleActions());
                                        }
                                    }
                                }
                            }
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): contentViewModel.currentContent
        flag 2 (0x4L): launchedFromOnboarding
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): contentViewModel
        flag 5 (0x20L): isMinimisable
        flag 6 (0x40L): actionHandler
        flag 7 (0x80L): all bindings
        flag 8 (0x100L): isMinimisable ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isMinimisable ? View.VISIBLE : View.GONE
        flag 10 (0x400L): !launchedFromOnboarding ? (isMinimisable ? View.VISIBLE : View.GONE) : View.GONE
        flag 11 (0x800L): !launchedFromOnboarding ? (isMinimisable ? View.VISIBLE : View.GONE) : View.GONE
        flag 12 (0x1000L): !launchedFromOnboarding ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): !launchedFromOnboarding ? View.VISIBLE : View.GONE
    flag mapping end*/
}
