/*
 * Binds a prayer card model to a container whose visibility follows the model and to a recycler
 * view filled with the model's sections, with taps on the container routed to an event handler.
 * Each of the four setters stores its variable, sets its own bit in a lock-guarded dirty mask and
 * requests a rebind. executeBindings takes and clears the mask and refreshes only what depends on
 * the set bits. The recycler view depends on every variable, so any setter causes its templates to
 * be reset.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;

public class PrayerCardBindingImpl extends PrayerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PrayerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root container and slot 1 the recycler view; the count 2 sizes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrayerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.configurableui.recyclerview.UntouchableRecyclerView) bindings[1]
            );
        this.prayerCardContainer.setTag(null);
        this.prayerCardRecyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs from the 0x10 bit set here, which matches every check in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 alone passes the 0x11, 0x19 and 0x1f checks, forcing a
                // full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; the casts assume the caller passes
        // the matching type.
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.PrayerCard) variable);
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

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.PrayerCard Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x2 affects only the recycler templates, since only the 0x1f check includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x4 likewise reaches only the 0x1f check, so only the templates are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x8 refreshes both the click listener (0x19) and the templates (0x1f), but not
            // visibility (0x11).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so setters that run mid-pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.PrayerCard model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        java.util.List<com.calrirex.network.features.templates.TemplateItem> modelSections = null;
        int isPresent = 0;
        boolean prayerProComponentModelIsPresent = false;

        // Sections are re-read on any dirty bit because the templates depend on all four
        // variables; they stay null when model is null.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {
                // read model != null
                prayerProComponentModelIsPresent = model != null;
                if(prayerProComponentModelIsPresent) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read model != null ? View.VISIBLE : View.GONE
                isPresent = (prayerProComponentModelIsPresent) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

                if (model != null) {
                    // read model.sections
                    modelSections = model.getSections();
                }
        }

        // Only a model change (0x1) or a full invalidate (0x10) changes visibility; e.g. mask 0x8
        // & 0x11 = 0 keeps it as it is.
        if ((dirtyFlags & 0x11L) != 0) {

                this.prayerCardContainer.setVisibility(isPresent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.prayerCardContainer, eventHandler, model);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                // Any single variable change lands here; e.g. setting only stringProcessor gives
                // 0x2 & 0x1f = 0x2, so the list is rebound with freshly read sections while
                // visibility and the listener stay put.
                com.calrirex.templates.hero.HeroBindingAdaptersKt.setTemplates(this.prayerCardRecyclerView, modelSections, eventHandler, stringProcessor, templateItemStateProvider);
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
