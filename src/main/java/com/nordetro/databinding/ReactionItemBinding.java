package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordetro.R;
import com.nordetro.module.home.reactions.ReactionPresenter;
import com.nordetro.module.home.reactions.reaction.ReactionItemViewModel;

/**
 * Data binding base for one reaction row: the reactor's picture, the small reaction icon and the
 * name; the Impl subclass binds the view model and forwards clicks.
 */
public abstract class ReactionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewSmallReaction;

  @NonNull
  public final TextView nameReactionText;

  @NonNull
  public final RelativeLayout reactionContainer;

  @NonNull
  public final AppCompatImageView userImage;

  /**
   * The subclass sets these through the abstract setters. The getters return the last value set,
   * or null before any set.
   */
  @Bindable
  protected ReactionPresenter mEventHandler;

  @Bindable
  protected ReactionItemViewModel mViewModel;

  /**
   * Views come in the order the subclass passes them. Reordering these parameters must be matched
   * there.
   */
  protected ReactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewSmallReaction,
      TextView nameReactionText,
      RelativeLayout reactionContainer,
      AppCompatImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSmallReaction = imageViewSmallReaction;
    this.nameReactionText = nameReactionText;
    this.reactionContainer = reactionContainer;
    this.userImage = userImage;
  }

  /**
   * The subclass stores the handler in mEventHandler, which getEventHandler reads.
   */
  public abstract void setEventHandler(@Nullable ReactionPresenter EventHandler);

  @Nullable
  public ReactionPresenter getEventHandler() {
    return mEventHandler;
  }

  /**
   * The subclass stores the model in mViewModel, which getViewModel reads.
   */
  public abstract void setViewModel(@Nullable ReactionItemViewModel ViewModel);

  @Nullable
  public ReactionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated row is also added to root.
    return ViewDataBinding.<ReactionItemBinding>inflateInternal(inflater, R.layout.item_reaction, root, attachToRoot, component);
  }

  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReactionItemBinding>inflateInternal(inflater, R.layout.item_reaction, null, false, component);
  }

  @NonNull
  public static ReactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_reaction layout that was inflated for data binding.
    return (ReactionItemBinding)bind(component, view, R.layout.item_reaction);
  }
}
