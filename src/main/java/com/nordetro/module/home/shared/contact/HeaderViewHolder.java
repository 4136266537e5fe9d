/*
 * Holds the binding for a section header row in a RecyclerView. The factory inflates it
 * unattached, sets the activity as lifecycle owner so the header's LiveData label and visibility
 * refresh on screen, and wires the select-all click listener. bind attaches a HeaderViewModel,
 * optionally setting whether its select-all button shows.
 */
package com.nordetro.module.home.shared.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.databinding.RecipientHeaderItemBinding;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private RecipientHeaderItemBinding binding;

    public static HeaderViewHolder createViewHolder(FragmentActivity fragmentActivity, HeaderViewModel.OnHeaderAllClickedListener onHeaderAllClickedListener, ViewGroup parent) {

        RecipientHeaderItemBinding binding = RecipientHeaderItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        binding.setLifecycleOwner(fragmentActivity);
        binding.setEventHandler(onHeaderAllClickedListener);

        return new HeaderViewHolder(binding);
    }

    public HeaderViewHolder(RecipientHeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(HeaderViewModel model) {
        binding.setViewModel(model);
    }

    /**
     * The visibility is posted, so it reaches observers on a later main-thread pass rather than
     * before setViewModel returns.
     */
    public void bind(HeaderViewModel model, boolean showSelectAll) {
        model.setSelectAllVisibility(showSelectAll);
        binding.setViewModel(model);
    }

}
