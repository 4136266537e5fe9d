/*
 * Holds direct references to the views of the update dialog layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up six child
 * views by id and either builds the holder or throws, naming the first view it could not find.
 * Callers then read the public fields and use getRoot as the dialog content.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnDialogNegative;

  @NonNull
  public final Button btnDialogOkay;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout linearLayout1;

  @NonNull
  public final TextView title;

  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView btnDialogNegative, @NonNull Button btnDialogOkay,
      @NonNull AppCompatImageView close, @NonNull RelativeLayout linearLayout1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogOkay = btnDialogOkay;
    this.close = close;
    this.linearLayout1 = linearLayout1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind always receives the
    // layout root. LayoutInflater would otherwise return the parent when attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break out of this block leaves id on the first
    // view not found. Views are checked in the order body, negative button, okay button, close,
    // linearLayout1, title.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_dialog_negative;
      TextView btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btn_dialog_okay;
      Button btnDialogOkay = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new DialogUpdateAppBinding((LinearLayout) rootView, body, btnDialogNegative,
          btnDialogOkay, close, linearLayout1, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing close icon gives a
    // message ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
