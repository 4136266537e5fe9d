/*
 * Shows a list of service entries in a RecyclerView, one row per entry with a three-letter day, a
 * converted time and a name. The list passed to the constructor is kept as the backing data.
 * updateData refills that list in place and redraws, and onBindViewHolder reads from it at the
 * holder's position.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ItemViewHolder> {
    Context context;
    /**
     * The list is not copied: updateData clears and refills this same object, so the caller's list
     * changes with it.
     */
    ArrayList<CommunityProfileResponse.Community.ServicesData> itemName;
    ServiceAdapter.ServiceClickListener serviceClickListener;
    boolean isEditMode = false;
    @Inject
    AppUtils appUtils;

    /**
     * The context's application context must be a BaseApplication, or the cast that requests
     * injection of appUtils throws ClassCastException.
     */
    public ServiceAdapter(Context context, ArrayList<CommunityProfileResponse.Community.ServicesData> itemName, ServiceAdapter.ServiceClickListener serviceClickListener) {
        this.context = context;
        this.itemName = itemName;
        this.serviceClickListener = serviceClickListener;
        ((BaseApplication) this.context.getApplicationContext()).getAppComponent().inject(this);

    }

    interface ServiceClickListener {
    }


    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * Passing the adapter's own list leaves it empty, because clear runs before addAll reads from
     * it.
     */
    public void updateData(List<CommunityProfileResponse.Community.ServicesData> items) {
        itemName.clear();
        itemName.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ServiceAdapter.ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_times_multiple_column, parent, false);
        ServiceAdapter.ItemViewHolder viewHolder = new ServiceAdapter.ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ServiceAdapter.ItemViewHolder holder, int position) {
        // The position comes from the holder rather than from the position argument, and every
        // field below is read from the entry at that index.
        int itemPos = holder.getAdapterPosition();

        // Views are recycled, so an empty field clears whatever text a previous item left.
        if (!TextUtils.isEmpty(itemName.get(itemPos).getDay())) {
            // Keeps the first three characters, so "Monday" becomes "Mon"; a non-empty day shorter
            // than three characters throws StringIndexOutOfBoundsException.
            holder.dayName.setText(itemName.get(itemPos).getDay().substring(0, 3));
        } else {
            holder.dayName.setText("");
        }

        if (!TextUtils.isEmpty(itemName.get(itemPos).getTime()))
            holder.time_content.setText(AppUtils.convert12HourFormat(itemName.get(itemPos).getTime()));
        else
            holder.time_content.setText("");

        if (!TextUtils.isEmpty(itemName.get(itemPos).getName())) {
            holder.service_name.setText(itemName.get(itemPos).getName());
        } else {
            holder.service_name.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return itemName.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day_name)
        TextView dayName;
        @BindView(R.id.time_content)
        TextView time_content;
        @BindView(R.id.service_name)
        TextView service_name;
        @BindView(R.id.container_service)
        LinearLayout containerService;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Resolves the matching ServiceAdapter$ItemViewHolder_ViewBinding, which assigns the
            // four fields; a missing view id throws here, during onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
