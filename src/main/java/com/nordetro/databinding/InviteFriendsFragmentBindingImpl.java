package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

/**
 * Binds the invite friends view model: its emptyStateLayoutVisibility LiveData shows either the
 * contacts access ask or the contacts list.
 */
public class InviteFriendsFragmentBindingImpl extends InviteFriendsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 3 slots. The include sits under slot 0, the root LinearLayout, and its
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_soft_ask_small_contacts"},
            new int[] {2},
            new int[] {R.layout.view_soft_ask_small_contacts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.members_recycler_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InviteFriendsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InviteFriendsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0 to the emptyStateLayoutVisibility LiveData, the
        // same index used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.nordetro.databinding.ViewSoftAskSmallContactsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the include, so rebind requests from the include go
        // through this one.
        setContainedBinding(this.emptyStateAccessContacts);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so a full invalidate runs the
                // visibility block even without a view model.
                mDirtyFlags = 0x4L;
        }
        this.emptyStateAccessContacts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include also counts, because it is executed from this binding's
        // executeBindings.
        if (this.emptyStateAccessContacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the same id that setViewModel passes to notifyPropertyChanged.
        if (42 == variableId) {
            setViewModel((com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 records a new view model. The 0x7 mask in executeBindings picks it up on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The include gets the same owner. A binding without a lifecycle owner does not observe
        // LiveData, so its values would never update there.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateAccessContacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; fieldId 0 is the value itself.
        switch (localFieldId) {
            case 0 :
                // Setting flag 0 and returning true asks for a rebind with the new visibility
                // value.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        // The field is read once, so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.nordetro.module.home.invite.invitefriend.InviteFriendViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> ld0 = viewModel != null ? viewModel.emptyStateLayoutVisibility : null;
            // Registered even when null, so observation leaves an old LiveData when the variable changes.
            updateLiveDataRegistration(0, ld0);
            // the included ask shows itself from the same view model
            this.emptyStateAccessContacts.setViewModel(viewModel);
            java.lang.Integer value0 = ld0 != null ? ld0.getValue() : null;
            // The contacts permission ask shows while the view model says so; the list takes the rest.
            int visibility = value0 != null ? value0 : android.view.View.GONE;
            this.emptyStateAccessContacts.getRoot().setVisibility(visibility);
            // The list always takes the opposite of VISIBLE. For example, VISIBLE gives the ask
            // visible and the list GONE, INVISIBLE gives the ask invisible and the list VISIBLE,
            // and null gives the ask GONE and the list VISIBLE.
            this.membersRecyclerView.setVisibility(visibility == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Runs the include's bindings in this same pass, after it received the view model above.
        executeBindingsOn(this.emptyStateAccessContacts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyStateLayoutVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
