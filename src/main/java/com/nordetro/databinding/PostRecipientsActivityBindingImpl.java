/*
 * Binds the post-recipients screen's views to a view model and an event handler. Eight LiveData
 * fields on the view model drive the visibility and enabled state of the chip bar, search box,
 * progress bar, empty-state views, list and send button, and the search box text flows back into
 * searchQuery. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits, re-reads only the values whose bits
 * are set, and pushes them to the views. Back and send clicks funnel through
 * _internalCallbackOnClick, which reads the current event handler at click time.
 */
package com.nordetro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.InverseBindingListener;

import com.nordetro.R;

/**
 * Implements the callback Listener interface so the two click listeners built in the constructor
 * can call back into this object with a numeric source id.
 */
public class PostRecipientsActivityBindingImpl extends PostRecipientsActivityBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found through this map. The toolbar
        // is placed at index 10 of the bindings array, after indices 0 to 9, which the bound views
        // use.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Only this class touches these five views, so they are private here; the chip bar, its
     * shadow, the list, the no-results text and the send button are handed to the parent
     * constructor instead.
     */
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final EditText searchEditText;
    @NonNull
    private final ProgressBar loadingProgressBar;
    @NonNull
    private final AppCompatImageView noResultsIcon;
    /**
     * Two-way binding for the search box. The text watcher installed in executeBindings calls
     * onChange after each edit, and onChange copies the current text into viewModel.searchQuery.
     * If the view model or its searchQuery is null at that moment, the edit is dropped and nothing
     * else happens.
     */
    private InverseBindingListener searchEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.get()
            //         is viewModel.searchQuery.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel
            com.nordetro.module.home.post.recipients.PostRecipientsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchQuery
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
            // viewModel.searchQuery != null
            boolean viewModelSearchQueryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchQuery = viewModel.searchQuery;

                viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {




                    // setValue must run on the main thread, which is where the text watcher fires.
                    // The new value then reaches onChangeViewModelSearchQuery through the LiveData
                    // registration and sets bit 0x80.
                    viewModelSearchQuery.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the back button and mCallback2 the send button; their ids 1 and 2 are the
     * sourceId values switched on in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PostRecipientsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 11 views. The array is
        // indexed by the layout's binding positions plus the toolbar entry from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PostRecipientsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields, matching ids 0 to 7 used by
        // updateLiveDataRegistration and onFieldChange. bindings[10] is the toolbar, typed here as
        // a LinearLayout.
        super(bindingComponent, root, 8
            , (com.nordetro.module.home.shared.chipbar.ChipBarView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Each bound view's tag is cleared once the view has been located, because the tags were
        // only needed to find it.
        this.chipBar.setTag(null);
        this.chipBarShadow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.searchEditText = (android.widget.EditText) bindings[2];
        this.searchEditText.setTag(null);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[7];
        this.loadingProgressBar.setTag(null);
        this.noResultsIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.noResultsIcon.setTag(null);
        this.noResultsFound.setTag(null);
        this.recyclerView.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.nordetro.generated.callback.OnClickListener(this, 2);
        // Must come last. It sets bit 0x400, the only bit that attaches the click listeners and
        // the text watcher, and it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x400 alone.
                // That is enough, because every mask tested in executeBindings includes 0x400 and
                // one pass therefore rebinds everything. It also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next pass clears the field, including the
            // eventHandler bit 0x100 that executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id: 13 sets the event handler and 42 the view model. Any other id
        // leaves state untouched and returns false, telling the caller this layout has no such
        // variable. A non-null value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.home.post.recipients.PostRecipientsActivity) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.post.recipients.PostRecipientsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.home.post.recipients.PostRecipientsActivity EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x100 lies outside 0x6ff and outside every per-view mask, so a new handler
            // causes no view updates. None are needed, because the click callbacks read
            // mEventHandler afresh on each click.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.home.post.recipients.PostRecipientsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every per-LiveData mask, so swapping the view model makes the next
            // pass re-read all eight LiveData fields and move their observers to the new instance.
            // A null view model unregisters them and binds false, 0 (View.VISIBLE) and null text.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, from 0 for sendButtonEnabled
        // through 7 for searchQuery. Returning true asks the framework to schedule a rebind; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelChipBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNoResultsVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendButtonEnabled, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, is acted on. Setting bit 0x1 makes the
        // next pass refresh only the send button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSearchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChipBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChipBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultsVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNoResultsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches only the setText step, so a query change alone touches no visibility or
     * enabled state.
     */
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // then set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its branch runs, and each is written to a view only under
        // the same mask that filled it.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSendButtonEnabled = null;
        java.lang.Boolean viewModelSendButtonEnabledGet = null;
        java.lang.Boolean viewModelSearchEnabledGet = null;
        com.nordetro.module.home.post.recipients.PostRecipientsViewModel viewModel = mViewModel;
        java.lang.Integer viewModelProgressVisibilityGet = null;
        java.lang.Integer viewModelSearchVisibilityGet = null;
        java.lang.Integer viewModelNoResultsVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelNoResultsVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearchEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchQuery = null;
        java.lang.String viewModelSearchQueryGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSearchVisibility = null;
        java.lang.Integer viewModelContentVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibility = null;
        java.lang.Integer viewModelChipBarVisibilityGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelChipBarVisibility = null;

        com.nordetro.module.home.post.recipients.PostRecipientsActivity eventHandler = mEventHandler;

        // 0x6ff is the union of every LiveData mask. For example, a lone 0x100 from
        // setEventHandler fails this test, and the whole read phase is skipped.
        if ((dirtyFlags & 0x6ffL) != 0) {


            // 0x601 is 0x400 (invalidateAll), 0x200 (new view model) and 0x1 (sendButtonEnabled
            // changed). A pass with only 0x10 set, after searchEnabled emits, fails this test and
            // leaves the send button alone.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendButtonEnabled
                        viewModelSendButtonEnabled = viewModel.sendButtonEnabled;
                    }
                    // Registration repeats on each pass so the observer follows the LiveData
                    // currently on the view model; passing null when there is no view model drops
                    // the old observer.
                    updateLiveDataRegistration(0, viewModelSendButtonEnabled);


                    // getValue can be null before any value is set; safeUnbox below turns a null
                    // Boolean into false.
                    if (viewModelSendButtonEnabled != null) {
                        // read viewModel.sendButtonEnabled.get()
                        viewModelSendButtonEnabledGet = viewModelSendButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendButtonEnabled.get())
                    viewModelSendButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendButtonEnabledGet);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchVisibility
                        viewModelSearchVisibility = viewModel.searchVisibility;
                    }
                    updateLiveDataRegistration(1, viewModelSearchVisibility);


                    if (viewModelSearchVisibility != null) {
                        // read viewModel.searchVisibility.get()
                        viewModelSearchVisibilityGet = viewModelSearchVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchVisibility.get())
                    viewModelSearchVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchVisibilityGet);
            }
            // A null progressVisibility unboxes to 0, which is View.VISIBLE, so the spinner shows
            // until the view model sets a value.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.progressVisibility;
                    }
                    updateLiveDataRegistration(2, viewModelProgressVisibility);


                    if (viewModelProgressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        viewModelProgressVisibilityGet = viewModelProgressVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.get())
                    viewModelProgressVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGet);
            }
            // chipBarVisibility drives both the chip bar and its shadow below, so the two always
            // share one visibility.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chipBarVisibility
                        viewModelChipBarVisibility = viewModel.chipBarVisibility;
                    }
                    updateLiveDataRegistration(3, viewModelChipBarVisibility);


                    if (viewModelChipBarVisibility != null) {
                        // read viewModel.chipBarVisibility.get()
                        viewModelChipBarVisibilityGet = viewModelChipBarVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chipBarVisibility.get())
                    viewModelChipBarVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChipBarVisibilityGet);
            }
            // searchEnabled feeds both the chip bar and the search box, so they are enabled or
            // disabled together.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchEnabled
                        viewModelSearchEnabled = viewModel.searchEnabled;
                    }
                    updateLiveDataRegistration(4, viewModelSearchEnabled);


                    if (viewModelSearchEnabled != null) {
                        // read viewModel.searchEnabled.get()
                        viewModelSearchEnabledGet = viewModelSearchEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchEnabled.get())
                    viewModelSearchEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchEnabledGet);
            }
            // noResultsVisibility is applied to both the icon and the text, so the empty state
            // shows or hides as one unit.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResultsVisibility
                        viewModelNoResultsVisibility = viewModel.noResultsVisibility;
                    }
                    updateLiveDataRegistration(5, viewModelNoResultsVisibility);


                    if (viewModelNoResultsVisibility != null) {
                        // read viewModel.noResultsVisibility.get()
                        viewModelNoResultsVisibilityGet = viewModelNoResultsVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noResultsVisibility.get())
                    viewModelNoResultsVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoResultsVisibilityGet);
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelContentVisibility = viewModel.contentVisibility;
                    }
                    updateLiveDataRegistration(6, viewModelContentVisibility);


                    if (viewModelContentVisibility != null) {
                        // read viewModel.contentVisibility.get()
                        viewModelContentVisibilityGet = viewModelContentVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibility.get())
                    viewModelContentVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityGet);
            }
            // searchQuery is not unboxed; a null value is passed to setText unchanged.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.searchQuery;
                    }
                    updateLiveDataRegistration(7, viewModelSearchQuery);


                    if (viewModelSearchQuery != null) {
                        // read viewModel.searchQuery.get()
                        viewModelSearchQueryGet = viewModelSearchQuery.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0) {

            this.chipBar.setVisibility(viewModelChipBarVisibilityGet);
            this.chipBarShadow.setVisibility(viewModelChipBarVisibilityGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            BindingAdapters.setEnabled(this.chipBar, viewModelSearchEnabledGet);
            this.searchEditText.setEnabled(viewModelSearchEnabledGet);
        }
        // Listeners are attached only on a pass carrying 0x400, which invalidateAll sets; ordinary
        // value changes never re-register them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            // Installs searchEditTextChanged as the only text hook, with no before-change or
            // on-change callbacks. It is attached before setText on the same pass, so text written
            // from searchQuery can itself fire onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextChanged);
            this.sendButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelSearchQueryGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.searchEditText.setVisibility(viewModelSearchVisibilityGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.loadingProgressBar.setVisibility(viewModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.noResultsIcon.setVisibility(viewModelNoResultsVisibilityGet);
            this.noResultsFound.setVisibility(viewModelNoResultsVisibilityGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.recyclerView.setVisibility(viewModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.sendButton.setEnabled(viewModelSendButtonEnabledGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId matches the number given to each OnClickListener: 1 for the back button and 2
        // for the send button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // eventHandler
                com.nordetro.module.home.post.recipients.PostRecipientsActivity eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                // A click that arrives before setEventHandler, or after the handler is set to
                // null, is ignored.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // eventHandler
                com.nordetro.module.home.post.recipients.PostRecipientsActivity eventHandler = mEventHandler;
                // eventHandler != null
                boolean eventHandlerJavaLangObjectNull = false;



                // The handler is read again here rather than cached, so a handler swapped after
                // binding still receives send clicks.
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {




                    eventHandler.onSendClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): viewModel.sendButtonEnabled
        flag 1 (0x2L): viewModel.searchVisibility
        flag 2 (0x4L): viewModel.progressVisibility
        flag 3 (0x8L): viewModel.chipBarVisibility
        flag 4 (0x10L): viewModel.searchEnabled
        flag 5 (0x20L): viewModel.noResultsVisibility
        flag 6 (0x40L): viewModel.contentVisibility
        flag 7 (0x80L): viewModel.searchQuery
        flag 8 (0x100L): eventHandler
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
