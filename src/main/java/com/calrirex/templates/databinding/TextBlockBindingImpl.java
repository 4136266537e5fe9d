/*
 * Turns a TextBlock model and three helper objects into the state of a checkable text view inside
 * a ConstraintLayout, and forwards parts of the model to nested title and subtitle bindings. Each
 * setter stores its value, raises a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits under a lock, recomputes only the values whose inputs changed, applies
 * them, and then runs the nested bindings. The checked state flows both ways: the view is set from
 * model.checked, and a listener copies user toggles back into the model.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.calrirex.network.features.templates.TextBlock;
import com.calrirex.templates.BR;

public class TextBlockBindingImpl extends TextBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound views. View 0, the root, hosts the title and subtitle layouts in binding
        // slots 2 and 3, which the private constructor casts to TitleBinding and SubtitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title", "subtitle"},
            new int[] {2, 3},
            new int[] {com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.subtitle});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener textBlockTextviewandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the text view reports a checked change. It reads the view's current state and
        // writes it into whatever model is set at that moment. With no model it does nothing, so
        // toggles made before setModel are stored in no model.
        @Override
        public void onChange() {
            // Inverse of model.checked
            boolean modelChecked = textBlockTextview.isChecked();
            // Inverse of model
            TextBlock modelGetModel = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (modelGetModel) != (null);
            if (modelJavaLangObjectNull) {


                modelGetModel.setChecked(((boolean) (modelChecked)));
            }
        }
    };

    public TextBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills four slots: 0 is the root layout, 1 the
        // text view, 2 the title binding and 3 the subtitle binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, which onFieldChange numbers 0 for the subtitle and
        // 1 for the title.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.databinding.SubtitleBinding) bindings[3]
            , (com.calrirex.configurableui.textview.CheckableTextView) bindings[1]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        // Registers each nested binding as contained by this one, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.textBlockSubtitle);
        this.textBlockTextview.setTag(null);
        setContainedBinding(this.textBlockTitle);
        setRootTag(root);
        // Marks everything dirty so the first pass applies every value and also registers the
        // checked-change listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-refresh bit 0x40. Every mask in
                // executeBindings contains 0x40 except the two read-mode size masks, and the
                // read-mode test then sets one of those. The nested bindings are invalidated as
                // well.
                mDirtyFlags = 0x40L;
        }
        textBlockTitle.invalidateAll();
        textBlockSubtitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result also counts pending work in the nested title and subtitle bindings, not
            // just this binding's own bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textBlockTitle.hasPendingBindings()) {
            return true;
        }
        if (textBlockSubtitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes each known BR id to its typed setter. A value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.TextBlock) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.textSizeMultiplierProvider == variableId) {
            setTextSizeMultiplierProvider((com.calrirex.configurableui.textview.TextSizeMultiplierProvider) variable);
        }
        else {
            // Unknown ids change nothing and return false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.TextBlock Model) {
        // Bit 0x4 appears in every mask except the string-processor mask 0x48 and the listener
        // mask 0x40. A new model therefore refreshes text, styles, size, click handling and the
        // nested bindings, and requestRebind only schedules that pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x8 reaches only the processed text (mask 0x4c) and the nested string processors
            // (mask 0x48).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x10 only re-runs the click listener setup on the root (mask 0x54).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setTextSizeMultiplierProvider(@Nullable com.calrirex.configurableui.textview.TextSizeMultiplierProvider TextSizeMultiplierProvider) {
        this.mTextSizeMultiplierProvider = TextSizeMultiplierProvider;
        synchronized(this) {
            // Bit 0x20 feeds the read-mode branch (mask 0x64), so the text size is recomputed with
            // the provider's multiplier.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textSizeMultiplierProvider);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the nested title and subtitle bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        textBlockTitle.setLifecycleOwner(lifecycleOwner);
        textBlockSubtitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A nested binding raises its bit only for a BR._all change. Any other field id, or an
        // unknown slot, returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextBlockSubtitle((com.calrirex.templates.databinding.SubtitleBinding) object, fieldId);
            case 1 :
                return onChangeTextBlockTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextBlockSubtitle(com.calrirex.templates.databinding.SubtitleBinding textBlockSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextBlockTitle(com.calrirex.templates.databinding.TitleBinding textBlockTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during this pass
        // raises fresh bits and gets its own later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        int textBlockTextviewGetTextColorInt = 0;
        com.calrirex.network.features.templates.TextBlock.Styles modelGetStyles = null;
        java.lang.String modelStylesFontStyleToken = null;
        int textBlockTextviewVisibility = 0;
        com.calrirex.network.features.templates.Subtitle modelGetSubtitle = null;
        java.lang.String modelStylesColor = null;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.network.features.templates.TextBlock model = mModel;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        boolean modelChecked = false;
        boolean readMode = false;
        int modelGravity = 0;
        java.lang.String modelProcessedText = null;
        boolean modelTextJavaLangObjectNull0 = false;
        com.calrirex.network.features.templates.Title modelTitle = null;
        com.calrirex.configurableui.textview.TextSizeMultiplierProvider textSizeMultiplierProvider = mTextSizeMultiplierProvider;
        java.lang.String modelTextColorToken0 = null;
        float textSizeMultiplierProviderTextSizeMultiplier = 0;
        float modelTextSizeWithMultiplier = 0;
        float modelTextSizeDefault = 0;
        float modelTextSize = 0;
        java.lang.Float modelAspectRatio = null;

        // 0x7c is the union of the variable bits 0x4 through 0x40, so the model is not read when
        // only nested-binding bits are set.
        if ((dirtyFlags & 0x7cL) != 0) {


            if ((dirtyFlags & 0x44L) != 0) {

                    // With a null model, checked, title, text, subtitle and styles keep their
                    // defaults. The text view then becomes GONE, and the nested bindings receive
                    // null models.
                    if (model != null) {
                        // read model.checked
                        modelChecked = model.isChecked();
                        // read model.title
                        modelTitle = model.getTitle();
                        // read model.text
                        modelText = model.getText();
                        // read model.subtitle
                        modelGetSubtitle = model.getSubtitle();
                        // read model.styles
                        modelGetStyles = model.getStyles();
                    }


                    // getGravity is called even when the model is null, so it must accept null.
                    // The same holds for getProcessedText and getTextSize below.
                    modelGravity = com.calrirex.templates.textblock.TextBlockModelAdaptersKt.getGravity(model);
                    // if text != null
                    modelTextJavaLangObjectNull0 = (modelText) != (null);
                if((dirtyFlags & 0x44L) != 0) {
                    if(modelTextJavaLangObjectNull0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Without styles, the color string stays null, and parseColor receives null.
                if (modelGetStyles != null) {
                    // read model.styles.fontStyleToken
                    modelStylesFontStyleToken = modelGetStyles.getFontStyleToken();
                    // read model.styles.color
                    modelStylesColor = modelGetStyles.getColor();
                    // read model.styles.textColorToken
                    modelTextColorToken0 = modelGetStyles.getTextColorToken();
                    // read model.styles.aspectRatio
                    modelAspectRatio = modelGetStyles.getAspectRatio();
                }


                    // text != null ? View.VISIBLE : View.GONE
                    textBlockTextviewVisibility = ((modelTextJavaLangObjectNull0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.calrirex.configurableui.ColorParsersKt.parseColor(model.styles.color, android.graphics.Color.WHITE)
                    textBlockTextviewGetTextColorInt = com.calrirex.configurableui.ColorParsersKt.parseColor(modelStylesColor, android.graphics.Color.WHITE);
            }

            // Mask 0x64 covers a model change and a multiplier provider change. Exactly one of
            // 0x100 or 0x80 is set here, and a null model counts as read mode off.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.readMode
                        readMode = model.getReadMode();
                    }

                    if( readMode ) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        }

        // Processed text depends on both the model and the string processor, so a change to either
        // one (0x4 or 0x8) recomputes it.
        if ((dirtyFlags & 0x4cL) != 0) {

                // read com.calrirex.templates.textblock.TextBlockModelAdaptersKt.getProcessedText(model, stringProcessor)
                modelProcessedText = com.calrirex.templates.textblock.TextBlockModelAdaptersKt.getProcessedText(model, stringProcessor);
        }

        // Example: with read mode on and a provider returning 1.5, the call is getTextSize(model,
        // context, 1.5). With read mode off, the next branch passes 1.0 instead.
        if ((dirtyFlags & 0x100L) != 0) {

                if (textSizeMultiplierProvider != null) {
                    // read textSizeMultiplierProvider.textSizeMultiplier
                    textSizeMultiplierProviderTextSizeMultiplier = textSizeMultiplierProvider.getTextSizeMultiplier();
                }
                modelTextSizeWithMultiplier = com.calrirex.templates.textblock.TextBlockModelAdaptersKt.getTextSize(model, getRoot().getContext(), textSizeMultiplierProviderTextSizeMultiplier);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                modelTextSizeDefault = com.calrirex.templates.textblock.TextBlockModelAdaptersKt.getTextSize(model, getRoot().getContext(), 1.0f);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // readMode ? text size scaled by the provider's multiplier : unscaled text size
                modelTextSize = ((readMode) ? (modelTextSizeWithMultiplier) : (modelTextSizeDefault));
        }

        // Rebuilds the root's click listener whenever the model or the event handler changes.
        if ((dirtyFlags & 0x54L) != 0) {

                com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.mboundView0, eventHandler, model);
        }
        // The readMode used in this block was computed in the 0x64 branch. That branch always runs
        // when this one does, because both masks contain 0x4 and 0x40.
        if ((dirtyFlags & 0x44L) != 0) {

                com.calrirex.configurableui.ViewSizeAdjusterKt.setSizeConstraints(this.mboundView0, null, null, null, null, modelAspectRatio, null, null);
                this.textBlockSubtitle.setModel(modelGetSubtitle);
                this.textBlockSubtitle.setReadMode(readMode);
                this.textBlockTextview.setTextColor(textBlockTextviewGetTextColorInt);
                this.textBlockTextview.setGravity(modelGravity);
                this.textBlockTextview.setVisibility(textBlockTextviewVisibility);
                // Read mode controls clickability, checkability, typeface and the nested read mode
                // together. Only a model in read mode lets the user toggle the text.
                this.textBlockTextview.setClickable(readMode);
                this.textBlockTextview.setCheckable(readMode);
                this.textBlockTextview.setChecked(modelChecked);
                com.calrirex.configurableui.textview.TextViewStylerKt.setTypeface(this.textBlockTextview, readMode);
                com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextStyle(this.textBlockTextview, modelStylesFontStyleToken);
                // Runs after the parsed color was set a few lines above, so this token-based call
                // is the last color change made to the view in this pass.
                com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextColor(this.textBlockTextview, modelTextColorToken0, null);
                this.textBlockTitle.setModel(modelTitle);
                this.textBlockTitle.setReadMode(readMode);
        }
        // Both nested bindings receive the same string processor.
        if ((dirtyFlags & 0x48L) != 0) {

                this.textBlockSubtitle.setStringProcessor(stringProcessor);
                this.textBlockTitle.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBlockTextview, modelProcessedText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textBlockTextview, modelTextSize);
        }
        // Registers the listener only on a full refresh, not on each model change. It can stay
        // registered because it reads mModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

                com.calrirex.configurableui.textview.CheckableTextViewBindingAdapter.setOnCheckedChangeListeners(this.textBlockTextview, null, textBlockTextviewandroidCheckedAttrChanged);
        }
        // Runs the nested bindings after their variables were set above, so they render values
        // from this same pass.
        executeBindingsOn(textBlockTitle);
        executeBindingsOn(textBlockSubtitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textBlockSubtitle
        flag 1 (0x2L): textBlockTitle
        flag 2 (0x4L): model
        flag 3 (0x8L): stringProcessor
        flag 4 (0x10L): eventHandler
        flag 5 (0x20L): textSizeMultiplierProvider
        flag 6 (0x40L): null
        flag 7 (0x80L): model.readMode is false
        flag 8 (0x100L): model.readMode is true
        flag 9 (0x200L): model.text is null
        flag 10 (0x400L): model.text is not null
    flag mapping end*/
}
