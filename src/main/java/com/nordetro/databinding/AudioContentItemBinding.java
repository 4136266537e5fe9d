/*
 * Base binding for the audio content item layout: exposes its album art image view and holds the
 * ContentItem model that the concrete subclass draws from. Static inflate and bind methods create
 * the binding from R.layout.audio_content_item, and the non-deprecated forms supply the default
 * binding component.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.network.features.content.ContentItem;
import com.nordetro.R;

public abstract class AudioContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView albumArtImageView;

  @Bindable
  protected ContentItem mModel;

  protected AudioContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView albumArtImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArtImageView = albumArtImageView;
  }

  public abstract void setModel(@Nullable ContentItem model);

  @Nullable
  public ContentItem getModel() {
    return mModel;
  }

  @NonNull
  public static AudioContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's root and attachToRoot as given.
    return ViewDataBinding.<AudioContentItemBinding>inflateInternal(inflater, R.layout.audio_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<AudioContentItemBinding>inflateInternal(inflater, R.layout.audio_content_item, null, false, component);
  }

  public static AudioContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class create the matching binding for view, which is then cast
    // to this type.
    return (AudioContentItemBinding)bind(component, view, R.layout.audio_content_item);
  }
}
