/*
 * Shows one streak day: the text view gets the day's abbreviation from getDayAbbreviation, while
 * the icon is only exposed as a field. setStreakDay stores the day, sets bit 0x1 and requests a
 * rebind. executeBindings clears the flag word under the lock and recomputes the text when bit 0x1
 * or the invalidateAll bit 0x2 is set. No observable fields are tracked, so the text is only
 * refreshed when a day is set or the binding is invalidated.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StreakDayItemBindingImpl extends StreakDayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slot 0 is the root, slot 1 the day text found through its
        // binding tag, and slot 2 the icon found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nordetro.R.id.streak_day_icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StreakDayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StreakDayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two tagged views have their tags cleared once they are mapped.
        this.streakDayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full refresh; it falls inside the 0x3 mask, so the text is
                // recomputed even when no day was ever set.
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
        // Only variable id 35 is accepted; any other id returns false and leaves the day
        // unchanged.
        if (35 == variableId) {
            setStreakDay((com.calrirex.network.features.streaks.Streak.Day) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStreakDay(@Nullable com.calrirex.network.features.streaks.Streak.Day StreakDay) {
        this.mStreakDay = StreakDay;
        synchronized(this) {
            // Bit 0x1 records that the day changed; the text is updated on the next
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
        com.calrirex.network.features.streaks.Streak.Day streakDay = mStreakDay;
        java.lang.String streakDayStreakDayGetDayAbbreviationJavaLangString = null;
        long dirtyFlagsOrZero = 0;
        // The 0x3 mask combines the day bit 0x1 with the refresh bit 0x2. Example: after
        // setStreakDay alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the abbreviation is
        // recomputed and written; with no bit set, the text is left untouched.
        dirtyFlagsOrZero = dirtyFlags & 0x3L;

        if (dirtyFlagsOrZero != 0) {
            // The day is passed on as it is, even when null.
            streakDayStreakDayGetDayAbbreviationJavaLangString = com.nordetro.features.streaks.data.StreakExtensionsKt.getDayAbbreviation(streakDay);
        }
        if (dirtyFlagsOrZero != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streakDayText, streakDayStreakDayGetDayAbbreviationJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): streakDay
        flag 1 (0x2L): null
    flag mapping end*/
}
