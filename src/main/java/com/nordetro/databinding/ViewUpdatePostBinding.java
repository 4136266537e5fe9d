/*
 * Binds the update-post layout, whose root LinearLayout is exposed both through getRoot and as
 * updatePostContainer, together with the updatePostLabel text view. The inflate methods end in
 * bind, which checks the label and throws when it is absent.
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

public final class ViewUpdatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout updatePostContainer;

  @NonNull
  public final TextView updatePostLabel;

  private ViewUpdatePostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout updatePostContainer, @NonNull TextView updatePostLabel) {
    this.rootView = rootView;
    this.updatePostContainer = updatePostContainer;
    this.updatePostLabel = updatePostLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; attachToParent set to true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_update_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdatePostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The container is taken from the root before any lookup, so a root of the wrong type fails
      // with ClassCastException before the label is looked up.
      LinearLayout updatePostContainer = (LinearLayout) rootView;

      id = R.id.update_post_label;
      TextView updatePostLabel = ViewBindings.findChildViewById(rootView, id);
      if (updatePostLabel == null) {
        break missingId;
      }

      return new ViewUpdatePostBinding((LinearLayout) rootView, updatePostContainer,
          updatePostLabel);
    }
    // Only update_post_label can lead here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
