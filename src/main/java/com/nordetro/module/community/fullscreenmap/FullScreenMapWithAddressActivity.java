package com.nordetro.module.community.fullscreenmap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nordetro.R;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.utils.AppUtils;

import java.util.Collections;
import java.util.Map;

/**
 * A community's address on a full-screen map, with a button that opens directions to it in a
 * maps app.
 */
public class FullScreenMapWithAddressActivity extends BaseActivity {

    private static final String EXTRA_COMMUNITY = "com.nordetro.module.community.fullscreenmap.COMMUNITY";

    private CommunityProfileResponse.Community community;

    public static Intent createIntent(Context context, CommunityProfileResponse.Community community) {
        return new Intent(context, FullScreenMapWithAddressActivity.class).putExtra(EXTRA_COMMUNITY, community);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_map_address);
        community = getIntent().getParcelableExtra(EXTRA_COMMUNITY);

        TextView completeAddress = findViewById(R.id.complete_address);
        completeAddress.setText(addressOf(community));
        TextView label = findViewById(R.id.label);
        label.setText(community.getName());
        findViewById(R.id.directions_button).setOnClickListener(v -> openDirections());
        findViewById(R.id.right_arrow2).setOnClickListener(v -> openDirections());

        LatLng place = coordinatesOf(community);
        Fragment map = getSupportFragmentManager().findFragmentById(R.id.map);
        if (place != null && map instanceof SupportMapFragment) {
            ((SupportMapFragment) map).getMapAsync(googleMap -> {
                googleMap.addMarker(new MarkerOptions().position(place)
                        .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.getMarkerBitmapForMap(this))));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
            });
        }
    }

    @Override
    protected String getScreenName() {
        return "Organization Map";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        return Collections.singletonMap("community_id", community != null ? community.getId() : null);
    }

    private void openDirections() {
        LatLng place = coordinatesOf(community);
        Uri uri = place != null
                ? Uri.parse("geo:" + place.latitude + "," + place.longitude + "?q=" + Uri.encode(place.latitude + "," + place.longitude + "(" + community.getName() + ")"))
                : Uri.parse("geo:0,0?q=" + Uri.encode(addressOf(community)));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            new AppUtils(this).showToast(addressOf(community));
        }
    }

    private static LatLng coordinatesOf(CommunityProfileResponse.Community community) {
        try {
            return new LatLng(Double.parseDouble(community.getLatitude()), Double.parseDouble(community.getLongitude()));
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private static String addressOf(CommunityProfileResponse.Community community) {
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{community.getStreetAddress(), community.getCity(), community.getState(), community.getZipCode()}) {
            if (!TextUtils.isEmpty(part) && !TextUtils.isEmpty(part.trim())) {
                address.append(address.length() > 0 ? " " : "").append(part.trim());
            }
        }
        return address.toString();
    }
}
