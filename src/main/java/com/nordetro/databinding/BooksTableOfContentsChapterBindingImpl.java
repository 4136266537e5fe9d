/*
 * Concrete chapter binding that keeps the title's text and gravity in step with two inputs through
 * separate dirty bits. Bit 0 tracks the chapter, bit 1 the centering flag and bit 2 a full
 * refresh. executeBindings uses mask 0x5 for the text and 0x6 for the gravity, so changing one
 * input leaves the other view property untouched.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BooksTableOfContentsChapterBindingImpl extends BooksTableOfContentsChapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public BooksTableOfContentsChapterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root view is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BooksTableOfContentsChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-refresh bit, and it falls inside both masks used in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 4 match the property ids reported by setModel and setCenterText; an unknown id
        // returns false.
        if (26 == variableId) {
            setModel((com.calrirex.network.features.templates.TableOfContents.Chapter) variable);
        }
        else if (4 == variableId) {
            setCenterText((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.calrirex.network.features.templates.TableOfContents.Chapter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setCenterText(@Nullable java.lang.Boolean CenterText) {
        this.mCenterText = CenterText;
        synchronized(this) {
            // Only bit 1 is set, so the next pass recomputes the gravity but not the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass is picked up by a later one.
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.TableOfContents.Chapter model = mModel;
        java.lang.Boolean centerText = mCenterText;
        java.lang.String modelName = null;
        int centerTextInt17CenterHorizontalContentVerticalCenter8388611ContentVerticalCenter = 0;

        // Mask 0x5 means the chapter changed or a full refresh is pending. For example, after only
        // setCenterText(true) the flags are 0x2, and 0x2 & 0x5 is 0, so the name is not re-read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Mask 0x6 means the centering flag changed or a full refresh is pending. If centerText is
        // true, the gravity is CENTER_HORIZONTAL | CENTER_VERTICAL; if it is false or null, the
        // gravity is START.
        if ((dirtyFlags & 0x6L) != 0) {

                // read centerText, null counts as false
                boolean centerTextValue = safeUnbox(centerText);


                // read centerText ? Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL : Gravity.START
                centerTextInt17CenterHorizontalContentVerticalCenter8388611ContentVerticalCenter = ((centerTextValue) ? (android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL) : (android.view.Gravity.START));
            if((dirtyFlags & 0x6L) != 0) {
                if(centerTextValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // A null chapter leaves modelName null, and that null still goes to setText.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.title.setGravity(centerTextInt17CenterHorizontalContentVerticalCenter8388611ContentVerticalCenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): centerText
        flag 2 (0x4L): null
    flag mapping end*/
}
