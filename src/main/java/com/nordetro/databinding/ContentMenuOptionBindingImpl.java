/*
 * Renders one Button option into a row: title text, icon, enabled state and content description.
 * setOption and setStringProcessor each store their value, set a dirty bit and request a rebind.
 * executeBindings then picks the tapped or default text and icon according to the option's checked
 * state, runs the text through the StringProcessor, and writes the views. Bits 0x1 (processor),
 * 0x2 (option) and 0x4 (full refresh) decide what is recomputed, so a processor change alone
 * rewrites only the title.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.network.features.templates.Button;

public class ContentMenuOptionBindingImpl extends ContentMenuOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, the three slots are the root (0), the icon (1)
        // and the title (2).
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentMenuOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentMenuOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed for changes; onFieldChange accordingly
        // reports no change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the mapped views once they are held in fields.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which satisfies both the 0x6 and 0x7
        // masks, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 36 is the string processor variable and 27 is the option; other ids return false, and a
        // value of the wrong type fails its cast.
        if (36 == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (27 == variableId) {
            setOption((Button) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOption(@Nullable Button Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
            // Snapshots and resets the bits under the lock, so a setter called mid-pass keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String StringUtilTitle = null;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        java.lang.String optionContentDescription = null;
        java.lang.String optionTitleText = null;
        com.calrirex.network.features.templates.Button option = mOption;
        java.lang.String optionTitleTappedText = null;
        java.lang.String optionTitleDefaultText = null;
        boolean optionSelected = false;
        java.lang.String optionIconToken = null;
        boolean optionEnabled = false;
        java.lang.String optionIconTokenTapped = null;
        java.lang.String optionIconTokenDefault = null;
        com.calrirex.network.features.templates.Button.Text optionTitle = null;
        com.calrirex.network.features.templates.Button.IconToken optionIconToken_ = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The content description and enabled state are read only when the option or a full
            // refresh is dirty; otherwise they stay at null and false, but they are not applied
            // either.
            if ((dirtyFlags & 0x6L) != 0 && option != null) {
                    // read option.contentDescription
                    optionContentDescription = option.getContentDescription();
                    // read option.enabled
                    optionEnabled = option.isEnabled();
            }
            // checked is read on any pass with a non-null option, because the title choice depends
            // on it too, even when only the processor changed.
            if (option != null) {
                    // read option.checked
                    optionSelected = option.isChecked();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(optionSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(optionSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (option != null) {
                    // read option.text
                    optionTitle = option.getText();
                    // read option.iconToken
                    optionIconToken_ = option.getIconToken();
                }


                if (optionTitle != null) {
                    // read option.text.tapped
                    optionTitleTappedText = optionTitle.getTapped();
                }


                if (optionTitle != null) {
                    // read option.text.default
                    optionTitleDefaultText = optionTitle.getDefault();
                }


                if (optionIconToken_ != null) {
                    // read option.iconToken.tapped
                    optionIconTokenTapped = optionIconToken_.getTapped();
                }



                if (optionIconToken_ != null) {
                    // read option.iconToken.default
                    optionIconTokenDefault = optionIconToken_.getDefault();
                }

            // Title selection: checked true takes text.tapped and false takes text.default; with
            // no text object the title stays null. For example, checked=true with tapped "Saved"
            // and default "Save" gives "Saved".
            if ((dirtyFlags & 0x7L) != 0) {
                if(optionSelected) {
                    if (optionTitle != null) {
                        // read option.text.tapped
                        optionTitleText = optionTitleTappedText;
                    }
                } else {
                    if (optionTitle != null) {
                        // read option.text.default
                        optionTitleText = optionTitleDefaultText;
                    }
                }
            }
            // The icon token follows the same checked rule over iconToken.tapped and
            // iconToken.default.
            if ((dirtyFlags & 0x6L) != 0) {
                if(optionSelected) {
                    if (optionIconToken_ != null) {
                        // read option.iconToken.tapped
                        optionIconToken = optionIconTokenTapped;
                    }
                } else {
                    if (optionIconToken_ != null) {
                        // read option.iconToken.default
                        optionIconToken = optionIconTokenDefault;
                    }
                }
            }


                // The selected title, possibly null, is passed to process; with no processor, the
                // title view is set to null.
                if (stringProcessor != null) {
                    // read stringProcessor.process(selected title text)
                    StringUtilTitle = stringProcessor.process(optionTitleText);
                }
        }
        // Runs only when the option or a full refresh is dirty; a null option leaves the row
        // disabled, with no icon token and no content description.
        if ((dirtyFlags & 0x6L) != 0) {

            com.calrirex.configurations.bindings.ImageViewBindingAdaptersKt.setIcon(this.iconView, optionIconToken, null);
            this.mboundView0.setEnabled(optionEnabled);
            // setContentDescription needs API level 4, hence the build SDK check.
            if (getBuildSdkInt() >= 4) {
                 this.mboundView0.setContentDescription(optionContentDescription);
            }
        }
        // Any dirty bit rewrites the title; for example, setStringProcessor alone (0x1) re-runs
        // process on the current selection without touching the icon.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, StringUtilTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringProcessor
        flag 1 (0x2L): option
        flag 2 (0x4L): null
        flag 3 (0x8L): option.checked ? option.text.tapped : option.text.default
        flag 4 (0x10L): option.checked ? option.text.tapped : option.text.default
        flag 5 (0x20L): option.checked ? option.iconToken.tapped : option.iconToken.default
        flag 6 (0x40L): option.checked ? option.iconToken.tapped : option.iconToken.default
    flag mapping end*/
}
