/*
 * Declares the binding for the subtitle layout: a single TextView plus five bindable inputs,
 * namely the Subtitle model, a StringProcessor, a read-mode flag, an ActionHandler and a
 * TextSizeMultiplierProvider. The getters return the stored fields and every setter is abstract,
 * so the subclass both stores each value and schedules a rebind. Static inflate and bind factories
 * create or attach the layout; the short forms pass DataBindingUtil's default component to the
 * deprecated overloads that take it.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider;
import com.calrirex.network.features.templates.Subtitle;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class SubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @Bindable
  protected Subtitle mModel;

  @Bindable
  protected StringProcessor mStringProcessor;

  /**
   * Boxed and nullable; the subclass turns null into false when it unboxes this value for binding.
   */
  @Bindable
  protected Boolean mReadMode;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected TextSizeMultiplierProvider mTextSizeMultiplierProvider;

  protected SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
  }

  /**
   * Each setter below matches an id in BR, and the subclass's setVariable uses that id to route a
   * value to the right setter.
   */
  public abstract void setModel(@Nullable Subtitle Model);

  public abstract void setStringProcessor(@Nullable StringProcessor StringProcessor);

  public abstract void setReadMode(@Nullable Boolean ReadMode);

  public abstract void setEventHandler(@Nullable ActionHandler EventHandler);

  public abstract void setTextSizeMultiplierProvider(
      @Nullable TextSizeMultiplierProvider TextSizeMultiplierProvider);

  @Nullable
  public Subtitle getModel() {
    return mModel;
  }

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  @Nullable
  public Boolean getReadMode() {
    return mReadMode;
  }

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  @Nullable
  public TextSizeMultiplierProvider getTextSizeMultiplierProvider() {
    return mTextSizeMultiplierProvider;
  }

  @NonNull
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the subtitle layout using root for layout parameters, attaches it to root only when
    // attachToRoot is true, and returns the binding created for the new view.
    return ViewDataBinding.<SubtitleBinding>inflateInternal(inflater, R.layout.subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubtitleBinding>inflateInternal(inflater, R.layout.subtitle, null, false, component);
  }

  public static SubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from the subtitle layout; the cast
    // assumes the view came from that layout.
    return (SubtitleBinding) bind(component, view, R.layout.subtitle);
  }
}
