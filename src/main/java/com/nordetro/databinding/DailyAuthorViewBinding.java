/*
 * Describes the daily_author_view layout: a container holding three included bindings for an
 * image, a title and a button. It also declares four bindable variables that feed those bindings:
 * an event handler, a string processor, an item state provider and a DailyAuthor model. The
 * setters are abstract, so a concrete subclass records each variable and pushes it down to the
 * included bindings. The getters return the last stored value, or null before any set. Instances
 * come from inflate or bind through ViewDataBinding, using the default DataBindingComponent unless
 * one is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.dailies.DailyAuthor;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.databinding.ButtonBinding;
import com.calrirex.templates.databinding.EntityImageBinding;
import com.calrirex.templates.databinding.TitleBinding;
import com.nordetro.R;

public abstract class DailyAuthorViewBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own bindings, so their views are reached through these
   * objects and each receives variables separately.
   */
  @NonNull
  public final ButtonBinding authorButton;

  @NonNull
  public final ConstraintLayout authorContainer;

  @NonNull
  public final EntityImageBinding authorImageView;

  @NonNull
  public final TitleBinding authorTitleView;

  /**
   * The subclass hands this one handler to the image, title and button bindings, so all three
   * report actions to the same object.
   */
  @Bindable
  protected ActionHandler mEventHandler;

  /**
   * Passed on only to the button and title bindings; the image binding never receives it.
   */
  @Bindable
  protected StringProcessor mStringProcessor;

  /**
   * Passed on only to the button binding.
   */
  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * The subclass splits this model into its entity image, title and button parts for the matching
   * included bindings. A null model clears all three.
   */
  @Bindable
  protected DailyAuthor mModel;

  /**
   * Parameter order is button, container, image, title, and the subclass's casts follow that
   * order.
   */
  protected DailyAuthorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding authorButton, ConstraintLayout authorContainer,
      EntityImageBinding authorImageView, TitleBinding authorTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorButton = authorButton;
    this.authorContainer = authorContainer;
    this.authorImageView = authorImageView;
    this.authorTitleView = authorTitleView;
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

  public abstract void setTemplateItemStateProvider(
      @Nullable TemplateItemStateProvider templateItemStateProvider);

  @Nullable
  public TemplateItemStateProvider getTemplateItemStateProvider() {
    return mTemplateItemStateProvider;
  }

  /**
   * Abstract: the subclass marks the model dirty and requests a rebind, so the change appears on
   * the next binding pass rather than at once.
   */
  public abstract void setModel(@Nullable DailyAuthor model);

  @Nullable
  public DailyAuthor getModel() {
    return mModel;
  }

  @NonNull
  public static DailyAuthorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyAuthorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyAuthorViewBinding>inflateInternal(inflater, R.layout.daily_author_view, root, attachToRoot, component);
  }

  @NonNull
  public static DailyAuthorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyAuthorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<DailyAuthorViewBinding>inflateInternal(inflater, R.layout.daily_author_view, null, false, component);
  }

  public static DailyAuthorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyAuthorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the daily_author_view layout id and casts it to this type.
    return (DailyAuthorViewBinding)bind(component, view, R.layout.daily_author_view);
  }
}
