/*
 * Declares what the text_block layout exposes: a checkable text view, nested title and subtitle
 * bindings, and four bindable variables that a concrete subclass turns into view state. Callers
 * get an instance from the static inflate or bind methods, which pass R.layout.text_block to the
 * data binding library. Data then goes in through the abstract setters. The getters only return
 * the protected fields that those setters fill.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.textview.CheckableTextView;
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider;
import com.calrirex.network.features.templates.TextBlock;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class TextBlockBinding extends ViewDataBinding {
  /**
   * Holds a binding object, not a view, so the subtitle's own variables are set through it rather
   * than on a widget.
   */
  @NonNull
  public final SubtitleBinding textBlockSubtitle;

  @NonNull
  public final CheckableTextView textBlockTextview;

  @NonNull
  public final TitleBinding textBlockTitle;

  /**
   * Holds the last value given to setModel and stays null until a model is set. getModel returns
   * it unchanged.
   */
  @Bindable
  protected TextBlock mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TextSizeMultiplierProvider mTextSizeMultiplierProvider;

  /**
   * Takes views that the subclass has already located. The local field count tells the base class
   * how many observable slots to track.
   */
  protected TextBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubtitleBinding textBlockSubtitle, CheckableTextView textBlockTextview,
      TitleBinding textBlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBlockSubtitle = textBlockSubtitle;
    this.textBlockTextview = textBlockTextview;
    this.textBlockTitle = textBlockTitle;
  }

  /**
   * In TextBlockBindingImpl this stores the model and only schedules a rebind, so the views update
   * on the next binding pass, not during the call.
   */
  public abstract void setModel(@Nullable TextBlock model);

  @Nullable
  public TextBlock getModel() {
    return mModel;
  }

  public abstract void setEventHandler(@Nullable ActionHandler eventHandler);

  @Nullable
  public ActionHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setStringProcessor(@Nullable StringProcessor stringProcessor);

  @Nullable
  public StringProcessor getStringProcessor() {
    return mStringProcessor;
  }

  public abstract void setTextSizeMultiplierProvider(
      @Nullable TextSizeMultiplierProvider textSizeMultiplierProvider);

  @Nullable
  public TextSizeMultiplierProvider getTextSizeMultiplierProvider() {
    return mTextSizeMultiplierProvider;
  }

  @NonNull
  public static TextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextBlockBinding>inflateInternal(inflater, R.layout.text_block, root, attachToRoot, component);
  }

  @NonNull
  public static TextBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TextBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<TextBlockBinding>inflateInternal(inflater, R.layout.text_block, null, false, component);
  }

  @NonNull
  public static TextBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static TextBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's lookup result to this type. The view is expected to be the root of an
    // inflated text_block layout.
    return (TextBlockBinding)bind(component, view, R.layout.text_block);
  }
}
