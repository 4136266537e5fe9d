/*
 * Declares the typed holder for the fragment_web_view layout. It keeps six final view references,
 * which a subclass passes in through the constructor, and two bindable variables, an event handler
 * and a view model, whose setters are left abstract. Each static inflate or bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;
import com.nordetro.module.webview.WebViewFragment;
import com.nordetro.module.webview.WebViewViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton reloadButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final WebView webView;

  /**
   * In the shown subclass, setEventHandler writes this field and the reload click handler reads it
   * at click time, so the getter returns whatever was set most recently.
   */
  @Bindable
  protected WebViewFragment mEventHandler;

  @Bindable
  protected WebViewViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; the shown subclass passes 6,
   * one slot per LiveData it watches.
   */
  protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, TextView errorText, ProgressBar progressBar,
      MaterialButton reloadButton, MaterialButton skipButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.reloadButton = reloadButton;
    this.skipButton = skipButton;
    this.webView = webView;
  }

  public abstract void setEventHandler(@Nullable WebViewFragment eventHandler);

  @Nullable
  public WebViewFragment getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths inflate the same layout id with the
    // same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, and no parent
    // layout params are applied to it.
    return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_web_view; bind resolves the
    // binding type from that layout id.
    return (WebViewFragmentBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
