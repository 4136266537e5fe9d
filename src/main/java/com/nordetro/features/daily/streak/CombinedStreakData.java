/*
 * Bundles the daily, user streak and leaderboards built from one combined emission of the three
 * requests.
 */
package com.nordetro.features.daily.streak;

import com.calrirex.network.model.response.post.Daily;

import java.util.List;

public class CombinedStreakData {
    public Daily daily;
    public UserStreakViewModelPresenter userStreakViewModel;
    public List<LeaderboardViewModel> leaderboards;
}
