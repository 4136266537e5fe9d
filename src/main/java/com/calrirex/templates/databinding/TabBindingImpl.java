/*
 * Binds a Tab model to a checkable button in both directions. setModel and setEventHandler store
 * their value, OR a bit into mDirtyFlags and request a rebind. executeBindings copies and clears
 * the flags, then by mask applies text colours, visibility, checked state, button config, font
 * style, content description and the click listener. On a full invalidation it also attaches
 * buttonCheckedAttrChanged, which copies the button's checked state back into model.selected.
 */
package com.calrirex.templates.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.buttons.ButtonConfig;
import com.calrirex.configurableui.buttons.ButtonStyler;
import com.calrirex.configurableui.buttons.PrayMaterialButton;
import com.calrirex.configurations.bindings.ButtonBindingAdaptersKt;
import com.calrirex.network.features.templates.Tab;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.TemplateClickListenerSetterKt;
import com.calrirex.templates.button.MaterialButtonBindingAdapter;
import com.calrirex.templates.tab.TabModelAdaptersKt;

public class TabBindingImpl extends TabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // writes the button's checked state back into model.selected
    private InverseBindingListener buttonCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.selected
            boolean modelSelected = button.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.selected = callbackArg0
            com.calrirex.network.features.templates.Tab model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // With a null model the change is dropped: the checked state is stored nowhere, and no
            // rebind is requested here.
            if (modelJavaLangObjectNull) {




                model.setSelected(((boolean) (modelSelected)));
            }
        }
    };

    /**
     * Bits are 0x1 model, 0x2 event handler and 0x4 full invalidation; executeBindings adds 0x8
     * for a null model or 0x10 for a present one, only in its local copy.
     */
    private long mDirtyFlags = -1L;

    public TabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * The only mapped view, bindings[0], becomes the button. A localFieldCount of 0 means no
     * observable fields are watched, so onFieldChange has nothing to handle.
     */
    private TabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(PrayMaterialButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. The 0x5 and 0x7 groups include it, and the listener group tests
                // it alone, so the inverse listener is attached only on a full invalidation.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Tab) variable);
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
    public void setModel(@Nullable com.calrirex.network.features.templates.Tab Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        Tab model = mModel;
        ActionHandler eventHandler = mEventHandler;
        int modelVisibility = 0;
        ColorStateList modelTextColors = null;
        ButtonConfig modelButtonConfig = null;
        boolean modelJavaLangObjectNull = false;
        Tab.Styles modelStyles = null;
        String modelContentDescription = null;
        boolean modelSelected = false;
        String modelStylesFontStyleToken = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                    modelTextColors = TabModelAdaptersKt.getTextColors(model);
                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                    // Both adapters are called before the null check below, so they receive the
                    // model even when it is null.
                    modelButtonConfig = TabModelAdaptersKt.toButtonConfig(model);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // With a null model the button ends up GONE and unchecked, with a null content
                    // description and a null font token.
                    if (model != null) {
                        // read model.styles
                        modelStyles = model.getStyles();
                        // read model.contentDescription
                        modelContentDescription = model.getContentDescription();
                        // read model.selected
                        modelSelected = model.isSelected();
                    }
                    // read model != null ? View.VISIBLE : View.GONE
                    modelVisibility = ((modelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                    if (modelStyles != null) {
                        // read model.styles.fontStyleToken
                        modelStylesFontStyleToken = modelStyles.getFontStyleToken();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.button.setTextColor(modelTextColors);
            this.button.setVisibility(modelVisibility);
            // On the first pass setChecked runs before the 0x4 block attaches the inverse
            // listener, so the initial checked state is not written back into the model.
            this.button.setChecked(modelSelected);
            ButtonStyler.setButtonConfig(this.button, modelButtonConfig);
            ButtonBindingAdaptersKt.setTextStyle(this.button, modelStylesFontStyleToken);
                // View.setContentDescription dates from API level 4, and this check compares
                // against that level.
                if(getBuildSdkInt() >= 4) {
                    this.button.setContentDescription(modelContentDescription);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, so the listener always pairs the current handler with the
            // current model. For example, setEventHandler alone gives 0x2, which skips the 0x5
            // block and runs only this one.
            TemplateClickListenerSetterKt.setTemplateClickListener(this.button, eventHandler, model);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes null for the plain checked listener and supplies only the inverse one, which
            // writes back through buttonCheckedAttrChanged.
            MaterialButtonBindingAdapter.setOnCheckedChangeListeners(this.button, null, buttonCheckedAttrChanged);
        }
    }
}
