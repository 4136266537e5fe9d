/*
 * Wraps one inflated community recipient row for RecyclerView reuse. The factory sets the
 * lifecycle owner and click handler once, and bind later swaps only the view model shown in that
 * row.
 */
package com.nordetro.module.home.post.recipients.shared;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.databinding.CommunityRecipientItemBinding;

public class CommunityViewHolder extends RecyclerView.ViewHolder {

    private CommunityRecipientItemBinding binding;

    /**
     * Inflates with attachToParent false because RecyclerView attaches the row itself. The
     * lifecycle owner lets observable bound data refresh the row.
     */
    public static CommunityViewHolder createViewHolder(FragmentActivity activity, OnCommunityClickedListener onCommunityClickedListener, ViewGroup parent) {
        CommunityRecipientItemBinding binding = CommunityRecipientItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setLifecycleOwner(activity);
        binding.setEventHandler(onCommunityClickedListener);
        return new CommunityViewHolder(binding);
    }

    public CommunityViewHolder(CommunityRecipientItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Rebinding a recycled row replaces only its view model, while the click handler set at
     * creation stays.
     */
    public void bind(CommunityViewModel communityViewModel) {
        binding.setViewModel(communityViewModel);
    }

    public interface OnCommunityClickedListener{
        void onCommunityClicked(CommunityViewModel communityViewModel);
    }
}
