/*
 * A vertical list of streaks that configures itself in its constructor. It builds a StreakAdapter
 * over the given view models, using the activity as both layout context and lifecycle owner, and
 * routes row clicks back to this view, where a tap opens the profile of that streak's user.
 */
package com.nordetro.features.daily.streak.streaklist;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.dailies.Streak;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;

import java.util.List;

public class StreakListView extends RecyclerView {

    public StreakListView(FragmentActivity activity, List<StreakViewModel> streakViewModels) {
        super(activity);
        setupRecyclerView(activity, streakViewModels);
    }

    private void setupRecyclerView(FragmentActivity activity, List<StreakViewModel> streakViewModels) {
        StreakAdapter streakAdapter = new StreakAdapter(activity, this::onStreakClicked, streakViewModels);
        setLayoutManager(new LinearLayoutManager(activity));
        setAdapter(streakAdapter);
    }

    /**
     * Starts ProfileActivity from this view's own context, passing the streak's user id.
     */
    private void onStreakClicked(StreakViewModel streakViewModel) {
        Streak streak = streakViewModel.streak;
        getContext().startActivity(ProfileActivity.createIntent(getContext(), streak.getUserId()));
    }
}
