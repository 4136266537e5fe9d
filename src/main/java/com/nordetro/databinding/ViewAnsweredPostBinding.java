/*
 * Holds typed references to the views of the view_answered_post layout: a RelativeLayout root with
 * two line views, a content container, an icon and a text. inflate creates the layout and hands it
 * to bind. bind looks up every child by id and builds the holder only when all five are found.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ViewAnsweredPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatImageView updateTypeIcon;

  @NonNull
  public final TextView updateTypeText;

  private ViewAnsweredPostBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout contentParent, @NonNull View topLine,
      @NonNull AppCompatImageView updateTypeIcon, @NonNull TextView updateTypeText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentParent = contentParent;
    this.topLine = topLine;
    this.updateTypeIcon = updateTypeIcon;
    this.updateTypeText = updateTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnsweredPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so attachToParent true needs
   * a non-null parent. The result always wraps the new root, never the parent.
   */
  @NonNull
  public static ViewAnsweredPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_answered_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one missing. The labeled block exits
   * with id still holding that view's id, and its resource name goes into the NullPointerException
   * message. A rootView that is not a RelativeLayout throws ClassCastException in the final cast
   * instead.
   */
  @NonNull
  public static ViewAnsweredPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_parent;
      LinearLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.update_type_icon;
      AppCompatImageView updateTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateTypeIcon == null) {
        break missingId;
      }

      id = R.id.update_type_text;
      TextView updateTypeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTypeText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ViewAnsweredPostBinding((RelativeLayout) rootView, bottomLine, contentParent,
          topLine, updateTypeIcon, updateTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
