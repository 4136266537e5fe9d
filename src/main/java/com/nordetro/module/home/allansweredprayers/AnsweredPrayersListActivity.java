/*
 * Shows the answered-prayer posts either for one user or for a community, reusing the generic post
 * list screen. The three intent factories choose the filter, and onCreate copies it into a
 * dedicated view model that it hands to the presenter, which the createPresenter hook built
 * earlier together with the current user. Results from screens opened here either reload the list
 * or patch one edited post in place, and finishing always reports RESULT_OK to the caller.
 */
package com.nordetro.module.home.allansweredprayers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.module.home.postlist.PostListActivity;
import com.nordetro.module.home.postlist.PostListPresenter;

public class AnsweredPrayersListActivity extends PostListActivity {

    private static final String ANALYTICS_SCREEN_TITLE = "Answered Prayers";

    private static final String EXTRA_USER_ID = "com.nordetro.module.home.allansweredprayers.USER_ID";
    private static final String EXTRA_COMMUNITY_ID = "com.nordetro.module.home.allansweredprayers.COMMUNITY_ID";
    private final SessionManager sessionManager = SessionManager.getInstance(this);
    private AnsweredPrayersListViewModel answeredPrayersListViewModel;
    private AnsweredPrayersListPresenter answeredPrayersListPresenter;
    /**
     * Set in setupPresenter from the session, and getCommunityId dereferences it, so it must be
     * assigned before onCreate's setup steps run.
     */
    private User user;

    /**
     * Carries no extras, so the list falls back to the signed-in user's community.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AnsweredPrayersListActivity.class);
    }

    /**
     * A non-empty user id makes the presenter load that user's answered prayers instead of a
     * community's.
     */
    public static Intent createIntentFromUserProfile(Context context, String userId) {
        Intent intent = new Intent(context, AnsweredPrayersListActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    public static Intent createIntentWithCommunityId(Context context, String communityId) {
        Intent intent = new Intent(context, AnsweredPrayersListActivity.class);
        intent.putExtra(EXTRA_COMMUNITY_ID, communityId);
        return intent;
    }

    /**
     * Besides building the presenter, this hook captures the current user and the presenter field
     * that onCreate uses afterwards.
     */
    @Override
    protected PostListPresenter createPresenter() {
        return setupPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // answeredPrayersListPresenter and user are only assigned in setupPresenter, so the steps
        // below need createPresenter to have run by this point, and the view model must be
        // attached before fetchPostList reads its ids.
        this.answeredPrayersListViewModel = createViewModel();
        setupPresenterWithNewViewModel();
        setupToolbar();
        answeredPrayersListPresenter.fetchPostList();
    }

    private void setupPresenterWithNewViewModel() {
        answeredPrayersListViewModel.communityId = getCommunityId();
        answeredPrayersListViewModel.userId = getIntent().getStringExtra(EXTRA_USER_ID);
        answeredPrayersListPresenter.setViewModel(answeredPrayersListViewModel);
    }

    private String getCommunityId() {
        String communityId = getIntent().getStringExtra(EXTRA_COMMUNITY_ID);
        // An absent or empty extra falls back to the user's own community, so with createIntent()
        // communityId becomes user.getCommunityId() and userId stays null.
        return TextUtils.isEmpty(communityId) ? user.getCommunityId() : communityId;
    }

    private AnsweredPrayersListViewModel createViewModel() {
        // Scoped to this activity, so the same instance comes back after a configuration change.
        return new ViewModelProvider(this).get(AnsweredPrayersListViewModel.class);
    }

    @Override
    public void finish() {
        // Reports RESULT_OK however the screen is left, back navigation included.
        setResult(RESULT_OK);
        super.finish();
    }

    private AnsweredPrayersListPresenter setupPresenter() {
        user = sessionManager.getCurrentUser().getValue().getData();
        // Passes the inherited list view model, while the answered-prayer filter ids arrive
        // separately through setViewModel.
        answeredPrayersListPresenter = new AnsweredPrayersListPresenter(this, user, viewModel);
        return answeredPrayersListPresenter;
    }

    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(view -> {
            // When this screen is the only one in its task, HomeActivity is started first so that
            // going back lands on the home screen instead of ending the task.
            if (isTaskRoot()) {
                startActivity(HomeActivity.createIntent(this));
            }
            onBackPressed();
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.answered_prayers);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes 1, 2 and 3 all reset the fetch state and fetch the list again, with 2 and
        // 3 sharing one branch.
        switch (requestCode) {
            case 1: {
                answeredPrayersListPresenter.resetFetchState();
                answeredPrayersListPresenter.fetchPostList();
                break;
            }
            case 0: {
                // Request code 0 returns the edited post under this key, and a result without it
                // is ignored.
                Post post = data.getParcelableExtra("arg_update_item");
                if (post == null) {
                    return;
                }
                answeredPrayersListPresenter.updateEditedPost(post);
                break;
            }
            case 2:
            case 3: {
                answeredPrayersListPresenter.resetFetchState();
                answeredPrayersListPresenter.fetchPostList();
            }
        }
    }

    @Override
    protected String getScreenName() {
        return ANALYTICS_SCREEN_TITLE;
    }
}
