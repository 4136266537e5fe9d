/*
 * Feeds a RecyclerView list of place autocomplete predictions, with a fixed current-location row
 * always shown first. Predictions, photo references, address components and coordinates arrive
 * through separate update calls and are kept in a list and in maps keyed by place id; each update
 * replaces its store and redraws the whole list. Binding a prediction row fills its name and
 * subtitle, loads a round photo when its place id has a reference, and installs a click handler. A
 * tap reads that place's address components and coordinates, sorts them into city, street,
 * neighborhood, state, zip and country, and hands them to the listener, while the header row only
 * signals the current-location callback.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.nordetro.R;
import com.nordetro.utils.ImageUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAutocompleteGooglePlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept, not copied; updateData and clearData change it in place, so it
     * must be mutable and stays shared with its owner.
     */
    private final List<GooglePlaceAutocompleteResponse.PredictionsData> placeList;
    /**
     * Place id to photo reference; a row shows a photo only if its id has an entry here.
     */
    private final Map<String, String> photosReferenceMap = new HashMap<>();
    /**
     * Address components per place id, read when a row is tapped rather than when it is bound.
     */
    private final HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> addressComponents = new HashMap<>();
    /**
     * Coordinates per place id; a missing entry leaves latitude and longitude at 0.0 in the tap
     * callback.
     */
    final Map<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap = new HashMap<>();

    /**
     * View type for position 0; other rows use the base class default of 0, so the two types never
     * collide.
     */
    private static final int HEADER_VIEW = 1;

    public interface OnPlaceClickListener {
        void onPlaceClickedForAddress(String city, String streetAddress, String neighborhoodAddress, String stateAddress, String zipCodeAddress, String countryAddress, double latitudeAddress, double longitudeAddress);

        void onCurrentLocationClicked();
    }

    private final OnPlaceClickListener placeClickListener;

    public CommunityAutocompleteGooglePlaceAdapter(List<GooglePlaceAutocompleteResponse.PredictionsData> placeList, OnPlaceClickListener clickListener) {
        this.placeList = placeList;
        this.placeClickListener = clickListener;
    }

    /**
     * Refills the shared list rather than swapping the reference, so the adapter and its owner
     * keep using the same list object.
     */
    public void updateData(List<GooglePlaceAutocompleteResponse.PredictionsData> placeList) {
        this.placeList.clear();
        this.placeList.addAll(placeList);
        notifyDataSetChanged();
    }

    /**
     * After the redraw, rows that gained a reference load an image and rows that lost one fall
     * back to the placeholder drawable.
     */
    public void updateImages(HashMap<String, String> photosReferenceMap) {
        this.photosReferenceMap.clear();
        this.photosReferenceMap.putAll(photosReferenceMap);
        notifyDataSetChanged();
    }

    /**
     * Both per-place stores are replaced together so the components and coordinates a tap reads
     * belong to the same update.
     */
    public void updateAddress(HashMap<String, List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData>> addressComponentsMap, HashMap<String, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData> locationAddressMap) {
        addressComponents.clear();
        addressComponents.putAll(addressComponentsMap);

        this.locationAddressMap.clear();
        this.locationAddressMap.putAll(locationAddressMap);

        notifyDataSetChanged();
    }

    /**
     * Leaves only the header row, so getItemCount drops to 1.
     */
    public void clearData() {
        photosReferenceMap.clear();
        placeList.clear();
        addressComponents.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when there are no predictions.
        if (position == 0) {
            return HEADER_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three predictions give a count of 4, an empty list gives
        // 1.
        return placeList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than the header type gets a prediction row layout.
        if (viewType == HEADER_VIEW) {
            return new HeaderViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_google_place_current_location, parent, false));
        } else {
            return new ItemViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.activity_community_autocomplete_google_place_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatching on holder class matches getItemViewType, because each holder class is
        // created for exactly one type.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            setUpHeaderItem(headerViewHolder);
        } else {
            ItemViewHolder holderItem = (ItemViewHolder) holder;
            int adapterPosition = holder.getAdapterPosition();
            // The first row is the current-location header, so place indices are shifted by one
            setUpNormalItem(adapterPosition - 1, holderItem);
        }
    }

    private void setUpHeaderItem(HeaderViewHolder holderItem) {
        // The header tap carries no place data; it only signals the listener.
        holderItem.mainContainer.setOnClickListener(view -> placeClickListener.onCurrentLocationClicked());
    }

    /**
     * Receives an index into placeList already shifted past the header, so adapter position 3
     * arrives here as index 2.
     */
    private void setUpNormalItem(int adapterPosition, ItemViewHolder holderItem) {
        setUpItems(holderItem, placeList.get(adapterPosition), adapterPosition);
    }

    private void setUpItems(ItemViewHolder holder, GooglePlaceAutocompleteResponse.PredictionsData place, int adapterPosition) {
        // Empty or null main text clears the view, so a recycled row never keeps the previous
        // place's name.
        if (!TextUtils.isEmpty(place.getStructuredFormatting().getMainText())) {
            holder.placeName.setText(place.getStructuredFormatting().getMainText());
        } else {
            holder.placeName.setText("");
        }
        // The same recycling reason applies to the secondary line shown as the address.
        if (!TextUtils.isEmpty(place.getStructuredFormatting().getSecondaryText())) {
            holder.placeAddress.setText(place.getStructuredFormatting().getSecondaryText());
        } else {
            holder.placeAddress.setText("");
        }
        // The size check only skips the lookup when no photos are loaded at all; a row whose id
        // has no entry still gets the placeholder.
        if (photosReferenceMap.size() > 0 &&
                photosReferenceMap.get(placeList.get(adapterPosition).getPlaceId()) != null) {
            // Both the place id and its photo reference go into the request built by getImageUrl.
            String imageURI = getImageUrl(placeList.get(adapterPosition).getPlaceId(), photosReferenceMap.get(placeList.get(adapterPosition).getPlaceId()));
            ImageUtility.setImageAsCircle(holder.placeImage, imageURI, R.drawable.bg_circle_shape_no_border_all);
        } else {
            // Resetting to the placeholder matters because a recycled holder may still show
            // another place's photo.
            holder.placeImage.setImageResource(R.drawable.bg_circle_shape_no_border_all);
        }
        // The lambda captures the index, not the place, and reads both maps only when tapped, so
        // data that arrives after binding still reaches the listener.
        holder.activity_feed_main_container.setOnClickListener(view -> setUpAddressFields(addressComponents.get(placeList.get(adapterPosition).getPlaceId()), locationAddressMap.get(placeList.get(adapterPosition).getPlaceId())));
    }

    private void setUpAddressFields(List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData> addressComponentsData, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData locationData) {
        // A null or empty component list makes the tap do nothing; coordinates alone never trigger
        // the listener.
        if (addressComponentsData != null && addressComponentsData.size() > 0) {
            checkAddressTypeForEachItem(addressComponentsData, locationData);
        }
    }

    private void checkAddressTypeForEachItem(List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData> addressComponentsData, GooglePlaceDetailsResponse.ResultData.GeometryData.LocationData locationData) {
        // Fields with no matching component stay empty strings, and coordinates stay 0.0 when
        // locationData is null.
        String city = "", neighborhood = "", streetAddress = "", state = "", zipCode = "", country = "";
        double latitude = 0.0, longitude = 0.0;
        // Components are scanned in order and a later match overwrites an earlier one for each
        // field, except street number and route, which build one street string together.
        for (int i = 0; i < addressComponentsData.size(); i++) {
            // City needs both the locality and political types on the same component.
            if (checkAddressType(addressComponentsData, i, "locality") && checkAddressType(addressComponentsData, i, "political")) {
                city = getAddressLongName(addressComponentsData, i);
            }
            // A street number resets the street string to the number plus a space, and a later
            // route is appended: components "12" then "Main St" give "12 Main St".
            if (checkAddressType(addressComponentsData, i, "street_number")) {
                String temp = getAddressLongName(addressComponentsData, i);
                if (!TextUtils.isEmpty(temp))
                    streetAddress = temp + " ";
                else streetAddress = "";
            }
            if (checkAddressType(addressComponentsData, i, "route")) {
                streetAddress += getAddressLongName(addressComponentsData, i);
            }
            // The second-level administrative area is what gets reported as the neighborhood.
            if (checkAddressType(addressComponentsData, i, "political") && checkAddressType(addressComponentsData, i, "administrative_area_level_2")) {
                neighborhood = getAddressLongName(addressComponentsData, i);
            }
            if (checkAddressType(addressComponentsData, i, "political") && checkAddressType(addressComponentsData, i, "administrative_area_level_1")) {
                state = getAddressLongName(addressComponentsData, i);
            }
            if (checkAddressType(addressComponentsData, i, "postal_code")) {
                zipCode = getAddressLongName(addressComponentsData, i);
            }
            if (checkAddressType(addressComponentsData, i, "country")) {
                country = getAddressLongName(addressComponentsData, i);
            }
            // Coordinates do not depend on the component; they are reassigned on each pass with
            // the same values.
            if (locationData != null) {
                latitude = locationData.getLat();
                longitude = locationData.getLng();
            }
        }
        // Called once per handled tap; an empty string tells the listener no component of that
        // type was present.
        placeClickListener.onPlaceClickedForAddress(city, streetAddress, neighborhood, state, zipCode, country, latitude, longitude);
    }

    private String getAddressLongName(List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData> addressComponentsData, int i) {
        return addressComponentsData.get(i).getLongName();
    }

    private boolean checkAddressType(List<GooglePlaceDetailsResponse.ResultData.AddressComponentsData> addressComponentsData, int i, String value) {
        // Each component must carry a non-null type list, and the match is on the exact type
        // string.
        return addressComponentsData.get(i).getTypes().contains(value);
    }

    /**
     * Builds the photo request for a place from its id and photo reference, asking for at most 600
     * pixels wide and English.
     */
    private String getImageUrl(String placeId, String key) {
        return "https://maps.googleapis.com/maps/api/place/photo?placeid=" + placeId + "&photoreference=" + key + "&maxwidth=600&language=EN&key=YOUR_API_KEY";
    }

    /**
     * Holder for a prediction row; its fields are package-visible so the view binding can assign
     * them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.place_image)
        ImageView placeImage;

        @BindView(R.id.place_name)
        TextView placeName;

        @BindView(R.id.place_address)
        TextView placeAddress;

        @BindView(R.id.activity_feed_main_container)
        RelativeLayout activity_feed_main_container;

        /**
         * Binding in the constructor means each holder looks up its views once, not on every bind.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the fixed first row; only its container is used, as the tap target.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.main_container)
        RelativeLayout mainContainer;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
