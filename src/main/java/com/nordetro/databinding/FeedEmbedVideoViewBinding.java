/*
 * Binding for R.layout.view_feed_embed_video_view that exposes its ProgressBar and WebView. It
 * declares no bindable variables, so it only gives typed access to those two views. Instances come
 * from the inflate and bind factories, which hand the layout id to ViewDataBinding and cast the
 * result to this type.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;

public abstract class FeedEmbedVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  protected FeedEmbedVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    // Stores the views that the subclass found in the inflated layout; both fields are final and
    // set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static FeedEmbedVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component and passes it to the deprecated overload below, which
    // takes the component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedEmbedVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedEmbedVideoViewBinding>inflateInternal(inflater, R.layout.view_feed_embed_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedEmbedVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedEmbedVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is returned detached and without
    // parent layout params.
    return ViewDataBinding.<FeedEmbedVideoViewBinding>inflateInternal(inflater, R.layout.view_feed_embed_video_view, null, false, component);
  }

  public static FeedEmbedVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedEmbedVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, because the result of the base bind is
    // cast to this type.
    return (FeedEmbedVideoViewBinding)bind(component, view, R.layout.view_feed_embed_video_view);
  }
}
