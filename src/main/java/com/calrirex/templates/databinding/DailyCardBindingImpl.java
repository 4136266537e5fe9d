/*
 * Binds a Daily model and an ActionHandler onto the daily_card views: a background image, a
 * gradient foreground, title and body text, facecoins, a button, and the root's aspect ratio,
 * content description and click listener. setModel and setEventHandler only set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads the
 * model graph with a null check at each level, and applies every model-derived value when the
 * model or invalidate-all bit is set. Button clicks go through mCallback3 to
 * _internalCallbackOnClick, which reads the current model and handler at click time. No fields are
 * observed, so changes inside a Daily object reach the views only after another setModel or
 * invalidateAll.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class DailyCardBindingImpl extends DailyCardBinding implements com.calrirex.templates.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, views are found either by the tags in the layout or by the ids
        // listed next.
        sIncludes = null;
        // The banner, guideline and barrier have ids but no bound values. They are found by id and
        // placed in slots 7, 8 and 9 of the ten-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calrirex.templates.R.id.daily_card_banner, 7);
        sViewsWithIds.put(com.calrirex.templates.R.id.daily_card_banner_guideline, 8);
        sViewsWithIds.put(com.calrirex.templates.R.id.daily_card_barrier, 9);
    }
    /**
     * The button's single click listener, created once with source id 1. It calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * The root ConstraintLayout from slot 0. The base class has no field for it, so it is kept
     * here for the size, content description and click bindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DailyCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 6 are the bound views, and 7 to 9 are the id-only views
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DailyCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields, which matches onFieldChange always returning
        // false. The slots are mapped to the superclass parameters in that constructor's order.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.calrirex.configurableui.banner.BannerView) bindings[7]
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.calrirex.configurableui.facecoins.FacecoinsView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapping has used it to find the view.
        this.dailyCardBackground.setTag(null);
        this.dailyCardBody.setTag(null);
        this.dailyCardButton.setTag(null);
        this.dailyCardFacecoinsview.setTag(null);
        this.dailyCardForeground.setTag(null);
        this.dailyCardTitle.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so that the first binding pass, which
        // includes the 0x4 block, can attach it to the button.
        mCallback3 = new com.calrirex.templates.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is assigned, not OR'ed, which replaces the
                // initial all-ones value, and each mask tested in executeBindings (0x5, 0x4, 0x7)
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work means only a nonzero local flag word.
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
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Daily) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Daily Model) {
        // Stores the model and marks bit 0x1. The views update on the next executeBindings, where
        // a null model clears texts and lists to null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        // Bit 0x2 affects only the root's click listener (mask 0x7). The button handler is read
        // from mEventHandler at click time, so it sees a new handler even before a rebind.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.Daily model = mModel;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        java.lang.String modelBackgroundImageUrl = null;
        java.lang.String modelContentDescription = null;
        com.calrirex.network.features.templates.Daily.Styles modelStyles1 = null;
        com.calrirex.network.features.templates.Daily.Body modelBody = null;
        com.calrirex.network.features.templates.Button modelButton = null;
        com.calrirex.network.features.templates.Title modelTitle = null;
        com.calrirex.network.features.templates.Facecoins modelFacecoins = null;
        int modelButtonVisibility = 0;
        android.content.res.ColorStateList modelButtonTextColors = null;
        java.util.List<java.lang.String> modelStyles1BackgroundColors = null;
        java.lang.Float modelStylesAspectRatio = null;
        java.lang.String modelBodyText = null;
        com.calrirex.network.features.templates.Daily.Body.Styles modelBodyStyles2 = null;
        com.calrirex.network.features.templates.Button.Icon modelButtonIcon1 = null;
        java.lang.String modelButtonContentDescription = null;
        com.calrirex.network.features.templates.Button.Styles modelButtonStyles = null;
        com.calrirex.network.features.templates.Button.Text modelButtonText3 = null;
        boolean modelButtonDisabled = false;
        com.calrirex.network.features.templates.Title.Styles modelTitleStyles3 = null;
        java.lang.String modelTitleText = null;
        java.lang.String modelFacecoinsText2 = null;
        java.util.List<java.lang.String> modelFacecoinsImageUrls = null;
        com.calrirex.network.features.templates.Facecoins.Styles modelFacecoinsStyles4 = null;
        int[] modelStylesParsedColorsStylesBackgroundColors = null;
        com.calrirex.configurableui.buttons.ButtonBackgroundStyles modelButtonStylesToButtonBackgroundStyles = null;
        boolean modelButtonDisabledNot = false;
        java.lang.String modelBodyStyles2FontStyleToken = null;
        java.lang.String modelBodyStyles2TextColor = null;
        java.lang.String modelBodyStyles2TextColorToken = null;
        java.lang.String modelButtonIcon1Default = null;
        java.lang.String modelButtonText3Default = null;
        java.lang.String modelTitleStyles3TextColorToken = null;
        java.lang.String modelTitleStyles3Color = null;
        java.lang.String modelTitleStyles3FontStyleToken = null;
        java.lang.String modelFacecoinsStyles4TextColor = null;
        int modelBodyStyles2TextColorParseColor = 0;
        int modelTitleStyles3ColorParseColor = 0;
        int modelFacecoinsStyles4TextColorParseColor = 0;

        // 0x5 means the model changed (0x1) or a full invalidation (0x4). For example, calling
        // only setEventHandler gives 0x2 and 0x2 & 0x5 is 0, so no model value is re-read or
        // re-applied.
        if ((dirtyFlags & 0x5L) != 0) {

                // When model is null, every read below yields null or false. getVisibility,
                // getTextColors and parseColorsForGradient are still called, with null arguments;
                // toButtonBackgroundStyles is skipped; and each parseColor call receives null with
                // -1 (0xFFFFFFFF, opaque white as an ARGB int) as its second argument.
                if (model != null) {
                    // read model.backgroundImageUrl
                    modelBackgroundImageUrl = model.getBackgroundImageUrl();
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.styles
                    modelStyles1 = model.getStyles();
                    // read model.body
                    modelBody = model.getBody();
                    // read model.button
                    modelButton = model.getButton();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.facecoins
                    modelFacecoins = model.getFacecoins();
                }


                // read com.calrirex.templates.button.ButtonModelAdaptersKt.getVisibility(modelButton)
                modelButtonVisibility = com.calrirex.templates.button.ButtonModelAdaptersKt.getVisibility(modelButton);
                // read com.calrirex.templates.button.ButtonModelAdaptersKt.getTextColors(modelButton)
                modelButtonTextColors = com.calrirex.templates.button.ButtonModelAdaptersKt.getTextColors(modelButton);
                // read model.styles.backgroundColors
                modelStyles1BackgroundColors = (modelStyles1 != null) ? modelStyles1.getBackgroundColors() : null;
                // read model.styles.aspectRatio
                modelStylesAspectRatio = (modelStyles1 != null) ? modelStyles1.getAspectRatio() : null;
                // read model.body.text
                modelBodyText = (modelBody != null) ? modelBody.getText() : null;
                // read model.body.styles
                modelBodyStyles2 = (modelBody != null) ? modelBody.getStyles() : null;
                // read model.button.icon
                modelButtonIcon1 = (modelButton != null) ? modelButton.getIcon() : null;
                // read model.button.contentDescription
                modelButtonContentDescription = (modelButton != null) ? modelButton.getContentDescription() : null;
                // read model.button.styles
                modelButtonStyles = (modelButton != null) ? modelButton.getStyles() : null;
                // read model.button.text
                modelButtonText3 = (modelButton != null) ? modelButton.getText() : null;
                // read model.button.disabled
                modelButtonDisabled = (modelButton != null) ? modelButton.isDisabled() : false;
                // read model.title.styles
                modelTitleStyles3 = (modelTitle != null) ? modelTitle.getStyles() : null;
                // read model.title.text
                modelTitleText = (modelTitle != null) ? modelTitle.getText() : null;
                // read model.facecoins.text
                modelFacecoinsText2 = (modelFacecoins != null) ? modelFacecoins.getText() : null;
                // read model.facecoins.imageUrls
                modelFacecoinsImageUrls = (modelFacecoins != null) ? modelFacecoins.getImageUrls() : null;
                // read model.facecoins.styles
                modelFacecoinsStyles4 = (modelFacecoins != null) ? modelFacecoins.getStyles() : null;
                // read com.calrirex.configurableui.ColorParsersKt.parseColorsForGradient(modelStyles1BackgroundColors)
                modelStylesParsedColorsStylesBackgroundColors = com.calrirex.configurableui.ColorParsersKt.parseColorsForGradient(modelStyles1BackgroundColors);
                // read com.calrirex.templates.button.ButtonModelAdaptersKt.toButtonBackgroundStyles(modelButtonStyles)
                modelButtonStylesToButtonBackgroundStyles = (modelButtonStyles != null) ? com.calrirex.templates.button.ButtonModelAdaptersKt.toButtonBackgroundStyles(modelButtonStyles) : null;
                // read model.button.disabled.not()
                modelButtonDisabledNot = !modelButtonDisabled;
                // read model.body.styles.fontStyleToken
                modelBodyStyles2FontStyleToken = (modelBodyStyles2 != null) ? modelBodyStyles2.getFontStyleToken() : null;
                // read model.body.styles.textColor
                modelBodyStyles2TextColor = (modelBodyStyles2 != null) ? modelBodyStyles2.getTextColor() : null;
                // read model.body.styles.textColorToken
                modelBodyStyles2TextColorToken = (modelBodyStyles2 != null) ? modelBodyStyles2.getTextColorToken() : null;
                // read model.button.icon.default
                modelButtonIcon1Default = (modelButtonIcon1 != null) ? modelButtonIcon1.getDefault() : null;
                // read model.button.text.default
                modelButtonText3Default = (modelButtonText3 != null) ? modelButtonText3.getDefault() : null;
                // read model.title.styles.textColorToken
                modelTitleStyles3TextColorToken = (modelTitleStyles3 != null) ? modelTitleStyles3.getTextColorToken() : null;
                // read model.title.styles.color
                modelTitleStyles3Color = (modelTitleStyles3 != null) ? modelTitleStyles3.getColor() : null;
                // read model.title.styles.fontStyleToken
                modelTitleStyles3FontStyleToken = (modelTitleStyles3 != null) ? modelTitleStyles3.getFontStyleToken() : null;
                // read model.facecoins.styles.textColor
                modelFacecoinsStyles4TextColor = (modelFacecoinsStyles4 != null) ? modelFacecoinsStyles4.getTextColor() : null;
                // read com.calrirex.configurableui.ColorParsersKt.parseColor(modelBodyStyles2TextColor, -1)
                modelBodyStyles2TextColorParseColor = com.calrirex.configurableui.ColorParsersKt.parseColor(modelBodyStyles2TextColor, -1);
                // read com.calrirex.configurableui.ColorParsersKt.parseColor(modelTitleStyles3Color, -1)
                modelTitleStyles3ColorParseColor = com.calrirex.configurableui.ColorParsersKt.parseColor(modelTitleStyles3Color, -1);
                // read com.calrirex.configurableui.ColorParsersKt.parseColor(modelFacecoinsStyles4TextColor, -1)
                modelFacecoinsStyles4TextColorParseColor = com.calrirex.configurableui.ColorParsersKt.parseColor(modelFacecoinsStyles4TextColor, -1);
        }
        // Every model-derived value is re-applied together whenever any part of the model is
        // dirty; there is no finer-grained bit per sub-object.
        if ((dirtyFlags & 0x5L) != 0) {

            // The background image is loaded from the model's URL; the other three arguments are
            // passed as null, null and 0.0.
            com.calrirex.configurableui.ImageLoaderKt.load(this.dailyCardBackground, modelBackgroundImageUrl, null, null, 0.0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyCardBody, modelBodyText);
            // The raw parsed color is set first, then the token-based color adapter runs on the
            // same view, so any color that adapter applies takes precedence.
            this.dailyCardBody.setTextColor(modelBodyStyles2TextColorParseColor);
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextStyle(this.dailyCardBody, modelBodyStyles2FontStyleToken);
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextColor(this.dailyCardBody, modelBodyStyles2TextColorToken, null);
            this.dailyCardButton.setVisibility(modelButtonVisibility);
            // Enabled is the negation of disabled. With no button, disabled reads false, so the
            // button is enabled, while its visibility comes from getVisibility(null).
            this.dailyCardButton.setEnabled(modelButtonDisabledNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyCardButton, modelButtonText3Default);
            this.dailyCardButton.setTextColor(modelButtonTextColors);
                    // The background styles are null when the button or its styles are missing,
                    // and ButtonStyler receives that null.
                    com.calrirex.configurableui.buttons.ButtonStyler.setBackground(this.dailyCardButton, modelButtonStylesToButtonBackgroundStyles);
            com.calrirex.configurableui.ImageLoaderKt.loadIcon(this.dailyCardButton, modelButtonIcon1Default, 0, 0);
            com.calrirex.configurableui.facecoins.FacecoinsView.setImages(this.dailyCardFacecoinsview, modelFacecoinsImageUrls);
            // The facecoins text color comes from parseColor with the -1 second argument, so a
            // missing styles object still passes an int here.
            com.calrirex.configurableui.facecoins.FacecoinsView.setText(this.dailyCardFacecoinsview, modelFacecoinsText2, modelFacecoinsStyles4TextColorParseColor);
            // The gradient colors come from the styles' backgroundColors list after
            // parseColorsForGradient.
            com.calrirex.configurableui.ViewBackgroundStylerKt.applyBackgroundColors(this.dailyCardForeground, modelStylesParsedColorsStylesBackgroundColors);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyCardTitle, modelTitleText);
            this.dailyCardTitle.setTextColor(modelTitleStyles3ColorParseColor);
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextStyle(this.dailyCardTitle, modelTitleStyles3FontStyleToken);
            // As with the body, the title's token-based color adapter runs after the parsed color.
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextColor(this.dailyCardTitle, modelTitleStyles3TextColorToken, null);

            // Only the aspect ratio from the styles is passed to setSizeConstraints on the root;
            // every other constraint argument is null.
            com.calrirex.configurableui.ViewSizeAdjusterKt.setSizeConstraints(this.mboundView0, null, null, null, null, modelStylesAspectRatio, null, null);
            // Both content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.dailyCardButton.setContentDescription(modelButtonContentDescription);
                this.mboundView0.setContentDescription(modelContentDescription);
            }
        }
        // mCallback3 never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dailyCardButton.setOnClickListener(mCallback3);
        }
        // 0x7 covers a model, handler or full-invalidation change, because the root listener is
        // built from both the handler and the model.
        if ((dirtyFlags & 0x7L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.mboundView0, eventHandler, model);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null ? true : false
        boolean modelNonNull = false;
        // model
        com.calrirex.network.features.templates.Daily model = mModel;
        // model.button
        com.calrirex.network.features.templates.Button modelButton = null;
        // eventHandler
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        // eventHandler != null ? true : false
        boolean eventHandlerNonNull = false;
        // model.button.actions
        java.util.List<com.calrirex.network.features.templates.Action> modelButtonActions = null;
        // model.button.disableAfterTap
        boolean modelButtonDisableAfterTap = false;
        // model.button.metricsProperties
        java.util.Map<java.lang.String,java.lang.Object> modelButtonMetricsProperties = null;
        // model.button != null ? true : false
        boolean modelButtonNonNull = false;



        // Both null checks run before any model access, so a null handler or model never reaches
        // the button lookup.
        eventHandlerNonNull = (eventHandler) != (null);
        modelNonNull = (model) != (null);
        if (eventHandlerNonNull&&modelNonNull) {

            modelButton = model.getButton();
            // getActions runs before the button null check, so it can receive a null button.
            modelButtonActions = com.calrirex.templates.button.ButtonModelAdaptersKt.getActions(modelButton);
            modelButtonNonNull = (modelButton) != (null);

            if(modelButtonNonNull) {

                modelButtonDisableAfterTap = modelButton.getDisableAfterTap();
                modelButtonMetricsProperties = modelButton.getMetricsProperties();

                // Forwards the clicked view with the button's actions, disableAfterTap flag and
                // metrics properties to the handler.
                eventHandler.onClick(callbackArg_0, modelButtonActions, modelButtonDisableAfterTap, modelButtonMetricsProperties);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
