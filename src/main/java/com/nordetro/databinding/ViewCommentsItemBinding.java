/*
 * Holds typed references to the views of the view_comments_item layout: a LinearLayout root with a
 * label, five action texts and a view named view1. inflate creates the layout and passes it to
 * bind. bind looks up each child by id and returns the holder only when every one is present;
 * otherwise it throws, naming the first missing id.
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

public final class ViewCommentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popUpLabel;

  @NonNull
  public final TextView tvcommentFlag;

  @NonNull
  public final TextView tvcommentcancel;

  @NonNull
  public final TextView tvcommentdelete;

  @NonNull
  public final TextView tvcommenteditprayer;

  @NonNull
  public final TextView tvpostreportuser;

  @NonNull
  public final View view1;

  private ViewCommentsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView popUpLabel,
      @NonNull TextView tvcommentFlag, @NonNull TextView tvcommentcancel,
      @NonNull TextView tvcommentdelete, @NonNull TextView tvcommenteditprayer,
      @NonNull TextView tvpostreportuser, @NonNull View view1) {
    this.rootView = rootView;
    this.popUpLabel = popUpLabel;
    this.tvcommentFlag = tvcommentFlag;
    this.tvcommentcancel = tvcommentcancel;
    this.tvcommentdelete = tvcommentdelete;
    this.tvcommenteditprayer = tvcommenteditprayer;
    this.tvpostreportuser = tvpostreportuser;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the new root is added to parent after inflation. When it
   * is true, parent must be non-null.
   */
  @NonNull
  public static ViewCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, pop_up_label first and view1 last. The break leaves the labeled
   * block with id set to the lookup that failed, so at most one missing view is reported per call.
   */
  @NonNull
  public static ViewCommentsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_up_label;
      TextView popUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (popUpLabel == null) {
        break missingId;
      }

      id = R.id.tvcommentFlag;
      TextView tvcommentFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvcommentFlag == null) {
        break missingId;
      }

      id = R.id.tvcommentcancel;
      TextView tvcommentcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvcommentcancel == null) {
        break missingId;
      }

      id = R.id.tvcommentdelete;
      TextView tvcommentdelete = ViewBindings.findChildViewById(rootView, id);
      if (tvcommentdelete == null) {
        break missingId;
      }

      id = R.id.tvcommenteditprayer;
      TextView tvcommenteditprayer = ViewBindings.findChildViewById(rootView, id);
      if (tvcommenteditprayer == null) {
        break missingId;
      }

      id = R.id.tvpostreportuser;
      TextView tvpostreportuser = ViewBindings.findChildViewById(rootView, id);
      if (tvpostreportuser == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is typed as a plain View, so any view type carrying this id is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found. A root that is not a
      // LinearLayout therefore throws ClassCastException rather than a missing-id error.
      return new ViewCommentsItemBinding((LinearLayout) rootView, popUpLabel, tvcommentFlag,
          tvcommentcancel, tvcommentdelete, tvcommenteditprayer, tvpostreportuser, view1);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
