/*
 * Pushes a Subtitle model onto a TextView. It sets the text as run through the StringProcessor,
 * plus colour, gravity, visibility, font, marquee, auto-size, text size, typeface and a click
 * listener. Each of the five setters stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings then uses bit masks over those flags to recompute only the
 * values whose inputs changed, and applies them to the view. Read mode picks between a text size
 * scaled by the provider's multiplier and one scaled by 1, and it also drives the typeface.
 */
package com.calrirex.templates.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calrirex.configurableui.ColorParsersKt;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider;
import com.calrirex.configurableui.textview.TextViewStylerKt;
import com.calrirex.configurations.bindings.TextViewBindingAdaptersKt;
import com.calrirex.network.features.templates.Marquee;
import com.calrirex.network.features.templates.Subtitle;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.TemplateClickListenerSetterKt;
import com.calrirex.templates.subtitle.SubtitleModelAdaptersKt;

public class SubtitleBindingImpl extends SubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 model, 0x2 string processor, 0x4 read mode, 0x8 event handler, 0x10
     * size-multiplier provider and 0x20 full invalidation. executeBindings adds 0x40 or 0x80 for
     * read mode off or on, and 0x200 or 0x100 for text present or null, but only in its local
     * copy.
     */
    private long mDirtyFlags = -1L;

    public SubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the only mapped view and becomes the subtitle TextView. A localFieldCount of
     * 0 means no observable fields are watched, so onFieldChange has nothing to handle.
     */
    private SubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[0]
            );
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set. Every input-driven mask includes 0x20, and the read-mode
                // branch bits 0x40 and 0x80 follow from the 0x35 group, so one pass reapplies
                // everything.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, leaving the value unapplied. A
        // value of the wrong type for a known id fails its cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Subtitle) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.readMode == variableId) {
            setReadMode((java.lang.Boolean) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.textSizeMultiplierProvider == variableId) {
            setTextSizeMultiplierProvider((com.calrirex.configurableui.textview.TextSizeMultiplierProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Subtitle Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setReadMode(@Nullable java.lang.Boolean ReadMode) {
        this.mReadMode = ReadMode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.readMode);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setTextSizeMultiplierProvider(@Nullable com.calrirex.configurableui.textview.TextSizeMultiplierProvider TextSizeMultiplierProvider) {
        this.mTextSizeMultiplierProvider = TextSizeMultiplierProvider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textSizeMultiplierProvider);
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
        Subtitle model = mModel;
        StringProcessor stringProcessor = mStringProcessor;
        java.lang.Boolean readMode = mReadMode;
        ActionHandler eventHandler = mEventHandler;
        TextSizeMultiplierProvider textSizeMultiplierProvider = mTextSizeMultiplierProvider;
        int modelGravity = 0;
        String modelText = null;
        Subtitle.Styles modelStyles = null;
        boolean modelTextJavaLangObjectNull = false;
        String modelStylesFontStyleToken = null;
        String modelStylesColor = null;
        String modelStylesTextColorToken = null;
        Marquee modelStylesMarquee = null;
        boolean modelStylesAutoSize = false;
        int modelStylesMaxLines = 0;
        int modelTextVisibility = 0;
        int modelStylesColorParsed = 0;
        String processedText = null;
        boolean readModeUnboxed = false;
        float textSizeMultiplier = 0;
        float modelTextSizeMultipliedByOne = 0;
        float modelTextSizeMultiplied = 0;
        float resolvedTextSize = 0;

        if ((dirtyFlags & 0x2bL) != 0) {
            // The 0x2b test also admits string-processor and event-handler changes, but the
            // model's text and styles are reread only for model changes or full invalidation
            // (0x21).
            if ((dirtyFlags & 0x21L) != 0) {

                    // This runs before the null check, so getGravity receives the model even when
                    // it is null.
                    modelGravity = SubtitleModelAdaptersKt.getGravity(model);
                    if (model != null) {
                        // read model.text
                        modelText = model.getText();
                        // read model.styles
                        modelStyles = model.getStyles();
                    }
                    // read model.text != null
                    modelTextJavaLangObjectNull = (modelText) != (null);
                if((dirtyFlags & 0x21L) != 0) {
                    if(modelTextJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    if (modelStyles != null) {
                        modelStylesFontStyleToken = modelStyles.getFontStyleToken();
                        modelStylesColor = modelStyles.getColor();
                        modelStylesTextColorToken = modelStyles.getTextColorToken();
                        modelStylesMarquee = modelStyles.getMarquee();
                        modelStylesAutoSize = modelStyles.getAutoSize();
                        modelStylesMaxLines = modelStyles.getMaxLines();
                    }
                    // read model.text != null ? View.VISIBLE : View.GONE
                    modelTextVisibility = ((modelTextJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                    // unparseable colors fall back to white (-1)
                    modelStylesColorParsed = ColorParsersKt.parseColor(modelStylesColor, -1);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                // This is recomputed when the model or the string processor changes;
                // getProcessedText takes both, so changing only the processor reprocesses the
                // current model's text.
                processedText = SubtitleModelAdaptersKt.getProcessedText(model, stringProcessor);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                // safeUnbox turns a null read mode into false, so an unset flag behaves as read
                // mode off.
                readModeUnboxed = ViewDataBinding.safeUnbox(readMode);
            if((dirtyFlags & 0x35L) != 0) {
                if(readModeUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // With read mode off, 0x40 is set, so only the size with multiplier 1.0 is computed; the
        // scaled branch below runs only under 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                    modelTextSizeMultipliedByOne = SubtitleModelAdaptersKt.getTextSize(model, getRoot().getContext(), 1.0F);
            }
        }
        // Example: setReadMode(true) alone gives flags 0x4. That passes the 0x35 test, adds 0x80,
        // reads the provider's multiplier and computes the scaled size. The 0x21 and 0x23 groups
        // are skipped, so colour, styles and text stay as they were.
        if ((dirtyFlags & 0x80L) != 0) {

                if (textSizeMultiplierProvider != null) {
                    textSizeMultiplier = textSizeMultiplierProvider.getTextSizeMultiplier();
                }
                modelTextSizeMultiplied = SubtitleModelAdaptersKt.getTextSize(model, getRoot().getContext(), textSizeMultiplier);
        }
        if ((dirtyFlags & 0x35L) != 0) {
                // only the read mode honours the text size multiplier
                resolvedTextSize = ((readModeUnboxed) ? (modelTextSizeMultiplied) : (modelTextSizeMultipliedByOne));
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, processedText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.subtitle.setTextColor(modelStylesColorParsed);
            this.subtitle.setGravity(modelGravity);
            // Visibility follows model.text, not processedText: a null model.text gives GONE.
            this.subtitle.setVisibility(modelTextVisibility);
            TextViewBindingAdaptersKt.setTextStyle(this.subtitle, modelStylesFontStyleToken);
            com.calrirex.templates.TextViewBindingAdaptersKt.setMarquee(this.subtitle, modelStylesMarquee);
            TextViewBindingAdaptersKt.setAutoSizeText(this.subtitle, modelStylesAutoSize, modelStylesMaxLines, TextUtils.TruncateAt.END);
            TextViewBindingAdaptersKt.setTextColor(this.subtitle, modelStylesTextColorToken, null);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Applied when read mode, the multiplier provider, the model or full invalidation is
            // dirty, since any of them can change the resolved size.
            TextViewBindingAdapter.setTextSize(this.subtitle, resolvedTextSize);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // 0x24 lies within 0x35, so readModeUnboxed has already been computed when it is used
            // here.
            TextViewStylerKt.setTypeface(this.subtitle, readModeUnboxed);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Rebound when the model, the handler or full invalidation is dirty, because the
            // listener is built from both the handler and the model.
            TemplateClickListenerSetterKt.setTemplateClickListener(this.subtitle, eventHandler, model);
        }
    }
}
