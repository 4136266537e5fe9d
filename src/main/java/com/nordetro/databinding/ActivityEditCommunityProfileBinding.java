/*
 * Holds typed references to the views of the activity_edit_community_profile layout, so callers
 * reach each child through a final field instead of their own lookups. An instance comes from
 * either inflate method, which inflates the layout and hands its root to bind, or from bind on a
 * root the caller already has. bind searches the tree under that root for all 45 required ids in a
 * fixed sequence, builds a nested toolbar binding from the edit_toolbar view, and calls the
 * private constructor only once every lookup has succeeded. If any view is absent it throws a
 * NullPointerException naming the first missing id, so a caller never receives a partly filled
 * binding.
 */
package com.nordetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordetro.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views it was built from; a re-inflated or different tree needs a fresh instance from bind or
 * inflate.
 */
public final class ActivityEditCommunityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, narrowed
   * to RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field's type must match the local type used for the same id in bind, because
   * findChildViewById is generic and its result is cast to that local's type; if the layout
   * declares a different view class under the id, bind fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout addImagePlaceholder;

  @NonNull
  public final TextView addNewServiceTime;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressContent;

  @NonNull
  public final RelativeLayout addressContentParent;

  @NonNull
  public final RelativeLayout addressPlaceholder;

  @NonNull
  public final AppCompatImageView cameraDummy;

  @NonNull
  public final LinearLayout changeCommunityPhoto;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final RelativeLayout communityNameContainer;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final TextView descriptionContent;

  @NonNull
  public final RelativeLayout descriptionContentParent;

  @NonNull
  public final RelativeLayout descriptionPlaceholder;

  @NonNull
  public final AppCompatImageView dummyImage;

  @NonNull
  public final AppCompatImageView dummyImage1;

  @NonNull
  public final AppCompatImageView dummyImage2;

  @NonNull
  public final AppCompatImageView dummyImage3;

  @NonNull
  public final AppCompatImageView dummyImage4;

  @NonNull
  public final AppCompatImageView dummyImagePencil;

  @NonNull
  public final AppCompatImageView dummyImagePencil1;

  @NonNull
  public final AppCompatImageView dummyImagePencil2;

  @NonNull
  public final AppCompatImageView dummyImagePencil3;

  @NonNull
  public final TextView dummyText;

  @NonNull
  public final TextView dummyText2;

  @NonNull
  public final TextView dummyText3;

  @NonNull
  public final TextView dummyText4;

  @NonNull
  public final RelativeLayout editProfileLayout;

  /**
   * The only field that holds a binding rather than a view; bind builds it from the view found
   * under edit_toolbar instead of storing that view directly.
   */
  @NonNull
  public final ToolbarCommunityProfileCrossCenteredBinding editToolbar;

  /**
   * bind only finds this view and its sibling serviceTimeRecyclerView; it attaches no adapter or
   * layout manager to either.
   */
  @NonNull
  public final RecyclerView faithLeaderRecyclerView;

  @NonNull
  public final AppCompatImageView groupCoverImage;

  @NonNull
  public final RelativeLayout leaderListContainer;

  @NonNull
  public final RelativeLayout leaderListPlaceholder;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout mapContent;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final TextView phoneContent;

  @NonNull
  public final RelativeLayout phoneContentParent;

  @NonNull
  public final RelativeLayout phonePlaceholder;

  @NonNull
  public final AppCompatImageView placeholderMapImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final RelativeLayout serviceTimeContainer;

  @NonNull
  public final RecyclerView serviceTimeRecyclerView;

  @NonNull
  public final RelativeLayout serviceTimeRecyclerViewContainer;

  @NonNull
  public final RelativeLayout serviceTimesPlaceholder;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores its
   * arguments without checking them and relies on bind having rejected missing views. Many
   * parameters share a type, such as the runs of RelativeLayout and AppCompatImageView, so the
   * order here must match the argument order in bind's return statement exactly: swapping two
   * would still compile and silently wire fields to the wrong views.
   */
  private ActivityEditCommunityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addImagePlaceholder, @NonNull TextView addNewServiceTime,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressContent,
      @NonNull RelativeLayout addressContentParent, @NonNull RelativeLayout addressPlaceholder,
      @NonNull AppCompatImageView cameraDummy, @NonNull LinearLayout changeCommunityPhoto,
      @NonNull TextView communityName, @NonNull RelativeLayout communityNameContainer,
      @NonNull RelativeLayout descriptionContainer, @NonNull TextView descriptionContent,
      @NonNull RelativeLayout descriptionContentParent,
      @NonNull RelativeLayout descriptionPlaceholder, @NonNull AppCompatImageView dummyImage,
      @NonNull AppCompatImageView dummyImage1, @NonNull AppCompatImageView dummyImage2,
      @NonNull AppCompatImageView dummyImage3, @NonNull AppCompatImageView dummyImage4,
      @NonNull AppCompatImageView dummyImagePencil, @NonNull AppCompatImageView dummyImagePencil1,
      @NonNull AppCompatImageView dummyImagePencil2, @NonNull AppCompatImageView dummyImagePencil3,
      @NonNull TextView dummyText, @NonNull TextView dummyText2, @NonNull TextView dummyText3,
      @NonNull TextView dummyText4, @NonNull RelativeLayout editProfileLayout,
      @NonNull ToolbarCommunityProfileCrossCenteredBinding editToolbar,
      @NonNull RecyclerView faithLeaderRecyclerView, @NonNull AppCompatImageView groupCoverImage,
      @NonNull RelativeLayout leaderListContainer, @NonNull RelativeLayout leaderListPlaceholder,
      @NonNull LinearLayout llName, @NonNull RelativeLayout mapContent,
      @NonNull RelativeLayout phoneContainer, @NonNull TextView phoneContent,
      @NonNull RelativeLayout phoneContentParent, @NonNull RelativeLayout phonePlaceholder,
      @NonNull AppCompatImageView placeholderMapImage, @NonNull ScrollView scrollContainer,
      @NonNull RelativeLayout serviceTimeContainer, @NonNull RecyclerView serviceTimeRecyclerView,
      @NonNull RelativeLayout serviceTimeRecyclerViewContainer,
      @NonNull RelativeLayout serviceTimesPlaceholder) {
    // Plain one-to-one assignments with no wrapping: each field is the very view object from the
    // inflated tree, so changes made through a field act on the displayed view.
    this.rootView = rootView;
    this.addImagePlaceholder = addImagePlaceholder;
    this.addNewServiceTime = addNewServiceTime;
    this.addressContainer = addressContainer;
    this.addressContent = addressContent;
    this.addressContentParent = addressContentParent;
    this.addressPlaceholder = addressPlaceholder;
    this.cameraDummy = cameraDummy;
    this.changeCommunityPhoto = changeCommunityPhoto;
    this.communityName = communityName;
    this.communityNameContainer = communityNameContainer;
    this.descriptionContainer = descriptionContainer;
    this.descriptionContent = descriptionContent;
    this.descriptionContentParent = descriptionContentParent;
    this.descriptionPlaceholder = descriptionPlaceholder;
    this.dummyImage = dummyImage;
    this.dummyImage1 = dummyImage1;
    this.dummyImage2 = dummyImage2;
    this.dummyImage3 = dummyImage3;
    this.dummyImage4 = dummyImage4;
    this.dummyImagePencil = dummyImagePencil;
    this.dummyImagePencil1 = dummyImagePencil1;
    this.dummyImagePencil2 = dummyImagePencil2;
    this.dummyImagePencil3 = dummyImagePencil3;
    this.dummyText = dummyText;
    this.dummyText2 = dummyText2;
    this.dummyText3 = dummyText3;
    this.dummyText4 = dummyText4;
    this.editProfileLayout = editProfileLayout;
    // Stores the nested binding built in bind; the raw toolbar view is not kept as a field of this
    // class.
    this.editToolbar = editToolbar;
    this.faithLeaderRecyclerView = faithLeaderRecyclerView;
    this.groupCoverImage = groupCoverImage;
    this.leaderListContainer = leaderListContainer;
    this.leaderListPlaceholder = leaderListPlaceholder;
    this.llName = llName;
    this.mapContent = mapContent;
    this.phoneContainer = phoneContainer;
    this.phoneContent = phoneContent;
    this.phoneContentParent = phoneContentParent;
    this.phonePlaceholder = phonePlaceholder;
    this.placeholderMapImage = placeholderMapImage;
    this.scrollContainer = scrollContainer;
    this.serviceTimeContainer = serviceTimeContainer;
    this.serviceTimeRecyclerView = serviceTimeRecyclerView;
    this.serviceTimeRecyclerViewContainer = serviceTimeRecyclerViewContainer;
    this.serviceTimesPlaceholder = serviceTimesPlaceholder;
  }

  /**
   * Returns the root passed to bind with the narrower RelativeLayout type, which the ViewBinding
   * interface allows as a covariant override of its View getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater ignores the root
   * element's layout_ attributes, so the returned root carries no LayoutParams until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityEditCommunityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommunityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; parent is still passed so the root receives LayoutParams generated from it.
    View root = inflater.inflate(R.layout.activity_edit_community_profile, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the required ids, for example one inflated by other code;
   * the root itself must be a RelativeLayout, because the cast into the constructor happens only
   * after all lookups pass.
   */
  @NonNull
  public static ActivityEditCommunityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Success returns from inside this block, so the two statements after it run only when some
    // lookup broke out.
    missingId: {
      // Ids are checked in this fixed sequence and the first miss ends the search: if both
      // dummy_text and phone_content were absent, the exception would name only dummy_text,
      // because its check comes earlier.
      id = R.id.add_image_placeholder;
      // findChildViewById returns null when nothing under rootView carries the id, which is the
      // only failure this null check handles.
      RelativeLayout addImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (addImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.add_new_service_time;
      TextView addNewServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (addNewServiceTime == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_content;
      TextView addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.address_content_parent;
      RelativeLayout addressContentParent = ViewBindings.findChildViewById(rootView, id);
      if (addressContentParent == null) {
        break missingId;
      }

      id = R.id.address_placeholder;
      RelativeLayout addressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (addressPlaceholder == null) {
        break missingId;
      }

      id = R.id.camera_dummy;
      AppCompatImageView cameraDummy = ViewBindings.findChildViewById(rootView, id);
      if (cameraDummy == null) {
        break missingId;
      }

      id = R.id.change_community_photo;
      LinearLayout changeCommunityPhoto = ViewBindings.findChildViewById(rootView, id);
      if (changeCommunityPhoto == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_name_container;
      RelativeLayout communityNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityNameContainer == null) {
        break missingId;
      }

      id = R.id.description_container;
      RelativeLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_content;
      TextView descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.description_content_parent;
      RelativeLayout descriptionContentParent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentParent == null) {
        break missingId;
      }

      id = R.id.description_placeholder;
      RelativeLayout descriptionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (descriptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.dummy_image;
      AppCompatImageView dummyImage = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage == null) {
        break missingId;
      }

      id = R.id.dummy_image1;
      AppCompatImageView dummyImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage1 == null) {
        break missingId;
      }

      id = R.id.dummy_image2;
      AppCompatImageView dummyImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage2 == null) {
        break missingId;
      }

      id = R.id.dummy_image3;
      AppCompatImageView dummyImage3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage3 == null) {
        break missingId;
      }

      id = R.id.dummy_image4;
      AppCompatImageView dummyImage4 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImage4 == null) {
        break missingId;
      }

      id = R.id.dummy_image_pencil;
      AppCompatImageView dummyImagePencil = ViewBindings.findChildViewById(rootView, id);
      if (dummyImagePencil == null) {
        break missingId;
      }

      id = R.id.dummy_image_pencil1;
      AppCompatImageView dummyImagePencil1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImagePencil1 == null) {
        break missingId;
      }

      id = R.id.dummy_image_pencil2;
      AppCompatImageView dummyImagePencil2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImagePencil2 == null) {
        break missingId;
      }

      id = R.id.dummy_image_pencil3;
      AppCompatImageView dummyImagePencil3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImagePencil3 == null) {
        break missingId;
      }

      id = R.id.dummy_text;
      TextView dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.dummy_text2;
      TextView dummyText2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyText2 == null) {
        break missingId;
      }

      id = R.id.dummy_text3;
      TextView dummyText3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyText3 == null) {
        break missingId;
      }

      id = R.id.dummy_text4;
      TextView dummyText4 = ViewBindings.findChildViewById(rootView, id);
      if (dummyText4 == null) {
        break missingId;
      }

      id = R.id.edit_profile_layout;
      RelativeLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = R.id.edit_toolbar;
      // Kept as a plain View because only the nested binding built from it is stored; this local
      // is used only as input to the nested bind.
      View editToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editToolbar == null) {
        break missingId;
      }
      // The nested bind runs straight away on the found toolbar view; whatever it throws leaves
      // this method at once, before the ids after edit_toolbar are checked, and the error path
      // below is not used for it.
      ToolbarCommunityProfileCrossCenteredBinding binding_editToolbar = ToolbarCommunityProfileCrossCenteredBinding.bind(editToolbar);

      id = R.id.faith_leader_recycler_view;
      RecyclerView faithLeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faithLeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_cover_image;
      AppCompatImageView groupCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (groupCoverImage == null) {
        break missingId;
      }

      id = R.id.leader_list_container;
      RelativeLayout leaderListContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderListContainer == null) {
        break missingId;
      }

      id = R.id.leader_list_placeholder;
      RelativeLayout leaderListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (leaderListPlaceholder == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.map_content;
      RelativeLayout mapContent = ViewBindings.findChildViewById(rootView, id);
      if (mapContent == null) {
        break missingId;
      }

      id = R.id.phone_container;
      RelativeLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_content;
      TextView phoneContent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContent == null) {
        break missingId;
      }

      id = R.id.phone_content_parent;
      RelativeLayout phoneContentParent = ViewBindings.findChildViewById(rootView, id);
      if (phoneContentParent == null) {
        break missingId;
      }

      id = R.id.phone_placeholder;
      RelativeLayout phonePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (phonePlaceholder == null) {
        break missingId;
      }

      id = R.id.placeholder_map_image;
      AppCompatImageView placeholderMapImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderMapImage == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.service_time_container;
      RelativeLayout serviceTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeContainer == null) {
        break missingId;
      }

      id = R.id.service_time_recycler_view;
      RecyclerView serviceTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.service_time_recycler_view_container;
      RelativeLayout serviceTimeRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeRecyclerViewContainer == null) {
        break missingId;
      }

      // Last of the 45 required lookups; getting past it means every id was found and only the
      // root's type can still make binding fail.
      id = R.id.service_times_placeholder;
      RelativeLayout serviceTimesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimesPlaceholder == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups succeeded; arguments follow the
      // constructor's parameter order, with the nested toolbar binding in the editToolbar slot.
      return new ActivityEditCommunityProfileBinding((RelativeLayout) rootView,
          addImagePlaceholder, addNewServiceTime, addressContainer, addressContent,
          addressContentParent, addressPlaceholder, cameraDummy, changeCommunityPhoto,
          communityName, communityNameContainer, descriptionContainer, descriptionContent,
          descriptionContentParent, descriptionPlaceholder, dummyImage, dummyImage1, dummyImage2,
          dummyImage3, dummyImage4, dummyImagePencil, dummyImagePencil1, dummyImagePencil2,
          dummyImagePencil3, dummyText, dummyText2, dummyText3, dummyText4, editProfileLayout,
          binding_editToolbar, faithLeaderRecyclerView, groupCoverImage, leaderListContainer,
          leaderListPlaceholder, llName, mapContent, phoneContainer, phoneContent,
          phoneContentParent, phonePlaceholder, placeholderMapImage, scrollContainer,
          serviceTimeContainer, serviceTimeRecyclerView, serviceTimeRecyclerViewContainer,
          serviceTimesPlaceholder);
    }
    // Reached only through a break, with id holding the first missing id; getResourceName turns it
    // into its full package:type/entry name for the message, and itself throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing id is reported; if several are missing, each later one surfaces only
    // on a later bind once the earlier ones exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
