/*
 * Binds one reaction row. A view model supplies the author text, a small reaction icon and the
 * reactor's profile image URL, and an event handler receives taps on the row container. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads the view model once and pushes the values into the views. A tap goes
 * through mCallback44 into _internalCallbackOnClick, which reads the handler and the view model at
 * tap time, so neither has to be set before the listener is attached.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class ReactionItemBindingImpl extends ReactionItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;

    public ReactionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views out of the inflated layout. There are no included layouts and no extra
        // ID lookups, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReactionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root container, 1 the profile image, 2 the small reaction icon and 3 the
        // name text. The local field count is 0 because no observable fields are tracked, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the tags the layout used to mark bound views, now that they have been mapped into
        // fields.
        this.imageViewSmallReaction.setTag(null);
        this.nameReactionText.setTag(null);
        this.reactionContainer.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings run both the value bindings and the one-time listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, leaving only bit 0x4. That bit passes
                // both the value mask 0x6 and the listener mask 0x4.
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
        // ID 13 sets the handler and ID 42 the view model. Any other ID returns false, which tells
        // the caller the variable does not belong to this layout.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.reactions.ReactionPresenter) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.reactions.reaction.ReactionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.reactions.ReactionPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 mask in executeBindings, so a new handler alone changes
            // no view. The click path reads mEventHandler directly instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.reactions.reaction.ReactionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags 0x2 & 0x6 = 0x2, so the next pass rereads all three view model
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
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
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // leaves a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.nordetro.module.home.reactions.ReactionPresenter eventHandler = mEventHandler;
        android.text.SpannableStringBuilder viewModelAuthorNameBody = null;
        int viewModelReactionDrawableRes = 0;
        java.lang.String viewModelReactionProfileImageUrl = null;
        com.nordetro.module.home.reactions.reaction.ReactionItemViewModel viewModel = mViewModel;
        com.calrirex.network.model.response.post.Reaction viewModelReaction = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the locals keep their defaults, namely null text,
                // drawable resource 0 and a null image URL, and these are still passed to the
                // adapters below.
                if (viewModel != null) {
                    // read viewModel.authorNameBody
                    viewModelAuthorNameBody = viewModel.authorNameBody;
                    // read viewModel.reactionDrawableRes
                    viewModelReactionDrawableRes = viewModel.reactionDrawableRes;
                    // read viewModel.reaction
                    viewModelReaction = viewModel.reaction;
                }


                if (viewModelReaction != null) {
                    // read viewModel.reaction.profileImageUrl
                    viewModelReactionProfileImageUrl = viewModelReaction.getProfileImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdaptersKt.setImageDrawableRes(this.imageViewSmallReaction, viewModelReactionDrawableRes);
            TextViewBindingAdapters.setSpannableStringBuilder(this.nameReactionText, viewModelAuthorNameBody);
            // Passes the default small profile drawable alongside the URL. The drawable is looked
            // up again from the image's context on every pass.
            ImageViewBindingAdaptersKt.setProfileImage(this.userImage, viewModelReactionProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(userImage.getContext(), R.drawable.vec_default_profile_small_all));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.reactionContainer.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        com.nordetro.module.home.reactions.ReactionPresenter eventHandler = mEventHandler;
        // viewModel
        com.nordetro.module.home.reactions.reaction.ReactionItemViewModel viewModel = mViewModel;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // A tap with no handler set does nothing. The view model may still be null and is passed
        // on as it is.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onProfileClicked(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
