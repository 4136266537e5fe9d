/*
 * Binds the form message layout: a profile image, nickname and sent-time texts, a content frame,
 * and a section with a recycler view of form fields and a submit button. It also holds a
 * link-aware text for the form-disabled state. The inflate method creates the view tree,
 * optionally attaches it, and calls bind. bind requires nine children by id and also stores the
 * root as a public field named root. A returned binding therefore exposes the root both through
 * getRoot and through that field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class SbViewFormMessageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final ConstraintLayout formEnabledLayout;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final Barrier nicknameBarrier;

  /**
   * The same object as rootView, exposed as a public field; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvFormFields;

  @NonNull
  public final AutoLinkTextView tvMessageFormDisabled;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSentAt;

  private SbViewFormMessageComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit, @NonNull FrameLayout contentPanel,
      @NonNull ConstraintLayout formEnabledLayout, @NonNull AppCompatImageView ivProfileView,
      @NonNull Barrier nicknameBarrier, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvFormFields, @NonNull AutoLinkTextView tvMessageFormDisabled,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.contentPanel = contentPanel;
    this.formEnabledLayout = formEnabledLayout;
    this.ivProfileView = ivProfileView;
    this.nicknameBarrier = nicknameBarrier;
    this.root = root;
    this.rvFormFields = rvFormFields;
    this.tvMessageFormDisabled = tvMessageFormDisabled;
    this.tvNickname = tvNickname;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbViewFormMessageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbViewFormMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it must be non-null when
    // attachToParent is true because addView is called on it below.
    View root = inflater.inflate(R.layout.sb_view_form_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbViewFormMessageComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first missing one ends the block with id naming it.
    // Example: if formEnabledLayout and tvNickname are both absent, buttonSubmit and contentPanel
    // are found, the break occurs at formEnabledLayout, and tvNickname is never checked.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.formEnabledLayout;
      ConstraintLayout formEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (formEnabledLayout == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
        break missingId;
      }

      id = R.id.nicknameBarrier;
      Barrier nicknameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (nicknameBarrier == null) {
        break missingId;
      }

      // The root is not looked up by id because it is the view itself and cannot be missing. This
      // cast happens before rvFormFields is checked, so a non-ConstraintLayout root throws
      // ClassCastException even when later views are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvFormFields;
      RecyclerView rvFormFields = ViewBindings.findChildViewById(rootView, id);
      if (rvFormFields == null) {
        break missingId;
      }

      id = R.id.tvMessageFormDisabled;
      AutoLinkTextView tvMessageFormDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageFormDisabled == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Casts the same root again; it cannot fail here, because the earlier cast already
      // succeeded.
      return new SbViewFormMessageComponentBinding((ConstraintLayout) rootView, buttonSubmit,
          contentPanel, formEnabledLayout, ivProfileView, nicknameBarrier, root, rvFormFields,
          tvMessageFormDisabled, tvNickname, tvSentAt);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
