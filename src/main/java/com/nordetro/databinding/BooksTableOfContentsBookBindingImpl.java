/*
 * Concrete binding for a book entry whose root view is itself the title TextView. setModel stores
 * the book, marks bit 0 dirty and requests a rebind. executeBindings then reads the book's name
 * and hands it to the library's TextView text adapter.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BooksTableOfContentsBookBindingImpl extends BooksTableOfContentsBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is bound by id alone, so mapBindings needs no id table.
        sViewsWithIds = null;
    }

    public BooksTableOfContentsBookBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, because the root TextView is the only bound view; it becomes title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BooksTableOfContentsBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 1 stands for a full refresh and replaces any pending bits.
                mDirtyFlags = 0x2L;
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
        // 26 matches the property id that setModel reports; any other id returns false.
        if (26 == variableId) {
            setModel((com.calrirex.network.features.templates.TableOfContents.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.calrirex.network.features.templates.TableOfContents.Book Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Snapshot and clear the flags under the lock, so changes made during this pass
            // schedule a new one.
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.TableOfContents.Book model = mModel;
        java.lang.String modelName = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelName null, and that null is still passed to setText
                // instead of the update being skipped.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }


        }
        // Same mask as above: either a new model or a full refresh rewrites the title.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
