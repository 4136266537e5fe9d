/*
 * RecyclerView adapter that shows community leaders, one row each with a circular profile image
 * and a name. A tap on a row's container passes that leader to LeaderClickListener. The adapter
 * keeps the list reference passed to its constructor, and updateData clears and refills that same
 * list in place, so the caller's list changes too. Each row is inflated from
 * item_leader_profile_image_name, and its views are bound through ButterKnife in ItemViewHolder.
 */
package com.nordetro.module.community.communityprofile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;
import com.nordetro.utils.ImageUtility;

import java.util.ArrayList;
import java.util.List;

public class LeaderAdapter extends RecyclerView.Adapter<LeaderAdapter.ItemViewHolder> {

    Context context;
    ArrayList<CommunityProfileResponse.Community.LeadersData> itemName;
    LeaderClickListener mListener;

    public LeaderAdapter(Context context, ArrayList<CommunityProfileResponse.Community.LeadersData> itemName, LeaderClickListener reactionClickListener) {
        this.context = context;
        this.itemName = itemName;
        mListener = reactionClickListener;
    }

    public void updateData(List<CommunityProfileResponse.Community.LeadersData> feedPosts) {
        // The list is cleared before copying, so if addAll throws (for example, on a null
        // argument), the adapter is left empty.
        itemName.clear();
        itemName.addAll(feedPosts);
        // A full refresh redraws every row. No item-level change animations run.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's params resolve.
        View rootView = inflater.inflate(R.layout.item_leader_profile_image_name, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The holder's adapter position is read once at bind time and captured by the click lambda
        // below. A later tap uses that stored index.
        final int adapterPosition = holder.getAdapterPosition();

        setUpLeaderImage(holder, adapterPosition);

        setUpLeaderName(holder, adapterPosition);

        holder.reactionContainer.setOnClickListener(v -> {
            // The listener is checked at tap time, so passing a null listener to the constructor
            // only disables clicks.
            if (mListener != null) {
                mListener.onProfileClicked(itemName.get(adapterPosition));
            }
        });
    }

    private void setUpLeaderName(ItemViewHolder holder, int adapterPosition) {
        // A null or empty name leaves the TextView's existing text unchanged.
        if (!TextUtils.isEmpty(itemName.get(adapterPosition).getName())) {
            holder.leaderName.setText(itemName.get(adapterPosition).getName());
        }
    }

    private void setUpLeaderImage(ItemViewHolder holder, int adapterPosition) {
        // The default profile drawable is used when the list, the item or its image URL is
        // missing. The same drawable is also passed to ImageUtility for the remote-image case.
        if (itemName != null && itemName.get(adapterPosition) != null && !TextUtils.isEmpty(itemName.get(adapterPosition).getProfileImage())) {
            ImageUtility.setImageAsCircle(holder.imageView, itemName.get(adapterPosition).getProfileImage(), R.drawable.vec_default_profile_small_all);
        } else {
            holder.imageView.setImageResource(R.drawable.vec_default_profile_small_all);
        }
    }

    @Override
    public int getItemCount() {
        return itemName.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, using the ids in the annotations.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view_1)
        ImageView imageView;
        @BindView(R.id.leader_name)
        TextView leaderName;
        @BindView(R.id.reaction_container)
        LinearLayout reactionContainer;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LeaderClickListener {
        void onProfileClicked(CommunityProfileResponse.Community.LeadersData data);
    }
}
