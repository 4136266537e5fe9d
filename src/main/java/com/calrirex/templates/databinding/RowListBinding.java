/*
 * Declares the typed binding for the row list layout. Its final fields are a constraint layout, a
 * recycler view and nested title and subtitle bindings. Its protected fields are four bindable
 * inputs: the list model, event handler, string processor and item state provider. Instances come
 * from the static inflate or bind methods against R.layout.row_list. Inputs go in through abstract
 * setters that a concrete subclass implements, and the getters return the last stored value.
 */
package com.calrirex.templates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.RowList;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

@SuppressWarnings("unchecked")
public abstract class RowListBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout rowListConstraintlayout;

  @NonNull public final RecyclerView rowListRecyclerview;

  /**
   * Child bindings for the included subtitle and title layouts; the other two fields are plain
   * views.
   */
  @NonNull public final SubtitleBinding rowListSubtitle;

  @NonNull public final TitleBinding rowListTitle;

  /**
   * The subclass setters store these; each may be null, including before any setter has run.
   */
  @Bindable
  protected RowList mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * Only assigns the located views. The subclass chooses the local field count and which layout
   * element maps to each argument.
   */
  protected RowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowListConstraintlayout, RecyclerView rowListRecyclerview,
      SubtitleBinding rowListSubtitle, TitleBinding rowListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowListConstraintlayout = rowListConstraintlayout;
    this.rowListRecyclerview = rowListRecyclerview;
    this.rowListSubtitle = rowListSubtitle;
    this.rowListTitle = rowListTitle;
  }

  /**
   * Null is accepted; the implementing subclass decides what a null list shows.
   */
  public abstract void setModel(@Nullable RowList model);

  @Nullable
  public RowList getModel() {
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

  public abstract void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default binding component to the overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_list into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<RowListBinding>inflateInternal(inflater, R.layout.row_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root is detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<RowListBinding>inflateInternal(inflater, R.layout.row_list, null, false, component);
  }

  public static RowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a row_list layout and casts the generic result to this type.
    return (RowListBinding)bind(component, view, R.layout.row_list);
  }
}
