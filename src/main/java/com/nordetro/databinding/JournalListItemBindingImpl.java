/*
 * Binds one journal row. The entry's body text fills the title and detail views, and clicks on the
 * row or the delete icon are forwarded to the JournalListPresenter along with the current entry.
 * Setters mark dirty bits and request a rebind. executeBindings rewrites the text only when a new
 * entry or a full refresh is pending, and it attaches the two click listeners only on a full
 * refresh. Both listeners share _internalCallbackOnClick, which tells them apart by the id each
 * was created with and reads the handler and entry at click time.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.network.model.response.JournalResponse;
import com.nordetro.R;
import com.nordetro.module.home.prayerjournal.list.JournalListPresenter;

public class JournalListItemBindingImpl extends JournalListItemBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only middle_container is mapped by id, at index 4. Indices 0 to 3 are the row container,
        // title, detail and delete icon, the views bound to expressions.
        sViewsWithIds.put(R.id.middle_container, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;

    public JournalListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JournalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.deleteIcon.setTag(null);
        this.journalContainer.setTag(null);
        this.journalDetail.setTag(null);
        this.journalTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.nordetro.generated.callback.OnClickListener(this, 2);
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
        // Id 13 sets the event handler and id 45 sets the entry. Any other id returns false.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.prayerjournal.list.JournalListPresenter) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.calrirex.network.model.response.JournalResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.prayerjournal.list.JournalListPresenter EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 appears in no mask tested in executeBindings, so a new handler rewrites no
            // view. The listeners already in place read mEventHandler when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.calrirex.network.model.response.JournalResponse.Data ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches the 0x6 mask, so the body is reread and both text views are
            // rewritten. The click listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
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
        com.nordetro.module.home.prayerjournal.list.JournalListPresenter eventHandler = mEventHandler;
        java.lang.String viewModelBody = null;
        com.calrirex.network.model.response.JournalResponse.Data viewModel = mViewModel;

        // 0x6 is the entry bit plus the full-refresh bit 0x4. With a null entry the body stays
        // null and both text views receive null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                }
        }
        // Only the full-refresh bit 0x4 attaches listeners. This happens on the first pass after
        // construction and after any invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteIcon.setOnClickListener(mCallback39);
            this.journalContainer.setOnClickListener(mCallback38);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalDetail, viewModelBody);
            // journalTitle receives the same body string as journalDetail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journalTitle, viewModelBody);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId 1 comes from the row container's listener and 2 from the delete icon's. Any
        // other value does nothing.
        switch(sourceId) {
            case 1: {
                // eventHandler
                com.nordetro.module.home.prayerjournal.list.JournalListPresenter eventHandler = mEventHandler;
                // viewModel
                com.calrirex.network.model.response.JournalResponse.Data viewModel = mViewModel;
                // eventHandler.onJournalClicked(viewModel)
                boolean eventHandlerJavaLangObjectNull = false;



                // Without a handler the click does nothing. The entry is passed on as it is, even
                // when null.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onJournalClicked(viewModel);
                }
                break;
            }
            case 2: {
                // eventHandler
                JournalListPresenter eventHandler = mEventHandler;
                // viewModel
                JournalResponse.Data viewModel = mViewModel;
                // eventHandler.onJournalDeleteClicked(viewModel)
                boolean eventHandlerJavaLangObjectNull = false;



                // Follows the same null rule as the row click: without a handler the delete click
                // is dropped.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onJournalDeleteClicked(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
