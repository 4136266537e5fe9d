/*
 * Binds the create-post screen layout to a CreatePostViewModel and a CreatePostActivity event
 * handler. Each of the view model's 24 LiveData fields owns one bit in mDirtyFlags and one
 * observer slot. A change sets its bit and requests a rebind, and executeBindings later takes a
 * snapshot of the bits, rereads only the dirty values and pushes them into the views. Setting the
 * view model or calling invalidateAll marks every value dirty, while setting the handler only
 * rewires the twelve click listeners. Text typed into postEdit flows back into viewModel.postText
 * through a text watcher installed on each invalidateAll pass.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

/**
 * Holds the concrete views of one inflated layout. Views that carry a binding expression but have
 * no id are kept in the mboundView fields, while views with an id arrive through the superclass
 * constructor. Values from the bound variables are written to views only inside executeBindings.
 * Every read or write of mDirtyFlags happens under synchronized(this), so setters called from
 * other threads and the bind pass never lose a bit.
 */
public class CreatePostActivityBindingImpl extends CreatePostActivityBinding {

    /**
     * Stays null because the layout declares no included layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have an id but no binding expression to their slot in the
     * bindings array. Slots 0 to 23 belong to the tagged views, so these entries take slots 24 to
     * 29, which is why the public constructor asks mapBindings for 30 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 24 is cast to Toolbar in the private constructor and slot 25 to FrameLayout. If a
        // slot number here changes, the matching index in the superclass constructor call must
        // change with it, or the cast fails at inflation.
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.buttons_container, 25);
        sViewsWithIds.put(R.id.mentions_recycler, 26);
        // Slot 27 is passed on as a plain View and slot 28 as the animation view. Neither receives
        // a value from executeBindings, so they are only located here for the superclass fields.
        sViewsWithIds.put(R.id.mentions_recycler_shadow, 27);
        sViewsWithIds.put(R.id.answered_clicked_animation_container, 28);
        sViewsWithIds.put(R.id.tooltip_text, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The digits in each mboundView name equal its index in the bindings array, so mboundView10 is
     * bindings[10]. This button forwards clicks to the handler's onPhotoClicked and has no other
     * bound property.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView10;
    /**
     * Forwards clicks to onVideoClicked. Like mboundView10, it has no bound property, so its own
     * visibility is controlled only through its parent, mboundView9.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView11;
    /**
     * Shown or hidden together with mboundView13, mboundView14 and updatePostButton, all from
     * anonymousPostButtonVisibility.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Receives both the anonymousPostButtonVisibility value and the onAnonymousClicked listener,
     * so it is touched by both the view-model section and the event-handler section of
     * executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView13;
    /**
     * A plain View whose only bound property is visibility, taken from
     * anonymousPostButtonVisibility.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Forwards clicks to onAnsweredTextButtonClicked. It shows the answeredDrawableRes image as
     * its left drawable, the same resource that answeredButton displays.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView16;
    /**
     * Gets two independent properties: visibility from iconButtonsVisibility (bit 3) and
     * background color from iconButtonsBackgroundColor (bit 2). A change to one rewrites only that
     * property.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView17;
    /**
     * Forwards clicks to onHamburgerClicked and has no other bound property.
     */
    @NonNull
    private final android.widget.ImageButton mboundView18;
    /**
     * Forwards clicks to onChooseADifferentPrayerClicked. Its visibility comes from
     * chooseADifferentPrayerButtonVisibility (bit 8).
     */
    @NonNull
    private final android.widget.Button mboundView20;
    /**
     * Forwards clicks to onTooltipOverlayClicked. Its visibility comes from
     * tooltipOverlayVisibility (bit 5).
     */
    @NonNull
    private final android.view.View mboundView21;
    /**
     * Its only bound property is visibility, taken from answeredTooltipVisibility (bit 9).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Its only bound property is visibility, taken from postSettingsTooltipVisibility (bit 6).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    /**
     * Shows the shareableTextRes string resource and a left drawable from
     * shareableTextDrawableRes. The two use separate bits, 13 and 1, so either can update alone.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Forwards clicks to onContentClicked and has no other bound property.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * The busiest bound view. It forwards clicks to onMediaClicked and gets visibility from
     * mediaImageVisibility, a bitmap from videoThumbnailBitmap and an image path from
     * imageFilePath, each under its own bit.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * Its only bound property is visibility, taken from playIconVisibility (bit 7).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    /**
     * Its only bound property is visibility, taken from textButtonsVisibility (bit 21).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listener caches
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl mEventHandlerOnMediaClickedAndroidViewViewOnClickListener;
    /**
     * Each listener cache is created the first time a non-null handler is bound and is then
     * reused. Later binds only swap its target through setValue, so a new handler does not
     * allocate new listener objects.
     */
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl1 mEventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl2 mEventHandlerOnHamburgerClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl3 mEventHandlerOnPostEditClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl4 mEventHandlerOnVideoClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl5 mEventHandlerOnContentClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl6 mEventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl7 mEventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl8 mEventHandlerOnPhotoClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl9 mEventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl10 mEventHandlerOnAnonymousClickedAndroidViewViewOnClickListener;
    private com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl11 mEventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener;
    // writes the edited post text back into viewModel.postText
    private androidx.databinding.InverseBindingListener postEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in postEdit once executeBindings has installed it through
        // setTextWatcher. It reads mViewModel fresh on every call, so it always writes into
        // whichever view model is bound at that moment.
        @Override
        public void onChange() {
            // Converts the view's current text into a String, so styling spans typed into the
            // editor are not kept in postText.
            java.lang.String postEditTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postEdit);
            // localize variables for thread safety
            com.nordetro.module.home.post.create.CreatePostViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.postText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostText = null;

