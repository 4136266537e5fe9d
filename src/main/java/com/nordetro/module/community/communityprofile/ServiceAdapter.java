package com.nordetro.module.community.communityprofile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Service times of the signed-in user's community. In edit mode (the leader's edit screen) each
 * row shows a clear icon that deletes it, and a tap on the row opens it for updating; otherwise a
 * tap only reports the service to view.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ItemViewHolder> {
    /**
     * The adapter keeps the caller's context; getApplicationContext() is only used to reach the
     * app component for injection.
     */
    Context context;
    /**
     * This is the list passed in, not a copy. updateData and deleteItem change it in place, so the
     * caller sees the same contents.
     */
    ArrayList<CommunityProfileResponse.Community.ServicesData> itemName;
    ServiceClickListener serviceClickListener;
    /**
     * Read at bind time for the clear icon, and again at tap time for the row click, so a tap
     * always follows the current mode.
     */
    boolean isEditMode = false;
    @Inject
    AppUtils appUtils;

    public ServiceAdapter(Context context, ArrayList<CommunityProfileResponse.Community.ServicesData> itemName, ServiceClickListener serviceClickListener) {
        this.context = context;
        this.itemName = itemName;
        this.serviceClickListener = serviceClickListener;
        ((BaseApplication) this.context.getApplicationContext()).getAppComponent().inject(this);
    }

    public interface ServiceClickListener {
        void onViewServiceDetailClicked(CommunityProfileResponse.Community.ServicesData servicesBean);

        void onDeleteServiceClicked(CommunityProfileResponse.Community.ServicesData services, int adapterPosition);

        void onUpdateServiceClicked(CommunityProfileResponse.Community.ServicesData servicesBean);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Every row is rebound so each clear icon's visibility matches the new mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Must not be given this adapter's own list. clear() would empty it before addAll, leaving no
     * rows.
     */
    public void updateData(List<CommunityProfileResponse.Community.ServicesData> items) {
        itemName.clear();
        itemName.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored. Only the removed row is animated, and the rows after it
     * move up by one.
     */
    public void deleteItem(int position) {
        if (position < 0 || position >= itemName.size()) {
            return;
        }
        itemName.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_times, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CommunityProfileResponse.Community.ServicesData service = itemName.get(position);
        String day = service.getDay();
        // Shows at most three characters, e.g. "Sunday" becomes "Sun" and "Fri" stays "Fri". A
        // null or empty day shows blank.
        holder.dayName.setText(TextUtils.isEmpty(day) ? "" : day.length() > 3 ? day.substring(0, 3) : day);
        // A null or empty time shows blank and is never passed to the converter.
        holder.timeContent.setText(TextUtils.isEmpty(service.getTime()) ? "" : AppUtils.convert12HourFormat(service.getTime()));
        holder.serviceName.setText(TextUtils.isEmpty(service.getName()) ? "" : service.getName());

        holder.clearIcon.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        holder.clearIcon.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because earlier rows
            // may have been deleted since this row was bound. NO_POSITION means the row is being
            // removed, so the tap is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (serviceClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                serviceClickListener.onDeleteServiceClicked(itemName.get(adapterPosition), adapterPosition);
            }
        });
        holder.containerService.setOnClickListener(v -> {
            if (serviceClickListener == null) {
                return;
            }
            // isEditMode is read here at tap time. The service object is the one captured when the
            // row was bound.
            if (isEditMode) {
                serviceClickListener.onUpdateServiceClicked(service);
            } else {
                serviceClickListener.onViewServiceDetailClicked(service);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemName.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, rather than on every bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout containerService;
        final AppCompatImageView clearIcon;
        final TextView dayName;
        final TextView serviceName;
        final TextView timeContent;

        ItemViewHolder(View itemView) {
            super(itemView);
            containerService = itemView.findViewById(R.id.container_service);
            clearIcon = itemView.findViewById(R.id.clear_icon);
            dayName = itemView.findViewById(R.id.day_name);
            serviceName = itemView.findViewById(R.id.service_name);
            timeContent = itemView.findViewById(R.id.time_content);
        }
    }
}
