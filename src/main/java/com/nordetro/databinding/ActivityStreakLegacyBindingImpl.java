/*
 * Implements the legacy streak binding by mapping the inflated layout into a 19-slot view array,
 * keeping the views that have no public field as private fields, and pushing values into them in
 * executeBindings. The three setters and the two LiveData change callbacks only set bits in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. Visibility comes from two
 * LiveData fields of the streak view model, observed through local field slots 0 and 1. Day
 * letters, activation states, title and count are plain reads from the presenter, so new values
 * appear only after setUserStreakViewModel or invalidateAll.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.daily.streak.StreakViewModel;
import com.nordetro.features.daily.streak.UserStreakViewModelPresenter;

public class ActivityStreakLegacyBindingImpl extends ActivityStreakLegacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.mediaPlayer, 18);
    }
    /**
     * The number in each mboundView name is its slot in the bindings array; for example,
     * mboundView14 is bindings[14], the ProgressBar whose visibility follows progressVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /* dirty flags
        0x1L: streakViewModel.progressVisibility
        0x2L: streakViewModel.contentVisibility
        0x4L: userStreakViewModel
        0x8L: streakViewModel
        0x10L: clickListener
        0x20L: invalidate all
    */
    private long mDirtyFlags = -1L;

    public ActivityStreakLegacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, which covers slots 0 to 18 as read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Indices into bindings must match the slot assignment from mapBindings; a mismatch surfaces
     * as a ClassCastException in the casts.
     */
    private ActivityStreakLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable local fields, matching the LiveData registrations under ids 0
        // and 1 in executeBindings. Slot 0 is the CoordinatorLayout root, and slots 2 and 12 are
        // the close and share buttons that later receive the click listener.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.nordetro.features.media.ui.views.MinifiedMediaPlayerView) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Tags are cleared only on views taken from expression slots 0 to 14; the id-only views in
        // slots 15 to 18 keep their tags.
        this.close.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.root.setTag(null);
        this.shareButton.setTag(null);
        // Stores this binding on the root view, so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // Replaces the initial all-ones value of mDirtyFlags with 0x20 and schedules the first
        // full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x20 alone passes every mask tested in
        // executeBindings (0x24, 0x2b, 0x29, 0x2a and 0x30 all include it).
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x20 left by the constructor before the first pass,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller knows this layout has no such
        // variable; a value of the wrong type under a known id fails in the cast.
        if (43 == variableId) {
            setUserStreakViewModel((UserStreakViewModelPresenter) variable);
        }
        else if (37 == variableId) {
            setStreakViewModel((StreakViewModel) variable);
        }
        else if (7 == variableId) {
            setClickListener((AnalyticsAwareClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserStreakViewModel(@Nullable UserStreakViewModelPresenter UserStreakViewModel) {
        this.mUserStreakViewModel = UserStreakViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The field is written before the lock is taken; notifyPropertyChanged reports id 43, the
        // same id that setVariable routes to this setter.
        notifyPropertyChanged(43);
        // requestRebind keeps at most one pass pending, so several setters called in a row lead to
        // one executeBindings that sees all of their bits together.
        super.requestRebind();
    }
    @Override
    public void setStreakViewModel(@Nullable StreakViewModel StreakViewModel) {
        // The 0x8 bit drives both LiveData re-registrations, so switching view models moves the
        // observers onto the new model's LiveData.
        this.mStreakViewModel = StreakViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable AnalyticsAwareClickListener ClickListener) {
        // The 0x10 bit affects only the click listeners on close and shareButton.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for progressVisibility
        // and 1 for contentVisibility. Returning true tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStreakViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStreakViewModelContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStreakViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> StreakViewModelProgressVisibility, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreakViewModelContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> StreakViewModelContentVisibility, int fieldId) {
        // Mirrors the progress callback, setting 0x2 so that only the content visibility pass
        // reruns.
        if (fieldId == 0) {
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
        // The snapshot and clear happen under the lock, so a setter or LiveData change that
        // arrives while views are being updated sets fresh bits and triggers a later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.features.daily.streak.UserStreakViewModelPresenter userStreakViewModel = mUserStreakViewModel;
        // These initial values are what the views receive when a source is null: null text, false
        // activation and visibility 0, which is View.VISIBLE.
        int androidxDatabindingViewDataBindingSafeUnboxStreakViewModelProgressVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> streakViewModelProgressVisibility = null;
        java.lang.Integer streakViewModelProgressVisibilityGetValue = null;
        java.lang.String streakViewModelFridayFirstLetter = null;
        boolean streakViewModelSaturdayActivated = false;
        java.lang.String streakViewModelStreakCount = null;
        java.lang.String streakViewModelMondayFirstLetter = null;
        java.lang.String streakViewModelSundayFirstLetter = null;
        java.lang.String streakViewModelThursdayFirstLetter = null;
        boolean streakViewModelMondayActivated = false;
        java.lang.String streakViewModelTuesdayFirstLetter = null;
        boolean streakViewModelTuesdayActivated = false;
        boolean streakViewModelFridayActivated = false;
        boolean streakViewModelThursdayActivated = false;
        java.lang.String streakViewModelWednesdayFirstLetter = null;
        boolean streakViewModelWednesdayActivated = false;
        java.lang.String streakViewModelSaturdayFirstLetter = null;
        java.lang.String streakViewModelStreakTitle = null;
        boolean streakViewModelSundayActivated = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> streakViewModelContentVisibility = null;
        java.lang.Integer streakViewModelContentVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxStreakViewModelContentVisibilityGetValue = 0;
        com.nordetro.features.daily.streak.StreakViewModel streakViewModel = mStreakViewModel;
        com.nordetro.features.analytics.ui.AnalyticsAwareClickListener clickListener = mClickListener;

        // 0x24 combines the presenter bit 0x4 with invalidate-all 0x20; a null presenter leaves
        // every text null and every activation flag false.
        if ((dirtyFlags & 0x24L) != 0) {



                if (userStreakViewModel != null) {
                    // read userStreakViewModel.mondayActivated
                    streakViewModelMondayActivated = userStreakViewModel.mondayActivated;
                    // read userStreakViewModel.thursdayActivated
                    streakViewModelThursdayActivated = userStreakViewModel.thursdayActivated;
                    // read userStreakViewModel.streakCount
                    streakViewModelStreakCount = userStreakViewModel.streakCount;
                    // read userStreakViewModel.getFridayFirstLetter()
                    streakViewModelFridayFirstLetter = userStreakViewModel.getFridayFirstLetter();
                    // read userStreakViewModel.getTuesdayFirstLetter()
                    streakViewModelTuesdayFirstLetter = userStreakViewModel.getTuesdayFirstLetter();
                    // read userStreakViewModel.getSundayFirstLetter()
                    streakViewModelSundayFirstLetter = userStreakViewModel.getSundayFirstLetter();
                    // read userStreakViewModel.fridayActivated
                    streakViewModelFridayActivated = userStreakViewModel.fridayActivated;
                    // read userStreakViewModel.saturdayActivated
                    streakViewModelSaturdayActivated = userStreakViewModel.saturdayActivated;
                    // read userStreakViewModel.getThursdayFirstLetter()
                    streakViewModelThursdayFirstLetter = userStreakViewModel.getThursdayFirstLetter();
                    // read userStreakViewModel.getSaturdayFirstLetter()
                    streakViewModelSaturdayFirstLetter = userStreakViewModel.getSaturdayFirstLetter();
                    // read userStreakViewModel.wednesdayActivated
                    streakViewModelWednesdayActivated = userStreakViewModel.wednesdayActivated;
                    // read userStreakViewModel.getWednesdayFirstLetter()
                    streakViewModelWednesdayFirstLetter = userStreakViewModel.getWednesdayFirstLetter();
                    // read userStreakViewModel.tuesdayActivated
                    streakViewModelTuesdayActivated = userStreakViewModel.tuesdayActivated;
                    // read userStreakViewModel.streakTitle
                    streakViewModelStreakTitle = userStreakViewModel.streakTitle;
                    // read userStreakViewModel.sundayActivated
                    streakViewModelSundayActivated = userStreakViewModel.sundayActivated;
                    // read userStreakViewModel.getMondayFirstLetter()
                    streakViewModelMondayFirstLetter = userStreakViewModel.getMondayFirstLetter();
                }
        }
        // 0x2b is 0x20, 0x8 and both LiveData bits. For example, a change to contentVisibility
        // alone gives flags 0x2, which enters here, fails the 0x29 test (0x2 & 0x29 = 0) and
        // passes 0x2a, so only content visibility is read again.
        if ((dirtyFlags & 0x2bL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (streakViewModel != null) {
                    // read streakViewModel.progressVisibility
                    streakViewModelProgressVisibility = streakViewModel.progressVisibility;
                }
                // Registration runs even when the LiveData is null, which stops observing the
                // previous model's LiveData; a non-null one is then observed under slot 0.
                updateLiveDataRegistration(0, streakViewModelProgressVisibility);


                // When the view model or its LiveData is null, or the LiveData holds no value,
                // safeUnbox turns the null Integer into 0, so the progress bar shows as visible.
                if (streakViewModelProgressVisibility != null) {
                    // read streakViewModel.progressVisibility.getValue()
                    streakViewModelProgressVisibilityGetValue = streakViewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(streakViewModel.progressVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxStreakViewModelProgressVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(streakViewModelProgressVisibilityGetValue);
            }
            // The same steps apply to contentVisibility under mask 0x2a, which leaves out the
            // progress bit 0x1.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (streakViewModel != null) {
                    // read streakViewModel.contentVisibility
                    streakViewModelContentVisibility = streakViewModel.contentVisibility;
                }
                // Slot 1 here corresponds to case 1 in onFieldChange.
                updateLiveDataRegistration(1, streakViewModelContentVisibility);


                if (streakViewModelContentVisibility != null) {
                    // read streakViewModel.contentVisibility.getValue()
                    streakViewModelContentVisibilityGetValue = streakViewModelContentVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(streakViewModel.contentVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxStreakViewModelContentVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(streakViewModelContentVisibilityGetValue);
            }
        }
        // 0x30 covers the listener bit 0x10 and invalidate-all; both buttons share one listener,
        // and a null listener removes their click listener.
        if ((dirtyFlags & 0x30L) != 0) {

                this.close.setOnClickListener(clickListener);
                this.shareButton.setOnClickListener(clickListener);
        }
        // Content visibility is applied to both containers, mboundView1 and mboundView13, so they
        // always show or hide together.
        if ((dirtyFlags & 0x2aL) != 0) {

                this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStreakViewModelContentVisibilityGetValue);
                this.mboundView13.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStreakViewModelContentVisibilityGetValue);
        }
        // Each day text gets its letter and an activated state through
        // BindingAdapters.setActivated; slots 4 to 10 run from Sunday to Saturday, with the count
        // in slot 3 and the title in slot 11.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, streakViewModelSaturdayFirstLetter);
                BindingAdapters.setActivated(this.mboundView10, streakViewModelSaturdayActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, streakViewModelStreakTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, streakViewModelStreakCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, streakViewModelSundayFirstLetter);
                BindingAdapters.setActivated(this.mboundView4, streakViewModelSundayActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, streakViewModelMondayFirstLetter);
                BindingAdapters.setActivated(this.mboundView5, streakViewModelMondayActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, streakViewModelTuesdayFirstLetter);
                BindingAdapters.setActivated(this.mboundView6, streakViewModelTuesdayActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, streakViewModelWednesdayFirstLetter);
                BindingAdapters.setActivated(this.mboundView7, streakViewModelWednesdayActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, streakViewModelThursdayFirstLetter);
                BindingAdapters.setActivated(this.mboundView8, streakViewModelThursdayActivated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, streakViewModelFridayFirstLetter);
                BindingAdapters.setActivated(this.mboundView9, streakViewModelFridayActivated);
        }
        // Uses the same 0x29 mask that computed the progress value above, so the value applied is
        // always the one just read, never the default 0 from a pass that skipped it.
        if ((dirtyFlags & 0x29L) != 0) {

                this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxStreakViewModelProgressVisibilityGetValue);
        }
    }
}
