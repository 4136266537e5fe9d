/*
 * Declares what the title layout exposes: a TextView, a MaterialCardView and a ConstraintLayout,
 * plus five bindable variables. Those variables are the Title model, an event handler, a string
 * processor, read mode and a text size multiplier provider. Instances come from the static inflate
 * and bind methods, and the subclass implementing the abstract setters turns the variables into
 * view state; the getters only return the stored fields. TextBlockBindingImpl uses it as a nested
 * binding and sets its model, string processor and read mode, but not its event handler or
 * multiplier provider.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.textview.TextSizeMultiplierProvider;
import com.calrirex.network.features.templates.Title;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView titleCardView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @Bindable
  protected Title mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  /**
   * A boxed Boolean, so read mode can be null as well as true or false. A primitive boolean passed
   * to setReadMode is autoboxed.
   */
  @Bindable
  protected Boolean mReadMode;

  @Bindable
  protected TextSizeMultiplierProvider mTextSizeMultiplierProvider;

  /**
   * Receives views already found by the subclass. The fields are final, so they stay fixed for the
   * life of the binding.
   */
  protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, MaterialCardView titleCardView, ConstraintLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleCardView = titleCardView;
    this.titleContainer = titleContainer;
  }

  /**
   * TextBlockBindingImpl passes model.title here, or null when its own model is null.
   */
  public abstract void setModel(@Nullable Title model);

  @Nullable
  public Title getModel() {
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

  /**
   * TextBlockBindingImpl passes the read mode it computed here, which is false when its model is
   * null.
   */
  public abstract void setReadMode(@Nullable Boolean readMode);

  @Nullable
  public Boolean getReadMode() {
    return mReadMode;
  }

  public abstract void setTextSizeMultiplierProvider(
      @Nullable TextSizeMultiplierProvider textSizeMultiplierProvider);

  @Nullable
  public TextSizeMultiplierProvider getTextSizeMultiplierProvider() {
    return mTextSizeMultiplierProvider;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.title, the same resource that text_block lists as an included layout.
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.title, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.title, null, false, component);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static TitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated title layout for this cast to hold.
    return (TitleBinding)bind(component, view, R.layout.title);
  }
}
