package com.nordetro.features.communities.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.AlgoliaCommunityResponse;
import com.nordetro.R;
import com.nordetro.utils.algolia.AlgoliaBaseAdapter;
import com.nordetro.utils.algolia.CommunityViewHolder;

import java.util.List;

/**
 * Community search results: one row per hit, filled by AlgoliaBaseAdapter; a tap opens the
 * community through the listener.
 */
public class CommunityAdapter extends AlgoliaBaseAdapter {

    private final List<AlgoliaCommunityResponse.HitsEntity> communities;

    public CommunityAdapter(List<AlgoliaCommunityResponse.HitsEntity> communities, AlgoliaAdapterListener listener) {
        // Holds the caller's list itself; updateData changes it in place.
        this.communities = communities;
        // mListener is inherited from AlgoliaBaseAdapter.
        this.mListener = listener;
    }

    /**
     * The list given to the constructor is refilled in place.
     */
    public void updateData(List<AlgoliaCommunityResponse.HitsEntity> items) {
        // Passing the same list is allowed: clearing it first would empty the source before
        // addAll.
        if (items != communities) {
            communities.clear();
            communities.addAll(items);
        }
        // Refreshes the whole list even when the same list object is passed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_search_community, parent, false);
        return new CommunityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunityViewHolder communityHolder = (CommunityViewHolder) holder;
        AlgoliaCommunityResponse.HitsEntity community = communities.get(position);
        // Hidden on every bind, so a recycled row never shows a distance.
        communityHolder.placeDistance.setVisibility(View.GONE);
        setUpCommunityDetails(communityHolder, community);
        setUpClickListener(communityHolder, community.getId());
    }

    @Override
    public int getItemCount() {
        return communities.size();
    }
}
