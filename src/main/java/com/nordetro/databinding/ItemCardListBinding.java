/*
 * Wraps the item_card_list layout. Its ConstraintLayout root doubles as cardContainer, and bind
 * looks up an icon, two labels and a divider beneath it. Either inflate overload passes the new
 * view to bind. bind builds the instance only when all four children exist, and otherwise throws
 * with the resource name of the first one missing.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTextLabel;

  @NonNull
  public final TextView defaultTextLabel;

  /**
   * Typed as plain View, so any widget with the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  private ItemCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ImageView cardIcon,
      @NonNull TextView cardTextLabel, @NonNull TextView defaultTextLabel, @NonNull View divider) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardIcon = cardIcon;
    this.cardTextLabel = cardTextLabel;
    this.defaultTextLabel = defaultTextLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after the
    // detached inflation.
    View root = inflater.inflate(R.layout.item_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardListBinding bind(@NonNull View rootView) {
    // Same object as rootView, so cardContainer and getRoot are interchangeable.
    ConstraintLayout cardContainer = (ConstraintLayout) rootView;

    // Lookups run in a fixed order, and id holds the one being tried. If card_icon and
    // card_text_label exist but default_text_label is absent, the throw names default_text_label
    // and the divider is never looked up.
    int id;
    missingId: {
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_text_label;
      TextView cardTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardTextLabel == null) {
        break missingId;
      }

      id = R.id.default_text_label;
      TextView defaultTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCardListBinding((ConstraintLayout) rootView, cardContainer, cardIcon,
          cardTextLabel, defaultTextLabel, divider);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
