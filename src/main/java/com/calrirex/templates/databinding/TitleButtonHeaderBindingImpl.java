/*
 * Binds a TitleButtonHeader model and three helper objects to a ConstraintLayout container that
 * holds an included title layout and an included button layout. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits, pushes only the affected values down to the two child bindings, and then runs the
 * children's own pending bindings. invalidateAll sets a bit that every mask in executeBindings
 * includes, so it forces a full push. The child bindings report whole-object changes back through
 * onFieldChange, which marks this binding dirty.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.titlebuttonheader.TitleButtonHeaderExtensionsKt;

public class TitleButtonHeaderBindingImpl extends TitleButtonHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are described here. Slot 0 is the root container, and the "title"
        // and "button" includes under it fill slots 1 and 2, which the private constructor casts
        // in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title", "button"},
            new int[] {1, 2},
            new int[] {R.layout.title,
                R.layout.button});
        // No other views are bound by id, so mapBindings finds only the root and the two includes.
        sViewsWithIds = null;
    }

    public TitleButtonHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the three-slot array described
        // by sIncludes, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleButtonHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the button binding and field 1
        // is the title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[1]
            );
        // The layout tag is only needed while mapBindings matches views, so it is cleared before
        // setRootTag tags the root with this binding.
        this.titleButtonHeaderContainer.setTag(null);
        // Making this the containing binding routes the children's rebind requests through this
        // binding, so one executeBindings pass covers all three.
        setContainedBinding(this.titleButtonHeaderButton);
        setContainedBinding(this.titleButtonHeaderTitle);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x40 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x40 is in every mask executeBindings
                // tests (0x44, 0x60, 0x48, 0x50), so all four variables are pushed on the next
                // pass.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated as well, so their own views refresh even when the values
        // handed to them are unchanged.
        titleButtonHeaderTitle.invalidateAll();
        titleButtonHeaderButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first, and the children are asked
            // only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleButtonHeaderTitle.hasPendingBindings()) {
            return true;
        }
        if (titleButtonHeaderButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id falls through to false, which tells the caller this layout does not
        // declare that variable. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.TitleButtonHeader) variable);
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

    public void setModel(@Nullable com.calrirex.network.features.templates.TitleButtonHeader Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x44, so a new model rebuilds the title, the button and the
            // container visibility while leaving the other variables alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x48. For example, a lone setStringProcessor leaves
            // dirty 0x8, which misses 0x44, 0x60 and 0x50, so only the two children's string
            // processors are updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x10 is tested only by mask 0x50, which hands the provider to the button child
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x20 matches mask 0x60, which passes the handler to both children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any lifecycle-aware values they observe follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleButtonHeaderTitle.setLifecycleOwner(lifecycleOwner);
        titleButtonHeaderButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the button and field 1 is the title, as fixed by the constructor. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleButtonHeaderButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 1 :
                return onChangeTitleButtonHeaderTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleButtonHeaderButton(com.calrirex.templates.databinding.ButtonBinding TitleButtonHeaderButton, int fieldId) {
        // Only a whole-object change of the child marks this binding dirty. A change to a single
        // child property is left for the child to handle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleButtonHeaderTitle(com.calrirex.templates.databinding.TitleBinding TitleButtonHeaderTitle, int fieldId) {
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
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.TitleButtonHeader model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        int modelVisibility = 0;
        com.calrirex.network.features.templates.Button modelButton = null;
        com.calrirex.network.features.templates.Title modelTitle = null;

        // This block runs when the model changed or after invalidateAll. With a null model, both
        // parts stay null and are still passed through enforceClientValues.
        if ((dirtyFlags & 0x44L) != 0) {
            if (model != null) {
                // read model.getButton()
                modelButton = model.getButton();
                // read model.getTitle()
                modelTitle = model.getTitle();
            }

            // A null model hides the whole container with GONE instead of showing an empty header.
            boolean modelNotNull = model != null;
            if ((dirtyFlags & 0x44L) != 0) {
                if (modelNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read enforceClientValues(model.getButton())
            modelButton = TitleButtonHeaderExtensionsKt.enforceClientValues(modelButton);
            // read enforceClientValues(model.getTitle())
            modelTitle = TitleButtonHeaderExtensionsKt.enforceClientValues(modelTitle);
            // read model != null ? View.VISIBLE : View.GONE
            modelVisibility = modelNotNull ? View.VISIBLE : View.GONE;
        }
        // The parts reach the children only under this same mask, so a change to another variable
        // never resets the children's models.
        if ((dirtyFlags & 0x44L) != 0) {
            this.titleButtonHeaderButton.setModel(modelButton);
            this.titleButtonHeaderContainer.setVisibility(modelVisibility);
            this.titleButtonHeaderTitle.setModel(modelTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.titleButtonHeaderButton.setEventHandler(eventHandler);
                this.titleButtonHeaderTitle.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.titleButtonHeaderButton.setStringProcessor(stringProcessor);
                this.titleButtonHeaderTitle.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // The title child is not given the state provider; only the button receives it.
                this.titleButtonHeaderButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Each child runs its pending bindings after receiving new values, title first and then
        // button, so everything set above shows in this same pass.
        executeBindingsOn(titleButtonHeaderTitle);
        executeBindingsOn(titleButtonHeaderButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleButtonHeaderButton
        flag 1 (0x2L): titleButtonHeaderTitle
        flag 2 (0x4L): model
        flag 3 (0x8L): stringProcessor
        flag 4 (0x10L): templateItemStateProvider
        flag 5 (0x20L): eventHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): model != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
