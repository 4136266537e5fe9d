package com.nordetro.module.home.prayerjournal.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.JournalResponse;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.JournalListActivityBinding;
import com.nordetro.databinding.JournalListItemBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.home.prayerjournal.detail.JournalActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The prayer journal: the user's entries, newest first; "done" in the toolbar writes a new one, a
 * row opens the entry, its bin deletes it.
 */
public class JournalListActivity extends BaseActivity {

    private JournalListPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, JournalListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model outlives configuration changes, while the presenter is rebuilt around it
        // on each create.
        JournalViewModel viewModel = new ViewModelProvider(this).get(JournalViewModel.class);
        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        // Without a signed-in user the id stays null and is passed to the request as it is.
        viewModel.userId = user != null ? user.getId() : null;

        JournalListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_journal_list);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.title.setText(R.string.community_prayer_journal_title);
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.doneClick.setVisibility(View.VISIBLE);
        // Same request code as editing an entry, so both a new and an edited entry refresh the
        // list on RESULT_OK.
        binding.doneClick.setOnClickListener(v -> startActivityForResult(
                new Intent(this, JournalActivity.class), JournalListPresenter.REQUEST_JOURNAL_CHANGE));

        presenter = new JournalListPresenter(this, BaseApplication.getRepository(), viewModel);
        JournalAdapter adapter = new JournalAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that reach the last row ask for more. The presenter
                // ignores the call while a page is loading or when none remain.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.fetchJournals();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(presenter::refresh);
        viewModel.isRefreshing.observe(this, binding.swipeRefreshLayout::setRefreshing);
        viewModel.journals.observe(this, adapter::setItems);
        // Loads the first page; later pages come from the scroll listener.
        presenter.fetchJournals();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled edit, keeps the list as it is.
        if (requestCode == JournalListPresenter.REQUEST_JOURNAL_CHANGE && resultCode == RESULT_OK) {
            presenter.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so no callback runs after the screen is gone.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Prayer Journal";
    }

    private class JournalAdapter extends RecyclerView.Adapter<JournalViewHolder> {
        private final List<JournalResponse.Data> items = new ArrayList<>();

        void setItems(List<JournalResponse.Data> newItems) {
            items.clear();
            items.addAll(newItems);
            // The whole list is rebound on every change, including a single deletion.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public JournalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            JournalListItemBinding itemBinding = JournalListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Row clicks and delete taps go straight to the presenter through the binding.
            itemBinding.setEventHandler(presenter);
            return new JournalViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull JournalViewHolder holder, int position) {
            JournalResponse.Data journal = items.get(position);
            holder.binding.setViewModel(journal);
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class JournalViewHolder extends RecyclerView.ViewHolder {
        final JournalListItemBinding binding;

        JournalViewHolder(JournalListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
