/*
 * Implements the prayer action bar binding. The pray button's text, text color and left drawable,
 * and the bottom divider's visibility, follow four LiveData values of PrayerActionViewModel; one
 * click listener is shared by the pray, reply and share buttons. Each source owns a bit in
 * mDirtyFlags, set either by the setters or by LiveData callbacks routed through onFieldChange.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the LiveData whose
 * own bit or the view model's bit is set, then pushes the values to the matching views.
 * invalidateAll sets a bit that every mask in the binding pass includes.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionViewModel;

public class PrayerActionsViewBindingImpl extends PrayerActionsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top divider is registered by id, into slot 5; the binding pass never touches
        // it.
        sViewsWithIds.put(R.id.top_buttons_divider, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit layout: 0x1 drawable res, 0x2 button text, 0x4 text color, 0x8 bottom divider
     * visibility, 0x10 click listener, 0x20 view model, 0x40 full rebind.
     */
    private long mDirtyFlags;

    public PrayerActionsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, pray 1, reply 2, share 3, bottom divider 4 and top divider 5, which
        // match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrayerActionsViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of local fields: LiveData slots 0 to 3, used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4, (android.view.View) bindings[4],
                (androidx.appcompat.widget.AppCompatButton) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[2],
                (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.view.View) bindings[5]);
        this.mDirtyFlags = -1L;
        this.bottomButtonsDivider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prayButton.setTag(null);
        this.replyButton.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with the full-rebind bit, so the first pass
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; no finer bit is lost, because 0x40 is in every mask of
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the click listener id and the view model id; any other id returns false.
        if (7 == variableId) {
            setClickListener((AnalyticsAwareClickListener) variable);
        } else if (42 == variableId) {
            setViewModel((PrayerActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(
            @Nullable AnalyticsAwareClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x10 reaches only the 0x50 step, so a new listener rewires the three buttons
            // without re-reading any LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PrayerActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in each LiveData mask, so a new view model re-reads and re-registers all
            // four sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 drawable res, 1 text, 2
        // text color, 3 bottom divider visibility. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrayButtonDrawableRes(
                        (MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelPrayButtonText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPrayButtonTextColor(
                        (MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelGetBottomDividerVisibility(
                        (LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrayButtonDrawableRes(
            MutableLiveData<Integer> ViewModelPrayButtonDrawableRes, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrayButtonText(
            MutableLiveData<String> ViewModelPrayButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrayButtonTextColor(
            MutableLiveData<Integer> ViewModelPrayButtonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGetBottomDividerVisibility(
            LiveData<Integer> ViewModelGetBottomDividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means changes that arrive while views are being
            // updated set new bits for the following pass.
            mDirtyFlags = 0;
        }
        int viewModelPrayButtonDrawableResGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrayButtonDrawableRes = null;
        int viewModelGetBottomDividerVisibilityValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGetBottomDividerVisibility = null;
        java.lang.String viewModelPrayButtonTextGetValue = null;
        com.nordetro.features.analytics.ui.AnalyticsAwareClickListener clickListener = mClickListener;
        int viewModelPrayButtonTextColorGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrayButtonText = null;
        java.lang.Integer viewModelPrayButtonTextColorGetValue = null;
        java.lang.Integer viewModelPrayButtonDrawableResGetValue = null;
        PrayerActionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrayButtonTextColor = null;
        java.lang.Integer viewModelGetBottomDividerVisibilityGetValue = null;

        // 0x6f covers every bit except the click listener's, so a listener-only change skips all
        // LiveData reads. For example, a text change alone gives 0x2; 0x2 & 0x6f is non-zero, but
        // only the 0x62 block matches, so only the text is read and set.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    viewModelPrayButtonDrawableRes = viewModel.prayButtonDrawableRes;
                }
                // Registering even a null LiveData detaches the observer from the previous view
                // model's source.
                updateLiveDataRegistration(0, viewModelPrayButtonDrawableRes);


                if (viewModelPrayButtonDrawableRes != null) {
                    viewModelPrayButtonDrawableResGetValue = viewModelPrayButtonDrawableRes.getValue();
                }
                // safeUnbox maps a null value to 0, so a missing view model or an unset LiveData
                // yields drawable id 0.
                viewModelPrayButtonDrawableResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelPrayButtonDrawableResGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    viewModelPrayButtonText = viewModel.prayButtonText;
                }
                updateLiveDataRegistration(1, viewModelPrayButtonText);


                if (viewModelPrayButtonText != null) {
                    viewModelPrayButtonTextGetValue = viewModelPrayButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelPrayButtonTextColor = viewModel.prayButtonTextColor;
                }
                updateLiveDataRegistration(2, viewModelPrayButtonTextColor);


                if (viewModelPrayButtonTextColor != null) {
                    viewModelPrayButtonTextColorGetValue = viewModelPrayButtonTextColor.getValue();
                }
                viewModelPrayButtonTextColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelPrayButtonTextColorGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // This source comes from a getter call rather than a field read, and it is
                    // fetched again whenever bit 0x8, 0x20 or 0x40 is set.
                    viewModelGetBottomDividerVisibility = viewModel.getBottomDividerVisibility();
                }
                updateLiveDataRegistration(3, viewModelGetBottomDividerVisibility);


                if (viewModelGetBottomDividerVisibility != null) {
                    viewModelGetBottomDividerVisibilityGetValue = viewModelGetBottomDividerVisibility.getValue();
                }
                viewModelGetBottomDividerVisibilityValueInt = androidx.databinding.ViewDataBinding.safeUnbox(
                        viewModelGetBottomDividerVisibilityGetValue);
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            // A null visibility value unboxes to 0, which View treats as VISIBLE.
            this.bottomButtonsDivider.setVisibility(viewModelGetBottomDividerVisibilityValueInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // All three buttons share one listener, possibly null, which receives the clicked view
            // in onClick.
            this.prayButton.setOnClickListener(clickListener);
            this.replyButton.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.prayButton, viewModelPrayButtonTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapters.setTextColor(this.prayButton,
                    viewModelPrayButtonTextColorGetValueInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The view model's drawable id is set as the pray button's left drawable; it is 0 when
            // the value is null.
            TextViewBindingAdapters.setDrawableResLeft(
                    this.prayButton, viewModelPrayButtonDrawableResGetValueInt, 0);
        }
    }
}
