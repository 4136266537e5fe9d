/*
 * Renders the settings list from a PostAsSettingsAdapterData snapshot. That object decides each
 * position's view type, item id and bound item, and the adapter only picks the layout and the
 * bound value. The toggle and posting-as rows receive the activity as event handler, so taps reach
 * it. Until the first snapshot arrives, the list is empty.
 */
package com.nordetro.module.community.postassettings;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;
import com.nordetro.databinding.DataBindingViewHolder;

public class PostAsSettingsAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private PostAsSettingsActivity eventHandler;
    private PostAsSettingsAdapterData adapterData;

    public PostAsSettingsAdapter(PostAsSettingsActivity eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Replaces the snapshot and redraws every row; the presenter's removal re-sets the same
     * object, which also lands here.
     */
    public void updateAdapterData(PostAsSettingsAdapterData adapterData) {
        this.adapterData = adapterData;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case PostAsSettingsAdapterData.VIEW_TYPE_HEADER:
                return DataBindingViewHolder.createViewHolder(viewGroup, R.layout.item_simple_header);
            case PostAsSettingsAdapterData.VIEW_TYPE_LEADER_TOGGLE:
                return DataBindingViewHolder.createViewHolder(viewGroup,
                        R.layout.item_post_as_leader, 13, eventHandler);
            case PostAsSettingsAdapterData.VIEW_TYPE_POSTING_AS:
            // Any unrecognised view type falls back to the posting-as layout.
            default:
                return DataBindingViewHolder.createViewHolder(viewGroup,
                        R.layout.item_posting_as_leader, 13, eventHandler);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder viewHolder, int position) {
        // The view type chooses the accessor, and each accessor assumes the position lies in its
        // own section.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case PostAsSettingsAdapterData.VIEW_TYPE_LEADER_TOGGLE:
                viewHolder.bind(42, adapterData.getPostAsLeaderViewModelForPosition(position));
                break;
            case PostAsSettingsAdapterData.VIEW_TYPE_POSTING_AS:
                viewHolder.bind(25, adapterData.getMemberPostingAsForPosition(position));
                break;
            case PostAsSettingsAdapterData.VIEW_TYPE_HEADER:
                viewHolder.bind(42, adapterData.getHeaderForPosition(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return adapterData.getViewTypeForPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return adapterData.getItemId(position);
    }

    @Override
    public int getItemCount() {
        // Zero before data arrives, so getItemViewType and onBindViewHolder are not reached while
        // adapterData is still null.
        return adapterData == null ? 0 : adapterData.getViewCount();
    }
}
