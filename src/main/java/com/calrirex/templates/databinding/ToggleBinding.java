/*
 * Declares the views and bindable variables for the toggle layout, plus static factories that
 * inflate or bind it. The layout combines included background, title and description layouts with
 * an icon, a switch, an inner layout and a card container. The concrete subclass implements the
 * three setters, and the getters here return the stored fields, which are null until a setter
 * runs.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.toggle.PrayMaterialSwitch;
import com.calrirex.network.features.templates.Toggle;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.R;

public abstract class ToggleBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundBinding toggleBackground;

  @NonNull
  public final MaterialCardView toggleContainer;

  @NonNull
  public final TitleBinding toggleDescription;

  @NonNull
  public final ShapeableImageView toggleIcon;

  @NonNull
  public final ConstraintLayout toggleLayout;

  @NonNull
  public final PrayMaterialSwitch toggleSwitch;

  @NonNull
  public final TitleBinding toggleTitle;

  @Bindable
  protected Toggle mModel;

  @Bindable
  protected ActionHandler mEventHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundBinding toggleBackground, MaterialCardView toggleContainer,
      TitleBinding toggleDescription, ShapeableImageView toggleIcon, ConstraintLayout toggleLayout,
      PrayMaterialSwitch toggleSwitch, TitleBinding toggleTitle) {
    // The local field count tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleBackground = toggleBackground;
    this.toggleContainer = toggleContainer;
    this.toggleDescription = toggleDescription;
    this.toggleIcon = toggleIcon;
    this.toggleLayout = toggleLayout;
    this.toggleSwitch = toggleSwitch;
    this.toggleTitle = toggleTitle;
  }

  /**
   * Only the model, event handler and string processor are declared for this layout; there is no
   * item state provider variable.
   */
  public abstract void setModel(@Nullable Toggle model);

  @Nullable
  public Toggle getModel() {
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

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the inflated view is
    // not added to it.
    return ViewDataBinding.<ToggleBinding>inflateInternal(inflater, R.layout.toggle, root, attachToRoot, component);
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout_ attributes have no parent to resolve against, so
    // the caller must supply params when adding the view.
    return ViewDataBinding.<ToggleBinding>inflateInternal(inflater, R.layout.toggle, null, false, component);
  }

  public static ToggleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToggleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from the toggle layout. The cast assumes
    // the view came from that layout.
    return (ToggleBinding)bind(component, view, R.layout.toggle);
  }
}
