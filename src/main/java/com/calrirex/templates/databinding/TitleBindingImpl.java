/*
 * Binds a Title model to a text view that sits in a card inside a constraint container. It sets
 * padding, colors, text size, icon, marquee, text and click behavior. Each of the five variable
 * setters stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes the flags and clears them under the object lock, and it recomputes only the values
 * whose input bits are set. Bits above the input bits record which branch was chosen, such as read
 * mode or whether a corner radius token is present, so that later steps pick the matching value.
 */
package com.calrirex.templates.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.calrirex.configurableui.ColorParsersKt;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider;
import com.calrirex.configurableui.textview.TextViewStylerKt;
import com.calrirex.configurations.bindings.CardViewBindingAdaptersKt;
import com.calrirex.configurations.bindings.ConstraintLayoutBindingAdaptersKt;
import com.calrirex.configurations.bindings.TextViewBindingAdaptersKt;
import com.calrirex.network.features.templates.Marquee;
import com.calrirex.network.features.templates.Title;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateClickListenerSetterKt;
import com.calrirex.templates.title.TitleBindingAdaptersKt;
import com.calrirex.templates.title.TitleModelAdaptersKt;

import java.util.List;

public class TitleBindingImpl extends TitleBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view needs a lookup by id beyond the three tagged views that mapBindings
     * collects.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty flags
    private long mDirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three is the number of tagged views that mapBindings gathers into the array handed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is container at 0, card at 1 and title text at 2, so the casts must
        // match that indexing.
        super(bindingComponent, root, 0, (TextView) bindings[2], (MaterialCardView) bindings[1],
                (ConstraintLayout) bindings[0]);
        // The layout tags were only needed to find these views, so they are cleared once the views
        // are mapped.
        title.setTag(null);
        titleCardView.setTag(null);
        titleContainer.setTag(null);
        setRootTag(root);
        // Schedules a first pass that binds every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x20, the bit that every mask in executeBindings includes,
            // so the next pass recomputes everything.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object target, int originalIndex) {
        // Always false: the constructor passes zero observed local fields, so no observable change
        // ever arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // True only for the five known variable ids, and any other id is reported as not handled.
        boolean refreshRequired = true;
        if (BR.model == variableId) {
            // Each cast throws ClassCastException if a value of the wrong type is passed for a
            // known id.
            setModel((Title) value);
        } else if (BR.stringProcessor == variableId) {
            setStringProcessor((StringProcessor) value);
        } else if (BR.readMode == variableId) {
            setReadMode((Boolean) value);
        } else if (BR.eventHandler == variableId) {
            setEventHandler((ActionHandler) value);
        } else if (BR.textSizeMultiplierProvider == variableId) {
            setTextSizeMultiplierProvider((TextSizeMultiplierProvider) value);
        } else {
            refreshRequired = false;
        }
        return refreshRequired;
    }

    @Override
    public void setModel(@Nullable Title Model) {
        // The value is stored before the bit is set, so a pass triggered by the rebind request
        // sees both together.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setStringProcessor(@Nullable StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }

    @Override
    public void setReadMode(@Nullable Boolean ReadMode) {
        this.mReadMode = ReadMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.readMode);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setTextSizeMultiplierProvider(@Nullable TextSizeMultiplierProvider TextSizeMultiplierProvider) {
        this.mTextSizeMultiplierProvider = TextSizeMultiplierProvider;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textSizeMultiplierProvider);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // marks new bits for the next pass instead of losing them.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Title model = mModel;
        StringProcessor stringProcessor = mStringProcessor;
        Boolean readMode = mReadMode;
        ActionHandler eventHandler = mEventHandler;
        TextSizeMultiplierProvider provider = mTextSizeMultiplierProvider;

        int titleTextColor = 0;
        boolean hasCornerRadiusToken = false;
        Drawable modelBackground = null;
        String modelFontStyle = null;
        List<List<Integer>> boldRanges = null;
        String modelTextColor = null;
        Title.Styles modelStyles = null;
        String modelProcessedText = null;
        int modelMaxLines = 0;
        int modelGravity = 0;
        String modelContentDescription = null;
        float modelHorizontalBias = 0f;
        boolean modelAutoSize = false;
        boolean modelStrikeThrough = false;
        String modelCornerRadiusToken = null;
        Marquee modelMarquee = null;
        String modelIconImageUrl = null;
        String modelIconToken = null;
        String modelIconAlign = null;
        boolean modelTextBold = false;
        int modelVisibility = 0;

        // From ReadMode
        boolean safeUnBoxReadMode = false;
        float defaultFontSize = 0f;
        float readModeFontSize = 0f;

        // Padding around the text
        boolean hasPadding = false;
        float paddingVertical = 0f;
        float paddingHorizontal = 0f;

        // 0x2b covers model, stringProcessor, eventHandler and full refresh. A lone
        // setEventHandler (0x8) enters this block, but neither inner mask matches, so only the
        // click listener at the end rebinds.
        if ((dirtyFlags & 0x2bL) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                boolean modelNotNull = model != null;
                modelGravity = TitleModelAdaptersKt.getGravity(model);
                modelHorizontalBias = TitleModelAdaptersKt.getHorizontalBias(model);
                // 0x800 or 0x400 records whether the model was present on this pass. Visibility
                // below uses the same test, so a null model hides the container with GONE.
                dirtyFlags |= modelNotNull ? 0x800L : 0x400L;
                if (model != null) {
                    modelContentDescription = model.getContentDescription();
                    modelIconToken = model.getIconToken();
                    modelIconImageUrl = model.getIconImageUrl();
                }
                modelVisibility = modelNotNull ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x23L) != 0) {
                if (model != null) {
                    modelStyles = model.getStyles();
                    boldRanges = model.getBoldRanges();
                }

                if ((dirtyFlags & 0x21L) != 0) {
                    String modelColor = null;
                    if (modelStyles != null) {
                        modelFontStyle = modelStyles.getFontStyleToken();
                        modelTextColor = modelStyles.getTextColorToken();
                        modelAutoSize = modelStyles.getAutoSize();
                        modelMaxLines = modelStyles.getMaxLines();
                        modelCornerRadiusToken = modelStyles.getCornerRadiusToken();
                        modelColor = modelStyles.getColor();
                        modelMarquee = modelStyles.getMarquee();
                        modelStrikeThrough = modelStyles.getStrikeThrough();
                        modelIconAlign = modelStyles.getIconAlign();
                    }
                    modelBackground = TitleModelAdaptersKt.toBackgroundDrawable(modelStyles);
                    hasCornerRadiusToken = modelCornerRadiusToken != null;
                    // The -1 passed as the second argument is used when modelColor is null or
                    // cannot be parsed.
                    titleTextColor = ColorParsersKt.parseColor(modelColor, -1);
                    // 0x80 means a corner radius token was found and 0x40 means none. The padding
                    // checks below read these bits.
                    dirtyFlags |= hasCornerRadiusToken ? 0x80L : 0x40L;
                }

                // The comparison is made on the literal "bold", so a null styles object or a null
                // weight gives false instead of throwing.
                modelTextBold = "bold".equals(modelStyles != null ? modelStyles.getFontWeight() : null);
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            modelProcessedText = TitleModelAdaptersKt.getProcessedText(model, stringProcessor);
        }

        if ((dirtyFlags & 0x35L) != 0) {
            safeUnBoxReadMode = ViewDataBinding.safeUnbox(readMode);
            // 0x200 marks read mode on and 0x100 marks it off. A null readMode unboxes to false
            // and takes 0x100.
            dirtyFlags |= safeUnBoxReadMode ? 0x200L : 0x100L;
        }

        if ((dirtyFlags & 0x300L) != 0 && (dirtyFlags & 0x100L) != 0) {
            // Only the non-read-mode path computes a size, using multiplier 1.0.
            defaultFontSize = TitleModelAdaptersKt.getTextSize(model, getRoot().getContext(), 1.0f);
        }

        // Without a corner radius token, a positive background border radius also needs padding
        if ((dirtyFlags & 0x40L) != 0
                && ViewDataBinding.safeUnbox(modelStyles != null ? modelStyles.getBackgroundBorderRadius() : null) > 0) {
            // Reached only when 0x40 is set, meaning there is no corner radius token, and the
            // background border radius is above zero.
            hasPadding = true;
        }

        if ((dirtyFlags & 0x200L) != 0) {
            float multiplier = provider != null ? provider.getTextSizeMultiplier() : 0f;
            // A null provider makes the multiplier 0f, and that value is passed through unchanged
            // to getTextSize.
            readModeFontSize = TitleModelAdaptersKt.getTextSize(model, getRoot().getContext(), multiplier);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            if (hasCornerRadiusToken) {
                // A corner radius token also turns padding on. For example, a token with no border
                // radius still gives space_tiny vertical and space_small horizontal padding.
                hasPadding = true;
            }
            dirtyFlags |= hasPadding ? (0x2000L | 0x8000L) : (0x1000L | 0x4000L);
            paddingVertical = hasPadding ? title.getResources().getDimension(R.dimen.space_tiny) : 0f;
            paddingHorizontal = hasPadding ? title.getResources().getDimension(R.dimen.space_small) : 0f;
        }

        float modelTextSize = 0f;
        if ((dirtyFlags & 0x35L) != 0) {
            // Example: setReadMode(true) alone sets 0x4, which matches 0x35. This sets 0x200,
            // computes readModeFontSize from the provider multiplier and applies it at the text
            // size step, while the model block at 0x21 is skipped.
            modelTextSize = safeUnBoxReadMode ? readModeFontSize : defaultFontSize;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setPaddingStart(title, paddingHorizontal);
            ViewBindingAdapter.setPaddingEnd(title, paddingHorizontal);
            ViewBindingAdapter.setPaddingTop(title, paddingVertical);
            ViewBindingAdapter.setPaddingBottom(title, paddingVertical);
            ViewBindingAdapter.setBackground(title, modelBackground);
            title.setTextColor(titleTextColor);
            title.setGravity(modelGravity);
            TextViewBindingAdaptersKt.setTextStyle(title, modelFontStyle);
            TextViewStylerKt.setStrikeThruText(title, modelStrikeThrough);
            com.calrirex.templates.TextViewBindingAdaptersKt.setMarquee(title, modelMarquee);
            TextViewBindingAdaptersKt.setAutoSizeText(title, modelAutoSize, modelMaxLines, TextUtils.TruncateAt.END);
            TitleBindingAdaptersKt.setIcon(title, modelIconToken, modelIconImageUrl, modelIconAlign);
            // This runs after the plain setTextColor call, so the token-based color is applied
            // last.
            TextViewBindingAdaptersKt.setTextColor(title, modelTextColor, null);

            ConstraintLayoutBindingAdaptersKt.setHorizontalBias(titleCardView, modelHorizontalBias);
            CardViewBindingAdaptersKt.setShape(titleCardView, modelCornerRadiusToken);
            titleContainer.setVisibility(modelVisibility);

            // The content description is applied only on API level 4 and up.
            if (getBuildSdkInt() >= 4) {
                title.setContentDescription(modelContentDescription);
            }
        }

        if ((dirtyFlags & 0x35L) != 0) {
            TextViewBindingAdapter.setTextSize(title, modelTextSize);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // Only 0x24 (readMode or full refresh) reaches this. A model change alone leaves the
            // typeface as it was.
            TextViewStylerKt.setTypeface(title, safeUnBoxReadMode);
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // The bold ranges and bold weight come from the 0x23 block above, so this step must
            // stay under the same mask to avoid passing stale nulls.
            TextViewStylerKt.setTextWithBoldRanges(title, modelProcessedText, boldRanges, modelTextBold);
        }

        if ((dirtyFlags & 0x29L) != 0) {
            // Both the handler and the model feed the listener, so a change to either one (0x29)
            // rebinds it.
            TemplateClickListenerSetterKt.setTemplateClickListener(title, eventHandler, model);
        }
    }
}
