/*
 * Fills in a community's missing coordinates by geocoding its postal address, and turns a
 * coordinate pair into a short place name by reverse geocoding. resolveAndPopulateLatLong changes
 * the community object held inside the response and returns that same response on every path,
 * whether or not a lookup happened or succeeded. fetchAddressFromLocation hands the first
 * reverse-geocoding result to fetchOnlyCity, which appends into the builder it is given, so a
 * failed lookup yields an empty string.
 */
package com.nordetro.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.calrirex.network.model.response.CommunityProfileResponse;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocoderUtil {

    public static CommunityProfileResponse resolveAndPopulateLatLong(
            Context context, CommunityProfileResponse response) {

        if (context == null || response == null) {
            return response;
        }

        CommunityProfileResponse.Community community = response.getCommunityOrNull();
        if (community == null) {
            return response;
        }

        String existingLatitude = community.getLatitude();
        String existingLongitude = community.getLongitude();
        // Both values must be non-empty to skip the lookup; if only one is set, a successful
        // lookup overwrites both.
        if (!TextUtils.isEmpty(existingLatitude) && !TextUtils.isEmpty(existingLongitude)) {
            return response;
        }

        String streetAddress = community.getStreetAddress();
        String city = community.getCity();
        String state = community.getState();
        String zipCode = community.getZipCode();

        // Can't compute latitude/longitude without all of the base fields
        if (TextUtils.isEmpty(streetAddress)
                || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(state)
                || TextUtils.isEmpty(zipCode)) {

            return response;
        }

        // For example, "12 Main St", "Springfield", "IL" and "62701" become "12 Main St
        // Springfield, IL 62701".
        String address = String.format("%s %s, %s %s", streetAddress, city, state, zipCode);
        Geocoder geocoder = new Geocoder(context);
        List<Address> results;
        try {
            // Asks for at most one match; the call is synchronous and waits for the result.
            results = geocoder.getFromLocationName(address, 1);
        } catch (IOException e) {
            // On failure, return the response as is
            return response;
        }

        // No match leaves the community's coordinates as they were.
        if (results == null || results.size() < 1) {
            return response;
        }

        // Set the extracted latitude and longitude on the community
        Address first = results.get(0);
        double latitude = first.getLatitude();
        double longitude = first.getLongitude();
        // Coordinates are kept as text, so a latitude of 40.5 is stored as "40.5".
        community.setLatitude(String.valueOf(latitude));
        community.setLongitude(String.valueOf(longitude));

        return response;
    }

    public static String fetchAddressFromLocation(Context context, double lat, double lon){
        StringBuilder addressToReturn = new StringBuilder("");
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        try {
            // On IOException, addresses stays null, the check below fails and the method returns
            // "".
            addresses = geocoder.getFromLocation(lat, lon, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (addresses != null && addresses.size() > 0) {

            fetchOnlyCity(addresses, addressToReturn);
        }
        return addressToReturn.toString();
    }

    private static void fetchOnlyCity(List<Address> addresses, StringBuilder addressToReturn) {
        // Prefers the locality (city) and falls back to the admin area when the locality is empty;
        // a trailing space is appended, so a locality of "Austin" gives "Austin ", and a null
        // admin area adds nothing.
        if(TextUtils.isEmpty(addresses.get(0).getLocality())){
            addressToReturn.append(addresses.get(0).getAdminArea() != null? addresses.get(0).getAdminArea() + " " : "");
        } else {
            addressToReturn.append(addresses.get(0).getLocality() != null? addresses.get(0).getLocality() + " " : "");
        }
    }

}
