/*
 * Concrete binding for the artificial delay onboarding screen: it maps eight slots, one of them an
 * included background binding, and on each pass copies the ArtificialDelay model's title, subtitle
 * and background into them. Three dirty bits drive it: 0x1 when the included binding reports a
 * change, 0x2 when a new model is set, and 0x4 for a full invalidation. Invalidation, pending-work
 * checks, the lifecycle owner and execution are all passed on to the background binding, so the
 * nested layout stays in step with this one.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordetro.R;

public class OnboardingArtificialDelayActivityBindingImpl extends OnboardingArtificialDelayActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes one layout, tagged background, whose binding lands in slot
        // 3; the eight slots hold the root, title (1), subtitle (2), the include (3) and the four
        // views found only by id (4 to 7).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"background"},
            new int[] {3},
            new int[] {R.layout.background});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_barrier, 4);
        sViewsWithIds.put(R.id.animation_view, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.skip_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingArtificialDelayActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingArtificialDelayActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, which onFieldChange handles as index
        // 0 for the background binding.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Title and subtitle are filled by expressions, so their marker tags are cleared here as
        // the root's is.
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links the included binding to this one so that its changes and rebinds are coordinated
        // with this binding.
        setContainedBinding(this.background);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation, and the included binding is invalidated too so
                // that both rebind together.
                mDirtyFlags = 0x4L;
        }
        background.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (background.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the ArtificialDelay variable, the same id its setter notifies; any other id
        // returns false.
        if (2 == variableId) {
            setArtificialDelay((com.calrirex.network.features.authentication.OnboardingStep.ArtificialDelay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass reads the model again; the 0x6 mask in executeBindings catches
     * either this bit or invalidateAll's 0x4.
     */
    public void setArtificialDelay(@Nullable com.calrirex.network.features.authentication.OnboardingStep.ArtificialDelay ArtificialDelay) {
        this.mArtificialDelay = ArtificialDelay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout observes the same lifecycle.
        background.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field id of 0 from the included binding sets 0x1 and returns true so a rebind is
     * scheduled; any other id is ignored.
     */
    private boolean onChangeBackground(com.calrirex.templates.databinding.BackgroundBinding Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artificialDelayTitle = null;
        com.calrirex.network.features.templates.Background artificialDelayBackground = null;
        java.lang.String artificialDelaySubtitle = null;
        com.calrirex.network.features.authentication.OnboardingStep.ArtificialDelay artificialDelay = mArtificialDelay;

        // 0x6 covers a new model (0x2) or a full invalidation (0x4), while a background-only
        // change (0x1) skips the reads; a null model leaves all three values null, which clears
        // the texts and the background model.
        if ((dirtyFlags & 0x6L) != 0) {



                if (artificialDelay != null) {
                    artificialDelayTitle = artificialDelay.getTitle();
                    artificialDelayBackground = artificialDelay.getBackground();
                    artificialDelaySubtitle = artificialDelay.getSubtitle();
                }
        }
        // Uses the same mask as above, so the views are written whenever the values were just
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.background.setModel(artificialDelayBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, artificialDelaySubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, artificialDelayTitle);
        }
        // Runs the included binding's pending work now, after its model has been set, instead of
        // waiting for its own scheduled pass.
        executeBindingsOn(background);
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
