/*
 * Binds a button-row layout to four variables: a ButtonRow model, a string processor, an
 * item-state provider and an event handler. The layout has two views, a ButtonRowFrameLayout
 * container and an UntouchableRecyclerView. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and reads the model through the ButtonRowModelAdaptersKt helpers. It pushes the
 * results into the recycler view through ButtonRowBindingAdaptersKt: the divider size only for the
 * model bit or a full refresh, the button list for any bit.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;
import com.calrirex.templates.buttonrow.ButtonRowBindingAdaptersKt;
import com.calrirex.templates.buttonrow.ButtonRowModelAdaptersKt;

public class ButtonRowBindingImpl extends ButtonRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings finds the 2 bound views under root, with no included layouts and no id-only
     * views, and passes the array to the private constructor.
     */
    public ButtonRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the container and index 1 the recycler view; a local field count of 0 means
        // no observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.calrirex.configurableui.buttonrow.ButtonRowFrameLayout) bindings[0]
            , (com.calrirex.configurableui.recyclerview.UntouchableRecyclerView) bindings[1]
            );
        this.buttonRowContainer.setTag(null);
        this.buttonRowRecyclerview.setTag(null);
        setRootTag(root);
        // Starting from a full refresh makes the first executeBindings push every value, including
        // ones that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and falls inside both masks 0x11 and 0x1f, so every
                // adapter call runs on the next pass; assigning instead of OR-ing replaces the
                // starting all-ones value.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.ButtonRow) variable);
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

    public void setModel(@Nullable com.calrirex.network.features.templates.ButtonRow Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x2 only matches mask 0x1f, so a new processor resends the button list but
            // leaves the divider size alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int justifyContent = 0;
        boolean wrapContent = false;
        com.calrirex.network.features.templates.ButtonRow model = mModel;
        int modelDividerSize = 0;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        java.util.List<com.calrirex.network.features.templates.Button> buttons = null;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;

        // Example: after only setEventHandler the flags are 0x8; 0x8 & 0x1f is nonzero, so the
        // list is rebuilt, but 0x8 & 0x11 is zero, so the divider size is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read ButtonRowModelAdapters.getJustifyContent(model)
            justifyContent = ButtonRowModelAdaptersKt.getJustifyContent(model);
            // read ButtonRowModelAdapters.getWrapContent(model)
            wrapContent = ButtonRowModelAdaptersKt.getWrapContent(model);
            // With a null model, buttons stays null and modelDividerSize stays 0, and those values
            // are still passed on below.
            if (model != null) {
                // read model.buttons
                buttons = model.getButtons();
            }

            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.dividerSize
                    modelDividerSize = model.getDividerSize();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ButtonRowBindingAdaptersKt.setDividerSize(this.buttonRowRecyclerview, modelDividerSize);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // All four variables travel together, so a change to any one reapplies the list with
            // the current values of the rest.
            ButtonRowBindingAdaptersKt.setTemplates(this.buttonRowRecyclerview, buttons, eventHandler, wrapContent, justifyContent, stringProcessor, templateItemStateProvider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): stringProcessor
        flag 2 (0x4L): templateItemStateProvider
        flag 3 (0x8L): eventHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
