/*
 * Wraps one network Leaderboard for display: keeps its name and turns each Streak into a
 * streaklist StreakViewModel built with the current user's id.
 */
package com.nordetro.features.daily.streak;

import com.calrirex.network.model.response.dailies.Leaderboard;
import com.calrirex.network.model.response.dailies.Streak;
import com.nordetro.features.daily.streak.streaklist.StreakViewModel;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardViewModel {
    public String name;
    public List<StreakViewModel> streakViewModels;

    public LeaderboardViewModel(Leaderboard leaderboard, String userId) {
        streakViewModels = processStreaksIntoViewModels(leaderboard.getStreaks(), userId);
        name = leaderboard.getName();
    }

    /**
     * Keeps the server's order, one view model per streak; an empty streak list yields an empty
     * list.
     */
    private List<StreakViewModel> processStreaksIntoViewModels(List<Streak> streaks, String userId) {
        List<StreakViewModel> streakViewModels = new ArrayList<>();
        for (Streak streak : streaks) {
            StreakViewModel streakViewModel = new StreakViewModel(streak, userId);
            streakViewModels.add(streakViewModel);
        }
        return streakViewModels;
    }
}
