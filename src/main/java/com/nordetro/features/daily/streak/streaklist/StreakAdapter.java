/*
 * Feeds a list of streak view models into a RecyclerView. Each row inflates item_streak through
 * DataBindingViewHolder, which also gets the click listener and lifecycle owner, and each bind
 * hands the row the view model at its position. The constructor's list is kept by reference and
 * read directly for count, binding and ids.
 */
package com.nordetro.features.daily.streak.streaklist;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;
import com.nordetro.databinding.DataBindingViewHolder;

import java.util.List;

public class StreakAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {

    private static final String TAG = "StreakAdapter";
    private List<StreakViewModel> streakViewModels;
    private LifecycleOwner lifecycleOwner;
    private OnStreakClickedListener onStreakClickedListener;

    public StreakAdapter(LifecycleOwner lifecycleOwner, OnStreakClickedListener onStreakClickedListener, List<StreakViewModel> viewModels) {
        this.lifecycleOwner = lifecycleOwner;
        this.onStreakClickedListener = onStreakClickedListener;
        this.streakViewModels = viewModels;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingViewHolder.createViewHolder(parent, R.layout.item_streak, 13, onStreakClickedListener, lifecycleOwner);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        holder.bind(45, streakViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return streakViewModels.size();
    }

    /**
     * Derives the row id from hashCode of the streak's id, so two streaks with equal ids give the
     * same value.
     */
    @Override
    public long getItemId(int position) {
        return streakViewModels.get(position).streak.getId().hashCode();
    }

    /**
     * Passed to each row holder at creation; StreakListView answers it by opening the tapped
     * streak owner's profile.
     */
    public interface OnStreakClickedListener {
        void onStreakClicked(StreakViewModel streakViewModel);
    }
}
