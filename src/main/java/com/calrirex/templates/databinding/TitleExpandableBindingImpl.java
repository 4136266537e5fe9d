/*
 * Binds a TitleExpandable model and three helper objects to a ConstraintLayout container that
 * holds an included title layout and an included button layout for the expand button. Setters
 * record one dirty bit each and request a rebind. executeBindings copies and clears the bits,
 * passes only the affected values to the two child bindings, and finally runs the children's own
 * pending bindings. Along with the model parts, it derives a horizontal bias from the expand
 * button and applies it to the button's root view inside the container.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;

public class TitleExpandableBindingImpl extends TitleExpandableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container, and the "title" and "button" includes fill slots 1 and 2,
        // cast in that order by the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title", "button"},
            new int[] {1, 2},
            new int[] {R.layout.title,
                R.layout.button});
        sViewsWithIds = null;
    }

    public TitleExpandableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three slots from the inflated tree in a single walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleExpandableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields are declared. Here field 0 is the title and field 1 is the
        // button, the reverse of the order in the header binding, as onFieldChange shows.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[1]
            );
        setContainedBinding(this.titleExpandableButton);
        // The layout tag is cleared once mapping is done, before setRootTag tags the root with
        // this binding.
        this.titleExpandableContainer.setTag(null);
        setContainedBinding(this.titleExpandableTitle);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x40 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every tested mask (0x44, 0x60, 0x48, 0x50), so one invalidation
                // pushes all four variables.
                mDirtyFlags = 0x40L;
        }
        // Invalidating the children too makes them refresh their own views even if their inputs
        // are unchanged.
        titleExpandableTitle.invalidateAll();
        titleExpandableButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if this binding or either child has bits set, and this binding's
            // bits are checked first under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleExpandableTitle.hasPendingBindings()) {
            return true;
        }
        if (titleExpandableButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false instead of throwing, while a mistyped value for a
        // known id fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.TitleExpandable) variable);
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

    public void setModel(@Nullable com.calrirex.network.features.templates.TitleExpandable Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x44, which refreshes the title, the expand button, its bias and
            // the container visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x8 is caught only by mask 0x48. For example, dirty 0x8 misses 0x44, 0x60 and
            // 0x50, so only the two string processors are passed on.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x10 reaches only the button child, through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x20 matches mask 0x60, which hands the handler to both children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed on so the children observe lifecycle-aware values under this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleExpandableTitle.setLifecycleOwner(lifecycleOwner);
        titleExpandableButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 report no change and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleExpandableTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeTitleExpandableButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleExpandableTitle(com.calrirex.templates.databinding.TitleBinding TitleExpandableTitle, int fieldId) {
        // Only a whole-object change of the child marks this binding dirty. Single-property
        // changes stay inside the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleExpandableButton(com.calrirex.templates.databinding.ButtonBinding TitleExpandableButton, int fieldId) {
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
        // Copying and clearing the flags under one lock means a setter running mid-pass sets a new
        // bit and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.TitleExpandable model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.Title modelTitle = null;
        int modelVisibility = 0;
        com.calrirex.network.features.templates.Button modelExpandButton = null;
        float modelExpandButtonHorizontalBias = 0.0f;

        // Runs after a model change or invalidateAll. With a null model, the title and the expand
        // button stay null.
        if ((dirtyFlags & 0x44L) != 0) {
            if (model != null) {
                // read model.getTitle()
                modelTitle = model.getTitle();
                // read model.getExpandButton()
                modelExpandButton = model.getExpandButton();
            }


            // A null model hides the container with GONE.
            boolean modelNotNull = model != null;
            if ((dirtyFlags & 0x44L) != 0) {
                if (modelNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read getHorizontalBias(model.getExpandButton())
            modelExpandButtonHorizontalBias = com.calrirex.templates.button.ButtonModelAdaptersKt.getHorizontalBias(modelExpandButton);
            // read model != null ? View.VISIBLE : View.GONE
            modelVisibility = modelNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Whenever this block runs, the bias comes from getHorizontalBias, even for a null
            // expand button, and is set on the included button's root view inside the
            // ConstraintLayout container before the button receives its model.
            com.calrirex.configurations.bindings.ConstraintLayoutBindingAdaptersKt.setHorizontalBias(this.titleExpandableButton.getRoot(), modelExpandButtonHorizontalBias);
            this.titleExpandableButton.setModel(modelExpandButton);
            this.titleExpandableContainer.setVisibility(modelVisibility);
            this.titleExpandableTitle.setModel(modelTitle);
        }
        // The handler goes to both children only when it changed or after invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

                this.titleExpandableButton.setEventHandler(eventHandler);
                this.titleExpandableTitle.setEventHandler(eventHandler);
        }
        // Both children get the string processor under mask 0x48 only.
        if ((dirtyFlags & 0x48L) != 0) {

                this.titleExpandableButton.setStringProcessor(stringProcessor);
                this.titleExpandableTitle.setStringProcessor(stringProcessor);
        }
        // Only the button takes the state provider; the title child is never given it.
        if ((dirtyFlags & 0x50L) != 0) {

                this.titleExpandableButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Each child flushes its own pending bindings after receiving new values, title first, so
        // this one pass shows every change.
        executeBindingsOn(titleExpandableTitle);
        executeBindingsOn(titleExpandableButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleExpandableTitle
        flag 1 (0x2L): titleExpandableButton
        flag 2 (0x4L): model
        flag 3 (0x8L): stringProcessor
        flag 4 (0x10L): templateItemStateProvider
        flag 5 (0x20L): eventHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): model != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
