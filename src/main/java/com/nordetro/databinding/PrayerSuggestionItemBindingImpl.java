/*
 * Keeps one TextView row in step with its PrayerSuggestionItem and routes taps on it to the
 * activity. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the view properties whose inputs
 * changed. Bit 0x1 is the event handler, 0x2 the item, and 0x4 the full refresh that also attaches
 * the click listener. Taps arrive through the OnClickListener callback, which reads the handler
 * and item at tap time.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PrayerSuggestionItemBindingImpl extends PrayerSuggestionItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the row only during a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public PrayerSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view slot; with no included layouts and no id-only views,
        // index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PrayerSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to locate the view, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // initialize invalidate flag
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4; in executeBindings this matches both the listener
                // check and the 0x6 mask, so every view property is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to setEventHandler and 29 to setPrayerSuggestion. Any other id returns false
        // so the caller knows this layout lacks that variable, and a value of the wrong type fails
        // the cast.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity) variable);
        }
        else if (29 == variableId) {
            setPrayerSuggestion((com.nordetro.module.home.prayersuggestions.PrayerSuggestionItem) variable);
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
            // The handler feeds only the click callback, so bit 0x1 matches no mask in
            // executeBindings; the rebind runs but changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPrayerSuggestion(@Nullable com.nordetro.module.home.prayersuggestions.PrayerSuggestionItem PrayerSuggestion) {
        this.mPrayerSuggestion = PrayerSuggestion;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new item refreshes both the text and the
            // drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so no observable values are registered
        // and no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setter running during
            // this pass sets fresh bits and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity eventHandler = mEventHandler;
        // prayerSuggestion
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionItem prayerSuggestion = mPrayerSuggestion;
        // prayerSuggestion.prayerSuggestionDrawable
        int prayerSuggestionPrayerSuggestionDrawable = 0;
        // prayerSuggestion.body
        java.lang.String prayerSuggestionBody = null;

        // Mask 0x6 is a new item (0x2) or a full refresh (0x4); with dirtyFlags 0x1 alone, 0x1 &
        // 0x6 is 0, so the text and drawable are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the body null and the drawable id 0, so the row is blanked
                // rather than throwing.
                if (prayerSuggestion != null) {
                    // read prayerSuggestion.prayerSuggestionDrawable
                    prayerSuggestionPrayerSuggestionDrawable = prayerSuggestion.prayerSuggestionDrawable;
                    // read prayerSuggestion.body
                    prayerSuggestionBody = prayerSuggestion.body;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, because the same listener object serves for the
            // binding's whole life.
            this.mboundView0.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, prayerSuggestionBody);
            // Passes the item's drawable resource id, which is 0 when the item is null, along with
            // a fixed 0 as the last argument.
            com.nordetro.databinding.TextViewBindingAdapters.setDrawableResLeft(this.mboundView0, prayerSuggestionPrayerSuggestionDrawable, 0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity eventHandler = mEventHandler;
        // prayerSuggestion
        com.nordetro.module.home.prayersuggestions.PrayerSuggestionItem prayerSuggestion = mPrayerSuggestion;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // The handler and item are read when the tap happens, so the tap reports the item set most
        // recently, even before a pending rebind. A null item is passed through, and sourceId is
        // not checked because this binding has one listener.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {




            eventHandler.onPrayerSuggestionClicked(prayerSuggestion);
        }
    }
}