            // With no view model bound, or with postText null, the typed text stays in the view
            // but is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((viewModelJavaLangObjectNull)) {
                viewModelPostText = viewModel.postText;
                if ((viewModelPostText != null)) {
                    // Storing the value fires slot 0, which sets bit 0x1 and schedules a rebind
                    // that writes postText back into postEdit. The library's setText leaves the
                    // view alone when the content is unchanged, so the round trip does not loop or
                    // move the cursor.
                    viewModelPostText.setValue(postEditTextString);
                }
            }
        }
    };

    /**
     * Builds the binding from an already inflated root. mapBindings walks the view tree and fills
     * a 30-entry array: tagged views go to their tag number and views listed in sViewsWithIds go
     * to slots 24 to 29.
     */
    public CreatePostActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands the views that have ids to the superclass in
     * the exact positional order its constructor expects.
     */
    private CreatePostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 is the number of LiveData observer slots this binding uses. It must match the
        // slot numbers 0 to 23 passed to updateLiveDataRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 24
            , (android.widget.ImageButton) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.view.View) bindings[27]
            , (com.nordetro.module.mentionssocial.MentionsEditText) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            );
        // Clears the tag that mapBindings used to find this view, so the layout's marker tag does
        // not remain as the view's tag. Each tagged view below gets the same treatment.
        this.answeredButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.postEdit.setTag(null);
        this.postSettingsDivider.setTag(null);
        this.postSettingsView.setTag(null);
        this.postingAsText.setTag(null);
        this.updatePostButton.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind. It also replaces the all-ones initial value of
        // mDirtyFlags with bit 26 alone, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment uses = rather than |=, so any pending bits are replaced. That is enough
        // because every block in executeBindings also tests 0x4000000, so bit 26 alone rereads and
        // rewrites everything.
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // Posts a bind pass rather than binding immediately, so several setters called in a row
        // still produce one executeBindings run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work left. No included bindings exist, so nothing
        // else needs to be checked.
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
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.post.create.CreatePostActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.post.create.CreatePostViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller can tell that this layout has no such
            // variable, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.nordetro.module.home.post.create.CreatePostActivity EventHandler) {
        // Bit 24 marks the handler dirty. Only the 0x5000000 block tests it, so changing the
        // handler alone does not reread any LiveData. For example, dirtyFlags 0x1000000 &
        // 0x6ffffff is 0.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Notifies observers of this binding that the variable with id 13 changed before the
        // rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.post.create.CreatePostViewModel ViewModel) {
        // Bit 25 is part of every view-model mask, for example 0x6000001 and 0x6800000. Swapping
        // the view model therefore re-registers all 24 observers on the new model's LiveData and
        // rewrites all view-model properties, but not the click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the slot given to
        // updateLiveDataRegistration, and slot n sets bit 1 << n. For example, slot 11 sets 0x800,
        // and anonymousPostButtonVisibility then updates four views. Returning true makes the base
        // class request a rebind. Any slot outside 0 to 23 returns false.
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked, so slot numbers here must stay in step with the
                // updateLiveDataRegistration calls in executeBindings, or a handler would set the
                // wrong bit.
                return onChangeViewModelPostText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShareableTextDrawableRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIconButtonsBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIconButtonsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPostSettingsButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTooltipOverlayVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelPostSettingsTooltipVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPlayIconVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelChooseADifferentPrayerButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelAnsweredTooltipVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelPostingAsTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelAnonymousPostButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelImageFilePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShareableTextRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelPostTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelAnsweredDrawableRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelPostingAsText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 17 :
                return onChangeViewModelVideoThumbnailBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 18 :
                return onChangeViewModelMediaImageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelPostTextHintTextRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelPostingAsDividerColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelTextButtonsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelPostingAsBackgroundRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks the flag. Any other id returns false, so no rebind is requested
     * for it. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelPostText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareableTextDrawableRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShareableTextDrawableRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconButtonsBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIconButtonsBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconButtonsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIconButtonsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostSettingsButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostSettingsButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTooltipOverlayVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTooltipOverlayVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostSettingsTooltipVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostSettingsTooltipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayIconVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChooseADifferentPrayerButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChooseADifferentPrayerButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnsweredTooltipVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAnsweredTooltipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostingAsTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostingAsTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800. The apply block under mask 0x6000800 then writes the same visibility to
     * mboundView12, mboundView13, mboundView14 and updatePostButton.
     */
    private boolean onChangeViewModelAnonymousPostButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAnonymousPostButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000. Only the image path on mboundView7 is rewritten, not its bitmap or
     * visibility.
     */
    private boolean onChangeViewModelImageFilePath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageFilePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareableTextRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShareableTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000. The one resource id then reaches both answeredButton and the left
     * drawable of mboundView16.
     */
    private boolean onChangeViewModelAnsweredDrawableRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAnsweredDrawableRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostingAsText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelPostingAsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets 0x20000. This is the only LiveData here that carries a Bitmap, and it is handed
     * straight to the image adapter without a null default other than null itself.
     */
    private boolean onChangeViewModelVideoThumbnailBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelVideoThumbnailBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaImageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediaImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostTextHintTextRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostTextHintTextRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostingAsDividerColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostingAsDividerColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextButtonsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextButtonsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostingAsBackgroundRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPostingAsBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 is the last LiveData slot and sets 0x800000. The next bits, 24 to 26, are set only
     * by the setters and invalidateAll, never by onFieldChange.
     */
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A LiveData change that arrives
        // during the pass therefore sets a fresh bit and triggers another pass instead of being
        // wiped out by a late clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null for the String, Spanned and Bitmap values, and 0 for the int values.
        java.lang.String viewModelPostTextGetValue = null;
        int viewModelShareableTextDrawableResGetValueInt = 0;
        android.graphics.Bitmap viewModelVideoThumbnailBitmapGetValue = null;
        int viewModelIconButtonsVisibilityGetValueInt = 0;
        int viewModelMediaImageVisibilityGetValueInt = 0;
        int viewModelIconButtonsBackgroundColorGetValueInt = 0;
        // The handler is read into a local once, so a setter running mid-pass affects only the
        // next pass.
        com.nordetro.module.home.post.create.CreatePostActivity eventHandler = mEventHandler;
        int viewModelPostingAsBackgroundResGetValueInt = 0;
        int viewModelChooseADifferentPrayerButtonVisibilityGetValueInt = 0;
        android.text.Spanned viewModelPostingAsTextGetValue = null;
        int viewModelTextButtonsVisibilityGetValueInt = 0;
        int viewModelAnsweredDrawableResGetValueInt = 0;
        int viewModelTooltipOverlayVisibilityGetValueInt = 0;
        int viewModelPostSettingsTooltipVisibilityGetValueInt = 0;
        int viewModelPostSettingsButtonVisibilityGetValueInt = 0;
        int viewModelPostTextColorGetValueInt = 0;
        int viewModelShareableTextResGetValueInt = 0;
        int viewModelAnsweredTooltipVisibilityGetValueInt = 0;
        java.lang.String viewModelImageFilePathGetValue = null;
        int viewModelPostingAsTextColorGetValueInt = 0;
        int viewModelBackgroundColorGetValueInt = 0;
        int viewModelPlayIconVisibilityGetValueInt = 0;
        int viewModelAnonymousPostButtonVisibilityGetValueInt = 0;
        // Like eventHandler, the view model is read into a local once. Every block below reads
        // from this local, not from the field.
        com.nordetro.module.home.post.create.CreatePostViewModel viewModel = mViewModel;
        int viewModelPostingAsDividerColorGetValueInt = 0;
        int viewModelPostTextHintTextResGetValueInt = 0;
        android.view.View.OnClickListener eventHandlerOnMediaClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnHamburgerClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnPostEditClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnVideoClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnContentClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnPhotoClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnAnonymousClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener = null;

        // 0x6ffffff covers bits 0 to 23 plus 25 and 26 but leaves out bit 24. A pass triggered
        // only by setEventHandler therefore skips all LiveData reads.
        if ((dirtyFlags & 0x6ffffffL) != 0) {


                // read viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read viewModel.postText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostText = null;
                // read viewModel.shareableTextDrawableRes
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShareableTextDrawableRes = null;
                // read viewModel.shareableTextDrawableRes != null
                boolean viewModelShareableTextDrawableResJavaLangObjectNull = false;
                // read viewModel.iconButtonsBackgroundColor
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIconButtonsBackgroundColor = null;
                // read viewModel.iconButtonsBackgroundColor != null
                boolean viewModelIconButtonsBackgroundColorJavaLangObjectNull = false;
                // read viewModel.iconButtonsVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIconButtonsVisibility = null;
                // read viewModel.iconButtonsVisibility != null
                boolean viewModelIconButtonsVisibilityJavaLangObjectNull = false;
                // read viewModel.postSettingsButtonVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostSettingsButtonVisibility = null;
                // read viewModel.postSettingsButtonVisibility != null
                boolean viewModelPostSettingsButtonVisibilityJavaLangObjectNull = false;
                // read viewModel.tooltipOverlayVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTooltipOverlayVisibility = null;
                // read viewModel.tooltipOverlayVisibility != null
                boolean viewModelTooltipOverlayVisibilityJavaLangObjectNull = false;
                // read viewModel.postSettingsTooltipVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostSettingsTooltipVisibility = null;
                // read viewModel.postSettingsTooltipVisibility != null
                boolean viewModelPostSettingsTooltipVisibilityJavaLangObjectNull = false;
                // read viewModel.playIconVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPlayIconVisibility = null;
                // read viewModel.playIconVisibility != null
                boolean viewModelPlayIconVisibilityJavaLangObjectNull = false;
                // read viewModel.chooseADifferentPrayerButtonVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChooseADifferentPrayerButtonVisibility = null;
                // read viewModel.chooseADifferentPrayerButtonVisibility != null
                boolean viewModelChooseADifferentPrayerButtonVisibilityJavaLangObjectNull = false;
                // read viewModel.answeredTooltipVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAnsweredTooltipVisibility = null;
                // read viewModel.answeredTooltipVisibility != null
                boolean viewModelAnsweredTooltipVisibilityJavaLangObjectNull = false;
                // read viewModel.postingAsTextColor
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostingAsTextColor = null;
                // read viewModel.postingAsTextColor != null
                boolean viewModelPostingAsTextColorJavaLangObjectNull = false;
                // read viewModel.anonymousPostButtonVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAnonymousPostButtonVisibility = null;
                // read viewModel.anonymousPostButtonVisibility != null
                boolean viewModelAnonymousPostButtonVisibilityJavaLangObjectNull = false;
                // read viewModel.imageFilePath
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImageFilePath = null;
                // read viewModel.shareableTextRes
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelShareableTextRes = null;
                // read viewModel.shareableTextRes != null
                boolean viewModelShareableTextResJavaLangObjectNull = false;
                // read viewModel.postTextColor
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostTextColor = null;
                // read viewModel.postTextColor != null
                boolean viewModelPostTextColorJavaLangObjectNull = false;
                // read viewModel.answeredDrawableRes
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAnsweredDrawableRes = null;
                // read viewModel.answeredDrawableRes != null
                boolean viewModelAnsweredDrawableResJavaLangObjectNull = false;
                // read viewModel.postingAsText
                androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelPostingAsText = null;
                // read viewModel.videoThumbnailBitmap
                androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelVideoThumbnailBitmap = null;
                // read viewModel.mediaImageVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMediaImageVisibility = null;
                // read viewModel.mediaImageVisibility != null
                boolean viewModelMediaImageVisibilityJavaLangObjectNull = false;
                // read viewModel.postTextHintTextRes
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostTextHintTextRes = null;
                // read viewModel.postTextHintTextRes != null
                boolean viewModelPostTextHintTextResJavaLangObjectNull = false;
                // read viewModel.postingAsDividerColor
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostingAsDividerColor = null;
                // read viewModel.postingAsDividerColor != null
                boolean viewModelPostingAsDividerColorJavaLangObjectNull = false;
                // read viewModel.textButtonsVisibility
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTextButtonsVisibility = null;
                // read viewModel.textButtonsVisibility != null
                boolean viewModelTextButtonsVisibilityJavaLangObjectNull = false;
                // read viewModel.postingAsBackgroundRes
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPostingAsBackgroundRes = null;
                // read viewModel.postingAsBackgroundRes != null
                boolean viewModelPostingAsBackgroundResJavaLangObjectNull = false;
                // read viewModel.backgroundColor
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBackgroundColor = null;
                // read viewModel.backgroundColor != null
                boolean viewModelBackgroundColorJavaLangObjectNull = false;



                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // Each read block runs when its own bit, the view-model bit or the invalidate bit
                // is set. For example, a change to postText alone gives 0x1, which passes
                // 0x6000001 but fails 0x6000002, so only this block rereads.
                if ((dirtyFlags & 0x6000001L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostText = viewModel.postText;
                    }
                    // Registration comes before the read so that later changes to this LiveData
                    // reach slot 0 in onFieldChange. Passing null when no view model is bound
                    // removes the observer left from a previous model.
                    updateLiveDataRegistration(0, viewModelPostText);

                    // If postText is null the String stays null, and the apply step hands null to
                    // postEdit.
                    if (viewModelPostText != null) {
                        // read viewModel.postText.getValue()
                        viewModelPostTextGetValue = viewModelPostText.getValue();
                    }
                }

                if ((dirtyFlags & 0x6000002L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelShareableTextDrawableRes = viewModel.shareableTextDrawableRes;
                    }
                    updateLiveDataRegistration(1, viewModelShareableTextDrawableRes);

                    // read viewModel.shareableTextDrawableRes != null
                    viewModelShareableTextDrawableResJavaLangObjectNull = (viewModelShareableTextDrawableRes) != (null);
                    // safeUnbox turns a null Integer inside the LiveData into 0. A view model
                    // whose value was never set therefore yields resource id 0 here rather than
                    // failing on unboxing.
                    if (viewModelShareableTextDrawableResJavaLangObjectNull) {


                        // read viewModel.shareableTextDrawableRes.getValue()
                        viewModelShareableTextDrawableResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareableTextDrawableRes.getValue());
                    }
                }

                // The color is read as an int. A missing view model or an empty LiveData leaves it
                // at 0, and that 0 is still passed to setBackgroundColor on mboundView17.
                if ((dirtyFlags & 0x6000004L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelIconButtonsBackgroundColor = viewModel.iconButtonsBackgroundColor;
                    }
                    updateLiveDataRegistration(2, viewModelIconButtonsBackgroundColor);

                    // read viewModel.iconButtonsBackgroundColor != null
                    viewModelIconButtonsBackgroundColorJavaLangObjectNull = (viewModelIconButtonsBackgroundColor) != (null);
                    if (viewModelIconButtonsBackgroundColorJavaLangObjectNull) {


                        // read viewModel.iconButtonsBackgroundColor.getValue()
                        viewModelIconButtonsBackgroundColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconButtonsBackgroundColor.getValue());
                    }
                }

                // Visibility values are View constants, so an unset value unboxed to 0 means
                // View.VISIBLE. For example, if iconButtonsVisibility holds null, mboundView17 is
                // shown, not hidden.
                if ((dirtyFlags & 0x6000008L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelIconButtonsVisibility = viewModel.iconButtonsVisibility;
                    }
                    updateLiveDataRegistration(3, viewModelIconButtonsVisibility);

                    // read viewModel.iconButtonsVisibility != null
                    viewModelIconButtonsVisibilityJavaLangObjectNull = (viewModelIconButtonsVisibility) != (null);
                    if (viewModelIconButtonsVisibilityJavaLangObjectNull) {


                        // read viewModel.iconButtonsVisibility.getValue()
                        viewModelIconButtonsVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconButtonsVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6000010L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostSettingsButtonVisibility = viewModel.postSettingsButtonVisibility;
                    }
                    updateLiveDataRegistration(4, viewModelPostSettingsButtonVisibility);

                    // read viewModel.postSettingsButtonVisibility != null
                    viewModelPostSettingsButtonVisibilityJavaLangObjectNull = (viewModelPostSettingsButtonVisibility) != (null);
                    if (viewModelPostSettingsButtonVisibilityJavaLangObjectNull) {


                        // read viewModel.postSettingsButtonVisibility.getValue()
                        viewModelPostSettingsButtonVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostSettingsButtonVisibility.getValue());
                    }
                }

                // A null view model leaves tooltipOverlayVisibility at 0, which is View.VISIBLE,
                // so the overlay mboundView21 is shown while no model is bound.
                if ((dirtyFlags & 0x6000020L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelTooltipOverlayVisibility = viewModel.tooltipOverlayVisibility;
                    }
                    updateLiveDataRegistration(5, viewModelTooltipOverlayVisibility);

                    // read viewModel.tooltipOverlayVisibility != null
                    viewModelTooltipOverlayVisibilityJavaLangObjectNull = (viewModelTooltipOverlayVisibility) != (null);
                    if (viewModelTooltipOverlayVisibilityJavaLangObjectNull) {


                        // read viewModel.tooltipOverlayVisibility.getValue()
                        viewModelTooltipOverlayVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTooltipOverlayVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6000040L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostSettingsTooltipVisibility = viewModel.postSettingsTooltipVisibility;
                    }
                    updateLiveDataRegistration(6, viewModelPostSettingsTooltipVisibility);

                    // read viewModel.postSettingsTooltipVisibility != null
                    viewModelPostSettingsTooltipVisibilityJavaLangObjectNull = (viewModelPostSettingsTooltipVisibility) != (null);
                    if (viewModelPostSettingsTooltipVisibilityJavaLangObjectNull) {


                        // read viewModel.postSettingsTooltipVisibility.getValue()
                        viewModelPostSettingsTooltipVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostSettingsTooltipVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6000080L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPlayIconVisibility = viewModel.playIconVisibility;
                    }
                    updateLiveDataRegistration(7, viewModelPlayIconVisibility);

                    // read viewModel.playIconVisibility != null
                    viewModelPlayIconVisibilityJavaLangObjectNull = (viewModelPlayIconVisibility) != (null);
                    if (viewModelPlayIconVisibilityJavaLangObjectNull) {


                        // read viewModel.playIconVisibility.getValue()
                        viewModelPlayIconVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayIconVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6000100L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelChooseADifferentPrayerButtonVisibility = viewModel.chooseADifferentPrayerButtonVisibility;
                    }
                    updateLiveDataRegistration(8, viewModelChooseADifferentPrayerButtonVisibility);

                    // read viewModel.chooseADifferentPrayerButtonVisibility != null
                    viewModelChooseADifferentPrayerButtonVisibilityJavaLangObjectNull = (viewModelChooseADifferentPrayerButtonVisibility) != (null);
                    if (viewModelChooseADifferentPrayerButtonVisibilityJavaLangObjectNull) {


                        // read viewModel.chooseADifferentPrayerButtonVisibility.getValue()
                        viewModelChooseADifferentPrayerButtonVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChooseADifferentPrayerButtonVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6000200L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelAnsweredTooltipVisibility = viewModel.answeredTooltipVisibility;
                    }
                    updateLiveDataRegistration(9, viewModelAnsweredTooltipVisibility);

                    // read viewModel.answeredTooltipVisibility != null
                    viewModelAnsweredTooltipVisibilityJavaLangObjectNull = (viewModelAnsweredTooltipVisibility) != (null);
                    if (viewModelAnsweredTooltipVisibilityJavaLangObjectNull) {


                        // read viewModel.answeredTooltipVisibility.getValue()
                        viewModelAnsweredTooltipVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnsweredTooltipVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6000400L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostingAsTextColor = viewModel.postingAsTextColor;
                    }
                    updateLiveDataRegistration(10, viewModelPostingAsTextColor);

                    // read viewModel.postingAsTextColor != null
                    viewModelPostingAsTextColorJavaLangObjectNull = (viewModelPostingAsTextColor) != (null);
                    if (viewModelPostingAsTextColorJavaLangObjectNull) {


                        // read viewModel.postingAsTextColor.getValue()
                        viewModelPostingAsTextColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostingAsTextColor.getValue());
                    }
                }

                // One read here feeds four views in the apply phase. For example, a value of 8
                // (View.GONE) hides mboundView12, mboundView13, mboundView14 and updatePostButton
                // together.
                if ((dirtyFlags & 0x6000800L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelAnonymousPostButtonVisibility = viewModel.anonymousPostButtonVisibility;
                    }
                    updateLiveDataRegistration(11, viewModelAnonymousPostButtonVisibility);

                    // read viewModel.anonymousPostButtonVisibility != null
                    viewModelAnonymousPostButtonVisibilityJavaLangObjectNull = (viewModelAnonymousPostButtonVisibility) != (null);
                    if (viewModelAnonymousPostButtonVisibilityJavaLangObjectNull) {


                        // read viewModel.anonymousPostButtonVisibility.getValue()
                        viewModelAnonymousPostButtonVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnonymousPostButtonVisibility.getValue());
                    }
                }

                // The path is kept as a nullable String with no unboxing step, so a null LiveData
                // or null value reaches setImagePath as null.
                if ((dirtyFlags & 0x6001000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelImageFilePath = viewModel.imageFilePath;
                    }
                    updateLiveDataRegistration(12, viewModelImageFilePath);

                    if (viewModelImageFilePath != null) {
                        // read viewModel.imageFilePath.getValue()
                        viewModelImageFilePathGetValue = viewModelImageFilePath.getValue();
                    }
                }

                if ((dirtyFlags & 0x6002000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelShareableTextRes = viewModel.shareableTextRes;
                    }
                    updateLiveDataRegistration(13, viewModelShareableTextRes);

                    // read viewModel.shareableTextRes != null
                    viewModelShareableTextResJavaLangObjectNull = (viewModelShareableTextRes) != (null);
                    if (viewModelShareableTextResJavaLangObjectNull) {


                        // read viewModel.shareableTextRes.getValue()
                        viewModelShareableTextResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShareableTextRes.getValue());
                    }
                }

                if ((dirtyFlags & 0x6004000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostTextColor = viewModel.postTextColor;
                    }
                    updateLiveDataRegistration(14, viewModelPostTextColor);

                    // read viewModel.postTextColor != null
                    viewModelPostTextColorJavaLangObjectNull = (viewModelPostTextColor) != (null);
                    if (viewModelPostTextColorJavaLangObjectNull) {


                        // read viewModel.postTextColor.getValue()
                        viewModelPostTextColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostTextColor.getValue());
                    }
                }

                if ((dirtyFlags & 0x6008000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelAnsweredDrawableRes = viewModel.answeredDrawableRes;
                    }
                    updateLiveDataRegistration(15, viewModelAnsweredDrawableRes);

                    // read viewModel.answeredDrawableRes != null
                    viewModelAnsweredDrawableResJavaLangObjectNull = (viewModelAnsweredDrawableRes) != (null);
                    if (viewModelAnsweredDrawableResJavaLangObjectNull) {


                        // read viewModel.answeredDrawableRes.getValue()
                        viewModelAnsweredDrawableResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnsweredDrawableRes.getValue());
                    }
                }

                // The Spanned value keeps its styling spans all the way to postingAsText, unlike
                // postEdit, whose text is flattened to a String on the way back.
                if ((dirtyFlags & 0x6010000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostingAsText = viewModel.postingAsText;
                    }
                    updateLiveDataRegistration(16, viewModelPostingAsText);

                    if (viewModelPostingAsText != null) {
                        // read viewModel.postingAsText.getValue()
                        viewModelPostingAsTextGetValue = viewModelPostingAsText.getValue();
                    }
                }

                // A null bitmap LiveData or value reaches setImageBitmap as null.
                if ((dirtyFlags & 0x6020000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelVideoThumbnailBitmap = viewModel.videoThumbnailBitmap;
                    }
                    updateLiveDataRegistration(17, viewModelVideoThumbnailBitmap);

                    if (viewModelVideoThumbnailBitmap != null) {
                        // read viewModel.videoThumbnailBitmap.getValue()
                        viewModelVideoThumbnailBitmapGetValue = viewModelVideoThumbnailBitmap.getValue();
                    }
                }

                if ((dirtyFlags & 0x6040000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelMediaImageVisibility = viewModel.mediaImageVisibility;
                    }
                    updateLiveDataRegistration(18, viewModelMediaImageVisibility);

                    // read viewModel.mediaImageVisibility != null
                    viewModelMediaImageVisibilityJavaLangObjectNull = (viewModelMediaImageVisibility) != (null);
                    if (viewModelMediaImageVisibilityJavaLangObjectNull) {


                        // read viewModel.mediaImageVisibility.getValue()
                        viewModelMediaImageVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMediaImageVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6080000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostTextHintTextRes = viewModel.postTextHintTextRes;
                    }
                    updateLiveDataRegistration(19, viewModelPostTextHintTextRes);

                    // read viewModel.postTextHintTextRes != null
                    viewModelPostTextHintTextResJavaLangObjectNull = (viewModelPostTextHintTextRes) != (null);
                    if (viewModelPostTextHintTextResJavaLangObjectNull) {


                        // read viewModel.postTextHintTextRes.getValue()
                        viewModelPostTextHintTextResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostTextHintTextRes.getValue());
                    }
                }

                if ((dirtyFlags & 0x6100000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostingAsDividerColor = viewModel.postingAsDividerColor;
                    }
                    updateLiveDataRegistration(20, viewModelPostingAsDividerColor);

                    // read viewModel.postingAsDividerColor != null
                    viewModelPostingAsDividerColorJavaLangObjectNull = (viewModelPostingAsDividerColor) != (null);
                    if (viewModelPostingAsDividerColorJavaLangObjectNull) {


                        // read viewModel.postingAsDividerColor.getValue()
                        viewModelPostingAsDividerColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostingAsDividerColor.getValue());
                    }
                }

                if ((dirtyFlags & 0x6200000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelTextButtonsVisibility = viewModel.textButtonsVisibility;
                    }
                    updateLiveDataRegistration(21, viewModelTextButtonsVisibility);

                    // read viewModel.textButtonsVisibility != null
                    viewModelTextButtonsVisibilityJavaLangObjectNull = (viewModelTextButtonsVisibility) != (null);
                    if (viewModelTextButtonsVisibilityJavaLangObjectNull) {


                        // read viewModel.textButtonsVisibility.getValue()
                        viewModelTextButtonsVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextButtonsVisibility.getValue());
                    }
                }

                if ((dirtyFlags & 0x6400000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelPostingAsBackgroundRes = viewModel.postingAsBackgroundRes;
                    }
                    updateLiveDataRegistration(22, viewModelPostingAsBackgroundRes);

                    // read viewModel.postingAsBackgroundRes != null
                    viewModelPostingAsBackgroundResJavaLangObjectNull = (viewModelPostingAsBackgroundRes) != (null);
                    if (viewModelPostingAsBackgroundResJavaLangObjectNull) {


                        // read viewModel.postingAsBackgroundRes.getValue()
                        viewModelPostingAsBackgroundResGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPostingAsBackgroundRes.getValue());
                    }
                }

                // This is the last read block. After it, every local holds either the current
                // LiveData value or its default, and only the blocks whose bits were set have been
                // refreshed.
                if ((dirtyFlags & 0x6800000L) != 0) {
                    if (viewModelJavaLangObjectNull) {
                        viewModelBackgroundColor = viewModel.backgroundColor;
                    }
                    updateLiveDataRegistration(23, viewModelBackgroundColor);

                    // read viewModel.backgroundColor != null
                    viewModelBackgroundColorJavaLangObjectNull = (viewModelBackgroundColor) != (null);
                    if (viewModelBackgroundColorJavaLangObjectNull) {


                        // read viewModel.backgroundColor.getValue()
                        viewModelBackgroundColorGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundColor.getValue());
                    }
                }
        }

        // 0x5000000 is bit 24 plus bit 26, so listeners are rebuilt when the handler changes or on
        // a full invalidate, but not when only the view model is swapped.
        if ((dirtyFlags & 0x5000000L) != 0) {

            // With a non-null handler, each cached listener is created on first use and then
            // pointed at the handler by setValue, which returns the listener itself. With a null
            // handler, every local stays null.
            if (eventHandler != null) {
                // read eventHandler::onMediaClicked
                eventHandlerOnMediaClickedAndroidViewViewOnClickListener = (((mEventHandlerOnMediaClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnMediaClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl()) : mEventHandlerOnMediaClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onAnsweredIconButtonClicked
                eventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener = (((mEventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl1()) : mEventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onHamburgerClicked
                eventHandlerOnHamburgerClickedAndroidViewViewOnClickListener = (((mEventHandlerOnHamburgerClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnHamburgerClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl2()) : mEventHandlerOnHamburgerClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onPostEditClicked
                eventHandlerOnPostEditClickedAndroidViewViewOnClickListener = (((mEventHandlerOnPostEditClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnPostEditClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl3()) : mEventHandlerOnPostEditClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onVideoClicked
                eventHandlerOnVideoClickedAndroidViewViewOnClickListener = (((mEventHandlerOnVideoClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnVideoClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl4()) : mEventHandlerOnVideoClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onContentClicked
                eventHandlerOnContentClickedAndroidViewViewOnClickListener = (((mEventHandlerOnContentClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnContentClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl5()) : mEventHandlerOnContentClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onPostSettingsClicked
                eventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener = (((mEventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl6()) : mEventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onAnsweredTextButtonClicked
                eventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener = (((mEventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl7()) : mEventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onPhotoClicked
                eventHandlerOnPhotoClickedAndroidViewViewOnClickListener = (((mEventHandlerOnPhotoClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnPhotoClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl8()) : mEventHandlerOnPhotoClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onTooltipOverlayClicked
                eventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener = (((mEventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl9()) : mEventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onAnonymousClicked
                eventHandlerOnAnonymousClickedAndroidViewViewOnClickListener = (((mEventHandlerOnAnonymousClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnAnonymousClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl10()) : mEventHandlerOnAnonymousClickedAndroidViewViewOnClickListener).setValue(eventHandler));
                // read eventHandler::onChooseADifferentPrayerClicked
                eventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener = (((mEventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener == null) ? (mEventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener = new com.nordetro.databinding.CreatePostActivityBindingImpl.OnClickListenerImpl11()) : mEventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener).setValue(eventHandler));
            }

            // a null event handler clears the listeners
            this.answeredButton.setOnClickListener(eventHandlerOnAnsweredIconButtonClickedAndroidViewViewOnClickListener);
            // Routes mboundView10 to onPhotoClicked, mboundView11 to onVideoClicked, mboundView13
            // to onAnonymousClicked, mboundView16 to onAnsweredTextButtonClicked and mboundView18
            // to onHamburgerClicked. It also routes mboundView20 to
            // onChooseADifferentPrayerClicked, mboundView21 to onTooltipOverlayClicked,
            // mboundView6 to onContentClicked and mboundView7 to onMediaClicked.
            this.mboundView10.setOnClickListener(eventHandlerOnPhotoClickedAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(eventHandlerOnVideoClickedAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(eventHandlerOnAnonymousClickedAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(eventHandlerOnAnsweredTextButtonClickedAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(eventHandlerOnHamburgerClickedAndroidViewViewOnClickListener);
            this.mboundView20.setOnClickListener(eventHandlerOnChooseADifferentPrayerClickedAndroidViewViewOnClickListener);
            this.mboundView21.setOnClickListener(eventHandlerOnTooltipOverlayClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(eventHandlerOnContentClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(eventHandlerOnMediaClickedAndroidViewViewOnClickListener);
            this.postEdit.setOnClickListener(eventHandlerOnPostEditClickedAndroidViewViewOnClickListener);
            this.postSettingsView.setOnClickListener(eventHandlerOnPostSettingsClickedAndroidViewViewOnClickListener);
        }
        // Each apply block below uses the same mask as its read block. A property is therefore
        // only written when its value was actually read in this pass, and a default 0 or null
        // never overwrites a value that was not reread.
        if ((dirtyFlags & 0x6ffffffL) != 0) {


            if ((dirtyFlags & 0x6008000L) != 0) {

                // The same resource id feeds answeredButton's image and mboundView16's left
                // drawable, so the icon button and the text button always show the same image.
                ImageViewBindingAdaptersKt.setImageDrawableRes(this.answeredButton, viewModelAnsweredDrawableResGetValueInt);
                TextViewBindingAdapters.setDrawableResLeft(this.mboundView16, viewModelAnsweredDrawableResGetValueInt, 0);
            }
            if ((dirtyFlags & 0x6800000L) != 0) {

                // Sets the background color of the root ConstraintLayout from backgroundColor.
                BindingAdapters.setBackgroundColor(this.mboundView0, viewModelBackgroundColorGetValueInt);
            }
            if ((dirtyFlags & 0x6000800L) != 0) {

                // The four views share one value, so they always appear and disappear together.
                this.mboundView12.setVisibility(viewModelAnonymousPostButtonVisibilityGetValueInt);
                this.mboundView13.setVisibility(viewModelAnonymousPostButtonVisibilityGetValueInt);
                this.mboundView14.setVisibility(viewModelAnonymousPostButtonVisibilityGetValueInt);
                this.updatePostButton.setVisibility(viewModelAnonymousPostButtonVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6000008L) != 0) {

                // Visibility and background color of mboundView17 are applied in separate blocks.
                // A color change alone (bit 2) leaves the visibility untouched.
                this.mboundView17.setVisibility(viewModelIconButtonsVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6000004L) != 0) {

                // Applies the iconButtonsBackgroundColor value to mboundView17 through the shared
                // background-color adapter.
                BindingAdapters.setBackgroundColor(this.mboundView17, viewModelIconButtonsBackgroundColorGetValueInt);
            }
            if ((dirtyFlags & 0x6000100L) != 0) {

                // Applies chooseADifferentPrayerButtonVisibility to mboundView20.
                this.mboundView20.setVisibility(viewModelChooseADifferentPrayerButtonVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6000020L) != 0) {

                // Applies tooltipOverlayVisibility to mboundView21, the view that forwards clicks
                // to onTooltipOverlayClicked.
                this.mboundView21.setVisibility(viewModelTooltipOverlayVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6000200L) != 0) {

                // Applies answeredTooltipVisibility to mboundView22.
                this.mboundView22.setVisibility(viewModelAnsweredTooltipVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6000040L) != 0) {

                // Applies postSettingsTooltipVisibility to mboundView23.
                this.mboundView23.setVisibility(viewModelPostSettingsTooltipVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6002000L) != 0) {

                // The int overload of setText treats the value as a string resource id, not as a
                // number to display.
                this.mboundView3.setText(viewModelShareableTextResGetValueInt);
            }
            if ((dirtyFlags & 0x6000002L) != 0) {

                // Applies shareableTextDrawableRes as the left drawable of mboundView3,
                // independent of its text.
                TextViewBindingAdapters.setDrawableResLeft(this.mboundView3, viewModelShareableTextDrawableResGetValueInt, 0);
            }
            if ((dirtyFlags & 0x6040000L) != 0) {

                // Applies mediaImageVisibility to mboundView7.
                this.mboundView7.setVisibility(viewModelMediaImageVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6020000L) != 0) {

                // When both the bitmap and the path are dirty in the same pass, as on
                // invalidateAll, the bitmap adapter runs first and the path adapter runs right
                // after it on the same view.
                ImageViewBindingAdaptersKt.setImageBitmap(this.mboundView7, viewModelVideoThumbnailBitmapGetValue);
            }
            if ((dirtyFlags & 0x6001000L) != 0) {

                // Applies imageFilePath to mboundView7, after any bitmap applied in the same pass.
                ImageViewBindingAdaptersKt.setImagePath(this.mboundView7, viewModelImageFilePathGetValue);
            }
            if ((dirtyFlags & 0x6000080L) != 0) {

                // Applies playIconVisibility to mboundView8.
                this.mboundView8.setVisibility(viewModelPlayIconVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6200000L) != 0) {

                // Applies textButtonsVisibility to mboundView9, the parent of the photo and video
                // buttons.
                this.mboundView9.setVisibility(viewModelTextButtonsVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6080000L) != 0) {

                // The int overload of setHint treats postTextHintTextRes as a string resource id.
                this.postEdit.setHint(viewModelPostTextHintTextResGetValueInt);
            }
            if ((dirtyFlags & 0x6000001L) != 0) {

                // This is the model-to-view half of the two-way binding on postEdit. The
                // view-to-model half is postEditandroidTextAttrChanged.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postEdit, viewModelPostTextGetValue);
            }
            if ((dirtyFlags & 0x6004000L) != 0) {

                // Applies postTextColor to postEdit through the project's text-color adapter.
                TextViewBindingAdapters.setTextColor(this.postEdit, viewModelPostTextColorGetValueInt);
            }
            // Only bit 26 reaches this block, so the watcher is installed on invalidateAll passes,
            // not on view-model swaps. That is enough because postEditandroidTextAttrChanged reads
            // mViewModel at each change and so follows a new model on its own.
            if ((dirtyFlags & 0x4000000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postEditandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x6100000L) != 0) {

                // Colors postSettingsDivider from postingAsDividerColor.
                BindingAdapters.setBackgroundColor(this.postSettingsDivider, viewModelPostingAsDividerColorGetValueInt);
            }
            if ((dirtyFlags & 0x6000010L) != 0) {

                // Applies postSettingsButtonVisibility to postSettingsView, which also forwards
                // clicks to onPostSettingsClicked.
                this.postSettingsView.setVisibility(viewModelPostSettingsButtonVisibilityGetValueInt);
            }
            if ((dirtyFlags & 0x6400000L) != 0) {

                // postSettingsView gets its visibility and its background drawable under different
                // bits, 4 and 22, so each can change without rewriting the other.
                BindingAdapters.setBackgroundDrawableResource(this.postSettingsView, viewModelPostingAsBackgroundResGetValueInt);
            }
            if ((dirtyFlags & 0x6010000L) != 0) {

                // Applies the styled postingAsText value to the postingAsText view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postingAsText, viewModelPostingAsTextGetValue);
            }
            if ((dirtyFlags & 0x6000400L) != 0) {

                // Applies postingAsTextColor to the postingAsText view. Its bit, 10, is separate
                // from the text's bit, 16.
                TextViewBindingAdapters.setTextColor(this.postingAsText, viewModelPostingAsTextColorGetValueInt);
            }
        }
    }
    /**
     * Holds the handler for mboundView7 and forwards its clicks. setValue returns this for a
     * non-null handler and null otherwise, which lets the caller pass the result straight to
     * setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's onMediaClicked unchanged.
            this.value.onMediaClicked(arg0); 
        }
    }
    /**
     * Attached to answeredButton. It forwards clicks to onAnsweredIconButtonClicked, while
     * mboundView16 uses OnClickListenerImpl7 for the text variant.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl1 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAnsweredIconButtonClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView18. It forwards clicks to onHamburgerClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl2 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHamburgerClicked(arg0); 
        }
    }
    /**
     * Attached to postEdit itself, so a tap on the editor reaches onPostEditClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl3 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPostEditClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView11. It forwards clicks to onVideoClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl4 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView6. It forwards clicks to onContentClicked.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl5 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentClicked(arg0); 
        }
    }
    /**
     * Attached to postSettingsView. It forwards clicks to onPostSettingsClicked.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl6 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPostSettingsClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView16. It forwards clicks to onAnsweredTextButtonClicked.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl7 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAnsweredTextButtonClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView10. It forwards clicks to onPhotoClicked.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl8 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPhotoClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView21. It forwards clicks to onTooltipOverlayClicked.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl9 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTooltipOverlayClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView13, whose visibility follows anonymousPostButtonVisibility. It
     * forwards clicks to onAnonymousClicked.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl10 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAnonymousClicked(arg0); 
        }
    }
    /**
     * Attached to mboundView20. It forwards clicks to onChooseADifferentPrayerClicked.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.nordetro.module.home.post.create.CreatePostActivity value;
        public OnClickListenerImpl11 setValue(com.nordetro.module.home.post.create.CreatePostActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseADifferentPrayerClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.postText
        flag 1 (0x2L): viewModel.shareableTextDrawableRes
        flag 2 (0x4L): viewModel.iconButtonsBackgroundColor
        flag 3 (0x8L): viewModel.iconButtonsVisibility
        flag 4 (0x10L): viewModel.postSettingsButtonVisibility
        flag 5 (0x20L): viewModel.tooltipOverlayVisibility
        flag 6 (0x40L): viewModel.postSettingsTooltipVisibility
        flag 7 (0x80L): viewModel.playIconVisibility
        flag 8 (0x100L): viewModel.chooseADifferentPrayerButtonVisibility
        flag 9 (0x200L): viewModel.answeredTooltipVisibility
        flag 10 (0x400L): viewModel.postingAsTextColor
        flag 11 (0x800L): viewModel.anonymousPostButtonVisibility
        flag 12 (0x1000L): viewModel.imageFilePath
        flag 13 (0x2000L): viewModel.shareableTextRes
        flag 14 (0x4000L): viewModel.postTextColor
        flag 15 (0x8000L): viewModel.answeredDrawableRes
        flag 16 (0x10000L): viewModel.postingAsText
        flag 17 (0x20000L): viewModel.videoThumbnailBitmap
        flag 18 (0x40000L): viewModel.mediaImageVisibility
        flag 19 (0x80000L): viewModel.postTextHintTextRes
        flag 20 (0x100000L): viewModel.postingAsDividerColor
        flag 21 (0x200000L): viewModel.textButtonsVisibility
        flag 22 (0x400000L): viewModel.postingAsBackgroundRes
        flag 23 (0x800000L): viewModel.backgroundColor
        flag 24 (0x1000000L): eventHandler
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): invalidateAll
    flag mapping end*/
}
