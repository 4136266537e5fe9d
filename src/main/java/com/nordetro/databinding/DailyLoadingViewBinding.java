/*
 * Holds typed references to the placeholder views of the daily_loading_view layout, whose root is
 * a ShimmerFrameLayout. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each required child by ID and either builds the binding or throws, naming the
 * first ID it could not find. Callers reach the shimmer container through getRoot, and reach the
 * placeholder cards, guidelines and barriers through the public final fields. All of these are set
 * once in the private constructor and never change.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.nordetro.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance refers to descendants of the single root passed to bind.
 */
public final class DailyLoadingViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrowed ShimmerFrameLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The numbered cards (accessory 1 to 3, quote 1 to 4) are separate views with separate IDs, and
   * nothing groups them in code. Adding another one needs a new field, a constructor parameter, a
   * lookup in bind and an argument in the constructor call.
   */
  @NonNull
  public final MaterialCardView accessoryTemplateLoadingView1;

  @NonNull
  public final MaterialCardView accessoryTemplateLoadingView2;

  @NonNull
  public final MaterialCardView accessoryTemplateLoadingView3;

  @NonNull
  public final MaterialCardView actionLoadingView;

  @NonNull
  public final MaterialCardView authorFollowLoadingView;

  @NonNull
  public final MaterialCardView authorNameLoadingView;

  @NonNull
  public final MaterialCardView authorThumbnailLoadingView;

  /**
   * Guidelines and barriers are ConstraintLayout helpers that are not drawn. They are still bound
   * like any other view, so each must be present in the layout or bind throws.
   */
  @NonNull
  public final Guideline contentBottomGuideline;

  @NonNull
  public final Guideline contentEndGuideline;

  @NonNull
  public final Guideline contentStartGuideline;

  @NonNull
  public final Guideline contentTopGuideline;

  @NonNull
  public final MaterialCardView durationLoadingView;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final MaterialCardView minimizeLoadingView;

  @NonNull
  public final MaterialCardView muteLoadingView;

  @NonNull
  public final MaterialCardView playPauseLoadingView;

  @NonNull
  public final Barrier playbackControlsBarrier;

  @NonNull
  public final MaterialCardView quoteLoadingView1;

  @NonNull
  public final MaterialCardView quoteLoadingView2;

  @NonNull
  public final MaterialCardView quoteLoadingView3;

  @NonNull
  public final MaterialCardView quoteLoadingView4;

  @NonNull
  public final MaterialCardView referenceLoadingView;

  @NonNull
  public final MaterialCardView timeBarLoadingView;

  /**
   * Parameter order must match the argument order in bind exactly. Most parameters share the type
   * MaterialCardView, so a swap would still compile and would bind the wrong card to a field.
   */
  private DailyLoadingViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView accessoryTemplateLoadingView1,
      @NonNull MaterialCardView accessoryTemplateLoadingView2,
      @NonNull MaterialCardView accessoryTemplateLoadingView3,
      @NonNull MaterialCardView actionLoadingView,
      @NonNull MaterialCardView authorFollowLoadingView,
      @NonNull MaterialCardView authorNameLoadingView,
      @NonNull MaterialCardView authorThumbnailLoadingView,
      @NonNull Guideline contentBottomGuideline, @NonNull Guideline contentEndGuideline,
      @NonNull Guideline contentStartGuideline, @NonNull Guideline contentTopGuideline,
      @NonNull MaterialCardView durationLoadingView, @NonNull Barrier headerBarrier,
      @NonNull MaterialCardView minimizeLoadingView, @NonNull MaterialCardView muteLoadingView,
      @NonNull MaterialCardView playPauseLoadingView, @NonNull Barrier playbackControlsBarrier,
      @NonNull MaterialCardView quoteLoadingView1, @NonNull MaterialCardView quoteLoadingView2,
      @NonNull MaterialCardView quoteLoadingView3, @NonNull MaterialCardView quoteLoadingView4,
      @NonNull MaterialCardView referenceLoadingView,
      @NonNull MaterialCardView timeBarLoadingView) {
    this.rootView = rootView;
    this.accessoryTemplateLoadingView1 = accessoryTemplateLoadingView1;
    this.accessoryTemplateLoadingView2 = accessoryTemplateLoadingView2;
    this.accessoryTemplateLoadingView3 = accessoryTemplateLoadingView3;
    this.actionLoadingView = actionLoadingView;
    this.authorFollowLoadingView = authorFollowLoadingView;
    this.authorNameLoadingView = authorNameLoadingView;
    this.authorThumbnailLoadingView = authorThumbnailLoadingView;
    this.contentBottomGuideline = contentBottomGuideline;
    this.contentEndGuideline = contentEndGuideline;
    this.contentStartGuideline = contentStartGuideline;
    this.contentTopGuideline = contentTopGuideline;
    this.durationLoadingView = durationLoadingView;
    this.headerBarrier = headerBarrier;
    this.minimizeLoadingView = minimizeLoadingView;
    this.muteLoadingView = muteLoadingView;
    this.playPauseLoadingView = playPauseLoadingView;
    this.playbackControlsBarrier = playbackControlsBarrier;
    this.quoteLoadingView1 = quoteLoadingView1;
    this.quoteLoadingView2 = quoteLoadingView2;
    this.quoteLoadingView3 = quoteLoadingView3;
    this.quoteLoadingView4 = quoteLoadingView4;
    this.referenceLoadingView = referenceLoadingView;
    this.timeBarLoadingView = timeBarLoadingView;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the shimmer container
   * without a cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind needs; with
    // true the parent would be returned instead. Passing parent still turns the root's layout_
    // attributes into layout params suited to that parent.
    View root = inflater.inflate(R.layout.daily_loading_view, parent, false);
    // parent is dereferenced only here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a daily_loading_view inflation, because the cast at the end throws
   * ClassCastException if rootView is not a ShimmerFrameLayout. Each child is searched for by ID
   * among rootView's descendants.
   */
  @NonNull
  public static DailyLoadingViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that could not be found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. The block ends only by returning or by breaking.
    missingId: {
      // Lookups run in field order, so the exception always reports the first absent ID in that
      // order.
      id = R.id.accessoryTemplateLoadingView1;
      // The result is cast to the local's declared type. An ID that exists but sits on a different
      // widget class therefore fails with ClassCastException rather than with the missing-view
      // error.
      MaterialCardView accessoryTemplateLoadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (accessoryTemplateLoadingView1 == null) {
        break missingId;
      }

      id = R.id.accessoryTemplateLoadingView2;
      MaterialCardView accessoryTemplateLoadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (accessoryTemplateLoadingView2 == null) {
        break missingId;
      }

      id = R.id.accessoryTemplateLoadingView3;
      MaterialCardView accessoryTemplateLoadingView3 = ViewBindings.findChildViewById(rootView, id);
      if (accessoryTemplateLoadingView3 == null) {
        break missingId;
      }

      id = R.id.actionLoadingView;
      MaterialCardView actionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (actionLoadingView == null) {
        break missingId;
      }

      id = R.id.authorFollowLoadingView;
      MaterialCardView authorFollowLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (authorFollowLoadingView == null) {
        break missingId;
      }

      id = R.id.authorNameLoadingView;
      MaterialCardView authorNameLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameLoadingView == null) {
        break missingId;
      }

      id = R.id.authorThumbnailLoadingView;
      MaterialCardView authorThumbnailLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (authorThumbnailLoadingView == null) {
        break missingId;
      }

      id = R.id.contentBottomGuideline;
      Guideline contentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomGuideline == null) {
        break missingId;
      }

      id = R.id.contentEndGuideline;
      Guideline contentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentEndGuideline == null) {
        break missingId;
      }

      id = R.id.contentStartGuideline;
      Guideline contentStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentStartGuideline == null) {
        break missingId;
      }

      // For example, if both contentTopGuideline and durationLoadingView were absent, the block
      // breaks here with id still set to contentTopGuideline, and the message names that ID.
      id = R.id.contentTopGuideline;
      Guideline contentTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentTopGuideline == null) {
        break missingId;
      }

      id = R.id.durationLoadingView;
      MaterialCardView durationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (durationLoadingView == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.minimizeLoadingView;
      MaterialCardView minimizeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (minimizeLoadingView == null) {
        break missingId;
      }

      id = R.id.muteLoadingView;
      MaterialCardView muteLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (muteLoadingView == null) {
        break missingId;
      }

      id = R.id.playPauseLoadingView;
      MaterialCardView playPauseLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLoadingView == null) {
        break missingId;
      }

      id = R.id.playbackControlsBarrier;
      Barrier playbackControlsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (playbackControlsBarrier == null) {
        break missingId;
      }

      id = R.id.quoteLoadingView1;
      MaterialCardView quoteLoadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingView1 == null) {
        break missingId;
      }

      id = R.id.quoteLoadingView2;
      MaterialCardView quoteLoadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingView2 == null) {
        break missingId;
      }

      id = R.id.quoteLoadingView3;
      MaterialCardView quoteLoadingView3 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingView3 == null) {
        break missingId;
      }

      id = R.id.quoteLoadingView4;
      MaterialCardView quoteLoadingView4 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLoadingView4 == null) {
        break missingId;
      }

      id = R.id.referenceLoadingView;
      MaterialCardView referenceLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (referenceLoadingView == null) {
        break missingId;
      }

      id = R.id.timeBarLoadingView;
      MaterialCardView timeBarLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (timeBarLoadingView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the constructor's arguments is null.
      return new DailyLoadingViewBinding((ShimmerFrameLayout) rootView,
          accessoryTemplateLoadingView1, accessoryTemplateLoadingView2,
          accessoryTemplateLoadingView3, actionLoadingView, authorFollowLoadingView,
          authorNameLoadingView, authorThumbnailLoadingView, contentBottomGuideline,
          contentEndGuideline, contentStartGuideline, contentTopGuideline, durationLoadingView,
          headerBarrier, minimizeLoadingView, muteLoadingView, playPauseLoadingView,
          playbackControlsBarrier, quoteLoadingView1, quoteLoadingView2, quoteLoadingView3,
          quoteLoadingView4, referenceLoadingView, timeBarLoadingView);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view yields this exception, and the caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
