package com.nordetro.module.home.reactions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.ReactionActivityBinding;
import com.nordetro.databinding.ReactionItemBinding;
import com.nordetro.module.home.reactions.reaction.ReactionItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Everyone who prayed for (reacted to) a post; a row opens that person's profile.
 */
public class ReactionActivity extends BaseActivity {

    private static final String EXTRA_POST = "com.nordetro.module.home.reactions.POST";

    private ReactionPresenter presenter;
    private Post post;

    public static Intent createIntent(Context context, Post post) {
        return new Intent(context, ReactionActivity.class).putExtra(EXTRA_POST, post);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the presenter below is built from post.getId().
        post = getIntent().getParcelableExtra(EXTRA_POST);
        ReactionActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reaction);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow behaves like the back button.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        presenter = new ReactionPresenter(this, BaseApplication.getRepository(), post.getId());
        ReactionsAdapter adapter = new ReactionsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that reach the last row ask for more. For example, with 20
                // rows, a last visible index of 19 triggers a fetch. The presenter ignores the
                // call while a page is loading or after the last page.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.fetchReactions();
                }
            }
        });
        // Registered before the first fetch. LiveData delivers the current empty list at once,
        // then each merged list.
        presenter.reactions.observe(this, adapter::setItems);
        presenter.fetchReactions();
    }

    @Override
    protected void onDestroy() {
        // Cancels in-flight page loads so no result arrives after the screen is gone.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Reactions";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // post is checked for null here instead of being assumed set. singletonMap accepts a null
        // value.
        return Collections.singletonMap("post_id", post != null ? post.getId() : null);
    }

    private class ReactionsAdapter extends RecyclerView.Adapter<ReactionViewHolder> {
        private final List<ReactionItemViewModel> items = new ArrayList<>();

        /**
         * Replaces the whole list, since the presenter sends the full accumulated list each time,
         * not only the new page.
         */
        void setItems(List<ReactionItemViewModel> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ReactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ReactionItemBinding itemBinding = ReactionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Row taps reach presenter.onProfileClicked through the binding.
            itemBinding.setEventHandler(presenter);
            return new ReactionViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ReactionViewHolder holder, int position) {
            holder.binding.setViewModel(items.get(position));
            // Applies the binding at once so a recycled row doesn't briefly show its previous
            // item.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class ReactionViewHolder extends RecyclerView.ViewHolder {
        final ReactionItemBinding binding;

        ReactionViewHolder(ReactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
