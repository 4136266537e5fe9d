/*
 * Shows a TimePicker model in a platform TimePicker inside a MaterialCardView and copies the
 * user's hour and minute choices back into the model. setModel raises bit 0x1 and schedules a
 * rebind. executeBindings takes the flags under a lock, reads hours, minutes and styles, and
 * applies the background, time and color tokens. Two inverse listeners, registered on the
 * full-refresh bit 0x2, write the picker's current hour or minute into whatever model is set when
 * the change fires.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TimePickerBindingAdapter;

import com.calrirex.configurations.bindings.ViewBindingAdaptersKt;
import com.calrirex.network.features.templates.TimePicker;
import com.calrirex.templates.BR;

public class TimePickerBindingImpl extends TimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts or extra id lookups are needed for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private InverseBindingListener timePickerandroidHourAttrChanged = new InverseBindingListener() {
        // Fires on hour changes. With no model set it does nothing; otherwise it stores the
        // picker's hour in the model.
        @Override
        public void onChange() {
            // Inverse of model.hours
            int modelHours = TimePickerBindingAdapter.getHour(timePicker);
            // Inverse of model
            TimePicker modelGetModel = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (modelGetModel) != (null);
            if (modelJavaLangObjectNull) {


                modelGetModel.setHours(((int) (modelHours)));
            }
        }
    };
    private InverseBindingListener timePickerandroidMinuteAttrChanged = new InverseBindingListener() {
        // Same as the hour listener, but it stores the picker's minute in the model.
        @Override
        public void onChange() {
            // Inverse of model.minutes
            int modelMinutes = TimePickerBindingAdapter.getMinute(timePicker);
            // Inverse of model
            TimePicker modelGetModel = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (modelGetModel) != (null);
            if (modelJavaLangObjectNull) {


                modelGetModel.setMinutes(((int) (modelMinutes)));
            }
        }
    };

    public TimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: slot 0 is the card root and slot 1 is the picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TimePicker) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also registers both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It matches both the 0x3 mask and the listener
                // branch.
                mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.TimePicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.TimePicker Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 triggers only the 0x3 branch, so the listeners are not registered again for
            // a new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding observes no fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setModel call during this pass raises a
        // fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelBackgroundDrawable = null;
        java.util.List<java.lang.String> modelStylesBackgroundColorTokens = null;
        int modelHours = 0;
        com.calrirex.network.features.templates.TimePicker.Styles modelStyles = null;
        int modelMinutes = 0;
        com.calrirex.network.features.templates.TimePicker model = mModel;

        // With a null model, hours and minutes stay 0, so the picker is set to 0:00 and the token
        // list is null. getBackgroundDrawable is still called with the null model.
        if ((dirtyFlags & 0x3L) != 0) {



                // read com.calrirex.templates.timepicker.TimePickerExtensionsKt.getBackgroundDrawable(model)
                modelBackgroundDrawable = com.calrirex.templates.timepicker.TimePickerExtensionsKt.getBackgroundDrawable(model);


                if (model != null) {
                    // read model.hours
                    modelHours = model.getHours();
                    // read model.styles
                    modelStyles = model.getStyles();
                    // read model.minutes
                    modelMinutes = model.getMinutes();
                }


                if (modelStyles != null) {
                    // read model.styles.backgroundColorTokens
                    modelStylesBackgroundColorTokens = modelStyles.getBackgroundColorTokens();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Sets the drawable first and the color tokens last, so the token-based call is
                // the final background change in the pass.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timePicker, modelBackgroundDrawable);
                TimePickerBindingAdapter.setHour(this.timePicker, modelHours);
                TimePickerBindingAdapter.setMinute(this.timePicker, modelMinutes);
                ViewBindingAdaptersKt.setBackgroundColors(this.timePicker, modelStylesBackgroundColorTokens);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only on the full-refresh bit. The listeners read mModel when they fire, so
                // they follow later model changes without being registered again.
                TimePickerBindingAdapter.setListeners(this.timePicker, null, timePickerandroidHourAttrChanged, timePickerandroidMinuteAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
