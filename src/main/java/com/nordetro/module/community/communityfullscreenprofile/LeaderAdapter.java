package com.nordetro.module.community.communityfullscreenprofile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Leader adapter.
 */
public class LeaderAdapter extends RecyclerView.Adapter<LeaderAdapter.ItemViewHolder> {
    /**
     * The Context.
     */
    Context context;
    /**
     * The Item name.
     */
    ArrayList<CommunityProfileResponse.Community.LeadersData> itemName;
    /**
     * The m listener.
     */
    LeaderClickListener mListener;

    /**
     * Instantiates a new Leader adapter.
     *
     * @param context             the context
     * @param itemNameL           the item name l
     * @param reactionClickListener the listener
     */
    public LeaderAdapter(Context context, ArrayList<CommunityProfileResponse.Community.LeadersData> itemNameL, LeaderClickListener reactionClickListener) {
        this.context = context;
        this.itemName = itemNameL;
        this.mListener = reactionClickListener;
    }

    /**
     * Update data.
     *
     * @param itemNames the item names
     */
    public void updateData(List<CommunityProfileResponse.Community.LeadersData> itemNames) {
        // Clears then refills the same list object, so anything else holding that list sees the
        // new contents. A null argument throws after the list has already been cleared.
        itemName.clear();
        itemName.addAll(itemNames);
        this.notifyDataSetChanged();
    }

    /**
     * On create view holder item view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the item view holder
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leader_profile_image_name, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {

        // The adapter position is read at bind time and captured by the click handler below. Under
        // RecyclerView it can be NO_POSITION while the layout is pending.
        int currentPosition = holder.getAdapterPosition();

        setUpLeaderImage(holder, currentPosition);

        setUpLeaderName(holder, currentPosition);

        holder.reactionContainer.setOnClickListener(view -> {
            if (mListener != null) {
                // Uses the position captured at bind time, so if the list changed without a
                // rebind, a different leader may be passed.
                mListener.onProfileClicked(itemName.get(currentPosition));
            }
        });
    }

    private void setUpLeaderName(@NonNull ItemViewHolder holder, int position) {
        // An empty name leaves the text from a recycled row in place, since nothing resets it.
        if (!TextUtils.isEmpty(itemName.get(position).getName())) {
            holder.leaderName.setText(itemName.get(position).getName());
        }
    }

    private void setUpLeaderImage(@NonNull ItemViewHolder holder, int position) {
        // When there is no image, the default drawable is set directly, so a recycled row never
        // shows an old picture.
        if (itemName != null && itemName.get(position) != null
                && !TextUtils.isEmpty(itemName.get(position).getProfileImage())) {
            ImageLoaderKt.loadAsCircle(holder.imageView, itemName.get(position).getProfileImage(), R.drawable.vec_default_profile_small_all);
        } else {
            holder.imageView.setImageResource(R.drawable.vec_default_profile_small_all);
        }
    }


    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        return itemName.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Image view.
         */
        @BindView(R.id.image_view_1)
        ImageView imageView;

        @BindView(R.id.leader_name)
        TextView leaderName;

        @BindView(R.id.reaction_container)
        LinearLayout reactionContainer;


        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The interface Leader click listener.
     */
    public interface LeaderClickListener {
        /**
         * On profile clicked.
         *
         * @param communityCreatedByData the clicked leader
         */
        void onProfileClicked(CommunityProfileResponse.Community.LeadersData communityCreatedByData);
    }
}
