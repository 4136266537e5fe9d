/*
 * Shows one member as a row of profile image and name, and routes taps on the menu button to the
 * PostAsSettingsActivity. setMember and setEventHandler store their value, set a dirty bit and
 * request a rebind. executeBindings reads the member's image URL and name only when the member bit
 * 0x1 or the full bit 0x4 is set, and attaches the click listener only on a full pass. The handler
 * and the member are read at tap time, so a tap reports the member bound at that moment.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.generated.callback.OnClickListener;
import com.nordetro.module.community.postassettings.PostAsSettingsActivity;

public class PostingAsLeaderItemBindingImpl extends PostingAsLeaderItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views: every slot of the bindings array is
        // a bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;

    public PostingAsLeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the image at 1, the menu button at 2 and the name at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostingAsLeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, changes inside a Member are not watched; the row updates only
        // when setMember is called again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuButton.setTag(null);
        this.profileImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings, so the first pass sets the
                // listener, the image and the name.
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
        // Accepts id 25 for the member and id 13 for the handler, the same ids given to
        // notifyPropertyChanged; any other id returns false.
        if (25 == variableId) {
            setMember((com.calrirex.network.model.response.members.Member) variable);
        }
        else if (13 == variableId) {
            setEventHandler((com.nordetro.module.community.postassettings.PostAsSettingsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable com.calrirex.network.model.response.members.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.nordetro.module.community.postassettings.PostAsSettingsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x2 lies outside both masks tested in executeBindings, so setting only the handler
            // triggers a pass that changes no view. The click callback picks up the new handler at
            // tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is nothing to mark dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.calrirex.network.model.response.members.Member member = mMember;
        java.lang.String memberProfileImageUrl = null;
        java.lang.String memberName = null;
        com.nordetro.module.community.postassettings.PostAsSettingsActivity eventHandler = mEventHandler;

        // 0x5 is the member bit plus the full bit. Example: after only setEventHandler the flags
        // are 0x2, so the member is not read and the image and name keep their values.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null member leaves both the URL and the name null, and those nulls are still
                // pushed to the views below.
                if (member != null) {
                    // read member.profileImageUrl
                    memberProfileImageUrl = member.getProfileImageUrl();
                    // read member.name
                    memberName = member.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.menuButton.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Hands the image adapter the URL together with the vec_default_profile_small_all
            // drawable, resolved from the image view's context on each member or full pass.
            ImageViewBindingAdaptersKt.setProfileImage(this.profileImage, memberProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.vec_default_profile_small_all));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, memberName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        Member member = mMember;
        // A null handler makes the tap do nothing, while a null member is still passed on.
        PostAsSettingsActivity eventHandler = mEventHandler;

        if (eventHandler != null) {
            eventHandler.onPostingAsLeaderMenuClicked(member);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
