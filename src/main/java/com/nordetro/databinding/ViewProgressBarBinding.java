/*
 * Holds a layout whose RelativeLayout root contains one required ProgressBar. inflate creates the
 * view and passes it to bind, which looks the bar up by id and throws a NullPointerException
 * naming the id if it is missing.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar paginationProgress;

  private ViewProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar paginationProgress) {
    this.rootView = rootView;
    this.paginationProgress = paginationProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attachToParent true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup breaks out of this labelled block when the bar is missing, skipping the return.
    missingId: {
      id = R.id.pagination_progress;
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ViewProgressBarBinding((RelativeLayout) rootView, paginationProgress);
    }
    // Converts the missing int id to its resource name so the error says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
