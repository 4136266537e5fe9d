package com.calrirex.configurableui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrirex.configurableui.R;

/**
 * The binding class for the layout file {@code layout/facecoins.xml}.
 */
public final class FacecoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facecoinsImage1;

  @NonNull
  public final ImageView facecoinsImage2;

  @NonNull
  public final ImageView facecoinsImage3;

  @NonNull
  public final TextView facecoinsText;

  /**
   * Only bind creates it, and only once every view has been found.
   */
  private FacecoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView facecoinsImage1,
      @NonNull ImageView facecoinsImage2, @NonNull ImageView facecoinsImage3,
      @NonNull TextView facecoinsText) {
    this.rootView = rootView;
    this.facecoinsImage1 = facecoinsImage1;
    this.facecoinsImage2 = facecoinsImage2;
    this.facecoinsImage3 = facecoinsImage3;
    this.facecoinsText = facecoinsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacecoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacecoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params, but the view is added below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.facecoins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacecoinsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id set to the view that is missing.
    missingId: {
      id = R.id.facecoins_image_1;
      ImageView facecoinsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (facecoinsImage1 == null) {
        break missingId;
      }
      id = R.id.facecoins_image_2;
      ImageView facecoinsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (facecoinsImage2 == null) {
        break missingId;
      }
      id = R.id.facecoins_image_3;
      ImageView facecoinsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (facecoinsImage3 == null) {
        break missingId;
      }
      id = R.id.facecoins_text;
      TextView facecoinsText = ViewBindings.findChildViewById(rootView, id);
      if (facecoinsText == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new FacecoinsBinding((LinearLayout) rootView, facecoinsImage1, facecoinsImage2,
          facecoinsImage3, facecoinsText);
    }
    // Reached only through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
