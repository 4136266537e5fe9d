/*
 * Concrete binding for activity_give_setting. It resolves the views into slots, wires the two row
 * click listeners and sets the toolbar title and back icon. Rebinding is driven by a dirty-flag
 * bit mask: setters and invalidateAll set bits and request a rebind, and executeBindings takes and
 * clears the mask under the lock before touching views. The click listeners are created once, with
 * source IDs 1 and 2. Each tap comes back through _internalCallbackOnClick, which reads the
 * current event handler at that moment.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class GiveSettingActivityBindingImpl extends GiveSettingActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_card, 4);
        sViewsWithIds.put(R.id.tv_giving_history, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public GiveSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots for the root, the toolbar, two rows and two
        // labels; the private constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GiveSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by mapBindings: 0 is the root, 1 the toolbar, 2 and 3 the rows, and
        // 4 and 5 the labels. The 0 passed as local field count means no observable fields are
        // watched, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views once they have been found.
        this.llCard.setTag(null);
        this.llGivingHistory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so that the first executeBindings wires the listeners and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings checks, so this replaces any pending
                // bits with the one that redoes all static view setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x1 left by setEventHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 13 routes to setEventHandler and 45 to setViewModel. An object of the wrong
        // type for either ID fails in the cast, and any other ID returns false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.give.settings.settingslist.GivingSettingPresenter) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.nordetro.module.home.give.settings.settingslist.GiveSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.give.settings.settingslist.GivingSettingPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. executeBindings rewires nothing for it,
            // because the click callbacks read mEventHandler at tap time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same ID, 13, that setVariable maps to this variable.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.give.settings.settingslist.GiveSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields are registered (local field count 0), so no field
        // change can arrive.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during binding
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.give.settings.settingslist.GivingSettingPresenter eventHandler = mEventHandler;
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 pass. Listeners, the toolbar title string and the arrow
            // drawable are therefore applied once per invalidateAll, not on each handler change.
            this.llCard.setOnClickListener(mCallback50);
            this.llGivingHistory.setOnClickListener(mCallback51);
            com.nordetro.module.home.header.HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.giving), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_left));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the ID given to the listener at construction: 1 calls onCardClick and 2
        // calls onGivingHistoryClick; any other value does nothing.
        switch(sourceId) {
            case 1: {
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.nordetro.module.home.give.settings.settingslist.GivingSettingPresenter eventHandler = mEventHandler;



                // A tap before setEventHandler is called, or after the handler is set to null, is
                // ignored rather than throwing.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onCardClick();
                }
                break;
            }
            case 2: {
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;
                // eventHandler
                com.nordetro.module.home.give.settings.settingslist.GivingSettingPresenter eventHandler = mEventHandler;



                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onGivingHistoryClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
