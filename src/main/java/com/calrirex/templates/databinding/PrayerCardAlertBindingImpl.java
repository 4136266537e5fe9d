/*
 * Binds a prayer card alert model to a card view holding a title, two icons and a styled
 * background container, and routes card taps to an event handler. Setters store a variable, set a
 * bit in a lock-guarded dirty mask and request a rebind. executeBindings then takes and clears
 * that mask and updates only the views whose bits were set. The constructor ends by calling
 * invalidateAll, so the first pass sets every view, including the fixed card shape that is applied
 * only when the invalidateAll bit is present.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.ColorParsersKt;
import com.calrirex.network.features.templates.Background;
import com.calrirex.network.features.templates.PrayerCard;
import com.calrirex.templates.BR;
import com.calrirex.templates.prayercard.PrayerCardExtensionsKt;

public class PrayerCardAlertBindingImpl extends PrayerCardAlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts or id-only views to look up.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public PrayerCardAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots: 0 is the root card, 1 the container, 2 and 4 the left and right icons, 3
        // the title; the count 5 must cover the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrayerCardAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clearing each tag after the lookup removes the markers mapBindings used to find the
        // view.
        this.cardView.setTag(null);
        this.prayerCardAlertLeftIcon.setTag(null);
        this.prayerCardAlertRightIcon.setTag(null);
        this.prayerCardContainer.setTag(null);
        this.prayerCardTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone passes every check in executeBindings (0x15,
                // 0x11, 0x10), so one pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; a zero mask means the views already match the
            // current variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so callers can tell this layout does not declare that variable;
        // a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.PrayerCard.Alert) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.PrayerCard.Alert Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 drives the model-dependent block and the click listener refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        // Only stored: no dirty bit is set, no rebind is requested and executeBindings does not
        // read it, so changing it alone leaves the views as they are.
        this.mStringProcessor = StringProcessor;
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x4 matches only the 0x15 checks, so a handler change alone rebinds the click
            // listener with the current model and leaves text, icons and visibility untouched;
            // e.g. 0x4 & 0x11 = 0 but 0x4 & 0x15 = 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        // Stored the same way as the string processor, without scheduling a rebind.
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: setters called while views are being updated set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.PrayerCard.Alert model = mModel;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        Background background = null;
        int textColor = 0;
        java.lang.String prayerProTextModelText = null;
        java.lang.String prayerProTextModelLeftIconUrl = null;
        java.lang.String prayerProTextModelRightIconUrl = null;
        int isPresent = 0;
        PrayerCard.Alert.Styles prayerProTextModelStyles = null;
        boolean prayerProTextModelIsPresent = false;

        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // read model != null
                prayerProTextModelIsPresent = model != null;
                // read PrayerCardExtensionsKt.getBackground(model)
                background = PrayerCardExtensionsKt.getBackground(model);
                if(prayerProTextModelIsPresent) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // A null model leaves the text, icon URLs and styles null; null styles pass a null
                // color string to parseColor with -1 as its fallback, and the card is set GONE.
                if (model != null) {
                    // read model.text
                    prayerProTextModelText = model.getText();
                    // read model.leftIconUrl
                    prayerProTextModelLeftIconUrl = model.getLeftIconUrl();
                    // read model.styles
                    prayerProTextModelStyles = model.getStyles();
                    // read model.rightIconUrl
                    prayerProTextModelRightIconUrl = model.getRightIconUrl();
                }
                // read model != null ? View.VISIBLE : View.GONE
                isPresent = prayerProTextModelIsPresent ? android.view.View.VISIBLE : android.view.View.GONE;
                // read model.styles.textColor, with -1 as the default color
                textColor = ColorParsersKt.parseColor(prayerProTextModelStyles != null ? prayerProTextModelStyles.getTextColor() : null, -1);
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // Visibility is applied together with the content, so a null model hides the whole
                // card instead of showing empty fields.
                this.cardView.setVisibility(isPresent);
                com.calrirex.configurableui.ImageLoaderKt.load(this.prayerCardAlertLeftIcon, prayerProTextModelLeftIconUrl, null, null, 0.0);
                com.calrirex.configurableui.ImageLoaderKt.load(this.prayerCardAlertRightIcon, prayerProTextModelRightIconUrl, null, null, 0.0);
                com.calrirex.templates.background.BackgroundStylerKt.setBackground(this.prayerCardContainer, background);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prayerCardTitle, prayerProTextModelText);
                this.prayerCardTitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // The shape is fixed, so it is applied only on passes carrying the 0x10 bit from
                // invalidateAll, not on model updates.
                com.calrirex.configurations.bindings.CardViewBindingAdaptersKt.setShape(this.cardView, "radius_small");
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // Reset on a model or handler change so the listener gets the current pair; mask
                // 0x15 covers bits 0x1, 0x4 and 0x10.
                com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.cardView, eventHandler, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): eventHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
