/*
 * Keeps the card item views in step with a CardPresenter whose eight properties are each a
 * MutableLiveData, plus a click listener for the card's button. Each LiveData has its own local
 * field slot from 0 to 7, and a change reported through onFieldChange sets the matching bit from
 * 0x1 to 0x80. The two setters set 0x100 and 0x200, and invalidateAll sets 0x400. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers only the LiveData whose own
 * bit, the view-model bit or the full-refresh bit is set, and then applies the values to the
 * background image, the title and the button.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class CardItemBindingImpl extends CardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot of the 4-slot bindings array comes from the layout's binding
        // tags: the root at slot 0, the image at 1, the title at 2 and the button at 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;

    public CardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots are reserved, one for each LiveData of the view model; slot
        // numbers must match those used in onFieldChange and in each updateLiveDataRegistration
        // call.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cardBackground.setTag(null);
        this.cardTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass that reads every LiveData and applies every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 belongs to every mask that executeBindings tests, 0x6ff, 0x500 and each
                // 0x60N, so a full refresh re-reads all eight LiveData and reapplies the listener.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setClickListener and id 42 to setViewModel; any other id returns false and
        // changes nothing.
        if (7 == variableId) {
            setClickListener((com.nordetro.features.analytics.ui.AnalyticsAwareClickListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.prayerfeed.card.CardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nordetro.features.analytics.ui.AnalyticsAwareClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x100 is only part of mask 0x500, so a new listener reaches the button without
            // any LiveData being re-read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordetro.prayerfeed.card.CardPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every 0x60N mask, so a new view model re-fetches all eight LiveData
            // and moves each observer registration onto the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; for example, slot 3
        // reports a button text change. Unknown slots return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBodyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBodyBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelBodyTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBackgroundImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelButtonTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelIsButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBodyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBodyText, int fieldId) {
        // Only fieldId 0 counts as a change of the whole value; any other id returns false and
        // sets no bit, while true tells ViewDataBinding that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBodyBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBodyTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBackgroundImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelButtonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsButtonEnabled, int fieldId) {
        // Bit 0x80 reaches only the button's enabled state, through mask 0x680.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the same lock the setters and change handlers
            // use, so a change during this pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false, and each apply step below uses the same mask as its
        // read step, so a value from a skipped branch is never applied.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBodyText = null;
        java.lang.String viewModelButtonTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelButtonTextColor = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelButtonBackground = null;
        int viewModelButtonTextColorGet = 0;
        java.lang.Integer viewModelButtonTextColorGetValue = null;
        android.graphics.drawable.Drawable viewModelButtonBackgroundGet = null;
        java.lang.String viewModelBackgroundImageUrlGet = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelBodyBackground = null;
        java.lang.String viewModelBodyTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBodyTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBackgroundImageUrl = null;
        android.graphics.drawable.Drawable viewModelBodyBackgroundGet = null;
        boolean viewModelIsButtonEnabledGet = false;
        java.lang.Boolean viewModelIsButtonEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsButtonEnabled = null;
        int viewModelBodyTextColorGet = 0;
        java.lang.Integer viewModelBodyTextColorGetValue = null;
        com.nordetro.features.analytics.ui.AnalyticsAwareClickListener clickListener = mClickListener;
        com.nordetro.prayerfeed.card.CardPresenter viewModel = mViewModel;

        // 0x6ff joins the eight field bits with 0x200 and 0x400, so a change to the click listener
        // alone (0x100) skips every LiveData read.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // Each block tests its own bit together with 0x600; for example, a body text change
            // sets 0x1, and 0x1 & 0x601 is nonzero while 0x1 & 0x602 is 0, so only the body text
            // is fetched again.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBodyText()
                        viewModelBodyText = viewModel.getBodyText();
                    }
                    // Points slot 0 at the current LiveData, or at null when there is none, so
                    // later value changes come back through onChangeViewModelBodyText; a different
                    // object replaces the earlier registration.
                    updateLiveDataRegistration(0, viewModelBodyText);


                    if (viewModelBodyText != null) {
                        // read viewModel.bodyText.getValue()
                        viewModelBodyTextGet = viewModelBodyText.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBodyBackground()
                        viewModelBodyBackground = viewModel.getBodyBackground();
                    }
                    updateLiveDataRegistration(1, viewModelBodyBackground);


                    if (viewModelBodyBackground != null) {
                        // read viewModel.bodyBackground.getValue()
                        viewModelBodyBackgroundGet = viewModelBodyBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBodyTextColor()
                        viewModelBodyTextColor = viewModel.getBodyTextColor();
                    }
                    updateLiveDataRegistration(2, viewModelBodyTextColor);


                    // getValue returns null until a value has been set, which the unboxing below
                    // has to handle.
                    if (viewModelBodyTextColor != null) {
                        // read viewModel.bodyTextColor.getValue()
                        viewModelBodyTextColorGetValue = viewModelBodyTextColor.getValue();
                    }


                    // read safeUnbox(viewModel.bodyTextColor.getValue())
                    viewModelBodyTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBodyTextColorGetValue);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGet = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBackgroundImageUrl()
                        viewModelBackgroundImageUrl = viewModel.getBackgroundImageUrl();
                    }
                    updateLiveDataRegistration(4, viewModelBackgroundImageUrl);


                    if (viewModelBackgroundImageUrl != null) {
                        // read viewModel.backgroundImageUrl.getValue()
                        viewModelBackgroundImageUrlGet = viewModelBackgroundImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonTextColor()
                        viewModelButtonTextColor = viewModel.getButtonTextColor();
                    }
                    updateLiveDataRegistration(5, viewModelButtonTextColor);


                    if (viewModelButtonTextColor != null) {
                        // read viewModel.buttonTextColor.getValue()
                        viewModelButtonTextColorGetValue = viewModelButtonTextColor.getValue();
                    }


                    // read safeUnbox(viewModel.buttonTextColor.getValue())
                    viewModelButtonTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonTextColorGetValue);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonBackground()
                        viewModelButtonBackground = viewModel.getButtonBackground();
                    }
                    updateLiveDataRegistration(6, viewModelButtonBackground);


                    if (viewModelButtonBackground != null) {
                        // read viewModel.buttonBackground.getValue()
                        viewModelButtonBackgroundGet = viewModelButtonBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonEnabled()
                        viewModelIsButtonEnabled = viewModel.isButtonEnabled();
                    }
                    updateLiveDataRegistration(7, viewModelIsButtonEnabled);


                    if (viewModelIsButtonEnabled != null) {
                        // read viewModel.isButtonEnabled.getValue()
                        viewModelIsButtonEnabledGetValue = viewModelIsButtonEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.isButtonEnabled.getValue())
                    viewModelIsButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonEnabledGetValue);
            }
        }
        // The image is reloaded on a URL change, a new view model or a full refresh; the URL
        // passed may be null.
        if ((dirtyFlags & 0x610L) != 0) {

            com.calrirex.configurableui.ImageLoaderKt.load(this.cardBackground, viewModelBackgroundImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP, androidx.appcompat.content.res.AppCompatResources.getDrawable(cardBackground.getContext(), R.drawable.image_placeholder_default), 0.0);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so reapplying the same value does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, viewModelBodyTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.cardTitle.setTextColor(viewModelBodyTextColorGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardTitle, viewModelBodyBackgroundGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView3.setEnabled(viewModelIsButtonEnabledGet);
        }
        // 0x500 matches a new listener or a full refresh but not a new view model, because the
        // listener is a separate variable.
        if ((dirtyFlags & 0x500L) != 0) {

            this.mboundView3.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView3.setTextColor(viewModelButtonTextColorGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, viewModelButtonBackgroundGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
