/*
 * Drives the prayer-suggestions screen: subtitle text and progress-bar visibility come from the
 * view model, and Not Now taps go to the activity. Setters and the LiveData observer set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and re-reads only
 * the inputs they affect. Bit 0x1 is a new progress value, 0x2 the handler, 0x4 the view model and
 * 0x8 the full refresh. The progress LiveData stays registered as local field 0, so each new value
 * it posts rebinds the progress bar with no setter call.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class PrayerSuggestionsActivityBindingImpl extends PrayerSuggestionsActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expression get slots 4 to 6, so the constructor can hand them
        // to the parent's fields. Slots 0 to 3 hold the root and the views found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.prayer_recycler, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The parent class does not expose this progress bar, so only this binding can set its
     * visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PrayerSuggestionsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots: the root, three views with expressions and three views found only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrayerSuggestionsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed progress LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.notNowButton.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // initialize invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask used in executeBindings (0xd, 0xc and the 0x8
                // listener check), so a full refresh sets every bound property.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to the handler and 42 to the view model; any other id returns false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.prayersuggestions.PrayerSuggestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks, so a new handler changes no view; the click
            // callback reads mEventHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.prayersuggestions.PrayerSuggestionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new view model re-registers the LiveData and
            // refreshes the subtitle and the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings; a true result from the helper
            // makes the base class schedule a rebind.
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        // Only fieldId 0 marks the progress bar dirty with bit 0x1; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a change that arrives mid-pass set new
            // bits and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity eventHandler = mEventHandler;
        // viewModel.progressVisibility
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibility = null;
        // viewModel.subtitle
        java.lang.String viewModelSubtitle = null;
        // viewModel.progressVisibility.getValue()
        java.lang.Integer viewModelProgressVisibilityGetValue = null;
        // viewModel
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionsViewModel viewModel = mViewModel;
        // unbox viewModel.progressVisibility.getValue()
        int viewModelProgressVisibilityGetValueUnboxViewModelProgressVisibility = 0;

        // 0xf covers every bit; this block only reads values, and the views are written after it.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers a new progress value, a new view model or a full refresh. For
            // example, 0x4 & 0xd is 0x4, so the LiveData is re-read, while 0x2 & 0xd is 0, so it
            // is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    // This is called even with null, so swapping or clearing the view model drops
                    // the observer on the old LiveData. Without it, values from a new view model's
                    // LiveData would never trigger a rebind.
                    updateLiveDataRegistration(0, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.getValue()
                        viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                    }


                    // read unbox(viewModel.progressVisibility.getValue())
                    viewModelProgressVisibilityGetValueUnboxViewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            }
            // Mask 0xc: the subtitle is re-read only for a new view model or a full refresh. It is
            // a plain field and is not observed, so changing it later does not reach the view by
            // itself.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitle;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(viewModelProgressVisibilityGetValueUnboxViewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh; it is one fixed object created in
            // the constructor.
            this.notNowButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Gets null text when either the view model or its subtitle is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // The handler is read at tap time and a null one ignores the tap; sourceId is not checked
        // because there is one listener.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onNotNowClicked();
        }
    }
}
