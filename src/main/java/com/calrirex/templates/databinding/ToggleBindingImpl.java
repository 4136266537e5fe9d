/*
 * Binds a Toggle model and two helper objects onto a card layout that holds an included
 * background, two included title blocks, an icon and a switch. Each setter stores its variable,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of
 * those bits, clears them, and pushes only the affected values into views and child bindings. The
 * three child bindings report their own changes through onFieldChange, which sets separate bits.
 * The switch is two-way: user toggles flow back into the model through an inverse listener that is
 * attached on the first full rebind.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calrirex.network.features.templates.Toggle;
import com.calrirex.templates.BR;

public class ToggleBindingImpl extends ToggleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The seven slots match the seven entries mapped in the public constructor. Slot 0, the
        // card root, takes the background layout into slot 4. Slot 1, the inner ConstraintLayout,
        // takes two title layouts into slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"background"},
            new int[] {4},
            new int[] {com.calrirex.templates.R.layout.background});
        sIncludes.setIncludes(1, 
            new String[] {"title", "title"},
            new int[] {5, 6},
            new int[] {com.calrirex.templates.R.layout.title, com.calrirex.templates.R.layout.title});
        // No extra views are resolved by id here.
        sViewsWithIds = null;
    }
    /**
     * Copies the switch's current checked state back into the bound model whenever the checked
     * attribute changes, so the model follows user taps.
     */
    private InverseBindingListener toggleSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.checked
            //         is model.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = toggleSwitch.isChecked();
            // localize variables for thread safety
            // model
            Toggle model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.checked
            boolean modelChecked = false;



            modelChecked = callbackArg_0;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // model.checked = callbackArg_0
            if (modelJavaLangObjectNull) {
                // If no model is bound, the new switch state is dropped.
                model.setChecked(((boolean) (modelChecked)));
            }
        }
    };

    public ToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array with the views and included bindings, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three child bindings that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.calrirex.configurableui.toggle.PrayMaterialSwitch) bindings[3]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[5]
            );
        // Each included binding is registered as contained in this parent. Setting the plain
        // views' tags to null clears the tags they held.
        setContainedBinding(this.toggleBackground);
        this.toggleContainer.setTag(null);
        setContainedBinding(this.toggleDescription);
        this.toggleIcon.setTag(null);
        this.toggleLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        setContainedBinding(this.toggleTitle);
        // invalidateAll sets the full-rebind bit, so the first executeBindings applies every value
        // and also attaches the switch listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the full-rebind bit 0x40, which
                // every mask tested in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated too, so their own views refresh on the same pass.
        toggleBackground.invalidateAll();
        toggleTitle.invalidateAll();
        toggleDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock first, then each child in turn. Any pending work
            // anywhere returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toggleBackground.hasPendingBindings()) {
            return true;
        }
        if (toggleTitle.hasPendingBindings()) {
            return true;
        }
        if (toggleDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without touching state. A value of the wrong type fails at the
        // cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Toggle) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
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
    public void setModel(@Nullable com.calrirex.network.features.templates.Toggle Model) {
        // For example, calling setModel and then setStringProcessor before a rebind leaves 0x18.
        // executeBindings then runs the model, click-listener and string-processor branches, but
        // skips the listener branch (0x40).
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bindings observe with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toggleBackground.setLifecycleOwner(lifecycleOwner);
        toggleTitle.setLifecycleOwner(lifecycleOwner);
        toggleDescription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 stand for the description, title and background children. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToggleDescription((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeToggleTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 2 :
                return onChangeToggleBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToggleDescription(com.calrirex.templates.databinding.TitleBinding ToggleDescription, int fieldId) {
        // Only a whole-binding change marks this parent dirty. No branch in executeBindings tests
        // 0x1 to 0x4, so such a change only triggers the executeBindingsOn calls at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleTitle(com.calrirex.templates.databinding.TitleBinding ToggleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleBackground(com.calrirex.templates.databinding.BackgroundBinding ToggleBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means any setter that runs during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContainerContentDescription = null;
        com.calrirex.network.features.templates.Toggle model = mModel;
        int modelContainerVisibility = 0;
        java.lang.String modelIconIconUrl = null;
        java.lang.String modelStylesHeight = null;
        com.calrirex.network.features.templates.Background modelBackground = null;
        boolean modelChecked = false;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.Title modelDescription = null;
        java.lang.String modelIconHeightString = null;
        com.calrirex.network.features.templates.Title modelDescriptionTitle = null;
        int modelIconVisibilityModelIconJavaLangObjectNullViewGONEViewVISIBLE = 0;
        com.calrirex.network.features.templates.Title modelTitle = null;
        com.calrirex.network.features.templates.Toggle.Styles modelStyles = null;
        com.calrirex.network.features.templates.Border modelBorder = null;
        boolean modelJavaLangObjectNull = false;
        boolean modelIconJavaLangObjectNull = false;
        java.lang.String modelStylesCornerRadius = null;

        // The outer mask includes the event handler bit, but model reads happen only under 0x48. A
        // handler-only change (0x20) skips every model read.
        if ((dirtyFlags & 0x68L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                // With a null model every read keeps its default: null values, an unchecked
                // switch, and both visibilities ending as GONE.
                if (model != null) {
                    // read model.checked
                    modelChecked = model.isChecked();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.contentDescription
                    modelContainerContentDescription = model.getContentDescription();
                    // read model.iconToken
                    modelIconIconUrl = model.getIconToken();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.styles
                    modelStyles = model.getStyles();
                    // read model.border
                    modelBorder = model.getBorder();
                }
                // read model != null
                modelJavaLangObjectNull = (model) != (null);
                if ((dirtyFlags & 0x48L) != 0) {
                    if(modelJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // Yields the description only when a model exists, otherwise null, so the
                // description child gets null together with the other children.
                modelDescriptionTitle = ((modelJavaLangObjectNull) ? (modelDescription) : (null));
                // read model.iconToken != null
                modelIconJavaLangObjectNull = (modelIconIconUrl) != (null);
                if ((dirtyFlags & 0x48L) != 0) {
                    if(modelIconJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // When styles is null, the three tokens stay null and are passed as null to the
                // shape, height and icon adapters.
                if (modelStyles != null) {
                    // read model.styles.iconHeightToken
                    modelIconHeightString = modelStyles.getIconHeightToken();
                    // read model.styles.cornerRadiusToken
                    modelStylesCornerRadius = modelStyles.getCornerRadiusToken();
                    // read model.styles.heightToken
                    modelStylesHeight = modelStyles.getHeightToken();
                }


                // read model != null ? View.VISIBLE : View.GONE
                modelContainerVisibility = ((modelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.iconToken != null ? View.VISIBLE : View.GONE
                modelIconVisibilityModelIconJavaLangObjectNullViewGONEViewVISIBLE = ((modelIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs on a model change or a full rebind. For example, a null model hides the container,
        // clears all three child models and unchecks the switch.
        if ((dirtyFlags & 0x48L) != 0) {
            this.toggleBackground.setModel(modelBackground);
            this.toggleContainer.setVisibility(modelContainerVisibility);
            com.calrirex.configurations.bindings.CardViewBindingAdaptersKt.setShape(this.toggleContainer, modelStylesCornerRadius);
            com.calrirex.templates.background.BackgroundStylerKt.setBorder(this.toggleContainer, modelBorder);
            com.calrirex.configurations.bindings.ViewBindingAdaptersKt.setHeight(this.toggleContainer, modelStylesHeight);
            this.toggleDescription.setModel(modelDescriptionTitle);
            this.toggleIcon.setVisibility(modelIconVisibilityModelIconJavaLangObjectNullViewGONEViewVISIBLE);
            com.calrirex.configurations.bindings.ImageViewBindingAdaptersKt.setIcon(this.toggleIcon, modelIconIconUrl, modelIconHeightString);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, modelChecked);
            this.toggleTitle.setModel(modelTitle);

            // The content description is applied only when the build SDK level reported is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                this.toggleContainer.setContentDescription(modelContainerContentDescription);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The click listener takes both the handler and the model, so a change to either one
            // rebinds it.
            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.toggleContainer, eventHandler, model);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Both title children share the same string processor.
            this.toggleDescription.setStringProcessor(stringProcessor);
            this.toggleTitle.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, because the inverse listener object never changes.
            // No plain OnCheckedChangeListener is passed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, toggleSwitchandroidCheckedAttrChanged);
        }
        // Children execute last, after they have received this pass's models and string processor,
        // so those values reach their views in the same pass.
        executeBindingsOn(toggleBackground);
        executeBindingsOn(toggleTitle);
        executeBindingsOn(toggleDescription);
    }
    // dirty flags: 0x1 description, 0x2 title, 0x4 background, 0x8 model,
    // 0x10 stringProcessor, 0x20 eventHandler, 0x40 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
