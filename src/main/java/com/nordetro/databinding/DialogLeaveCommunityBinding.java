/*
 * Binds the dialog_leave_community layout: a RelativeLayout root holding title and body texts, an
 * okay text, a close image and a nested RelativeLayout. inflate builds the tree and passes its
 * root to bind. bind resolves the five children in field order and either returns a binding or
 * throws, naming the first absent ID.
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

public final class DialogLeaveCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnDialogOkay;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Typed as RelativeLayout. If the view under linear_layout_1 is of another class, bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final TextView title;

  private DialogLeaveCommunityBinding(@NonNull RelativeLayout rootView, @NonNull TextView body,
      @NonNull TextView btnDialogOkay, @NonNull AppCompatImageView close,
      @NonNull RelativeLayout linearLayout1, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnDialogOkay = btnDialogOkay;
    this.close = close;
    this.linearLayout1 = linearLayout1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root; parent is used only for layout
    // params here. It is dereferenced only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_leave_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveCommunityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that could not be found.
    int id;
    missingId: {
      // Lookups run in the order body, btn_dialog_okay, close, linear_layout_1, title. If both
      // close and title were missing, the message would name close.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_dialog_okay;
      TextView btnDialogOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOkay == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      RelativeLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires rootView to be this
      // layout's RelativeLayout root.
      return new DialogLeaveCommunityBinding((RelativeLayout) rootView, body, btnDialogOkay, close,
          linearLayout1, title);
    }
    // Turns the failing int ID into its resource name, for example one ending in id/close, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
