/*
 * Keeps the post settings screen in step with a PostSettingsViewModel. setViewModel, and any
 * change to the model's isShareable or loadingVisibility LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then clears the bits and pushes only the affected values into
 * the switch and the progress bar. The switch also writes back, so toggling it stores the new
 * checked state into isShareable. Bit 0x8, set by invalidateAll from the constructor, makes the
 * next pass also attach the switch listener and set the toolbar title. Every flag read and write
 * takes the lock on this binding.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.nordetro.R;
import com.nordetro.module.home.header.HeaderAdaptersKt;
import com.nordetro.module.home.post.postsettings.PostSettingsViewModel;

public class PostSettingsActivityBindingImpl extends PostSettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get slots 4 to 8 of the nine-slot bindings
        // array. They come after the root (0) and the three bound views (1 to 3), so the
        // constructor can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_type_container, 4);
        sViewsWithIds.put(R.id.post_as_container, 5);
        sViewsWithIds.put(R.id.user_recyclable_view, 6);
        sViewsWithIds.put(R.id.sharable_container, 7);
        sViewsWithIds.put(R.id.sharable_sub_text, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener sharableToggleandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes and copies it into viewModel.isShareable.
        // It does nothing while no view model or no isShareable LiveData is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.isShareable.getValue()
            boolean checked = sharableToggle.isChecked();
            // Reads the field once, so the null check and the write below act on the same view
            // model even if setViewModel runs meanwhile.
            PostSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsShareable = viewModel.isShareable;
                if (viewModelIsShareable != null) {
                    viewModelIsShareable.setValue(checked);
                }
            }
        }
    };

    public PostSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 9 views, placed by the views'
        // binding tags and by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PostSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields: slot 0 for isShareable and slot 1 for
        // loadingVisibility, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.sharableToggle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks the whole layout for binding, so the first pass sets the listeners, the title and
        // both values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x8 rather than OR-ing. Because 0x8 lies inside both
                // masks 0xd and 0xe, every value is re-read on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A zero mask means executeBindings has nothing left to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id, 42, the same id passed to notifyPropertyChanged
        // below, is accepted. Any other id returns false, so the caller learns the variable was
        // ignored.
        if (42 == variableId) {
            setViewModel((com.nordetro.module.home.post.postsettings.PostSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordetro.module.home.post.postsettings.PostSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new view model makes the next pass re-read
            // both LiveData fields and re-register observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true marks the
        // binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShareable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShareable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShareable, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the LiveData's value, sets the bit; any other id is
            // ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock, so a change that arrives during this pass
            // sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShareable = null;
        boolean viewModelIsShareableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoadingVisibility = null;
        int viewModelLoadingVisibilityGetValue = 0;
        com.nordetro.module.home.post.postsettings.PostSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isShareable (0x1), view model (0x4) and full (0x8). Example: when only
            // isShareable changed, the flags are 0x1, so this branch and the checked update run
            // while the 0xe branch and the progress bar are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShareable
                        viewModelIsShareable = viewModel.isShareable;
                    }
                    // Points observer slot 0 at the current LiveData, replacing the one from a
                    // previous view model. safeUnbox then turns a missing value into false.
                    updateLiveDataRegistration(0, viewModelIsShareable);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShareable.getValue())
                    viewModelIsShareableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShareable != null ? viewModelIsShareable.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.loadingVisibility;
                    }
                    // A missing value unboxes to 0, which is View.VISIBLE, so the progress bar
                    // shows while loadingVisibility holds no value.
                    updateLiveDataRegistration(1, viewModelLoadingVisibility);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisibility.getValue())
                    viewModelLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {


                CompoundButtonBindingAdapter.setChecked(this.sharableToggle, viewModelIsShareableGetValue);
        }
        // 0x8 is set only by invalidateAll. The listener and the title are therefore applied on
        // the first pass and after a full invalidate, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // No plain checked listener is set; only the inverse listener carries switch changes
            // back to isShareable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sharableToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, sharableToggleandroidCheckedAttrChanged);
            // The title text comes from R.string.post_settings, resolved through the toolbar's
            // resources, and the third argument is null.
            HeaderAdaptersKt.setActionBar(this.toolbar, this.toolbar.getResources().getString(R.string.post_settings), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShareable
        flag 1 (0x2L): viewModel.loadingVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
