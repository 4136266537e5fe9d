/*
 * Holds typed references to every required view of the onboarding phone layout: a
 * CountryCodePicker, a MaskedEditText phone input, marketing and partner opt-in checkboxes with
 * their text views, and the navigation buttons. The inflate overloads inflate the layout and
 * delegate to bind, which also accepts a view inflated elsewhere. bind checks each required ID in
 * order and builds the holder only when all seventeen views are found. The first missing one
 * aborts it with an exception naming that ID. Fields are final and set once, so a binding stays
 * fixed for its lifetime.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.nordetro.R;

/**
 * The private constructor means only bind creates instances, after confirming all seventeen views
 * exist.
 */
public final class OnboardingPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * CountryCodePicker and MaskedEditText come from third-party view libraries but are bound the
   * same way as the platform and Material views.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView legalDisclaimer;

  @NonNull
  public final CheckBox marketingOptInCheckbox;

  @NonNull
  public final TextView marketingOptInDescription;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CheckBox partnerOptInCheckbox;

  /**
   * The partner opt-in container, image, title, description and checkbox are five separate
   * required references, each looked up independently of the others.
   */
  @NonNull
  public final MaterialCardView partnerOptInContainer;

  @NonNull
  public final TextView partnerOptInDescription;

  @NonNull
  public final ImageView partnerOptInImage;

  @NonNull
  public final TextView partnerOptInTitle;

  @NonNull
  public final MaskedEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Assigns each argument to its field unchanged; validation happens entirely in bind before this
   * runs.
   */
  private OnboardingPhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull CountryCodePicker countryCodePicker,
      @NonNull Barrier headerBarrier, @NonNull TextView legalDisclaimer,
      @NonNull CheckBox marketingOptInCheckbox, @NonNull TextView marketingOptInDescription,
      @NonNull MaterialButton nextButton, @NonNull CheckBox partnerOptInCheckbox,
      @NonNull MaterialCardView partnerOptInContainer, @NonNull TextView partnerOptInDescription,
      @NonNull ImageView partnerOptInImage, @NonNull TextView partnerOptInTitle,
      @NonNull MaskedEditText phoneInput, @NonNull TextInputLayout phoneInputLayout,
      @NonNull MaterialButton skipButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countryCodePicker = countryCodePicker;
    this.headerBarrier = headerBarrier;
    this.legalDisclaimer = legalDisclaimer;
    this.marketingOptInCheckbox = marketingOptInCheckbox;
    this.marketingOptInDescription = marketingOptInDescription;
    this.nextButton = nextButton;
    this.partnerOptInCheckbox = partnerOptInCheckbox;
    this.partnerOptInContainer = partnerOptInContainer;
    this.partnerOptInDescription = partnerOptInDescription;
    this.partnerOptInImage = partnerOptInImage;
    this.partnerOptInTitle = partnerOptInTitle;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.skipButton = skipButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no parent-derived layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below keeps the value inflate returns as the
    // layout root. With true it would return the parent, and bind would then search under and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.onboarding_phone_activity, parent, false);
    if (attachToParent) {
      // parent must not be null on this path, or addView throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPhoneActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A lookup that returns null breaks out of this block to the error path; because id is updated
    // before each lookup, it names exactly the view that failed.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      // findChildViewById searches below rootView and returns null on no match; the assignment
      // casts to the declared type, so a view of a mismatched class throws ClassCastException
      // instead.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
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

      id = R.id.marketing_opt_in_checkbox;
      CheckBox marketingOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.marketing_opt_in_description;
      TextView marketingOptInDescription = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptInDescription == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.partner_opt_in_checkbox;
      CheckBox partnerOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.partner_opt_in_container;
      MaterialCardView partnerOptInContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptInContainer == null) {
        break missingId;
      }

      id = R.id.partner_opt_in_description;
      TextView partnerOptInDescription = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptInDescription == null) {
        break missingId;
      }

      id = R.id.partner_opt_in_image;
      ImageView partnerOptInImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptInImage == null) {
        break missingId;
      }

      id = R.id.partner_opt_in_title;
      TextView partnerOptInTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnerOptInTitle == null) {
        break missingId;
      }

      id = R.id.phone_input;
      MaskedEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // Runs only when all seventeen lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new OnboardingPhoneActivityBinding((ConstraintLayout) rootView, backButton,
          countryCodePicker, headerBarrier, legalDisclaimer, marketingOptInCheckbox,
          marketingOptInDescription, nextButton, partnerOptInCheckbox, partnerOptInContainer,
          partnerOptInDescription, partnerOptInImage, partnerOptInTitle, phoneInput,
          phoneInputLayout, skipButton, subtitle, title);
    }
    // Turns the numeric ID into a resource name. With marketing_opt_in_checkbox missing but every
    // earlier view present, the message ends with that checkbox's id entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
