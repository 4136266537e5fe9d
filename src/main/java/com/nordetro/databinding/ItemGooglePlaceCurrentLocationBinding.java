/*
 * Maps the item_google_place_current_location layout onto typed view fields, so callers can reach
 * its views without repeated lookups. Both inflate overloads build the view tree and then hand it
 * to bind, and callers with an already-inflated root can call bind directly. bind checks each
 * required child and throws if any is absent, so a returned binding never holds a null reference.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

public final class ItemGooglePlaceCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityFeedMainContainer;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final View view1;

  private ItemGooglePlaceCurrentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFeedMainContainer, @NonNull RelativeLayout mainContainer,
      @NonNull TextView placeName, @NonNull View view1) {
    this.rootView = rootView;
    this.activityFeedMainContainer = activityFeedMainContainer;
    this.mainContainer = mainContainer;
    this.placeName = placeName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGooglePlaceCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGooglePlaceCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without attaching the view. Attaching then happens separately below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_google_place_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGooglePlaceCurrentLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.activity_feed_main_container;
      RelativeLayout activityFeedMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedMainContainer == null) {
        break missingId;
      }

      // The root itself plays this role, so it is cast rather than searched for among the
      // children. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemGooglePlaceCurrentLocationBinding((RelativeLayout) rootView,
          activityFeedMainContainer, mainContainer, placeName, view1);
    }
    // id still holds the last ID tried. For example, if activity_feed_main_container is found but
    // place_name is not, the message ends with the full resource name of place_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
