package com.nordetro.module.community.memberlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.members.Member;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.MemberListActivityBinding;
import com.nordetro.databinding.MemberListUserItemBinding;
import com.nordetro.databinding.MemberSettingsMenuBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.module.community.memberpermissions.MemberPermissionsActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Members of the signed-in user's community, searchable and loaded page by page. A leader can open
 * a member's settings: edit their permissions or remove them.
 */
public class MemberListActivity extends BaseActivity {

    private static final long SEARCH_DELAY_MS = 500L;
    private static final int REQUEST_MEMBER_PERMISSIONS = 1;

    private MemberListViewModel viewModel;
    private Repository repository;
    private RepositoryErrorHandler errorHandler;
    private User user;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable searchRunnable = this::reload;

    public static Intent createIntent(Context context) {
        return new Intent(context, MemberListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MemberListViewModel.class);
        repository = BaseApplication.getRepository();
        errorHandler = new RepositoryErrorHandler(this);
        user = SessionManager.getInstance(this).getCurrentUserIfAvailable();

        MemberListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_member_list);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        MembersAdapter adapter = new MembersAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        viewModel.members.observe(this, adapter::setItems);
        viewModel.searchQuery.observe(this, query -> {
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, SEARCH_DELAY_MS);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEMBER_PERMISSIONS && resultCode == RESULT_OK) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(searchRunnable);
        disposable.clear();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Organization Members";
    }

    private boolean viewerIsLeader() {
        return user != null && (user.isLeader() || "leader".equalsIgnoreCase(user.getType()));
    }

    private void reload() {
        disposable.clear();
        viewModel.hasMoreMembers = true;
        viewModel.isLoading = false;
        viewModel.members.setValue(new ArrayList<>());
        viewModel.progressVisibility.setValue(View.VISIBLE);
        loadPage();
    }

    private void loadPage() {
        if (user == null || !viewModel.hasMoreMembers || viewModel.isLoading) {
            return;
        }
        viewModel.isLoading = true;
        int index = viewModel.members.getValue().size();
        disposable.add(repository.getCommunityMembers(user.getOrganizationId(), viewModel.searchQuery.getValue(), index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageLoaded, error -> {
                    viewModel.isLoading = false;
                    viewModel.progressVisibility.setValue(View.GONE);
                    errorHandler.handleRepositoryError(error);
                }));
    }

    private void onPageLoaded(List<Member> page) {
        viewModel.isLoading = false;
        List<MemberItemViewModel> all = new ArrayList<>(viewModel.members.getValue());
        for (Member member : page) {
            all.add(new MemberItemViewModel(member, viewerIsLeader(), user.getId()));
        }
        viewModel.hasMoreMembers = !page.isEmpty() && page.size() >= Repository.DEFAULT_QUERY_LIMIT;
        viewModel.members.setValue(all);
        viewModel.progressVisibility.setValue(View.GONE);
        viewModel.contentVisibility.setValue(all.isEmpty() ? View.GONE : View.VISIBLE);
        viewModel.emptyViewVisibility.setValue(all.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // region data binding handlers
    public void onMemberClicked(MemberItemViewModel item) {
        startActivity(ProfileActivity.createIntent(this, item.member.getId()));
    }

    public void onMenuClicked(MemberItemViewModel item) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        MemberSettingsMenuBinding menuBinding = MemberSettingsMenuBinding.inflate(LayoutInflater.from(this));
        menuBinding.setEventHandler(this);
        menuBinding.setDialog(dialog);
        menuBinding.setViewModel(new MemberSettingsViewModel(item,
                getString(R.string.community_edit_member_settings, item.member.getName())));
        dialog.setContentView(menuBinding.getRoot());
        dialog.show();
    }

    public void onEditSettingsClicked(MemberItemViewModel item, BottomSheetDialog dialog) {
        dialog.dismiss();
        startActivityForResult(MemberPermissionsActivity.createIntent(this, item.member), REQUEST_MEMBER_PERMISSIONS);
    }

    public void onRemoveFromCommunityClicked(MemberItemViewModel item, BottomSheetDialog dialog) {
        dialog.dismiss();
        disposable.add(repository.removeMemberFromCommunity(user.getOrganizationId(), item.member.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<MemberItemViewModel> remaining = new ArrayList<>(viewModel.members.getValue());
                    remaining.remove(item);
                    viewModel.members.setValue(remaining);
                }, errorHandler::handleRepositoryError));
    }
    // endregion

    private class MembersAdapter extends RecyclerView.Adapter<MemberViewHolder> {
        private final List<MemberItemViewModel> items = new ArrayList<>();

        void setItems(List<MemberItemViewModel> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MemberListUserItemBinding itemBinding = MemberListUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            itemBinding.setEventHandler(MemberListActivity.this);
            return new MemberViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
            holder.binding.setViewModel(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class MemberViewHolder extends RecyclerView.ViewHolder {
        final MemberListUserItemBinding binding;

        MemberViewHolder(MemberListUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
