/*
 * Binds the form-field layout, which holds two sibling constraint sections. One has an editable
 * field, and the other has an answer text and a done icon. Title, optional-title marker and error
 * texts sit alongside them with a barrier. The inflate method creates the view tree and optionally
 * attaches it to a parent, then calls bind. bind requires all nine children, including both
 * sections, whichever one is meant to be visible. A layout that lacks either section fails at bind
 * instead of when a caller switches between them.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class SbViewFormFieldComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind even when it is hidden; code showing or hiding sections can rely on it being
   * non-null.
   */
  @NonNull
  public final ConstraintLayout answeredLayout;

  /**
   * Found as a child like any other view, so a layout without this barrier cannot be bound.
   */
  @NonNull
  public final Barrier barrierFormFieldTitle;

  @NonNull
  public final AppCompatEditText etFormField;

  @NonNull
  public final AppCompatImageView iconDone;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvFormFieldError;

  @NonNull
  public final AppCompatTextView tvFormFieldTitle;

  @NonNull
  public final AppCompatTextView tvFormFieldTitleOptional;

  /**
   * Held alongside answeredLayout; both are separate children of the root and both are always
   * present in a returned binding.
   */
  @NonNull
  public final ConstraintLayout unansweredLayout;

  private SbViewFormFieldComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answeredLayout, @NonNull Barrier barrierFormFieldTitle,
      @NonNull AppCompatEditText etFormField, @NonNull AppCompatImageView iconDone,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvFormFieldError,
      @NonNull AppCompatTextView tvFormFieldTitle,
      @NonNull AppCompatTextView tvFormFieldTitleOptional,
      @NonNull ConstraintLayout unansweredLayout) {
    this.rootView = rootView;
    this.answeredLayout = answeredLayout;
    this.barrierFormFieldTitle = barrierFormFieldTitle;
    this.etFormField = etFormField;
    this.iconDone = iconDone;
    this.tvAnswer = tvAnswer;
    this.tvFormFieldError = tvFormFieldError;
    this.tvFormFieldTitle = tvFormFieldTitle;
    this.tvFormFieldTitleOptional = tvFormFieldTitleOptional;
    this.unansweredLayout = unansweredLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFormFieldComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFormFieldComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; that happens below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sb_view_form_field_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFormFieldComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Nine lookups run in a fixed order, and the first null leaves this block with id set to that
    // view. Views found before the break are discarded. Example: if only etFormField is missing,
    // answeredLayout and barrierFormFieldTitle are found, then the break at etFormField skips the
    // remaining six, and the message names etFormField.
    missingId: {
      id = R.id.answeredLayout;
      ConstraintLayout answeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (answeredLayout == null) {
        break missingId;
      }

      id = R.id.barrierFormFieldTitle;
      Barrier barrierFormFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierFormFieldTitle == null) {
        break missingId;
      }

      id = R.id.etFormField;
      AppCompatEditText etFormField = ViewBindings.findChildViewById(rootView, id);
      if (etFormField == null) {
        break missingId;
      }

      id = R.id.iconDone;
      AppCompatImageView iconDone = ViewBindings.findChildViewById(rootView, id);
      if (iconDone == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvFormFieldError;
      AppCompatTextView tvFormFieldError = ViewBindings.findChildViewById(rootView, id);
      if (tvFormFieldError == null) {
        break missingId;
      }

      id = R.id.tvFormFieldTitle;
      AppCompatTextView tvFormFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormFieldTitle == null) {
        break missingId;
      }

      id = R.id.tvFormFieldTitleOptional;
      AppCompatTextView tvFormFieldTitleOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvFormFieldTitleOptional == null) {
        break missingId;
      }

      id = R.id.unansweredLayout;
      ConstraintLayout unansweredLayout = ViewBindings.findChildViewById(rootView, id);
      if (unansweredLayout == null) {
        break missingId;
      }

      // The root cast comes only after all nine lookups; a root of another type fails here with
      // ClassCastException.
      return new SbViewFormFieldComponentBinding((ConstraintLayout) rootView, answeredLayout,
          barrierFormFieldTitle, etFormField, iconDone, tvAnswer, tvFormFieldError, tvFormFieldTitle,
          tvFormFieldTitleOptional, unansweredLayout);
    }
    // Converts the id into its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
