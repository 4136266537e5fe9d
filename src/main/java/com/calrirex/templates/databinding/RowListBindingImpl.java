/*
 * Binds a RowList model to a row made of a ConstraintLayout, a RecyclerView and included title and
 * subtitle layouts. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, reads the model, and pushes values
 * only to the views whose inputs changed. The bits are 0x1 for subtitle binding changes, 0x2 for
 * title binding changes, 0x4 model, 0x8 stringProcessor, 0x10 templateItemStateProvider, 0x20
 * eventHandler and 0x40 full invalidation. The included title and subtitle bindings follow this
 * binding on invalidation, pending checks, lifecycle owner and every bind pass.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;

public class RowListBindingImpl extends RowListBinding {

    /**
     * Describes the two included layouts, so mapBindings can create their bindings and place them
     * in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes live inside the view at binding index 0; the title goes to slot 2 and the
        // subtitle to slot 3, which is where the private constructor reads them from.
        sIncludes.setIncludes(0, 
            new String[] {"title", "subtitle"},
            new int[] {2, 3},
            new int[] {com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.subtitle});
        // No views are looked up by id; every view is reached through its binding tag.
        sViewsWithIds = null;
    }

    public RowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 4 slots, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observed local fields, the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calrirex.templates.databinding.SubtitleBinding) bindings[3]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.rowListConstraintlayout.setTag(null);
        this.rowListRecyclerview.setTag(null);
        // Registers each include as a contained binding, so changes in it reach onFieldChange.
        setContainedBinding(this.rowListSubtitle);
        setContainedBinding(this.rowListTitle);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, not ORs, the flags with the invalidation bit 0x40; every guard in
        // executeBindings includes 0x40, so all branches run.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        rowListTitle.invalidateAll();
        rowListSubtitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowListTitle.hasPendingBindings()) {
            return true;
        }
        if (rowListSubtitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.RowList) variable);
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

    public void setModel(@Nullable com.calrirex.network.features.templates.RowList Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bits are ORed, so several setter calls before the next frame merge into one bind
            // pass covering all of them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules executeBindings; the views do not change until that pass runs.
        super.requestRebind();
    }
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowListTitle.setLifecycleOwner(lifecycleOwner);
        rowListSubtitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowListSubtitle((com.calrirex.templates.databinding.SubtitleBinding) object, fieldId);
            case 1 :
                return onChangeRowListTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowListSubtitle(com.calrirex.templates.databinding.SubtitleBinding RowListSubtitle, int fieldId) {
        // Only a whole-binding change marks the row dirty. Any other field id returns false, and
        // no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowListTitle(com.calrirex.templates.databinding.TitleBinding RowListTitle, int fieldId) {
        if (fieldId == BR._all) {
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
        // Takes the flags and clears them under the lock, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.RowList model = mModel;
        java.lang.String modelSwipeMode = null;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelSwipeMode = null;
        java.util.List<com.calrirex.network.features.templates.TemplateItem> modelItems = null;
        com.calrirex.network.features.templates.Title model2 = null;
        int modelSpanCount = 0;
        com.calrirex.network.features.templates.Subtitle model5 = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelSpanCount = 0;
        android.graphics.drawable.Drawable modelBackgroundDrawable = null;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;

        // 0x7c covers model, stringProcessor, templateItemStateProvider, eventHandler and
        // invalidation. The subtitle and title bits 0x1 and 0x2 alone skip all of this. Those
        // includes are still bound at the end.
        if ((dirtyFlags & 0x7cL) != 0) {
            // 0x44 is model or invalidation. getBackgroundDrawable is called even when model is
            // null, and then receives null.
            if ((dirtyFlags & 0x44L) != 0) {
                    if (model != null) {
                        // read model.title
                        model2 = model.getTitle();
                        // read model.subtitle
                        model5 = model.getSubtitle();
                    }


                    // read RowListModelAdaptersKt.getBackgroundDrawable(model)
                    modelBackgroundDrawable = com.calrirex.templates.rowlist.RowListModelAdaptersKt.getBackgroundDrawable(model);
            }
            if ((dirtyFlags & 0x7cL) != 0) {
                    if (model != null) {
                        // read model.swipeMode
                        modelSwipeMode = model.getSwipeMode();
                    }
                    // With no model, or a null swipeMode, the value passed on stays null.
                    if (modelSwipeMode != null) {
                        // read model.swipeMode.safeUnbox()
                        androidxDatabindingViewDataBindingSafeUnboxModelSwipeMode = modelSwipeMode.toString();
                    }
            }
            if ((dirtyFlags & 0x7cL) != 0) {
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
            }
            // With no model, the span count passed on stays 0.
            if ((dirtyFlags & 0x7cL) != 0) {
                    if (model != null) {
                        // read model.spanCount
                        modelSpanCount = model.getSpanCount();
                    }


                    // read model.spanCount.safeUnbox()
                    androidxDatabindingViewDataBindingSafeUnboxModelSpanCount = androidx.databinding.ViewDataBinding.safeUnbox(modelSpanCount);
            }
        }
        // Background and include models change only when the model changed or all was invalidated;
        // setting only the eventHandler (0x20) skips this block.
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowListConstraintlayout, modelBackgroundDrawable);
            this.rowListSubtitle.setModel(model5);
            this.rowListTitle.setModel(model2);
        }
        // Any of the five inputs refreshes the RecyclerView. Example: setEventHandler alone gives
        // 0x20, which matches 0x7c, so setTemplates runs again with the model fields read above.
        if ((dirtyFlags & 0x7cL) != 0) {

            com.calrirex.templates.rowlist.RowListBindingAdaptersKt.setTemplates(this.rowListRecyclerview, modelItems, androidxDatabindingViewDataBindingSafeUnboxModelSpanCount, androidxDatabindingViewDataBindingSafeUnboxModelSwipeMode, eventHandler, stringProcessor, templateItemStateProvider);
        }
        // 0x60 is eventHandler or invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            this.rowListSubtitle.setEventHandler(eventHandler);
            this.rowListTitle.setEventHandler(eventHandler);
        }
        // 0x48 is stringProcessor or invalidation.
        if ((dirtyFlags & 0x48L) != 0) {

            this.rowListSubtitle.setStringProcessor(stringProcessor);
            this.rowListTitle.setStringProcessor(stringProcessor);
        }
        // Runs the includes' pending bindings in this same pass, so values pushed to them above
        // show at once.
        executeBindingsOn(rowListTitle);
        executeBindingsOn(rowListSubtitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowListSubtitle
        flag 1 (0x2L): rowListTitle
        flag 2 (0x4L): model
        flag 3 (0x8L): stringProcessor
        flag 4 (0x10L): templateItemStateProvider
        flag 5 (0x20L): eventHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
