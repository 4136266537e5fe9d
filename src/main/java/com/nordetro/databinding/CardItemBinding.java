/*
 * Declares the typed binding for the card item layout, holding the background image view, the
 * title view and two bindable variables: a click listener and a CardPresenter. Subclasses must
 * implement the two setters. Every static inflate and bind method ends in ViewDataBinding with the
 * card layout id, using the default binding component unless one is passed.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordetro.R;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.prayerfeed.card.CardPresenter;

public abstract class CardItemBinding extends ViewDataBinding {
  public final ImageView cardBackground;

  public final AppCompatTextView cardTitle;

  /**
   * Kept here so the getters can return it; the subclass setters write it and schedule a rebind.
   */
  @Bindable
  protected AnalyticsAwareClickListener mClickListener;

  @Bindable
  protected CardPresenter mViewModel;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardBackground, AppCompatTextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.cardTitle = cardTitle;
  }

  public abstract void setClickListener(AnalyticsAwareClickListener clickListener);

  public abstract void setViewModel(CardPresenter viewModel);

  public CardPresenter getViewModel() {
    return mViewModel;
  }

  public AnalyticsAwareClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates under root, which supplies the layout parameters, and attaches the view only when
   * attachToRoot is true.
   */
  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  public static CardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the card layout id is passed so that ViewDataBinding
   * picks the binding class for that layout.
   */
  public static CardItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding bind(View view, Object component) {
    return (CardItemBinding)bind(component, view, R.layout.item_card);
  }
}
