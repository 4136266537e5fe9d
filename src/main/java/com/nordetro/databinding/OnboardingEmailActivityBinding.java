/*
 * Binds the onboarding email layout to typed references, one per required view, so screen code
 * reads fields instead of looking views up and casting them. Callers either inflate through one of
 * the inflate overloads, which both end in bind, or hand an already inflated view to bind
 * directly. bind looks up each required view by ID in a fixed order and builds the holder only
 * when all of them are present. Otherwise it throws, naming the first ID it could not find. Every
 * reference is a final field set once by the private constructor, so a binding never changes after
 * creation.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetro.R;

/**
 * Instances exist only through bind, since the constructor is private, so any instance has passed
 * the lookup of every view.
 */
public final class OnboardingEmailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView legalDisclaimer;

  @NonNull
  public final TextView legalDisclaimerOldPosition;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton nextButtonOldPosition;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this and
   * ssoViews let callers switch each set of views with one setVisibility call.
   */
  @NonNull
  public final Group nonSsoViews;

  @NonNull
  public final TextView or;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final Group ssoViews;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the references exactly as bind found them, with no checks of its own; the non-null
   * guarantee comes from bind.
   */
  private OnboardingEmailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull MaterialButton facebookButton, @NonNull MaterialButton googleButton,
      @NonNull Barrier headerBarrier, @NonNull TextView legalDisclaimer,
      @NonNull TextView legalDisclaimerOldPosition, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton nextButtonOldPosition, @NonNull Group nonSsoViews,
      @NonNull TextView or, @NonNull MaterialButton skipButton, @NonNull Group ssoViews,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.headerBarrier = headerBarrier;
    this.legalDisclaimer = legalDisclaimer;
    this.legalDisclaimerOldPosition = legalDisclaimerOldPosition;
    this.nextButton = nextButton;
    this.nextButtonOldPosition = nextButtonOldPosition;
    this.nonSsoViews = nonSsoViews;
    this.or = or;
    this.skipButton = skipButton;
    this.ssoViews = ssoViews;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is wanted. The parent then only supplies
    // layout params and the explicit addView below does the attaching, so bind receives the layout
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.onboarding_email_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after addView, so a layout lacking a required view is already in the parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static OnboardingEmailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call, and id
    // still holds the ID that lookup used, which the error path reports.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below the root and yields null when no view has the ID. Its
      // generic result is cast to the declared type at assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the missing-view message.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.legal_disclaimer;
      TextView legalDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (legalDisclaimer == null) {
        break missingId;
      }

      id = R.id.legal_disclaimer_old_position;
      TextView legalDisclaimerOldPosition = ViewBindings.findChildViewById(rootView, id);
      if (legalDisclaimerOldPosition == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_old_position;
      MaterialButton nextButtonOldPosition = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonOldPosition == null) {
        break missingId;
      }

      id = R.id.non_sso_views;
      Group nonSsoViews = ViewBindings.findChildViewById(rootView, id);
      if (nonSsoViews == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sso_views;
      Group ssoViews = ViewBindings.findChildViewById(rootView, id);
      if (ssoViews == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise. Lookups follow field order, so if both back_button and title are absent the
      // exception names back_button.
      return new OnboardingEmailActivityBinding((ConstraintLayout) rootView, backButton,
          dividerLeft, dividerRight, emailInput, emailInputLayout, facebookButton, googleButton,
          headerBarrier, legalDisclaimer, legalDisclaimerOldPosition, nextButton,
          nextButtonOldPosition, nonSsoViews, or, skipButton, ssoViews, subtitle, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // divider_left is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
