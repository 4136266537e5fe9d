package com.nordetro.module.home.poststory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.home.postlist.PostListActivity;
import com.nordetro.module.home.postlist.PostListPresenter;
import com.nordetro.module.home.postlist.PostListViewModel;
import com.nordetro.module.home.shared.post.PostPresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A post story: a prayer and the praise reports (updates) posted on it, page by page.
 */
public class PostStoryDetailActivity extends PostListActivity {

    private static final String EXTRA_PARENT_ID = "com.nordetro.module.home.poststory.PARENT_ID";

    public static Intent createIntent(Context context, String parentId) {
        return new Intent(context, PostStoryDetailActivity.class).putExtra(EXTRA_PARENT_ID, parentId);
    }

    private PostStoryPresenter storyPresenter;

    @Override
    protected PostListPresenter createPresenter() {
        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        // Kept as the concrete type for onCreate and onActivityResult. This runs inside
        // super.onCreate, so it is set once that call returns.
        storyPresenter = new PostStoryPresenter(this, user, viewModel, getIntent().getStringExtra(EXTRA_PARENT_ID));
        return storyPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.answered_prayer);
        }
        // Loads the first page. The scroll listener in PostListActivity loads the rest.
        storyPresenter.fetchPostList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any change made from a post of the story (edit, update, comment, delete) reloads it.
        storyPresenter.resetFetchState();
        storyPresenter.fetchPostList();
    }

    @Override
    public void finish() {
        // Always reports OK, so the screen that opened the story treats it as changed, whatever
        // happened here.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected String getScreenName() {
        return "Post Story";
    }

    private static class PostStoryPresenter extends PostListPresenter {
        /**
         * Page length the server is expected to fill. It is not sent with the request.
         */
        private static final int PAGE_SIZE = 25;
        private final String parentId;

        PostStoryPresenter(PostStoryDetailActivity activity, User user, PostListViewModel viewModel, String parentId) {
            super(activity, user, viewModel);
            this.parentId = parentId;
        }

        @Override
        public void fetchPostList() {
            if (!viewModel.hasMorePosts) {
                return;
            }
            // Set on the main thread, before the request leaves it.
            viewModel.loadingVisibility.setValue(View.VISIBLE);
            // The mapping and updateExistingPosts run on the io thread, including the hasMorePosts
            // writes. Only the loading indicator is touched after observeOn.
            repository.getPraiseReport(parentId, viewModel.lastItem)
                    .subscribeOn(Schedulers.io())
                    .map(response -> mapStoryPage(response))
                    .doOnSuccess(this::updateExistingPosts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> viewModel.loadingVisibility.setValue(View.GONE), error -> {
                        viewModel.loadingVisibility.setValue(View.GONE);
                        errorHandler.handleRepositoryError(error);
                    });
        }

        private List<PostPresenter> mapStoryPage(ListResponse<Post> response) {
            List<PostPresenter> presenters = mapGetPostsResponseToPostPresenters(response, true);
            // A short page ends the story even when the cursor moved. 24 posts: no more. 25 posts:
            // ask again.
            viewModel.hasMorePosts = viewModel.hasMorePosts && presenters.size() >= PAGE_SIZE;
            return presenters;
        }
    }
}
