package com.nordetro.module.community.memberpermissions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.MemberPermissionsActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.community.postassettings.PostAsSettingsActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A leader's settings for one member: make them a leader (or demote them), let them post as the
 * community, and choose who may post as them. Each switch is saved at once; a failed save puts
 * the switch back.
 */
public class MemberPermissionsActivity extends BaseActivity {

    private static final String EXTRA_MEMBER = "com.nordetro.module.community.memberpermissions.MEMBER";

    private MemberPermissionsViewModel viewModel;
    private Repository repository;
    private RepositoryErrorHandler errorHandler;
    private String communityId;
    private boolean changed;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static Intent createIntent(Context context, Member member) {
        return new Intent(context, MemberPermissionsActivity.class).putExtra(EXTRA_MEMBER, member);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MemberPermissionsViewModel.class);
        viewModel.member = getIntent().getParcelableExtra(EXTRA_MEMBER);
        viewModel.title = getString(R.string.community_member_permissions_title, viewModel.member.getName());
        boolean isLeader = Member.ROLE_LEADER.equalsIgnoreCase(viewModel.member.getRole());
        viewModel.isLeader.setValue(isLeader);
        viewModel.isPostAsCommunityToggleEnabled.setValue(isLeader);
        repository = BaseApplication.getRepository();
        errorHandler = new RepositoryErrorHandler(this);
        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        communityId = user != null ? user.getOrganizationId() : null;

        MemberPermissionsActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_member_permissions);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setEventHandler(this);
        // the switches' listeners below replace the binding's own, which it sets when it first binds
        binding.executePendingBindings();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        disposable.add(repository.getUserPermissions(viewModel.member.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permissions -> viewModel.postAsCommunity.setValue(permissions.getPostAsCommunityPermission()),
                        errorHandler::handleRepositoryError));

        binding.leaderSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (button.isPressed()) onLeaderChanged(checked);
        });
        binding.postAsCommunitySwitch.setOnCheckedChangeListener((button, checked) -> {
            if (button.isPressed()) onPostAsCommunityChanged(checked);
        });
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Member Permissions";
    }

    public void onPostAsLeaderClicked(MemberPermissionsViewModel viewModel) {
        startActivity(PostAsSettingsActivity.createIntent(this, viewModel.member));
    }

    private void onLeaderChanged(boolean makeLeader) {
        String userId = viewModel.member.getId();
        disposable.add((makeLeader ? repository.addLeaderToCommunity(communityId, userId)
                : repository.demoteLeaderToUser(communityId, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    changed = true;
                    viewModel.isLeader.setValue(makeLeader);
                    viewModel.isPostAsCommunityToggleEnabled.setValue(makeLeader);
                    if (!makeLeader) viewModel.postAsCommunity.setValue(false);
                }, error -> {
                    viewModel.isLeader.setValue(!makeLeader);
                    errorHandler.handleRepositoryError(error);
                }));
    }

    private void onPostAsCommunityChanged(boolean allowed) {
        disposable.add(repository.updateUserPermissions(viewModel.member.getId(), allowed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    changed = true;
                    viewModel.postAsCommunity.setValue(allowed);
                }, error -> {
                    viewModel.postAsCommunity.setValue(!allowed);
                    errorHandler.handleRepositoryError(error);
                }));
    }
}
