/*
 * Keeps the web view screen's views in step with a WebViewViewModel by recording what changed as
 * bits in mDirtyFlags and applying only the matching view updates in executeBindings. Setting the
 * view model or event handler, or a change in one of six observed LiveData values, sets a bit and
 * asks for a rebind. executeBindings snapshots and clears the mask, re-reads the affected values,
 * re-registers LiveData observers and pushes visibility, text, HTML or URL into the views. Reload
 * clicks go through mCallback34 to _internalCallbackOnClick, which calls the current handler's
 * onReloadClicked.
 */
package com.nordetro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordetro.BR;
import com.nordetro.R;

public class WebViewFragmentBindingImpl extends WebViewFragmentBinding implements com.nordetro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 is found by view id rather than by a binding tag, which is why the constructor
        // never clears skipButton's tag.
        sViewsWithIds.put(R.id.skip_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks root and fills a 7-element array, indices 0 to 6, that the private
     * constructor unpacks by position.
     */
    public WebViewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching cases 0 to 5 in onFieldChange;
        // array positions are 0 root, 1 web view, 2 back button, 3 error text, 4 reload button, 5
        // progress bar, 6 skip button.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.webkit.WebView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views, leaving their tag slots free.
        this.backButton.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.reloadButton.setTag(null);
        this.webView.setTag(null);
        // Tags root with this binding so a later lookup of the binding from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback34 = new com.nordetro.generated.callback.OnClickListener(this, 1);
        // Starts from a full rebind so every view is filled before the first frame the binding
        // draws.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 appears in every mask tested in executeBindings, so it forces every
                // block to run; for example, 0x100 & 0x1a0 = 0x100, which is non-zero. It is also
                // the only bit that attaches the reload listener.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 42 are the only ids this binding accepts; any other id returns false so the
        // caller can tell the variable doesn't belong to this layout.
        if (13 == variableId) {
            setEventHandler((com.nordetro.module.webview.WebViewFragment) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.webview.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable com.nordetro.module.webview.WebViewFragment EventHandler) {
        // Bit 0x40 is in no mask of executeBindings, so a new handler redraws nothing; the click
        // path reads mEventHandler when the click arrives.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.nordetro.module.webview.WebViewViewModel ViewModel) {
        // Bit 0x80 is in every mask except the listener-only one, so a new view model re-reads all
        // six LiveData values plus the error text and moves the observers onto the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 html, 1 errorVisibility,
        // 2 url, 3 webViewVisibility, 4 progressVisibility, 5 closeButtonVisibility. A true return
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetHtml((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWebViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCloseButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetHtml(androidx.lifecycle.LiveData<java.lang.String> ViewModelGetHtml, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates both the url read and the loadUrl call, so a url change reloads the page
     * without redrawing HTML.
     */
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWebViewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCloseButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change arriving while views are
        // updated sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.module.webview.WebViewFragment eventHandler = mEventHandler;
        int viewModelErrorVisibilityInt = 0;
        int viewModelProgressVisibilityInt = 0;
        java.lang.String viewModelErrorText = null;
        com.nordetro.module.webview.WebViewViewModel viewModel = mViewModel;
        int viewModelWebViewVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetHtml = null;
        java.lang.String viewModelHtml = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUrl = null;
        int viewModelCloseButtonVisibilityInt = 0;
        java.lang.String viewModelUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCloseButtonVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWebViewVisibilityValue = null;
        java.lang.String viewModelGetHtmlValue = null;

        // 0x1bf is every bit except 0x40, so a change to the event handler alone skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each block fires on its own LiveData bit or on bits 7 and 8; a url change sets 0x4,
            // and 0x4 & 0x184 is non-zero while 0x4 & 0x181 is 0, so only the url is re-read.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel->getHtml
                        viewModelGetHtml = viewModel.getHtml();
                    }
                    // Registration runs even with a null LiveData, which drops the slot 0 observer
                    // left from an earlier view model; a different LiveData replaces the old
                    // observer.
                    updateLiveDataRegistration(0, viewModelGetHtml);


                    if (viewModelGetHtml != null) {
                        // read viewModel.html.getValue()
                        viewModelGetHtmlValue = viewModelGetHtml.getValue();
                    }
                    viewModelHtml = viewModelGetHtmlValue;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibilityValue = viewModel.getErrorVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelErrorVisibilityValue);


                    if (viewModelErrorVisibilityValue != null) {
                        // read viewModel.errorVisibility.getValue()
                        viewModelErrorVisibilityInt = ViewDataBinding.safeUnbox(viewModelErrorVisibilityValue.getValue());
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    updateLiveDataRegistration(2, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGetValue = viewModelUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webViewVisibility
                        viewModelWebViewVisibilityValue = viewModel.getWebViewVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelWebViewVisibilityValue);


                    if (viewModelWebViewVisibilityValue != null) {
                        // read viewModel.webViewVisibility.getValue()
                        viewModelWebViewVisibilityInt = ViewDataBinding.safeUnbox(viewModelWebViewVisibilityValue.getValue());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibilityValue = viewModel.getProgressVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelProgressVisibilityValue);


                    if (viewModelProgressVisibilityValue != null) {
                        // read viewModel.progressVisibility.getValue()
                        viewModelProgressVisibilityInt = ViewDataBinding.safeUnbox(viewModelProgressVisibilityValue.getValue());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButtonVisibility
                        viewModelCloseButtonVisibilityValue = viewModel.getCloseButtonVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelCloseButtonVisibilityValue);


                    if (viewModelCloseButtonVisibilityValue != null) {
                        // read viewModel.closeButtonVisibility.getValue()
                        viewModelCloseButtonVisibilityInt = ViewDataBinding.safeUnbox(viewModelCloseButtonVisibilityValue.getValue());
                    }
            }
            // getErrorText returns a plain String, not LiveData, so the text is re-read only when
            // bit 7 or 8 is set; a change inside the view model alone leaves the shown text stale.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorText()
                        viewModelErrorText = viewModel.getErrorText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            this.backButton.setVisibility(viewModelCloseButtonVisibilityInt);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            this.errorText.setVisibility(viewModelErrorVisibilityInt);
            // The reload button shares errorVisibility, so it appears and hides together with the
            // error text.
            this.reloadButton.setVisibility(viewModelErrorVisibilityInt);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelProgressVisibilityInt);
        }
        // The listener is attached only on a full rebind; it is one shared instance that reads the
        // handler at click time, so swapping the view model or handler needs no reattach.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.reloadButton.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            this.webView.setVisibility(viewModelWebViewVisibilityInt);
        }
        // With no view model, viewModelHtml stays null and drawHtml is still called with null.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            BindingAdapters.drawHtml(this.webView, viewModelHtml);
        }
        // When both are dirty, as on the first pass, drawHtml runs before loadUrl on the same web
        // view.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            BindingAdapters.loadUrl(this.webView, viewModelUrlGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;
        // eventHandler
        com.nordetro.module.webview.WebViewFragment eventHandler = mEventHandler;



        // With no handler set the click is ignored; sourceId is never checked because the only
        // callback here is the one built with id 1.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            eventHandler.onReloadClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.html
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel.url
        flag 3 (0x8L): viewModel.webViewVisibility
        flag 4 (0x10L): viewModel.progressVisibility
        flag 5 (0x20L): viewModel.closeButtonVisibility
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
