/*
 * Implements the fragment binding by recording which variables changed in the bit mask mDirtyFlags
 * and pushing only those into the included header binding. Each of the four setters stores its
 * value, sets one bit, notifies property listeners and requests a rebind. executeBindings later
 * copies and clears the mask under the object lock and tests it against one mask per variable. It
 * then runs the pending bindings of the background and header. invalidateAll sets the
 * all-variables bit and cascades to both included bindings, and the constructor calls it so the
 * first pass sets everything.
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

public class TemplatesFragmentBindingImpl extends TemplatesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total. The root view in slot 0 contains two included layouts,
        // background in slot 1 and header in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"background", "header"},
            new int[] {1, 2},
            new int[] {com.nordetro.R.layout.background,
                com.nordetro.R.layout.header});
        // Views located by id fill slots 3 to 7. The private constructor casts each slot back to
        // its field type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.containerView, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.footerView, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
    }

    public TemplatesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an eight-element array indexed by the slot
        // numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TemplatesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Field 0 is the header binding and field 1
        // is the background, matching the cases in onFieldChange.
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
        // Ties each included binding to this one, so their changes arrive through onFieldChange
        // and their work runs with this binding's passes.
        setContainedBinding(this.background);
        // Clears the root container's view tag once mapping is done, which leaves no stale lookup
        // tag on it.
        this.container.setTag(null);
        setContainedBinding(this.headerView);
        // Stores this binding on the root view, so bind on the same view can return it instead of
        // mapping again.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but this call replaces it with 0x40 before any
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-variables bit, and every mask in executeBindings includes it, so
                // one pass sets all four header variables. Plain assignment drops the
                // single-variable bits, which 0x40 already covers.
                mDirtyFlags = 0x40L;
        }
        background.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or either included binding still has
        // unexecuted work.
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
        // An unknown id returns false and changes nothing, so a caller can offer one variable to
        // several bindings. A non-null value of the wrong type for a known id fails the cast.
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
            // Bit 0x4 stands for the string processor, and executeBindings tests it with mask
            // 0x44.
            mDirtyFlags |= 0x4L;
        }
        // 36 is the same id that setVariable routes to this setter, so observers of that property
        // are told it changed.
        notifyPropertyChanged(36);
        // Schedules a pass rather than binding now. Several setters called before it runs are
        // served by one executeBindings that sees all their bits.
        super.requestRebind();
    }
    @Override
    public void setHeaderTabsEventHandler(@Nullable ActionHandler HeaderTabsEventHandler) {
        this.mHeaderTabsEventHandler = HeaderTabsEventHandler;
        synchronized(this) {
            // Bit 0x8, tested with mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x10, tested with mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x20, tested with mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the included layouts observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        background.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed-field index fixed by the constructor's count of 2. Other
        // ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((com.calrirex.templates.databinding.HeaderBinding) object, fieldId);
            case 1 :
                return onChangeBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(com.calrirex.templates.databinding.HeaderBinding HeaderView, int fieldId) {
        // Only field id 0 counts as a change of the included binding. Any other id returns false
        // and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1 or 0x2. These bits only keep
                    // hasPendingBindings true until the next pass runs the included bindings.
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
            // Copying and clearing under the lock means a setter racing this pass sets a fresh bit
            // and gets a later pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so each header setter below gets the value as it stood at this point.
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler headerTabsEventHandler = mHeaderTabsEventHandler;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;

        // Example: after only setEventHandler, dirtyFlags is 0x20. Since 0x20 & 0x60 is nonzero,
        // this call runs, while 0x20 masked with 0x48, 0x44 or 0x50 gives zero. After
        // invalidateAll, dirtyFlags is 0x40 and all four calls run.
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
        // Runs after the header's variables are set, so the included bindings apply the new values
        // in this same pass. Background goes before header.
        executeBindingsOn(background);
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
