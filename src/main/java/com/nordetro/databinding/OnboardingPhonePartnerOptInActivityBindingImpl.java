package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

/**
 * Binds the phone partner opt-in step: title, subtitle and the next button's text come from the
 * step sent by the server.
 */
public class OnboardingPhonePartnerOptInActivityBindingImpl extends OnboardingPhonePartnerOptInActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are found by id (slots 1, 2, 5, 6 and 7). The title (3),
        // subtitle (4) and next button (8) carry binding tags, and slot 0 is the root, which is
        // why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.skipButton, 2);
        sViewsWithIds.put(R.id.country_code_picker, 5);
        sViewsWithIds.put(R.id.phone_input_layout, 6);
        sViewsWithIds.put(R.id.phone_input, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingPhonePartnerOptInActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingPhonePartnerOptInActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor, not the slot order. For example, the next
        // button comes from slot 8 but is the third argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the three bound views once mapping is done.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate binds the texts even before a
                // step is set.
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
        // 28 is the same id that setPhonePartnerOptIn passes to notifyPropertyChanged.
        if (28 == variableId) {
            setPhonePartnerOptIn((com.calrirex.network.features.authentication.OnboardingStep.PhonePartnerOptIn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhonePartnerOptIn(@Nullable com.calrirex.network.features.authentication.OnboardingStep.PhonePartnerOptIn PhonePartnerOptIn) {
        this.mPhonePartnerOptIn = PhonePartnerOptIn;
        synchronized(this) {
            // Flag 0 records a new step. The 0x3 mask in executeBindings picks it up on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
        com.calrirex.network.features.authentication.OnboardingStep.PhonePartnerOptIn phonePartnerOptIn = mPhonePartnerOptIn;

        // The texts are only rebound when a flag is set. If a step with button text is followed by
        // one without, the earlier step's text stays on the button.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null step, or a null title or subtitle, sets the text to null and blanks the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, phonePartnerOptIn != null ? phonePartnerOptIn.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, phonePartnerOptIn != null ? phonePartnerOptIn.getSubtitle() : null);
            // Without a button text from the step the button keeps its own label.
            if (phonePartnerOptIn != null && phonePartnerOptIn.getButtonText() != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, phonePartnerOptIn.getButtonText());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phonePartnerOptIn
        flag 1 (0x2L): null
    flag mapping end*/
}
