/*
 * Shows a list of communities followed by a single footer row in a RecyclerView. Callers fill the
 * list through the constructor or updateData. getItemCount adds one, and getItemViewType marks the
 * index equal to the list size as the footer, which onCreateViewHolder inflates from its own
 * layout. Each item row shows a name and an image. It shows a tick when its id matches the
 * signed-in user's organization id. Taps on item rows or the footer go to the
 * ChangeCommunitiesListener.
 */
package com.nordetro.module.home.homefragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.model.response.ChangeCommunityResponse;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.features.authentication.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the footer row; item rows get RecyclerView's default type 0 from
     * super.getItemViewType, so the two never clash.
     */
    private static final int FOOTER_VIEW = 1;
    /**
     * Backing list for item rows; the constructor replaces it with the caller's list, so
     * updateData later clears and appends to that same caller-owned list.
     */
    ArrayList<ChangeCommunityResponse.Data> itemName = new ArrayList<>();
    ArrayList<ChangeCommunityResponse.Data> itemNameFiltered = new ArrayList<>();
    Activity activity;
    private final SessionManager sessionManager;
    ChangeCommunitiesListener mListener;

    /**
     * The injection call needs the activity's application context to be a BaseApplication; any
     * other type makes the cast throw.
     */
    public CommunityListAdapter(Activity activity, SessionManager sessionManager, ArrayList<ChangeCommunityResponse.Data> itemName, ChangeCommunitiesListener changeCommunitiesListener) {
        this.activity = activity;
        this.sessionManager = sessionManager;
        this.itemName = itemName;
        this.mListener = changeCommunitiesListener;
        ((BaseApplication) activity.getApplicationContext()).getAppComponent().inject(this);
    }

    /**
     * With isReset true the lists are emptied first, so the rows show exactly items; with false
     * items are appended, e.g. 5 existing plus 3 new gives 8 rows and the footer at position 8.
     * notifyDataSetChanged then rebinds every row.
     */
    public void updateData(List<ChangeCommunityResponse.Data> items,boolean isReset) {
        if (isReset){
            itemName.clear();
            itemNameFiltered.clear();
        }
        itemName.addAll(items);
        itemNameFiltered.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
       if (viewType == FOOTER_VIEW){
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_community_switcher_header_item, parent, false);
           return new FooterViewHolder(view);
       }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_community_dialog, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a failing row keeps whatever
        // its recycled holder last showed instead of crashing the list.
        try {
            if (holder instanceof ItemViewHolder){
                ItemViewHolder holderItem = (ItemViewHolder) holder;
                setUpNormalItem(holder.getAdapterPosition(),holderItem );
            }else if (holder instanceof FooterViewHolder) {
                FooterViewHolder holderItem = (FooterViewHolder) holder;
                setUpFooterView(holderItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpFooterView(FooterViewHolder holderItem) {
       holderItem.findCommunity.setOnClickListener(view -> {
           mListener.onFindCommunityClicked();
       });
    }

    /**
     * Order matters: the name is set first so that setCurrentActiveCommunityTick can overwrite it
     * with the session's organization name on the active row.
     */
    private void setUpNormalItem(int adapterPosition, ItemViewHolder holderItem) {
        setCommunityName(holderItem,adapterPosition);
        setCommunityImage(holderItem,adapterPosition);
        setClickListener(holderItem,adapterPosition);
        setCurrentActiveCommunityTick(holderItem, adapterPosition);
    }

    private void setCurrentActiveCommunityTick(ItemViewHolder holderItem, int adapterPosition) {
        // An empty organization id means no row can be active, so every tick is hidden. The chain
        // assumes the session's current user and its data are present; a null there throws and is
        // caught in onBindViewHolder.
        if(TextUtils.isEmpty(sessionManager.getCurrentUser().getValue().getData().getOrganizationId())){
            holderItem.activeTick.setVisibility(View.GONE);
            return;
        }
        // Ids are compared ignoring case. The else branch must hide the tick because a recycled
        // holder may still show it from an earlier row.
        if(itemName.get(adapterPosition).getId().equalsIgnoreCase(sessionManager.getCurrentUser().getValue().getData().getOrganizationId())){
            holderItem.activeTick.setVisibility(View.VISIBLE);
            holderItem.placeName.setText(sessionManager.getCurrentUser().getValue().getData().getOrganizationName());
        }
        else {
            holderItem.activeTick.setVisibility(View.GONE);

        }

    }

    private void setCommunityName(ItemViewHolder holderItem,int adapterPosition) {
        if(!TextUtils.isEmpty(itemName.get(adapterPosition).getName())){
            holderItem.placeName.setText(itemName.get(adapterPosition).getName());
        }
        else {
            // TextUtils.isEmpty is true for both null and empty names, so either case falls back
            // to the generic community string.
            holderItem.placeName.setText(activity.getString(R.string.community));
        }
    }

    private void setCommunityImage(ItemViewHolder holderItem,int adapterPosition) {
        if(!TextUtils.isEmpty(itemName.get(adapterPosition).getMainImage())){
            // The remote image is loaded center-cropped, with the same placeholder drawable that
            // the else branch shows when there is no image url.
            ImageLoaderKt.load(holderItem.placeImage, itemName.get(adapterPosition).getMainImage(), ImageView.ScaleType.CENTER_CROP, ResourcesCompat.getDrawable(holderItem.placeImage.getResources(), R.drawable.vec_community_image_placeholder_all, holderItem.placeImage.getContext().getTheme()),0.0);
        }else {
            // Setting the placeholder directly also replaces any image a recycled holder still
            // shows.
            holderItem.placeImage.setImageResource(R.drawable.vec_community_image_placeholder_all);
        }
    }

    private void setClickListener(ItemViewHolder holderItem,int adapterPosition) {
        // The handler uses the position captured at bind time, not one read at click time, and
        // skips the callback when no listener was given.
        holderItem.parentContainer.setOnClickListener(view -> {
            if(mListener!=null){
                mListener.onCommunityClicked(itemName.get(adapterPosition));
            }
        });
    }


    // One extra row at the end for the footer.
    @Override
    public int getItemCount() {
        // With an empty list this returns 1, so only the footer row is shown.
        return itemName.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the slot just past the last item, e.g. with 3
        // communities positions 0 to 2 are items and 3 is the footer.
        return itemName.size() == position ? FOOTER_VIEW : super.getItemViewType(position);
    }

    /**
     * ButterKnife.bind in the constructor fills findCommunity through the matching ViewBinding
     * class before any bind call uses it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_community)
        RelativeLayout findCommunity;
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * ButterKnife.bind fills all four annotated fields in the constructor, so they are ready when
     * setUpNormalItem runs.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.place_image)
        AppCompatImageView placeImage;
        @BindView(R.id.place_name)
        TextView placeName;
        @BindView(R.id.active_tick)
        AppCompatImageView activeTick;
        @BindView(R.id.parent_container)
        RelativeLayout parentContainer;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * onCommunityClicked receives the tapped row's community data; onFindCommunityClicked fires
     * for the footer row.
     */
    public interface ChangeCommunitiesListener{
        void onCommunityClicked (ChangeCommunityResponse.Data model);
        void onFindCommunityClicked ();
    }
}
