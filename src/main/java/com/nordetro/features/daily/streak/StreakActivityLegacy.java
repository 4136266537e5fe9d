/*
 * Shows a daily's streak screen: the user's weekly streak cells and title, plus tabbed
 * leaderboards. onCreate gets a StreakViewModel from ViewModelProvider, binds the layout to it and
 * registers observers, then builds a StreakPresenter that starts loading at once. When the
 * presenter stores a CombinedStreakData, the observer hands the user streak to the binding and
 * builds a StreakPagerAdapter over the leaderboards, while a separate one-shot event shows a
 * tooltip on the share button. Share opens the daily's share deep link, and close or back finishes
 * the screen, both setting RESULT_OK.
 */
package com.nordetro.features.daily.streak;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calrirex.configurableui.tooltips.TooltipExtensionsKt;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.features.templates.Tooltip;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.ActivityStreakLegacyBinding;
import com.nordetro.deeplinks.DeepLinkIntentBuilder;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.repository.Repository;
import com.nordetro.utils.wrappers.OnPageChangeListenerWrapper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class StreakActivityLegacy extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key carrying the id of the daily whose streaks are shown.
     */
    private static final String EXTRA_DAILY_ITEM_ID = "com.nordetro.features.daily.streak.DAILY_ITEM_ID";
    /**
     * Milliseconds to wait before anchoring the share tooltip to its button.
     */
    private static final int SHARE_BADGE_TOOLTIP_DELAY = 100;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ActivityStreakLegacyBinding binding;
    private StreakPresenter presenter;

    /**
     * The id put here is read back in setupPresenter and handed to StreakPresenter.
     */
    public static Intent createIntent(Context context, String dailyItemId) {
        Intent streakActivityIntent = new Intent(context, StreakActivityLegacy.class);
        streakActivityIntent.putExtra(EXTRA_DAILY_ITEM_ID, dailyItemId);
        return streakActivityIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same StreakViewModel for this activity across
        // configuration changes.
        StreakViewModel viewModel = new ViewModelProvider(this).get(StreakViewModel.class);
        // Binding and observers are set up before the presenter, whose constructor starts the
        // requests right away.
        setupBinding(viewModel);
        setupPresenter(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void onBackPressed() {
        // onCloseClicked sets RESULT_OK, opens home if needed and calls finish before super
        // handles back.
        onCloseClicked();
        super.onBackPressed();
    }

    @NonNull
    @Override
    protected String getScreenName() {
        return "Daily Devotional Streak";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // Reads presenter, so this works only after onCreate has run setupPresenter.
        return Collections.singletonMap("daily_item_id", presenter.getDailyId());
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the bound close and share views; any other
        // view is ignored.
        if (binding.close == v) {
            onCloseClicked();
        } else if (binding.shareButton == v) {
            onShareClicked();
        }
    }

    /**
     * Displays a screen showing the sharing options.
     */
    public void onShareClicked() {
        // getDaily returns null until the combined response arrives, so a tap before loading is
        // ignored.
        if (presenter.getDaily() == null) {
            return;
        }
        String shareDeepLink = presenter.getDaily().getShareDeepLink();
        // isEmpty treats null and an empty string alike, so a daily without a link only logs a
        // warning.
        if (TextUtils.isEmpty(shareDeepLink)) {
            Timber.w("Daily does not have shareDeepLink");
            return;
        }

        DeepLinkIntentBuilder.createFrom(this)
                .withLink(shareDeepLink)
                .start();
        // The result is set only once a share was started; the screen stays open.
        setResult(Activity.RESULT_OK);
    }

    /**
     * Closes this screen, opening the home screen first if this is the task root.
     */
    public void onCloseClicked() {
        // When nothing sits beneath this activity in its task, home is opened first so finishing
        // does not leave the task empty.
        if (isTaskRoot()) {
            startActivity(HomeActivity.createIntent(this));
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void setupBinding(StreakViewModel viewModel) {
        // setLifecycleOwner lets the layout observe the view model's LiveData fields, such as the
        // visibility values.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_streak_legacy);
        binding.setLifecycleOwner(this);
        binding.setStreakViewModel(viewModel);
        binding.setClickListener(new AnalyticsAwareClickListener(this));
        // Runs for each value the presenter stores; every call builds a new pager adapter from
        // that data.
        viewModel.combinedStreakResponseData.observe(this, streakResponse -> onCombinedStreakResponseChanged(binding, streakResponse));
        // The tooltip is posted on the root view after a short delay instead of being shown inside
        // the observer.
        viewModel.showShareBadgeTooltip.observe(this, aVoid -> binding.root.postDelayed(() -> showShareBadgeTooltip(binding), SHARE_BADGE_TOOLTIP_DELAY));
    }

    private void setupPresenter(StreakViewModel viewModel) {
        String dailyId = getIntent().getStringExtra(EXTRA_DAILY_ITEM_ID);
        Repository repository = BaseApplication.getRepository();
        // Requires a signed-in user: both the session's current value and its data must be
        // non-null here.
        Resource<User> currentUserResource = SessionManager.getInstance(this).getCurrentUser().getValue();
        String userId = currentUserResource.getData().getId();
        presenter = new StreakPresenter(this, repository, viewModel, userId, dailyId);
    }

    /**
     * The user streak goes to its layout variable; the leaderboards become pager pages, one tab
     * each.
     */
    private void onCombinedStreakResponseChanged(ActivityStreakLegacyBinding binding, CombinedStreakData data) {
        binding.setUserStreakViewModel(data.userStreakViewModel);
        setupViewPager(data.leaderboards, binding);
    }

    private void setupViewPager(List<LeaderboardViewModel> leaderboards, ActivityStreakLegacyBinding binding) {
        StreakPagerAdapter adapter = new StreakPagerAdapter(this, leaderboards);
        // The tabs are linked to the pager before the adapter is set, and their titles come from
        // the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new OnPageChangeListenerWrapper(null, position -> onPageSelected(position, adapter), null));
    }

    private void onPageSelected(int position, StreakPagerAdapter pagerAdapter) {
        pagerAdapter.getPageTitle(position).toString();
    }

    private void showShareBadgeTooltip(ActivityStreakLegacyBinding binding) {
        String tooltipText = getString(R.string.earn_a_badge_by_sharing_todays_daily);
        // The tooltip's first argument is the text's hash code as a string, so the same message
        // always yields the same value.
        TooltipExtensionsKt.showTooltip(
                binding.shareButton,
                new Tooltip(
                        String.valueOf(tooltipText.hashCode()),
                        tooltipText,
                        null,
                        null,
                        new Tooltip.Styles()
                ),
                this);
    }
}
