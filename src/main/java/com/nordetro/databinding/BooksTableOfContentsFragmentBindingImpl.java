/*
 * Binds a table-of-contents screen layout to two variables, a TableOfContents model and a click
 * listener, and records what changed in a dirty-flag bit set. setModel and setEventHandler store
 * their value, set their own bit and ask for a rebind, while invalidateAll sets a separate bit
 * that stands for everything. executeBindings later takes and clears the bits under the instance
 * lock and updates only the views tied to the bits it found. The model drives the visibility of
 * the book list and book title and the gravity of the chapter title, and the listener goes to the
 * close and done buttons.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordetro.R;

public class BooksTableOfContentsFragmentBindingImpl extends BooksTableOfContentsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by layout id and stored at slots 6 to
        // 10 of the 11-slot bindings array; slots 0 to 5 hold the views the constructor keeps in
        // bound fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.headerBarrier, 7);
        sViewsWithIds.put(R.id.tableOfContentsContainer, 8);
        sViewsWithIds.put(R.id.chapterRecyclerView, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BooksTableOfContentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array of 11 views, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BooksTableOfContentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.view.View) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.bookRecyclerView.setTag(null);
        this.bookTitle.setTag(null);
        this.chapterTitle.setTag(null);
        this.closeButton.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first executeBindings pass apply every binding,
        // even before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full refresh, and it is part of both masks that
                // executeBindings tests, 0x5 and 0x6, so every view update runs; overwriting any
                // other bits loses nothing because 0x4 covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 is routed to setModel and 13 to setEventHandler; any other id returns
        // false so the caller knows nothing was applied, and an object of the wrong type for a
        // matched id fails the cast with ClassCastException.
        if (26 == variableId) {
            setModel((com.calrirex.network.features.templates.TableOfContents) variable);
        }
        else if (13 == variableId) {
            setEventHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.TableOfContents Model) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // model; bit 0x1 then selects only the model-driven views.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable android.view.View.OnClickListener EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 selects only the two button listeners and leaves the model-driven views
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
            // Copying and zeroing the flags in one locked step means a setter that runs while
            // bindings execute sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.TableOfContents model = mModel;
        int modelIsSingleBookViewVisibleGoneBookRecyclerViewAndroidVisibilityBookRecyclerViewAndroidVisibilityGoneBookTitleAndroidVisibilityBookTitleAndroidVisibilityGoneChapterTitleAndroidLayoutGravityChapterTitleAndroidLayoutGravityCenterChapterTitleAndroidLayoutGravityStart = 0;
        android.view.View.OnClickListener eventHandler = mEventHandler;
        boolean modelIsSingleBook = false;
        int modelIsSingleBookViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves modelIsSingleBook false, so the book views stay VISIBLE and
                // the chapter title gets START|LEFT gravity.
                if (model != null) {
                    // read model.isSingleBook()
                    modelIsSingleBook = model.isSingleBook();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsSingleBook) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.isSingleBook() ? View.GONE : View.VISIBLE
                modelIsSingleBookViewGONE = ((modelIsSingleBook) ? (View.GONE) : (View.VISIBLE));
                // read model.isSingleBook() ? Gravity.CENTER : Gravity.START|Gravity.LEFT
                modelIsSingleBookViewVisibleGoneBookRecyclerViewAndroidVisibilityBookRecyclerViewAndroidVisibilityGoneBookTitleAndroidVisibilityBookTitleAndroidVisibilityGoneChapterTitleAndroidLayoutGravityChapterTitleAndroidLayoutGravityCenterChapterTitleAndroidLayoutGravityStart = ((modelIsSingleBook) ? (android.view.Gravity.CENTER) : (android.view.Gravity.START|android.view.Gravity.LEFT));
        }
        // Example: setModel with isSingleBook true sets 0x1, and 0x1 & 0x5 is nonzero, so the book
        // list and book title become GONE and the chapter title is centred; 0x1 & 0x6 is 0, so the
        // button listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bookRecyclerView.setVisibility(modelIsSingleBookViewGONE);
            this.bookTitle.setVisibility(modelIsSingleBookViewGONE);
            this.chapterTitle.setGravity(modelIsSingleBookViewVisibleGoneBookRecyclerViewAndroidVisibilityBookRecyclerViewAndroidVisibilityGoneBookTitleAndroidVisibilityBookTitleAndroidVisibilityGoneChapterTitleAndroidLayoutGravityChapterTitleAndroidLayoutGravityCenterChapterTitleAndroidLayoutGravityStart);
        }
        // Mask 0x6 matches a new handler or a full refresh; a null handler is set as it is,
        // leaving both buttons with no listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.closeButton.setOnClickListener(eventHandler);
            this.doneButton.setOnClickListener(eventHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
