/*
 * Declares the views and bindable variables of the media_player_controls_view layout, plus static
 * factories that inflate or bind it through ViewDataBinding. The views, including the nested
 * ButtonRowBinding, are fixed at construction. Each of the five bindable variables has an abstract
 * setter and a getter that returns its stored field. Callers get a binding from inflate or bind
 * and then supply the variables through the setters.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.content.ContentItem;
import com.calrirex.network.features.templates.ButtonRow;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.databinding.ButtonRowBinding;
import com.nordetro.R;

public abstract class MediaPlayerControlsViewBinding extends ViewDataBinding {
  /**
   * A binding object rather than a single view, so its own child views are reached through it.
   */
  @NonNull
  public final ButtonRowBinding buttons;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView elapsedTimeView;

  @NonNull
  public final MaterialButton fastForwardButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton playPauseButton;

  @NonNull
  public final MaterialButton playbackSpeedButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final MaterialButton repeatButton;

  @NonNull
  public final MaterialButton rewindButton;

  @NonNull
  public final MaterialButton shuffleButton;

  @NonNull
  public final MaterialButton sleepTimerButton;

  @NonNull
  public final TextView subtitleView;

  /**
   * Kept as the media3 DefaultTimeBar type rather than a plain View, so its own methods can be
   * called directly.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView titleView;

  /**
   * Null until a value is stored; the same holds for the four bindable fields below.
   */
  @Bindable
  protected ActionHandler mActionHandler;

  @Bindable
  protected StringProcessor mStringProcessor;

  @Bindable
  protected TemplateItemStateProvider mTemplateItemStateProvider;

  /**
   * Returned as stored by getContent, which performs no copy or check.
   */
  @Bindable
  protected ContentItem mContent;

  /**
   * A ButtonRow model, held apart from the buttons field, which is a binding.
   */
  @Bindable
  protected ButtonRow mMediaActions;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the sixteen other arguments are stored in
   * the order given.
   */
  protected MediaPlayerControlsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonRowBinding buttons, TextView durationView,
      TextView elapsedTimeView, MaterialButton fastForwardButton, ProgressBar loadingView,
      MaterialButton nextButton, MaterialButton playPauseButton,
      MaterialButton playbackSpeedButton, MaterialButton previousButton,
      MaterialButton repeatButton, MaterialButton rewindButton, MaterialButton shuffleButton,
      MaterialButton sleepTimerButton, TextView subtitleView, DefaultTimeBar timeBar,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.durationView = durationView;
    this.elapsedTimeView = elapsedTimeView;
    this.fastForwardButton = fastForwardButton;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.playbackSpeedButton = playbackSpeedButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.rewindButton = rewindButton;
    this.shuffleButton = shuffleButton;
    this.sleepTimerButton = sleepTimerButton;
    this.subtitleView = subtitleView;
    this.timeBar = timeBar;
    this.titleView = titleView;
  }

  /**
   * Abstract: storing the value and requesting any rebind are left to the subclass, as with the
   * four setters below.
   */
  public abstract void setActionHandler(@Nullable ActionHandler actionHandler);

  @Nullable
  public ActionHandler getActionHandler() {
    return mActionHandler;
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

  public abstract void setContent(@Nullable ContentItem content);

  @Nullable
  public ContentItem getContent() {
    return mContent;
  }

  public abstract void setMediaActions(@Nullable ButtonRow mediaActions);

  @Nullable
  public ButtonRow getMediaActions() {
    return mMediaActions;
  }

  /**
   * Resolves the default component, then inflates media_player_controls_view under root.
   */
  @NonNull
  public static MediaPlayerControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; all four inflate variants end in inflateInternal with the same
   * layout id.
   */
  @NonNull
  @Deprecated
  public static MediaPlayerControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaPlayerControlsViewBinding>inflateInternal(inflater, R.layout.media_player_controls_view, root, attachToRoot, component);
  }

  /**
   * With no parent and no attach, the caller must place the returned root.
   */
  @NonNull
  public static MediaPlayerControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayerControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaPlayerControlsViewBinding>inflateInternal(inflater, R.layout.media_player_controls_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from media_player_controls_view, using the default component.
   */
  public static MediaPlayerControlsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayerControlsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from media_player_controls_view.
    return (MediaPlayerControlsViewBinding)bind(component, view, R.layout.media_player_controls_view);
  }
}
