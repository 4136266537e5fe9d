/*
 * Wraps one inflated contact row for a RecyclerView. The static factory inflates the row into the
 * parent without attaching it, since RecyclerView attaches rows itself. It makes the activity the
 * binding's lifecycle owner so LiveData in the layout updates, and passes the click listener as
 * the event handler. bind then swaps in a new ContactViewModel each time the row is reused.
 */
package com.nordetro.module.home.shared.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.databinding.ItemContactBinding;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    public interface OnContactClickedListener {
        void onContactClicked(ContactViewModel contactViewModel);
    }

    private ItemContactBinding binding;

    public static ContactViewHolder createViewHolder(FragmentActivity fragmentActivity, OnContactClickedListener onContactClickedListener, ViewGroup parent) {
        ItemContactBinding binding = ItemContactBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        binding.setLifecycleOwner(fragmentActivity);
        binding.setEventHandler(onContactClickedListener);
        return new ContactViewHolder(binding);
    }

    public ContactViewHolder(ItemContactBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(ContactViewModel model) {
        binding.setViewModel(model);
    }
}
