/*
 * Wraps the item_add_card layout together with its icon. The ConstraintLayout root is also exposed
 * as addCardContainer. inflate builds the view and passes it to bind, which requires the
 * add_card_icon child and throws with its resource name when it is absent.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCardContainer;

  @NonNull
  public final ImageView addCardIcon;

  private ItemAddCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCardContainer, @NonNull ImageView addCardIcon) {
    this.rootView = rootView;
    this.addCardContainer = addCardContainer;
    this.addCardIcon = addCardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached and then adds it by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCardBinding bind(@NonNull View rootView) {
    // The root itself is the container, so addCardContainer and getRoot return the same object.
    // The cast fails if the layout root is not a ConstraintLayout.
    ConstraintLayout addCardContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.add_card_icon;
      ImageView addCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCardIcon == null) {
        break missingId;
      }

      return new ItemAddCardBinding((ConstraintLayout) rootView, addCardContainer, addCardIcon);
    }
    // id still holds R.id.add_card_icon here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
