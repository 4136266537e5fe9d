/*
 * Exposes the views of the activity_prayer_suggestions screen together with two variables: a
 * PrayerSuggestionsViewModel and the PrayerSuggestionsActivity that handles clicks. The
 * constructor assigns the views that have ids once, as final fields. The subclass implements the
 * setters and decides how variable changes reach those views. The static inflate and bind
 * overloads either inflate the layout or wrap an existing view, and they use the default binding
 * component when none is given.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;
import com.nordetro.module.home.prayersuggestions.PrayerSuggestionsActivity;
import com.nordetro.module.home.prayersuggestions.PrayerSuggestionsViewModel;

public abstract class PrayerSuggestionsActivityBinding extends ViewDataBinding {
  /**
   * No binding expression touches the divider; it is exposed only for code that holds this
   * binding.
   */
  @NonNull
  public final View divider;

  /**
   * The subclass sets this button's click listener, which calls the handler's onNotNowClicked.
   */
  @NonNull
  public final Button notNowButton;

  /**
   * The subclass never sets an adapter or items on this list; whoever holds the binding must fill
   * it.
   */
  @NonNull
  public final RecyclerView prayerRecycler;

  /**
   * The subclass binds this text to the view model's subtitle; title below has no binding.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read when the Not Now button is tapped; while it is null, the tap is ignored.
   */
  @Bindable
  protected PrayerSuggestionsActivity mEventHandler;

  /**
   * Supplies the subtitle string and the LiveData that drives the progress bar's visibility.
   */
  @Bindable
  protected PrayerSuggestionsViewModel mViewModel;

  protected PrayerSuggestionsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, Button notNowButton, RecyclerView prayerRecycler,
      TextView subtitle, TextView title) {
    // _localFieldCount sets how many observable values the subclass can watch; the subclass passes
    // 1, for the progress LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.notNowButton = notNowButton;
    this.prayerRecycler = prayerRecycler;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setEventHandler(@Nullable PrayerSuggestionsActivity EventHandler);

  public PrayerSuggestionsActivity getEventHandler() {
    return mEventHandler;
  }

  public abstract void setViewModel(@Nullable PrayerSuggestionsViewModel ViewModel);

  public PrayerSuggestionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrayerSuggestionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerSuggestionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrayerSuggestionsActivityBinding>inflateInternal(inflater, R.layout.activity_prayer_suggestions, root, attachToRoot, component);
  }

  @NonNull
  public static PrayerSuggestionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrayerSuggestionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so the caller attaches the root, for example with
    // setContentView.
    return ViewDataBinding.<PrayerSuggestionsActivityBinding>inflateInternal(inflater, R.layout.activity_prayer_suggestions, null, false, component);
  }

  public static PrayerSuggestionsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayerSuggestionsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated activity_prayer_suggestions view; the cast assumes the view came
    // from that layout.
    return (PrayerSuggestionsActivityBinding)bind(component, view, R.layout.activity_prayer_suggestions);
  }
}
