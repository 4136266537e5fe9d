package com.nordetro.module.home.post.recipients.communities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.search.Community;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.CommunitiesSelectActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.home.post.recipients.shared.CommunityViewHolder;
import com.nordetro.module.home.post.recipients.shared.CommunityViewModel;
import com.nordetro.module.home.shared.chipbar.ChipItem;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * All communities the user may post to, searchable and loaded page by page; "next" hands the
 * chosen ones back as {@link #EXTRA_SELECTED_COMMUNITIES}.
 */
public class CommunitiesSelectActivity extends BaseActivity {

    public static final String EXTRA_SELECTED_COMMUNITIES = "com.nordetro.module.home.post.recipients.communities.SELECTED";
    private static final int PAGE_SIZE = 30;
    private static final long SEARCH_DELAY_MS = 500L;

    private CommunitiesSelectActivityBinding binding;
    private CommunitiesSelectViewModel viewModel;
    private Repository repository;
    private RepositoryErrorHandler errorHandler;
    private String userId;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable searchRunnable = this::reload;

    public static Intent createIntent(Context context, ArrayList<CommunityViewModel> selectedCommunities) {
        return new Intent(context, CommunitiesSelectActivity.class)
                .putParcelableArrayListExtra(EXTRA_SELECTED_COMMUNITIES, selectedCommunities);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CommunitiesSelectViewModel.class);
        List<CommunityViewModel> preselected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_COMMUNITIES);
        // Only an empty selection takes the intent's list, so a ViewModel kept across recreation
        // keeps the user's later changes instead of getting the original list again.
        if (preselected != null && viewModel.selectedCommunities.isEmpty()) {
            viewModel.selectedCommunities.addAll(preselected);
        }
        repository = BaseApplication.getRepository();
        errorHandler = new RepositoryErrorHandler(this);
        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        userId = user != null ? user.getId() : null;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_communities_select);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setEventHandler(this);

        CommunitiesAdapter adapter = new CommunitiesAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that bring the last row into view ask for the next page;
                // loadPage itself drops calls while a page is in flight or none is left.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        binding.chipBar.setOnChipRemovedListener(communityId -> {
            // Iterates over a copy because setSelected removes from the set being looped over.
            for (CommunityViewModel selected : new ArrayList<>(viewModel.selectedCommunities)) {
                if (communityId.equals(selected.getCommunity().getId())) {
                    setSelected(selected, false);
                }
            }
            // The listener is a Kotlin function, so the lambda has to return Unit.
            return Unit.INSTANCE;
        });
        viewModel.communities.observe(this, adapter::setItems);
        // LiveData also delivers the current value (the initial "") when observing starts, so this
        // also schedules the first load. Every new query restarts the 500 ms wait, so only the
        // last text typed in a burst triggers a reload.
        viewModel.searchQuery.observe(this, query -> {
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, SEARCH_DELAY_MS);
        });
        updateChips();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search so reload never runs after the activity is gone.
        handler.removeCallbacks(searchRunnable);
        disposable.clear();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Create - Recipients - Communities";
    }

    public void onNextClicked() {
        // The set is copied in insertion order, so the result lists communities in the order they
        // were picked.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_SELECTED_COMMUNITIES,
                new ArrayList<>(viewModel.selectedCommunities)));
        finish();
    }

    private void reload() {
        // Disposing the in-flight request keeps a page of the old query from being appended after
        // the list is reset; isLoading is then cleared by hand because that request's callbacks
        // will no longer run.
        disposable.clear();
        viewModel.nextOffset = 0;
        viewModel.hasMoreCommunities = true;
        viewModel.isLoading = false;
        viewModel.communities.setValue(new ArrayList<>());
        viewModel.mainProgressVisibility.setValue(View.VISIBLE);
        loadPage();
    }

    private void loadPage() {
        if (!viewModel.hasMoreCommunities || viewModel.isLoading) {
            return;
        }
        viewModel.isLoading = true;
        if (viewModel.nextOffset > 0) {
            viewModel.loadMoreProgressVisibility.setValue(View.VISIBLE);
        }
        disposable.add(repository.searchCommunities(userId, viewModel.searchQuery.getValue(), PAGE_SIZE, viewModel.nextOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageLoaded, error -> {
                    viewModel.isLoading = false;
                    viewModel.mainProgressVisibility.setValue(View.GONE);
                    viewModel.loadMoreProgressVisibility.setValue(View.GONE);
                    errorHandler.handleRepositoryError(error);
                }));
    }

    private void onPageLoaded(ListResponse<Community> response) {
        viewModel.isLoading = false;
        viewModel.mainProgressVisibility.setValue(View.GONE);
        viewModel.loadMoreProgressVisibility.setValue(View.GONE);
        // A null data list is treated as an empty page, which also ends paging.
        List<Community> page = response.getData() == null ? new ArrayList<>() : response.getData();
        List<CommunityViewModel> all = new ArrayList<>(viewModel.communities.getValue());
        for (Community community : page) {
            // Rows without an id are skipped, but they still count toward nextOffset below, so the
            // offset follows the server's count rather than the rows shown.
            if (community.getId() == null) {
                continue;
            }
            CommunityViewModel row = new CommunityViewModel(community, new ObservableBoolean());
            // Selection is matched with equals, so a freshly built row for an already chosen
            // community shows as selected.
            row.isSelected().set(viewModel.selectedCommunities.contains(row));
            all.add(row);
        }
        viewModel.nextOffset += page.size();
        // A short page ends paging: 30 items ask for more, 12 stop. A full last page costs one
        // more request that comes back empty.
        viewModel.hasMoreCommunities = page.size() >= PAGE_SIZE;
        viewModel.communities.setValue(all);
    }

    private void setSelected(CommunityViewModel community, boolean isSelected) {
        if (isSelected) {
            viewModel.selectedCommunities.add(community);
        } else {
            viewModel.selectedCommunities.remove(community);
        }
        // Every loaded row equal to the community is updated, not only the tapped one, and the
        // chips are rebuilt after each change.
        for (CommunityViewModel row : viewModel.communities.getValue()) {
            if (row.equals(community)) {
                row.isSelected().set(isSelected);
            }
        }
        updateChips();
    }

    private void updateChips() {
        List<ChipItem> chips = new ArrayList<>();
        for (CommunityViewModel selected : viewModel.selectedCommunities) {
            // The chip carries the community id, which the chip-removed listener matches back to
            // the selection.
            chips.add(new ChipItem(selected.getCommunity().getName(), selected.getCommunity().getId()));
        }
        binding.chipBar.updateAllChips(chips);
        viewModel.chipBarVisibility.setValue(chips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class CommunitiesAdapter extends RecyclerView.Adapter<CommunityViewHolder> {
        private final List<CommunityViewModel> items = new ArrayList<>();

        void setItems(List<CommunityViewModel> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return CommunityViewHolder.createViewHolder(CommunitiesSelectActivity.this,
                    community -> setSelected(community, !community.isSelected().get()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CommunityViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
