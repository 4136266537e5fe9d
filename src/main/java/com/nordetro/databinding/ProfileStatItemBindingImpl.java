package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

/**
 * Binds a profile stat: the value and the label texts.
 */
public class ProfileStatItemBindingImpl extends ProfileStatItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileStatItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the value, 2 the label. No ids are mapped, so
        // sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileStatItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 rebinds everything, so the texts are set on the first pass even with no
                // stat.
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
        // 31 is the id routed to setProfileStat; any other id returns false and changes nothing.
        if (31 == variableId) {
            setProfileStat((com.calrirex.network.features.profiles.UserProfile.Stat) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileStat(@Nullable com.calrirex.network.features.profiles.UserProfile.Stat ProfileStat) {
        this.mProfileStat = ProfileStat;
        synchronized(this) {
            // The stat bit is ORed in so a pending full rebind survives; with both set the flags
            // are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a stat set during this pass marks a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.profiles.UserProfile.Stat profileStat = mProfileStat;

        // Either bit rebinds both texts; a null stat sets both to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, profileStat != null ? profileStat.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, profileStat != null ? profileStat.getLabel() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileStat
        flag 1 (0x2L): null
    flag mapping end*/
}
