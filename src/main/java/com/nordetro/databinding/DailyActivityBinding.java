/*
 * Holds the views of daily_activity, including a nested binding for the loading view, and has no
 * data variables. inflate creates the layout and passes it to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all four are present. The first
 * missing child stops the lookup and raises a NullPointerException naming that id's resource.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nordetro.R;

public final class DailyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Wraps an included layout, so its children are reached through DailyLoadingViewBinding rather
   * than through fields of this class.
   */
  @NonNull
  public final DailyLoadingViewBinding loadingView;

  @NonNull
  public final MaterialButton skipButton;

  private DailyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull FragmentContainerView container,
      @NonNull DailyLoadingViewBinding loadingView, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.loadingView = loadingView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view explicitly, so the view handed to bind is
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.daily_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so after a break it still holds the first id
    // that was not found.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is created before the skip button is checked, so it is built even when
      // that later lookup fails.
      DailyLoadingViewBinding binding_loadingView = DailyLoadingViewBinding.bind(loadingView);

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast requires the root of daily_activity to be a ConstraintLayout.
      return new DailyActivityBinding((ConstraintLayout) rootView, backButton, container,
          binding_loadingView, skipButton);
    }
    // For example, if skip_button is absent, id is R.id.skip_button and the message ends with its
    // full name in package:id/skip_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
