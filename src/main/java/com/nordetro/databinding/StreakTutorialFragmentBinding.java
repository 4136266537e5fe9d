/*
 * Holds five views of the streak_tutorial_fragment layout: the Lottie animation, the days
 * RecyclerView and three text views. Each is found by id once and kept in a final field. inflate
 * creates the layout and hands the root to bind. bind runs every lookup and throws a
 * NullPointerException naming the first view it cannot find, so a binding that is returned always
 * has all five views. getRoot returns the ConstraintLayout that bind cast the root to.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordetro.R;

public final class StreakTutorialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView streakAnimationView;

  @NonNull
  public final RecyclerView streakDaysListView;

  @NonNull
  public final TextView streakDescriptionView;

  @NonNull
  public final TextView streakLengthTitleView;

  @NonNull
  public final TextView streakLengthView;

  private StreakTutorialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView streakAnimationView,
      @NonNull RecyclerView streakDaysListView, @NonNull TextView streakDescriptionView,
      @NonNull TextView streakLengthTitleView, @NonNull TextView streakLengthView) {
    this.rootView = rootView;
    this.streakAnimationView = streakAnimationView;
    this.streakDaysListView = streakDaysListView;
    this.streakDescriptionView = streakDescriptionView;
    this.streakLengthTitleView = streakLengthTitleView;
    this.streakLengthView = streakLengthView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreakTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreakTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; the root is added to it below
    // only when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.streak_tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreakTutorialFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    // Lookups go animation, days list, description, length title, length. Example: if both the
    // days list and the description are absent, the message names the days list, because the block
    // exits at the first null.
    missingId: {
      id = R.id.streakAnimationView;
      LottieAnimationView streakAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (streakAnimationView == null) {
        break missingId;
      }

      id = R.id.streakDaysListView;
      RecyclerView streakDaysListView = ViewBindings.findChildViewById(rootView, id);
      if (streakDaysListView == null) {
        break missingId;
      }

      id = R.id.streakDescriptionView;
      TextView streakDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (streakDescriptionView == null) {
        break missingId;
      }

      id = R.id.streakLengthTitleView;
      TextView streakLengthTitleView = ViewBindings.findChildViewById(rootView, id);
      if (streakLengthTitleView == null) {
        break missingId;
      }

      id = R.id.streakLengthView;
      TextView streakLengthView = ViewBindings.findChildViewById(rootView, id);
      if (streakLengthView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new StreakTutorialFragmentBinding((ConstraintLayout) rootView, streakAnimationView,
          streakDaysListView, streakDescriptionView, streakLengthTitleView, streakLengthView);
    }
    // The resource name of the failing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
