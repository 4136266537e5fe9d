/*
 * Wraps the onboarding name layout in an immutable holder of typed view references, covering
 * separate first, last and full name fields, each bound as both an edit field and a
 * TextInputLayout. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves every required ID in declaration
 * order and constructs the holder only if none is missing. Otherwise it throws with the first
 * missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordetro.R;

/**
 * Created only by bind, so holding an instance means all twelve required views were found under
 * its root.
 */
public final class OnboardingNameActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Each name field is bound twice, as an edit field and as a TextInputLayout; both have their own
   * required ID, so either one missing makes bind fail.
   */
  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final TextInputLayout fullNameInputLayout;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private OnboardingNameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull TextInputEditText fullNameInput,
      @NonNull TextInputLayout fullNameInputLayout, @NonNull Barrier headerBarrier,
      @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull MaterialButton nextButton, @NonNull MaterialButton skipButton,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstNameInput = firstNameInput;
    this.firstNameInputLayout = firstNameInputLayout;
    this.fullNameInput = fullNameInput;
    this.fullNameInputLayout = fullNameInputLayout;
    this.headerBarrier = headerBarrier;
    this.lastNameInput = lastNameInput;
    this.lastNameInputLayout = lastNameInputLayout;
    this.nextButton = nextButton;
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
  public static OnboardingNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places the returned root, for
    // example via getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingNameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false makes inflate return the layout root itself,
    // which the ConstraintLayout cast in bind needs, while the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.onboarding_name_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; the root is
      // attached before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingNameActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A null lookup breaks out of this labeled block past the constructor, leaving id set to the
    // ID being searched, which the code after the block reports.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      // As with every lookup here, the result is cast to the declared type on assignment, so a
      // view with this ID but another class throws ClassCastException rather than the missing-view
      // exception.
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.first_name_input_layout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.full_name_input;
      TextInputEditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.full_name_input_layout;
      TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputLayout == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // Reached only when all twelve lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws. For a layout missing both first_name_input and title, the report names
      // first_name_input, the earlier lookup.
      return new OnboardingNameActivityBinding((ConstraintLayout) rootView, backButton,
          firstNameInput, firstNameInputLayout, fullNameInput, fullNameInputLayout, headerBarrier,
          lastNameInput, lastNameInputLayout, nextButton, skipButton, subtitle, title);
    }
    // Converts the failed numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
