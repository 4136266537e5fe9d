/*
 * Holds the views of one community row, looked up once when the holder is built, so
 * AlgoliaBaseAdapter can write to them on every bind without searching the layout again.
 */
package com.nordetro.utils.algolia;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordetro.R;

public class CommunityViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.place_image)
  AppCompatImageView placeImage;
  @BindView(R.id.place_name)
  public TextView placeName;
  @BindView(R.id.place_distance)
  public TextView placeDistance;
  @BindView(R.id.place_address)
  TextView placeAddress;
  @BindView(R.id.leader_name)
  TextView leaderName;
  @BindView(R.id.main_container)
  public RelativeLayout mainContainer;
  @BindView(R.id.leader_layout)
  RelativeLayout leaderLayout;
  @BindView(R.id.member_count)
  TextView memberCount;
  @BindView(R.id.address_container)
  RelativeLayout addressContainer;
  @BindView(R.id.location_icon)
  AppCompatImageView locationIcon;

  public CommunityViewHolder(View view) {
    super(view);
    // ButterKnife.bind fills every @BindView field from the row view. The fields stay non-private
    // because the binder assigns them directly.
    ButterKnife.bind(this, view);
  }
}
