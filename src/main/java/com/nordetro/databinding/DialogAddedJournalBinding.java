/*
 * Wraps the inflated dialog_added_journal layout and exposes its image view, inner layout and two
 * text views as fields. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up each child by ID and builds the instance only when all four are found; otherwise it
 * throws, naming the first ID it could not find. getRoot returns the RelativeLayout that was
 * passed to bind.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class DialogAddedJournalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView journ;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView thankYou;

  private DialogAddedJournalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView journ, @NonNull RelativeLayout linearLayout1,
      @NonNull TextView text, @NonNull TextView thankYou) {
    this.rootView = rootView;
    this.journ = journ;
    this.linearLayout1 = linearLayout1;
    this.text = text;
    this.thankYou = thankYou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddedJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, so no layout parameters from a parent are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddedJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_added_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddedJournalBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break it names the view that was not found. For
    // example, if journ exists but linear_layout_1 does not, id is R.id.linear_layout_1 at the
    // throw.
    int id;
    missingId: {
      id = R.id.journ;
      AppCompatImageView journ = ViewBindings.findChildViewById(rootView, id);
      if (journ == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thank_you;
      TextView thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogAddedJournalBinding((RelativeLayout) rootView, journ, linearLayout1, text,
          thankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
