/*
 * Holds direct references to the views of the mention list item layout, found by id when bound.
 * inflate always inflates without attaching and, if asked, adds the root to the parent itself
 * before passing it to bind. bind throws if any required child is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

/**
 * A view binding class for the item in mention recycler view
 */
public final class MentionsPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ConstraintLayout mentionContainer;

  @NonNull
  public final AppCompatImageView profilePicture;

  @NonNull
  public final View separatorView;

  private MentionsPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull ConstraintLayout mentionContainer,
      @NonNull AppCompatImageView profilePicture, @NonNull View separatorView) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.mentionContainer = mentionContainer;
    this.profilePicture = profilePicture;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionsPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionsPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mentions_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionsPersonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, so the single throw site can name it.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child, so this cast requires the
      // root to be a ConstraintLayout.
      ConstraintLayout mentionContainer = (ConstraintLayout) rootView;

      id = R.id.profile_picture;
      AppCompatImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new MentionsPersonItemBinding((ConstraintLayout) rootView, displayName,
          mentionContainer, profilePicture, separatorView);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
