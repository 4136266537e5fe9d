/*
 * Fills a RecyclerView with placeholder cards inflated from one layout the caller supplies, and
 * starts each card's shimmer when it is bound. It holds no data, so all positions look alike.
 */
package com.nordetro.utils.loadingcards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingCardAdapter extends RecyclerView.Adapter<LoadingCardViewHolder> {

    /**
     * Item count used by every instance; position is never read, so all five cards bind
     * identically.
     */
    private static final int VIEWS_NUMBER = 5;

    private int layoutId;

    public LoadingCardAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public LoadingCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoadingCardViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(LoadingCardViewHolder holder, int position) {
        holder.startAnimation();
    }

    @Override
    public int getItemCount() {
        return VIEWS_NUMBER;
    }
}
