/*
 * Holds the views of a popup item layout: a LinearLayout root, a label, five action TextViews and
 * three plain Views. inflate creates the layout and passes the root to bind, which looks up each
 * required child by id in a fixed order. The first id not found stops the lookup and raises a
 * NullPointerException naming that id, so a binding is only returned when all nine children exist.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popUpLabel;

  @NonNull
  public final TextView tvpostcancel;

  @NonNull
  public final TextView tvpostdelete;

  @NonNull
  public final TextView tvposteditprayer;

  @NonNull
  public final TextView tvpostflag;

  @NonNull
  public final TextView tvpostreportuser;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ViewProfileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView popUpLabel,
      @NonNull TextView tvpostcancel, @NonNull TextView tvpostdelete,
      @NonNull TextView tvposteditprayer, @NonNull TextView tvpostflag,
      @NonNull TextView tvpostreportuser, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.popUpLabel = popUpLabel;
    this.tvpostcancel = tvpostcancel;
    this.tvpostdelete = tvpostdelete;
    this.tvposteditprayer = tvposteditprayer;
    this.tvpostflag = tvpostflag;
    this.tvpostreportuser = tvpostreportuser;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating so the parent only supplies layout parameters; a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.view_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the child that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, landing on the
    // error path below.
    missingId: {
      id = R.id.pop_up_label;
      TextView popUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (popUpLabel == null) {
        // For example, if only tvpostdelete is absent, the break happens with id set to
        // R.id.tvpostdelete, and the ids after it are never checked.
        break missingId;
      }

      id = R.id.tvpostcancel;
      TextView tvpostcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvpostcancel == null) {
        break missingId;
      }

      id = R.id.tvpostdelete;
      TextView tvpostdelete = ViewBindings.findChildViewById(rootView, id);
      if (tvpostdelete == null) {
        break missingId;
      }

      id = R.id.tvposteditprayer;
      TextView tvposteditprayer = ViewBindings.findChildViewById(rootView, id);
      if (tvposteditprayer == null) {
        break missingId;
      }

      id = R.id.tvpostflag;
      TextView tvpostflag = ViewBindings.findChildViewById(rootView, id);
      if (tvpostflag == null) {
        break missingId;
      }

      id = R.id.tvpostreportuser;
      TextView tvpostreportuser = ViewBindings.findChildViewById(rootView, id);
      if (tvpostreportuser == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewProfileItemBinding((LinearLayout) rootView, popUpLabel, tvpostcancel,
          tvpostdelete, tvposteditprayer, tvpostflag, tvpostreportuser, view1, view2, view3);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
