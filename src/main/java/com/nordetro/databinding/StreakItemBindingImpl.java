package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

/**
 * Binds one streak row: rank, user name, a description and a profile image from the view model's
 * Streak, plus a background drawable resource on the root. Setting the view model (bit 0x2) or a
 * full refresh (bit 0x4) refreshes those views. Setting the event handler only records bit 0x1,
 * because the root's click listener reads mEventHandler when clicked, not at bind time. Clicks
 * travel through mCallback22 to _internalCallbackOnClick, which forwards the current view model to
 * the handler.
 */
public class StreakItemBindingImpl extends StreakItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the description text view have no public field, so they are held here for
     * executeBindings to reach.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * A single click listener created with source id 1; it calls back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback22;

    public StreakItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 rank, 2 image, 3 user name, 4 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StreakItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: no LiveData or observable fields are tracked, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rank.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind has a listener to attach.
        mCallback22 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit, and the only one that makes executeBindings attach the
                // click listener.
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
        // Id 13 routes to the event handler, 45 to the view model, and any other id returns false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.features.daily.streak.streaklist.StreakAdapter.OnStreakClickedListener) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.nordetro.features.daily.streak.streaklist.StreakViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.features.daily.streak.streaklist.StreakAdapter.OnStreakClickedListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x1 lies outside every mask in executeBindings, so a new handler triggers a pass
            // that changes no views. Clicks still see the new handler because they read the field
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.features.daily.streak.streaklist.StreakViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new view model refreshes every text, the image
            // and the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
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
        com.nordetro.features.daily.streak.streaklist.StreakAdapter.OnStreakClickedListener eventHandler = mEventHandler;
        com.nordetro.features.daily.streak.streaklist.StreakViewModel viewModel = mViewModel;
        java.lang.String streakProfileImageUrl = null;
        java.lang.String streakUsername = null;
        java.lang.String streakStreakDescription = null;
        java.lang.String viewModelRank = null;
        android.graphics.drawable.Drawable userImageContextGetDrawableR = null;
        int viewModelBackgroundDrawableRes = 0;
        com.calrirex.network.model.response.dailies.Streak viewModelStreak = null;

        // 0x6 is bits 0x2 and 0x4: a new view model or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves rank and streak null and the background resource 0; a
                // null streak leaves all three streak strings null.
                if (viewModel != null) {
                    // read viewModel.rank
                    viewModelRank = viewModel.rank;
                    // read viewModel.streak
                    viewModelStreak = viewModel.streak;
                    // read viewModel.backgroundDrawableRes
                    viewModelBackgroundDrawableRes = viewModel.backgroundDrawableRes;
                }


                if (viewModelStreak != null) {
                    // read viewModel.streak.profileImageUrl
                    streakProfileImageUrl = viewModelStreak.getProfileImageUrl();
                    // read viewModel.streak.username
                    streakUsername = viewModelStreak.getUsername();
                    // read viewModel.streak.streakDescription
                    streakStreakDescription = viewModelStreak.getStreakDescription();
                }

                // The profile drawable is looked up from the image view's context on each such
                // pass and passed with the URL to setProfileImage.
                userImageContextGetDrawableR = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage.getContext(), R.drawable.ic_profile);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, normally once from the constructor, since the
            // listener object never changes.
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.nordetro.databinding.BindingAdapters.setBackgroundDrawableResource(this.mboundView0, viewModelBackgroundDrawableRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, streakStreakDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, viewModelRank);
            com.nordetro.databinding.ImageViewBindingAdaptersKt.setProfileImage(this.userImage, streakProfileImageUrl, userImageContextGetDrawableR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, streakUsername);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.nordetro.features.daily.streak.streaklist.StreakAdapter.OnStreakClickedListener eventHandler = mEventHandler;
        // Fields are copied into locals so the null check and the call use one consistent pair of
        // values.
        com.nordetro.features.daily.streak.streaklist.StreakViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNullNull = false;



        // Without a handler the click is dropped; with one, the handler gets the current view
        // model, which may be null. sourceId is not checked because only one callback exists.
        eventHandlerJavaLangObjectNullNull = !(eventHandler == null);
        if (eventHandlerJavaLangObjectNullNull) {


            eventHandler.onStreakClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
