/*
 * Binds a Button model to a PrayMaterialButton inside a FrameLayout. Each setter, except the state
 * provider's, stores its value, ORs a dirty bit, notifies and requests a rebind. The bits are 0x1
 * for the model, 0x2 for the string processor, 0x4 for match-parent, 0x8 for the event handler and
 * 0x20 for a full invalidate. executeBindings snapshots and clears the bits, derives values only
 * for the groups whose bits are set, then writes each group of view properties under its own mask.
 * An inverse listener, registered only on a full invalidate, writes the button's checked state
 * back into the model.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonBindingImpl extends ButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener buttonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // When the button's checked state changes, copies it into the current model through
        // setChecked. With no model set, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of model.checked
            //         is model.setChecked(buttonChecked)
            boolean buttonChecked = button.isChecked();
            // localize variables for thread safety
            com.calrirex.network.features.templates.Button model = mModel;

                // Reading mModel into a local first means a concurrent setModel cannot turn it
                // null between this check and the call.
                if (model != null) {
                    model.setChecked(buttonChecked);
                }
        }
    };

    /**
     * All bits start set, but the constructor's invalidateAll overwrites this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The container at index 0 is the root, and the button is at index 1.
     */
    private ButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calrirex.configurableui.buttons.PrayMaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.button.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array length, covering the container and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. Every group mask in executeBindings (0x21,
                // 0x23, 0x24, 0x29, 0x20) contains it, so every view property is rebound.
                mDirtyFlags = 0x20L;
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
        // Returns false only for ids outside the five handled variables.
        if (com.calrirex.templates.BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Button) variable);
        }
        else if (com.calrirex.templates.BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (com.calrirex.templates.BR.isMatchParent == variableId) {
            setIsMatchParent((java.lang.Boolean) variable);
        }
        else if (com.calrirex.templates.BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (com.calrirex.templates.BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Button Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calrirex.templates.BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calrirex.templates.BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setIsMatchParent(@Nullable java.lang.Boolean IsMatchParent) {
        this.mIsMatchParent = IsMatchParent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.calrirex.templates.BR.isMatchParent);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.calrirex.templates.BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        // No dirty bit is set and no rebind is requested, and executeBindings does not read this
        // field.
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so bits set by setters during this pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.Button model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        java.lang.Boolean isMatchParent = mIsMatchParent;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        boolean modelEnabled = false;
        boolean modelIsCheckable = false;
        boolean modelChecked = false;
        java.lang.String modelContentDescription = null;
        com.calrirex.network.features.templates.Button.Styles modelStyles = null;
        int getVisibilityModel = 0;
        android.content.res.ColorStateList getTextColorsModel = null;
        java.lang.String modelStylesFontStyleToken = null;
        java.lang.String modelStylesHeightToken = null;
        com.calrirex.configurableui.buttons.ButtonConfig toButtonConfigModelStringProcessor = null;
        boolean safeUnboxIsMatchParent = false;
        boolean modelNumberOfSelectionsRequiredInt0 = false;
        boolean modelLocalStateConfigurationNull = false;
        boolean modelIsCheckableModelLocalStateConfigurationNull = false;
        boolean modelEnabledModelNumberOfSelectionsRequiredInt0 = false;

        if ((dirtyFlags & 0x2bL) != 0) {
            // 0x21 is the model bit or the full-invalidate bit. Only then are the model's fields
            // reread.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (model != null) {
                        // read model.checked
                        modelChecked = model.isChecked();
                        // read model.enabled
                        modelEnabled = model.isEnabled();
                        // read model.isCheckable
                        modelIsCheckable = model.isCheckable();
                        // read model.contentDescription
                        modelContentDescription = model.getContentDescription();
                        // read model.styles
                        modelStyles = model.getStyles();
                    }

                if((dirtyFlags & 0x21L) != 0) {
                    if(modelEnabled) {
                            // The enabled branch sets 0x200, which later gates reading
                            // numberOfSelectionsRequired. The checkable branch sets 0x80, which
                            // gates the localStateConfiguration check.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(modelIsCheckable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read com.calrirex.templates.button.ButtonModelAdaptersKt.getVisibility(model)
                    getVisibilityModel = com.calrirex.templates.button.ButtonModelAdaptersKt.getVisibility(model);
                    // read com.calrirex.templates.button.ButtonModelAdaptersKt.getTextColors(model)
                    getTextColorsModel = com.calrirex.templates.button.ButtonModelAdaptersKt.getTextColors(model);
                if (modelStyles != null) {
                    // read model.styles.fontStyleToken
                    modelStylesFontStyleToken = modelStyles.getFontStyleToken();
                    // read model.styles.heightToken
                    modelStylesHeightToken = modelStyles.getHeightToken();
                }
            }
        }
        // The button config depends on both the model and the string processor, so it is
        // recomputed when either changes (0x1 or 0x2) or on a full invalidate.
        if ((dirtyFlags & 0x23L) != 0) {

                // read com.calrirex.templates.button.ButtonModelAdaptersKt.toButtonConfig(model, stringProcessor)
                toButtonConfigModelStringProcessor = com.calrirex.templates.button.ButtonModelAdaptersKt.toButtonConfig(model, stringProcessor);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isMatchParent)
                safeUnboxIsMatchParent = androidx.databinding.ViewDataBinding.safeUnbox(isMatchParent);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read model.numberOfSelectionsRequired == 0
                modelNumberOfSelectionsRequiredInt0 = ((model != null) ? (model.getNumberOfSelectionsRequired()) : (0)) == 0;
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read model.localStateConfiguration == null
                modelLocalStateConfigurationNull = ((model != null) ? (model.getLocalStateConfiguration()) : (null)) == null;
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // read model.isCheckable ? model.localStateConfiguration == null : false
                modelIsCheckableModelLocalStateConfigurationNull = ((modelIsCheckable) ? (modelLocalStateConfigurationNull) : (false));
                // read model.enabled ? model.numberOfSelectionsRequired == 0 : false
                modelEnabledModelNumberOfSelectionsRequiredInt0 = ((modelEnabled) ? (modelNumberOfSelectionsRequiredInt0) : (false));
        }

        // batch finished
        if ((0x21L & dirtyFlags) != 0) {

            this.button.setTextColor(getTextColorsModel);
            // The derived flag replaces the model's raw isCheckable.
            this.button.setCheckable(modelIsCheckableModelLocalStateConfigurationNull);
            this.button.setChecked(modelChecked);
            // Clickable and enabled share one value: true only when the model is enabled and
            // requires zero selections.
            this.button.setClickable(modelEnabledModelNumberOfSelectionsRequiredInt0);
            this.button.setEnabled(modelEnabledModelNumberOfSelectionsRequiredInt0);
            com.calrirex.configurations.bindings.ButtonBindingAdaptersKt.setTextStyle(this.button, modelStylesFontStyleToken);
            com.calrirex.configurations.bindings.ViewBindingAdaptersKt.setHeight(this.button, modelStylesHeightToken);
            // The helper-derived visibility is applied to the container, so the whole slot shows
            // or hides.
            this.buttonContainer.setVisibility(getVisibilityModel);
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.button.setContentDescription(modelContentDescription);
                }
        }
        if ((0x24L & dirtyFlags) != 0) {

            // Applied only when isMatchParent changed or on a full invalidate.
            com.calrirex.configurableui.ViewSizeAdjusterKt.setMatchParent(this.button, safeUnboxIsMatchParent);
        }
        if ((0x23L & dirtyFlags) != 0) {

            // Set after the text color and style calls in the same pass.
            com.calrirex.configurableui.buttons.ButtonStyler.setButtonConfig(this.button, (toButtonConfigModelStringProcessor));
        }
        if ((0x29L & dirtyFlags) != 0) {

            // Rebound when the model, the event handler or everything changed, because the
            // listener uses both the handler and the model.
            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.button, eventHandler, model);
        }
        if ((0x20L & dirtyFlags) != 0) {

            // Registered only on a full invalidate, so setting a model later keeps the same
            // listener. That listener reads mModel when it fires.
            com.calrirex.templates.button.MaterialButtonBindingAdapter.setOnCheckedChangeListeners(this.button, null, buttonandroidCheckedAttrChanged);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false;
    }
}
