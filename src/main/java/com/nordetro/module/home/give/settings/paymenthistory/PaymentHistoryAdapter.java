/*
 * Shows payment history rows from its own list. updateData replaces that list wholesale and
 * redraws, and each row inflates item_payment_history and is bound to the view model at its
 * position.
 */
package com.nordetro.module.home.give.settings.paymenthistory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;
import com.nordetro.databinding.DataBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {

    private ArrayList<PaymentHistoryItemViewModel> paymentHistoryItemViewModels;

    public PaymentHistoryAdapter(){
        paymentHistoryItemViewModels = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * only appear after the next update. notifyDataSetChanged redraws every row because no diff is
     * computed.
     */
    public void updateData(List<PaymentHistoryItemViewModel> paymentHistoryItemViewModels){
        this.paymentHistoryItemViewModels.clear();
        this.paymentHistoryItemViewModels.addAll(paymentHistoryItemViewModels);
        notifyDataSetChanged();
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return DataBindingViewHolder.createViewHolder(parent, R.layout.item_payment_history);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        holder.bind(45, paymentHistoryItemViewModels.get(position));
    }

    @Override
    public int getItemCount(){
        return paymentHistoryItemViewModels.size();
    }
}
