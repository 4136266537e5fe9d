/*
 * Supplies one page per leaderboard to a ViewPager, each page a StreakListView over that
 * leaderboard's streak view models, with the leaderboard name as its tab title.
 */
package com.nordetro.features.daily.streak;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.nordetro.features.daily.streak.streaklist.StreakListView;
import com.nordetro.features.daily.streak.streaklist.StreakViewModel;

import java.util.List;

public class StreakPagerAdapter extends PagerAdapter {


    private FragmentActivity fragmentActivity;
    /**
     * Kept as passed in, so page count and titles read this same list.
     */
    private List<LeaderboardViewModel> leaderboards;

    public StreakPagerAdapter(FragmentActivity fragmentActivity, List<LeaderboardViewModel> leaderboards) {
        this.fragmentActivity = fragmentActivity;
        this.leaderboards = leaderboards;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Creates a fresh view on each call; the view itself is returned as the page key, which
        // isViewFromObject checks by identity and destroyItem removes.
        List<StreakViewModel> streaks = leaderboards.get(position).streakViewModels;
        StreakListView streakListView = new StreakListView(fragmentActivity, streaks);
        container.addView(streakListView);
        return streakListView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Zero leaderboards gives an empty pager with no tabs.
        return leaderboards.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return leaderboards.get(position).name;
    }
}
