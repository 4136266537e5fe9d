package com.nordetro.module.home.postlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetro.R;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.PostItemBinding;
import com.nordetro.databinding.PraiseReportParentActivityBinding;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.module.home.shared.post.PostPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen listing posts (item_post rows) from a PostListPresenter, loading the next page when the
 * list is scrolled to its end.
 */
public abstract class PostListActivity extends BaseActivity {

    protected PraiseReportParentActivityBinding binding;
    protected PostListViewModel viewModel;
    private PostListPresenter presenter;

    /**
     * Called once in onCreate, after viewModel is set.
     */
    protected abstract PostListPresenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_story_detail);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(PostListViewModel.class);
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        // createPresenter runs here, after viewModel is set, so a subclass can hand viewModel to
        // its presenter. The adapter is wired up after this.
        presenter = createPresenter();

        PostsAdapter adapter = new PostsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll that shows the last row asks for a page. fetchPostList
                // itself returns early once hasMorePosts is false. With an empty adapter the test
                // also holds, since -1 >= 0 - 1.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.fetchPostList();
                }
            }
        });
        // Every emission replaces the adapter's whole list. Pages arrive as a new list that
        // already holds the earlier pages.
        viewModel.posts.observe(this, adapter::setPosts);
    }

    /**
     * Holds its own copy of the posts, so later changes to the LiveData's list do not reach the
     * rows until the next emission.
     */
    private class PostsAdapter extends RecyclerView.Adapter<PostViewHolder> {
        private final List<PostPresenter> posts = new ArrayList<>();

        /**
         * A null list shows as empty. notifyDataSetChanged rebinds every visible row, so no item
         * animations run.
         */
        void setPosts(List<PostPresenter> newPosts) {
            posts.clear();
            if (newPosts != null) {
                posts.addAll(newPosts);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PostItemBinding itemBinding = PostItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PostViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
            holder.bind(posts.get(position));
            // after the item is bound: a started owner makes the binding bind at once
            holder.binding.setLifecycleOwner(PostListActivity.this);
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }

    private static class PostViewHolder extends RecyclerView.ViewHolder {
        private final PostItemBinding binding;

        PostViewHolder(PostItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Routes a click by which view was hit. The thumbnail, the label container, the update
         * button and the overflow menu (matched by id) each go to their own handler. Any other
         * view in the row opens the post.
         */
        void bind(PostPresenter presenter) {
            binding.setViewModel(presenter.postViewModel);
            binding.setClickListener(new AnalyticsAwareClickListener(view -> {
                if (view == binding.mediaThumbnail) {
                    presenter.onMediaImageClicked();
                } else if (view == binding.praiseReportsLabelContainer) {
                    presenter.onPostHeaderClicked();
                } else if (view == binding.updateThisPostButton) {
                    presenter.onUpdateThisPostClicked();
                } else if (view.getId() == R.id.overflow_menu) {
                    presenter.onPostMenuClicked(view);
                } else {
                    presenter.onPostClicked();
                }
            }));
            // Applies the new view model and listener at once, so a recycled row does not show the
            // previous post for a frame.
            binding.executePendingBindings();
        }
    }
}
