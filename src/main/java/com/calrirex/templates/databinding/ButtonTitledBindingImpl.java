/*
 * Binds the button_titled layout, a ConstraintLayout root that includes a button layout and a
 * title layout, each with its own child binding. Setters store one of four variables, set a bit in
 * mDirtyFlags and request a rebind. executeBindings hides the container when the model is null and
 * passes the model's button and title, plus the shared variables, down to the two children. It
 * then runs both children's bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to both children.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;

public class ButtonTitledBindingImpl extends ButtonTitledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: index 0 is the root, which includes the "button" layout at index 1
        // and the "title" layout at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"button", "title"},
            new int[] {1, 2},
            new int[] {com.calrirex.templates.R.layout.button,
                com.calrirex.templates.R.layout.title});
        sViewsWithIds = null;
    }

    public ButtonTitledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonTitledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings: field 0 is the title and
        // field 1 the button, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[2]
            );
        // Registers each included binding as contained in this one.
        setContainedBinding(this.buttonTitledButton);
        this.buttonTitledContainer.setTag(null);
        setContainedBinding(this.buttonTitledTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask in executeBindings (0x44, 0x60, 0x48 and 0x50), so
                // all values are pushed down; the children are invalidated too so they redraw
                // fully.
                mDirtyFlags = 0x40L;
        }
        buttonTitledButton.invalidateAll();
        buttonTitledTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own flags are set or either child still has work.
        if (buttonTitledButton.hasPendingBindings()) {
            return true;
        }
        if (buttonTitledTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.ButtonTitled) variable);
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

    public void setModel(@Nullable com.calrirex.network.features.templates.ButtonTitled Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model bit 0x4 is matched only by mask 0x44, which drives the child models and
            // container visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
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
            // Provider bit 0x10 is matched only by 0x50; the provider reaches the button child
            // only, as the title child is never given one here.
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
        buttonTitledButton.setLifecycleOwner(lifecycleOwner);
        buttonTitledTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonTitledTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeButtonTitledButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonTitledTitle(com.calrirex.templates.databinding.TitleBinding ButtonTitledTitle, int fieldId) {
        // Only a whole-object change (BR._all) from a child is recorded; any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonTitledButton(com.calrirex.templates.databinding.ButtonBinding ButtonTitledButton, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter called during the pass sets a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.ButtonTitled model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.network.features.templates.Button modelButton = null;
        int modelShowIfNotNullModelTitleAndModel = 0;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.Title modelTitle = null;
        boolean modelNotNull = false;

        // Example: setModel(null) sets 0x4, which matches 0x44; modelButton and modelTitle stay
        // null, modelNotNull is false and the container becomes View.GONE, while the children
        // receive null models.
        if ((dirtyFlags & 0x44L) != 0) {
            if (model != null) {
                // read model.button
                modelButton = model.getButton();
                // read model.title
                modelTitle = model.getTitle();
            }


            // read (model) != (null)
            modelNotNull = (model) != (null);
            // read (model) != (null) ? View.VISIBLE : View.GONE
            modelShowIfNotNullModelTitleAndModel = ((modelNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.buttonTitledButton.setModel(modelButton);
            this.buttonTitledContainer.setVisibility(modelShowIfNotNullModelTitleAndModel);
            this.buttonTitledTitle.setModel(modelTitle);
        }
        // Example: after only setEventHandler the flags are 0x20; 0x20 & 0x44 is zero, so models
        // are not resent, but 0x20 & 0x60 matches and both children get the new handler.
        if ((dirtyFlags & 0x60L) != 0) {

            this.buttonTitledButton.setEventHandler(eventHandler);
            this.buttonTitledTitle.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.buttonTitledButton.setStringProcessor(stringProcessor);
            this.buttonTitledTitle.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.buttonTitledButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Runs each child's binding pass right after its variables were set above, so the
        // children's views update within this same call.
        executeBindingsOn(buttonTitledButton);
        executeBindingsOn(buttonTitledTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonTitledTitle
        flag 1 (0x2L): buttonTitledButton
        flag 2 (0x4L): model
        flag 3 (0x8L): stringProcessor
        flag 4 (0x10L): templateItemStateProvider
        flag 5 (0x20L): eventHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): model != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
