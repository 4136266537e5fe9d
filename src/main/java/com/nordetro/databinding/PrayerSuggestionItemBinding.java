/*
 * Binds the item_prayer_suggestion layout to one PrayerSuggestionItem and a
 * PrayerSuggestionsActivity that receives its taps. The setters are abstract, and the subclass
 * turns each new value into a scheduled rebind. The static inflate and bind methods build an
 * instance through ViewDataBinding, either from the layout resource or from a view that is already
 * inflated. When the caller gives no binding component, they use
 * DataBindingUtil.getDefaultComponent().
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

import com.nordetro.R;
import com.nordetro.module.home.prayersuggestions.PrayerSuggestionItem;
import com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity;

public abstract class PrayerSuggestionItemBinding extends ViewDataBinding {
  /**
   * The row's click callback reads this handler when the row is tapped; while it is null, taps do
   * nothing.
   */
  @Bindable
  protected PrayerSuggestionsActivity mEventHandler;

  /**
   * Supplies the row's body text and left drawable resource id; when it is null, the text is null
   * and the drawable id is 0.
   */
  @Bindable
  protected PrayerSuggestionItem mPrayerSuggestion;

  protected PrayerSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEventHandler(@Nullable PrayerSuggestionsActivity EventHandler);

  public PrayerSuggestionsActivity getEventHandler() {
    return mEventHandler;
  }

  public abstract void setPrayerSuggestion(@Nullable PrayerSuggestionItem PrayerSuggestion);

  public PrayerSuggestionItem getPrayerSuggestion() {
    return mPrayerSuggestion;
  }

  @NonNull
  public static PrayerSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers of this overload never handle a binding component; the four-argument form they fall
    // through to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrayerSuggestionItemBinding>inflateInternal(inflater, R.layout.item_prayer_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static PrayerSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<PrayerSuggestionItemBinding>inflateInternal(inflater, R.layout.item_prayer_suggestion, null, false, component);
  }

  public static PrayerSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayerSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_prayer_suggestion; the cast assumes the view came
    // from that layout.
    return (PrayerSuggestionItemBinding)bind(component, view, R.layout.item_prayer_suggestion);
  }
}
