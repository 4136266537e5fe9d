/*
 * Implements the bottom-sheet binding by keeping a bit mask, mDirtyFlags, of changed variables and
 * forwarding only the changed ones into the included header binding. Each of the four setters
 * saves its value, sets its own bit, notifies property listeners and requests a rebind.
 * executeBindings takes and clears the mask under the object lock, checks it against a
 * per-variable mask, then executes the background's and header's pending bindings. invalidateAll
 * sets a bit shared by every mask and cascades to both included bindings. The constructor calls
 * it, so the first pass pushes all variables.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.nordetro.R;

public class TemplatesFullScreenBottomSheetBindingImpl extends TemplatesFullScreenBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots overall. Slot 0 is the root view, which includes the background layout in
        // slot 1 and the header layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"background", "header"},
            new int[] {1, 2},
            new int[] {com.nordetro.R.layout.background,
                com.nordetro.R.layout.header});
        // Slots 3 to 7 hold the views found by id. The constructor casts each slot to its field
        // type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.containerView, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.footerView, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
    }

    public TemplatesFullScreenBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses the root once and returns an eight-element array whose indices are
        // the slot numbers assigned in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplatesFullScreenBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields. The header binding is field 0 and the
        // background is field 1, as onFieldChange expects.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.calrirex.templates.databinding.HeaderBinding) bindings[2]
            , (com.nordetro.common.ui.views.PraySwipeRefreshLayout) bindings[3]
            );
        // Links each included binding to this one, so their changes reach onFieldChange and their
        // work runs within this binding's passes.
        setContainedBinding(this.background);
        // Clears the root container's view tag after mapping has used the layout.
        this.container.setTag(null);
        setContainedBinding(this.headerView);
        // Records this binding on the root view, so a later bind on that view returns it.
        setRootTag(root);
        // The field initializer sets every bit, and this call overwrites the mask with 0x40 before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x40, so one pass with this bit sets all
                // four header variables. Assigning instead of OR-ing discards single bits it
                // already covers.
                mDirtyFlags = 0x40L;
        }
        background.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has a dirty bit, or while either included binding has unexecuted
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (background.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For an id not listed, the method returns false with no side effect. A non-null value of
        // the wrong type for a listed id fails its cast.
        if (36 == variableId) {
            setStringProcessor((StringProcessor) variable);
        }
        else if (17 == variableId) {
            setHeaderTabsEventHandler((ActionHandler) variable);
        }
        else if (39 == variableId) {
            setTemplateItemStateProvider((TemplateItemStateProvider) variable);
        }
        else if (13 == variableId) {
            setEventHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringProcessor(@Nullable StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x4 marks the string processor, and executeBindings tests it against 0x44.
            mDirtyFlags |= 0x4L;
        }
        // The same id 36 that setVariable maps to this setter is reported to property observers.
        notifyPropertyChanged(36);
        // Only schedules a pass. Setters called before it runs share one executeBindings that sees
        // all of their bits.
        super.requestRebind();
    }
    @Override
    public void setHeaderTabsEventHandler(@Nullable ActionHandler HeaderTabsEventHandler) {
        this.mHeaderTabsEventHandler = HeaderTabsEventHandler;
        synchronized(this) {
            // Bit 0x8, checked with mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x10, checked with mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x20, checked with mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings, so their observation follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        background.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index comes from the constructor's field count of 2. Any other index falls through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((com.calrirex.templates.databinding.HeaderBinding) object, fieldId);
            case 1 :
                return onChangeBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(com.calrirex.templates.databinding.HeaderBinding HeaderView, int fieldId) {
        // Only field id 0 is treated as a change of the included binding. Other ids return false
        // with no bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 and 0x2 appear in none of the masks below. They only make
                    // hasPendingBindings report true until the included bindings run.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(com.calrirex.templates.databinding.BackgroundBinding Background, int fieldId) {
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
        synchronized(this) {
            // Taking and zeroing the mask inside the lock ensures that a setter arriving mid-pass
            // sets a new bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, and the header setters below receive these values.
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler headerTabsEventHandler = mHeaderTabsEventHandler;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;

        // Example: if only setHeaderTabsEventHandler ran, dirtyFlags is 0x8. 0x8 & 0x48 is
        // nonzero, so only the tabs handler call runs, while 0x8 masked with 0x60, 0x44 or 0x50 is
        // zero. With 0x40 set, all four calls run.
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerView.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.headerView.setHeaderTabsEventHandler(headerTabsEventHandler);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.headerView.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.headerView.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Executed after the header receives its variables, so the included layouts apply them in
        // this pass. Background runs first, then header.
        executeBindingsOn(background);
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
