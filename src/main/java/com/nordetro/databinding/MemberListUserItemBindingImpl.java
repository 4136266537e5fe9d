/*
 * Fills one row of the member list from a MemberItemViewModel and forwards clicks on the row and
 * on its menu button to a MemberListActivity. setEventHandler and setViewModel set dirty bits 0x1
 * and 0x2 and request a rebind; invalidateAll sets 0x4. executeBindings copies the member's name,
 * title and image URL, plus the model's badge and visibility values, into the views, and on a full
 * invalidation attaches two click listeners that call _internalCallbackOnClick with source ids 1
 * and 2. The model's values are plain fields, not observables, so a change inside a model that is
 * already set reaches the views only after setViewModel or invalidateAll runs again.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public class MemberListUserItemBindingImpl extends MemberListUserItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The two click listeners are created once in the constructor and reused on every rebind; a
     * recycled row keeps the same listener objects, and only the handler and model they read
     * change.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Starts with every bit set, so the row counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public MemberListUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 tagged views; the private constructor gives the base class 0
        // local fields because nothing here is observed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MemberListUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.badge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuButton.setTag(null);
        this.profileImage.setTag(null);
        this.userName.setTag(null);
        this.userTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // The number passed with this binding is the sourceId given to _internalCallbackOnClick.
        // Both listeners exist before invalidateAll, because the first executeBindings attaches
        // them.
        mCallback46 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to setEventHandler and id 42 to setViewModel; any other id returns false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.community.memberlist.MemberListActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.community.memberlist.MemberItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.community.memberlist.MemberListActivity EventHandler) {
        // Bit 0x1 is in no mask tested by executeBindings, so the rebind changes no view; each
        // click reads mEventHandler afresh instead.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.community.memberlist.MemberItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.community.memberlist.MemberListActivity eventHandler = mEventHandler;
        java.lang.String memberGetProfileImageUrl = null;
        java.lang.String memberGetTitle = null;
        int viewModelBadgeDrawable = 0;
        java.lang.String memberGetName = null;
        int viewModelMenuButtonVisibility = 0;
        com.nordetro.module.community.memberlist.MemberItemViewModel viewModel = mViewModel;
        int viewModelMemberTitleVisibility = 0;
        com.calrirex.network.model.response.members.Member member = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableProfileImageContextVecDefaultProfileSmallAll = null;

        // 0x6 means a new view model or a full invalidation. With a null view model every value
        // keeps its default: badge resource 0, visibility 0 (View.VISIBLE) for the menu button and
        // the title, and a null name, title and image URL.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.menuButtonVisibility
                    viewModelMenuButtonVisibility = viewModel.menuButtonVisibility;
                    // read viewModel.badgeDrawable
                    viewModelBadgeDrawable = viewModel.badgeDrawable;
                    // read viewModel.memberTitleVisibility
                    viewModelMemberTitleVisibility = viewModel.memberTitleVisibility;
                    // read viewModel.member
                    member = viewModel.member;
                }


                // A null member leaves the name, title and URL null, while the badge and
                // visibility values still come from the model.
                if (member != null) {
                    // read viewModel.member.profileImageUrl
                    memberGetProfileImageUrl = member.getProfileImageUrl();
                    // read viewModel.member.title
                    memberGetTitle = member.getTitle();
                    // read viewModel.member.name
                    memberGetName = member.getName();
                }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.vec_default_profile_small_all)
                androidxAppcompatContentResAppCompatResourcesGetDrawableProfileImageContextVecDefaultProfileSmallAll = androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.vec_default_profile_small_all);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdaptersKt.setImageDrawableRes(this.badge, viewModelBadgeDrawable);
            this.menuButton.setVisibility(viewModelMenuButtonVisibility);
            // setProfileImage gets the member's URL together with vec_default_profile_small_all,
            // which is loaded through AppCompatResources so the vector drawable also resolves on
            // older API levels.
            ImageViewBindingAdaptersKt.setProfileImage(this.profileImage, memberGetProfileImageUrl, androidxAppcompatContentResAppCompatResourcesGetDrawableProfileImageContextVecDefaultProfileSmallAll);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, memberGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userTitle, memberGetTitle);
            this.userTitle.setVisibility(viewModelMemberTitleVisibility);
        }
        // Listeners are attached only on a full invalidation, because the listener objects never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
            this.menuButton.setOnClickListener(mCallback46);
        }
    }
    // Source 1 is the row itself, source 2 its menu button
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.community.memberlist.MemberListActivity eventHandler = mEventHandler;
        // viewModel
        com.nordetro.module.community.memberlist.MemberItemViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // The handler and model are read at click time, so the click goes to whatever was set
        // last. A null handler drops the click, while a null model is still passed to the handler.
        switch(sourceId) {
            case 1: {

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onMemberClicked(viewModel);
                }
                break;
            }
            case 2: {

                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onMenuClicked(viewModel);
                }
                break;
            }
        }
    }
}
