/*
 * Fills one community row of a RecyclerView from a search hit. setUpCommunityDetails is the public
 * entry point: it runs the name, image, leader, address and member-count steps in turn, each
 * reading one part of the hit and writing text or an image into a CommunityViewHolder view or
 * changing its visibility. setUpClickListener is called separately and sends taps on the row to
 * mListener. Apart from that listener, no state is kept between rows.
 */
package com.nordetro.utils.algolia;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.AlgoliaCommunityResponse;
import com.nordetro.R;
import com.nordetro.utils.ImageUtility;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public abstract class AlgoliaBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Read when a row is tapped, not when it is bound, so it must be assigned before any row is
   * clicked.
   */
  public AlgoliaAdapterListener mListener;
  /**
   * Hit users whose id equals this value, ignoring case, are left out of the leader text.
   */
  private static final String PRAY_TEAM_ID = "5d719b90-05b7-11e7-b2f2-d935760fcae5";

  public void setUpCommunityDetails(CommunityViewHolder holderCommunity,
      AlgoliaCommunityResponse.HitsEntity currObject) {
    setUpCommunityName(holderCommunity, currObject);
    setUpCommunityProfileImage(holderCommunity, currObject);
    setUpCommunityLeaders(holderCommunity, currObject);
    // The zip code goes through string concatenation, so if getZipCode returns null it arrives as
    // the text "null", which the address check then drops.
    setUpCommunityAddress(holderCommunity, currObject.getStreetAddress(), currObject.getCity(),
        currObject.getState(), currObject.getZipCode() + "", currObject);
    setupCommunityMemberCount(holderCommunity, currObject);
  }

  private void setupCommunityMemberCount(CommunityViewHolder holder,
      AlgoliaCommunityResponse.HitsEntity currObject) {
    // The count is shown only for a numeric value of at least 50, formatted with US grouping:
    // "1234" becomes "1,234 members", while "49", "abc" or an empty value hide the view.
    if (!TextUtils.isEmpty(currObject.getMemberCount())) {
      int value;
      try {
        value = Integer.valueOf(currObject.getMemberCount());
      } catch (NumberFormatException e) {
        hideMemberCount(holder);
        return;
      }
      String formattedValue = NumberFormat.getNumberInstance(Locale.US).format(value);
      checkCountToShowMemberCountView(holder, formattedValue, value);
    } else {
      hideMemberCount(holder);
    }
  }

  private void checkCountToShowMemberCountView(CommunityViewHolder holder, String formattedValue,
      int value) {
    // The threshold is inclusive: 50 shows "50 members", 49 hides the view.
    if (value < 50) {
      hideMemberCount(holder);
    } else {
      showMemberCountView(holder, formattedValue);
    }
  }

  private void showMemberCountView(CommunityViewHolder holder, String formattedValue) {
    holder.memberCount.setVisibility(View.VISIBLE);
    formattedValue = formattedValue + " members";
    holder.memberCount.setText(formattedValue);
  }

  private void hideMemberCount(CommunityViewHolder holder) {
    holder.memberCount.setVisibility(View.GONE);
  }

  private void setUpCommunityName(CommunityViewHolder holderCommunity,
      AlgoliaCommunityResponse.HitsEntity currItem) {
    String nameOfCommunity = currItem.getName();
    // An empty name leaves placeName as it already was; a non-empty name is trimmed before
    // display.
    if (!TextUtils.isEmpty(nameOfCommunity)) {
      holderCommunity.placeName.setVisibility(View.VISIBLE);
      setUpPlaceName(holderCommunity, nameOfCommunity);
    }
  }

  private void setUpPlaceName(CommunityViewHolder holderCommunity, String nameOfCommunity) {
    holderCommunity.placeName.setText(nameOfCommunity.trim());
  }

  private void setUpCommunityAddress(CommunityViewHolder holderCommunity, String streetAddress,
      String city, String state, String zipCode, AlgoliaCommunityResponse.HitsEntity currObject) {
    // Each non-empty part is added with the delimiter in front, and the delimiter is empty until
    // the first part, so missing parts leave no stray commas: empty street, city "Austin", state
    // "TX" and zip "null" give "Austin, TX".
    StringBuilder stringBuilder = new StringBuilder();
    String delimiter = "";
    if (communityAddressEmptyCheck(streetAddress, "null")) {
      stringBuilder.append(delimiter).append(streetAddress);
      delimiter = ", ";
    }

    if (communityAddressEmptyCheck(city, "null")) {
      stringBuilder.append(delimiter).append(city);
      delimiter = ", ";
    }
    if (communityAddressEmptyCheck(state, "null")) {
      stringBuilder.append(delimiter).append(state);
      delimiter = ", ";
    }
    if (communityAddressEmptyCheck(zipCode, "null")) {
      stringBuilder.append(delimiter).append(zipCode);
    }
    showThemedOrNonThemedIcon(holderCommunity, stringBuilder, currObject);
  }

  private void showThemedOrNonThemedIcon(CommunityViewHolder holderCommunity,
      StringBuilder stringBuilder, AlgoliaCommunityResponse.HitsEntity currObject) {
    // Only a non-blank address with both coordinates non-zero shows the pin and the address; if
    // either coordinate is exactly 0.0, the row shows the earth icon and the global community text
    // even when address text exists.
    if (!TextUtils.isEmpty(stringBuilder.toString().trim())
        && currObject.getFormattedLatitude() != 0.0
        && currObject.getFormattedLongitude() != 0.0) {
      holderCommunity.locationIcon.setImageDrawable(AppCompatResources.getDrawable(
          holderCommunity.itemView.getContext(), R.drawable.vec_location_pin_thicker));
      holderCommunity.placeAddress.setText(stringBuilder.toString());
    } else {
      holderCommunity.locationIcon.setImageDrawable(AppCompatResources.getDrawable(
          holderCommunity.itemView.getContext(), R.drawable.vec_earth));
      holderCommunity.placeAddress.setText(R.string.global_community);
    }
  }

  private boolean communityAddressEmptyCheck(String value, String compareString) {
    // True when the value is non-empty and is not the text "null" in any letter case.
    return !TextUtils.isEmpty(value) && !value.equalsIgnoreCase(compareString);
  }

  private void setUpCommunityProfileImage(CommunityViewHolder holder,
      AlgoliaCommunityResponse.HitsEntity currObject) {
    String imageUrl = currObject.getMainImage();
    // A missing URL, or the exact text "null", skips the image loader and sets the placeholder
    // directly.
    if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals("null")) {
      ImageUtility.setImageCenterCrop(holder.placeImage, imageUrl,
          R.drawable.vec_community_image_placeholder_all);
    } else {
      holder.placeImage.setImageResource(R.drawable.vec_community_image_placeholder_all);
    }
  }

  private void setUpCommunityLeaders(CommunityViewHolder holderCommunity,
      AlgoliaCommunityResponse.HitsEntity currObject) {
    // An empty leader string hides leaderLayout.
    String leaderString = buildLeaderStringFromUsers(currObject.getUsers());
    setUpLeaderUI(holderCommunity, leaderString);
  }

  /**
   * Build a string of all leaders to be displayed on the community leader
   *
   * @param users - leaders list
   * @return String of all leaders
   */
  private String buildLeaderStringFromUsers(
      List<AlgoliaCommunityResponse.HitsEntity.UsersEntityX> users) {
    StringBuilder stringBuilder = new StringBuilder();
    String delimiter = "";
    // A null list gives an empty string. Entries with no user, or whose id matches PRAY_TEAM_ID,
    // are skipped, and the remaining names are joined by ", " in list order.
    if (users != null) {
      for (int i = 0; i < users.size(); i++) {
        if (users.get(i).getUser() != null && !users.get(i)
            .getUser()
            .getId()
            .equalsIgnoreCase(PRAY_TEAM_ID)) {
          stringBuilder.append(delimiter).append(users.get(i).getUser().getName());
          delimiter = ", ";
        }
      }
    }
    return stringBuilder.toString();
  }

  private void setUpLeaderUI(CommunityViewHolder holderCommunity, String leaderString) {
    if (!TextUtils.isEmpty(leaderString)) {
      holderCommunity.leaderLayout.setVisibility(View.VISIBLE);
      holderCommunity.leaderName.setText(leaderString);
    } else {
      holderCommunity.leaderLayout.setVisibility(View.GONE);
    }
  }

  public void setUpClickListener(CommunityViewHolder holderItem, String orgId) {
    // The lambda captures orgId, so each row reports the id it was last bound with, and a rebind
    // replaces the listener.
    holderItem.mainContainer.setOnClickListener(
        view -> mListener.onCommunityClicked(orgId));
  }

  /**
   * Callbacks that the host supplies through mListener.
   */
  public interface AlgoliaAdapterListener {
    void onCommunityClicked(String communityId);

    void onEnableLocationClicked();
  }
}
