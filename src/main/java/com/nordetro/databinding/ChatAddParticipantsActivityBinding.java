/*
 * Holds direct references to the views of the add-participants screen layout. inflate creates the
 * layout and hands the root to bind, which looks up seven child views by id under it. bind either
 * returns a binding with all seven set or throws, naming the first id it could not find. Every
 * field is final, so a binding never changes after it is built.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordetro.R;

public final class ChatAddParticipantsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView channelImage;

  @NonNull
  public final EditText channelName;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final MaterialCardView searchBarContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private ChatAddParticipantsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView channelImage, @NonNull EditText channelName,
      @NonNull View divider, @NonNull FragmentContainerView fragmentContainer,
      @NonNull SearchView searchBar, @NonNull MaterialCardView searchBarContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAddParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAddParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards, so parent still
    // supplies the layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_add_participants_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAddParticipantsActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the block and set before each lookup, so after a break it still holds
    // the id that was missing.
    int id;
    // A break leaves the labelled block, skips the return and reaches the error path; lookups stop
    // at the first missing view, so a missing search bar is reported even if the toolbar is also
    // missing.
    missingId: {
      id = R.id.channel_image;
      ShapeableImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_name;
      EditText channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      MaterialCardView searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new ChatAddParticipantsActivityBinding((ConstraintLayout) rootView, channelImage,
          channelName, divider, fragmentContainer, searchBar, searchBarContainer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
