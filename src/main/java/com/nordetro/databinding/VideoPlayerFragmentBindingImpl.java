/*
 * Binds the video player fragment layout to six variables. Setters record a bit in mDirtyFlags and
 * request a rebind; executeBindings later consumes those bits to update only the affected views,
 * and clicks on the title and options button come back through _internalCallbackOnClick.
 * Visibility of the minimise and options buttons is derived from launchedFromOnboarding and
 * isMinimisable. The title text and the controls view's content come from the view model's
 * currentContent LiveData, observed in slot 0 so each emission marks bit 0x1 dirty. The setters,
 * the LiveData callback and the binding pass touch mDirtyFlags only while holding the lock on
 * this.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

/**
 * Receives clicks from the OnClickListener wrappers created in the constructor, each tagged with
 * the source id that _internalCallbackOnClick switches on.
 */
public class VideoPlayerFragmentBindingImpl extends VideoPlayerFragmentBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id into fixed slots of
        // the bindings array: slot 5 for the player container and slot 6 for the header, matching
        // the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerViewContainer, 5);
        sViewsWithIds.put(R.id.headerContainer, 6);
    }
    /**
     * Click wrapper with source id 2, attached to the options button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Click wrapper with source id 1, attached to the title view.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public VideoPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-slot array, one entry per view this
        // binding references; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, index 0, used for the
        // currentContent LiveData in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nordetro.features.media.ui.views.MediaPlayerControlsView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the markers that mapBindings used to locate these views; setRootTag then ties
        // this binding to the root view.
        this.container.setTag(null);
        this.controlsView.setTag(null);
        this.minimizeButton.setTag(null);
        this.optionsButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets every view, including attaching
        // mCallback5 and mCallback6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing is enough, because every mask tested in
                // executeBindings includes 0x80, so this one bit forces every view update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter, invalidateAll or the LiveData callback has not yet been
     * consumed by executeBindings, which clears them at its start.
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
     * Routes a variable by its numeric id to the matching setter and returns false for any other
     * id; each setter that notifies uses the same id. A value of the wrong type throws
     * ClassCastException at the cast.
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
     * Setters follow one pattern: store the field, then OR in its dirty bit under the lock (0x4
     * here, 0x8 event handler, 0x10 view model, 0x20 isMinimisable, 0x40 action handler). They
     * then notify observers of the property id and schedule a rebind, so several setter calls
     * before the next frame share one binding pass.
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
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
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
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in none of the masks in executeBindings; the handler is read at click time in
     * _internalCallbackOnClick, so setting it needs no view update.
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
     * Called when an observed slot reports a change; only slot 0, the currentContent LiveData, is
     * registered, and returning true tells the base class a rebind is needed.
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
     * A LiveData emission arrives with fieldId 0 and sets bit 0x1, which is in the 0x91 mask, so
     * the next pass re-reads the title and content.
     */
    private boolean onChangeContentViewModelCurrentContent(androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> ContentViewModelCurrentContent, int fieldId) {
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

    /**
     * Snapshots and clears the dirty bits under the lock, then updates only views whose inputs
     * changed; a setter running during the pass sets fresh bits that trigger another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean launchedFromOnboarding = mLaunchedFromOnboarding;
        android.view.View.OnClickListener eventHandler = mEventHandler;
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent = null;
        com.calrirex.network.features.content.ContentItem currentContentData = null;
        java.lang.String currentContentHeaderTitle = null;
        com.nordetro.features.media.viewmodels.ContentViewModel contentViewModel = mContentViewModel;
        java.lang.Boolean isMinimisable = mIsMinimisable;
        com.calrirex.network.features.content.ContentItem.Header currentContentHeader = null;
        com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> currentContentValue = null;
        com.calrirex.templates.ActionHandler actionHandler = mActionHandler;

        boolean notLaunchedFromOnboarding = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMinimisable = false;
        int isMinimisableViewVisibilityVISIBLEViewVisibilityGONE = 0;
        int minimizeButtonVisibility = 0;
        int optionsButtonVisibility = 0;
        // Mask 0xa4 covers launchedFromOnboarding (0x4), isMinimisable (0x20) and full rebind
        // (0x80), the inputs of both button visibilities; safeUnbox turns null into false, so a
        // null flag counts as not launched from onboarding.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read !(launchedFromOnboarding)
                notLaunchedFromOnboarding = !(androidx.databinding.ViewDataBinding.safeUnbox(launchedFromOnboarding));
            // Records the branch as a local bit: 0x800 when not launched from onboarding, which
            // lets the isMinimisable block below run; 0x400 otherwise.
            if((dirtyFlags & 0xa4L) != 0) {
                if(notLaunchedFromOnboarding) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The narrower mask 0x84 leaves out isMinimisable because the options button's
            // visibility depends only on launchedFromOnboarding.
            if((dirtyFlags & 0x84L) != 0) {
                if(notLaunchedFromOnboarding) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read !(launchedFromOnboarding) ? View.VISIBLE : View.GONE
                optionsButtonVisibility = notLaunchedFromOnboarding ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Mask 0x91 covers a LiveData emission (0x1), a new view model (0x10) and full rebind.
        // Each step of the chain currentContent, value, data, header, title is read only if the
        // previous one is non-null, so any missing link leaves the title and content null.
        if ((dirtyFlags & 0x91L) != 0) {



                if (contentViewModel != null) {
                    // read ContentViewModel.currentContent
                    contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                }
                // Called even with null, so a replaced or removed view model stops being observed
                // and the new LiveData, if any, takes slot 0.
                updateLiveDataRegistration(0, contentViewModelCurrentContent);


                if (contentViewModelCurrentContent != null) {
                    // read ContentViewModel.currentContent.getValue()
                    currentContentValue = contentViewModelCurrentContent.getValue();
                }


                if (currentContentValue != null) {
                    // read ContentViewModel.currentContent.getValue().getData()
                    currentContentData = currentContentValue.getData();
                }


                if (currentContentData != null) {
                    // read ContentViewModel.currentContent.getValue().getData().getHeader()
                    currentContentHeader = currentContentData.getHeader();
                }


                if (currentContentHeader != null) {
                    // read ContentViewModel.currentContent.getValue().getData().getHeader().getTitle()
                    currentContentHeaderTitle = currentContentHeader.getTitle();
                }
        }

        // Runs only when not launched from onboarding; isMinimisable null unboxes to false and
        // yields GONE.
        if ((dirtyFlags & 0x800L) != 0) {

                // read isMinimisable
                androidxDatabindingViewDataBindingSafeUnboxIsMinimisable = androidx.databinding.ViewDataBinding.safeUnbox(isMinimisable);
            if((dirtyFlags & 0x800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMinimisable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read isMinimisable ? View.VISIBLE : View.GONE
                isMinimisableViewVisibilityVISIBLEViewVisibilityGONE = androidxDatabindingViewDataBindingSafeUnboxIsMinimisable ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Example: launchedFromOnboarding true gives GONE whatever isMinimisable holds; false
        // together with isMinimisable true gives VISIBLE.
        if ((dirtyFlags & 0xa4L) != 0) {

                // read !(launchedFromOnboarding) ? (isMinimisable ? View.VISIBLE : View.GONE) : View.GONE
                minimizeButtonVisibility = notLaunchedFromOnboarding ? isMinimisableViewVisibilityVISIBLEViewVisibilityGONE : android.view.View.GONE;
        }

        // Title text and controls-view content are pushed together from the same chain, so both
        // become null when any link is missing.
        if ((dirtyFlags & 0x91L) != 0) {
            com.nordetro.features.media.ui.views.MediaPlayerControlsViewKt.setCurrentContent(this.controlsView, currentContentData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, currentContentHeaderTitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.minimizeButton.setVisibility(minimizeButtonVisibility);
        }
        // The event handler becomes the minimise button's click listener, replaced on each change
        // of bit 0x8; a null handler removes it.
        if ((dirtyFlags & 0x88L) != 0) {
            this.minimizeButton.setOnClickListener(eventHandler);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.optionsButton.setVisibility(optionsButtonVisibility);
        }
        // The click wrappers never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.optionsButton.setOnClickListener(mCallback6);
            this.titleView.setOnClickListener(mCallback5);
        }
    }

    /**
     * Dispatches a click by source id: 1 for the title view, 2 for the options button. Both walk
     * the view model's current content at click time, not the values from the last binding pass.
     * They then pass the clicked view to the action handler together with the header's title
     * actions or options-button actions. If the handler, the view model or any link of the chain
     * is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ContentViewModel != null
        boolean contentViewModelJavaLangObjectNull = false;
        // actionHandler
        com.calrirex.templates.ActionHandler actionHandler = mActionHandler;
        // (actionHandler) != null
        boolean actionHandlerJavaLangObjectNull = false;
        // ContentViewModel
        com.nordetro.features.media.viewmodels.ContentViewModel contentViewModel = mContentViewModel;
        // (actionHandler) && (ContentViewModel != null)
        boolean actionHandlerContentViewModelJavaLangObjectNull = false;
        // ContentViewModel.currentContent
        androidx.lifecycle.LiveData<com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem>> contentViewModelCurrentContent = null;
        // ContentViewModel.currentContent != null
        boolean contentViewModelCurrentContentJavaLangObjectNull = false;
        // ContentViewModel.currentContent.getValue()
        com.nordetro.common.data.Resource<com.calrirex.network.features.content.ContentItem> contentViewModelCurrentContentValue = null;
        // ContentViewModel.currentContent.getValue() != null
        boolean contentViewModelCurrentContentValueJavaLangObjectNull = false;
        // ContentViewModel.currentContent.getValue().getData()
        com.calrirex.network.features.content.ContentItem contentViewModelCurrentContentValueData = null;
        // ContentViewModel.currentContent.getValue().getData() != null
        boolean contentViewModelCurrentContentValueDataJavaLangObjectNull = false;
        // ContentViewModel.currentContent.getValue().getData().getHeader()
        com.calrirex.network.features.content.ContentItem.Header contentViewModelCurrentContentValueDataHeader = null;
        // ContentViewModel.currentContent.getValue().getData().getHeader() != null
        boolean contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                actionHandlerContentViewModelJavaLangObjectNull = (actionHandlerJavaLangObjectNull) && (contentViewModelJavaLangObjectNull);
                if (actionHandlerContentViewModelJavaLangObjectNull) {


                    // read ContentViewModel.currentContent
                    contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                    contentViewModelCurrentContentJavaLangObjectNull = (contentViewModelCurrentContent) != (null);
                    if (contentViewModelCurrentContentJavaLangObjectNull) {


                        // read ContentViewModel.currentContent.getValue()
                        contentViewModelCurrentContentValue = contentViewModelCurrentContent.getValue();
                        contentViewModelCurrentContentValueJavaLangObjectNull = (contentViewModelCurrentContentValue) != (null);
                        if (contentViewModelCurrentContentValueJavaLangObjectNull) {


                            // read ContentViewModel.currentContent.getValue().getData()
                            contentViewModelCurrentContentValueData = contentViewModelCurrentContentValue.getData();
                            contentViewModelCurrentContentValueDataJavaLangObjectNull = (contentViewModelCurrentContentValueData) != (null);
                            if (contentViewModelCurrentContentValueDataJavaLangObjectNull) {


                                // read ContentViewModel.currentContent.getValue().getData().getHeader()
                                contentViewModelCurrentContentValueDataHeader = contentViewModelCurrentContentValueData.getHeader();
                                contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull = (contentViewModelCurrentContentValueDataHeader) != (null);
                                if (contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull) {



                                    actionHandler.onClick(callbackArg_0, contentViewModelCurrentContentValueDataHeader.getTitleActions());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {

                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                actionHandlerContentViewModelJavaLangObjectNull = (actionHandlerJavaLangObjectNull) && (contentViewModelJavaLangObjectNull);
                if (actionHandlerContentViewModelJavaLangObjectNull) {


                    // read ContentViewModel.currentContent
                    contentViewModelCurrentContent = contentViewModel.getCurrentContent();
                    contentViewModelCurrentContentJavaLangObjectNull = (contentViewModelCurrentContent) != (null);
                    if (contentViewModelCurrentContentJavaLangObjectNull) {


                        // read ContentViewModel.currentContent.getValue()
                        contentViewModelCurrentContentValue = contentViewModelCurrentContent.getValue();
                        contentViewModelCurrentContentValueJavaLangObjectNull = (contentViewModelCurrentContentValue) != (null);
                        if (contentViewModelCurrentContentValueJavaLangObjectNull) {


                            // read ContentViewModel.currentContent.getValue().getData()
                            contentViewModelCurrentContentValueData = contentViewModelCurrentContentValue.getData();
                            contentViewModelCurrentContentValueDataJavaLangObjectNull = (contentViewModelCurrentContentValueData) != (null);
                            if (contentViewModelCurrentContentValueDataJavaLangObjectNull) {


                                // read ContentViewModel.currentContent.getValue().getData().getHeader()
                                contentViewModelCurrentContentValueDataHeader = contentViewModelCurrentContentValueData.getHeader();
                                contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull = (contentViewModelCurrentContentValueDataHeader) != (null);
                                if (contentViewModelCurrentContentValueDataHeaderJavaLangObjectNull) {



                                    actionHandler.onClick(callbackArg_0, contentViewModelCurrentContentValueDataHeader.getOptionsButtonActions());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
