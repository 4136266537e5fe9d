/*
 * Holds typed references to the views of the activity_create_post layout, plus two bindable
 * variables: an event handler and a view model. Callers get an instance from inflate, which
 * creates the layout and binds it, or from bind, which wraps a view that is already inflated. Both
 * routes go through ViewDataBinding with a DataBindingComponent, which is the default one unless a
 * component is passed. The setters are abstract, so a concrete subclass stores each variable and
 * schedules rebinding, while the getters here only return the stored fields.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.nordetro.R;
import com.nordetro.module.home.post.create.CreatePostActivity;
import com.nordetro.module.home.post.create.CreatePostViewModel;
import com.nordetro.module.mentionssocial.MentionsEditText;

public abstract class CreatePostActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton answeredButton;

  @NonNull
  public final LottieAnimationView answeredClickedAnimationContainer;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final RecyclerView mentionsRecycler;

  @NonNull
  public final View mentionsRecyclerShadow;

  @NonNull
  public final MentionsEditText postEdit;

  @NonNull
  public final View postSettingsDivider;

  @NonNull
  public final RelativeLayout postSettingsView;

  @NonNull
  public final TextView postingAsText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final AppCompatButton updatePostButton;

  /**
   * Written only through the subclass's setEventHandler, so getEventHandler returns null until
   * that setter has run.
   */
  @Bindable
  protected CreatePostActivity mEventHandler;

  @Bindable
  protected CreatePostViewModel mViewModel;

  /**
   * Views arrive already located, so each public final field is assigned exactly once here.
   * _localFieldCount tells the base class how many observable fields the concrete subclass tracks.
   */
  protected CreatePostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton answeredButton, LottieAnimationView answeredClickedAnimationContainer,
      FrameLayout buttonsContainer, RecyclerView mentionsRecycler, View mentionsRecyclerShadow,
      MentionsEditText postEdit, View postSettingsDivider, RelativeLayout postSettingsView,
      TextView postingAsText, Toolbar toolbar, TextView tooltipText,
      AppCompatButton updatePostButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answeredButton = answeredButton;
    this.answeredClickedAnimationContainer = answeredClickedAnimationContainer;
    this.buttonsContainer = buttonsContainer;
    this.mentionsRecycler = mentionsRecycler;
    this.mentionsRecyclerShadow = mentionsRecyclerShadow;
    this.postEdit = postEdit;
    this.postSettingsDivider = postSettingsDivider;
    this.postSettingsView = postSettingsView;
    this.postingAsText = postingAsText;
    this.toolbar = toolbar;
    this.tooltipText = tooltipText;
    this.updatePostButton = updatePostButton;
  }

  /**
   * Abstract: storing the handler and requesting a rebind are left to the concrete binding, which
   * is why mEventHandler is protected.
   */
  public abstract void setEventHandler(@Nullable CreatePostActivity eventHandler);

  @Nullable
  public CreatePostActivity getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable CreatePostViewModel viewModel);

  @Nullable
  public CreatePostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate
   * R.layout.activity_create_post the same way.
   */
  @NonNull
  public static CreatePostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatePostActivityBinding>inflateInternal(inflater, R.layout.activity_create_post, root, attachToRoot, component);
  }

  @NonNull
  public static CreatePostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatePostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<CreatePostActivityBinding>inflateInternal(inflater, R.layout.activity_create_post, null, false, component);
  }

  public static CreatePostActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatePostActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by the activity_create_post layout id, and the result is
    // cast to this type.
    return (CreatePostActivityBinding)bind(component, view, R.layout.activity_create_post);
  }
}
