package com.nordetro.module.home.post.postsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.features.authentication.User;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.PostSettingsActivityBinding;
import com.nordetro.databinding.UserTypeItemBinding;
import com.nordetro.features.authentication.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Post settings of a new prayer: post as (self, community, a leader) and shareable. Leaving the
 * screen hands the choice back to the create-post screen.
 */
public class PostSettingsActivity extends BaseActivity {

    /**
     * These keys carry the choice in both directions: createIntent fills them, and onBackPressed
     * returns them as the result. EXTRA_LEADER_NAME is only ever set on the result.
     */
    public static final String EXTRA_USER_TYPE = "com.nordetro.module.home.post.postsettings.USER_TYPE";
    public static final String EXTRA_LEADER_ID = "com.nordetro.module.home.post.postsettings.LEADER_ID";
    public static final String EXTRA_LEADER_NAME = "com.nordetro.module.home.post.postsettings.LEADER_NAME";
    public static final String EXTRA_SHAREABLE = "com.nordetro.module.home.post.postsettings.SHAREABLE";
    private static final String EXTRA_COMMUNITY_NAME = "com.nordetro.module.home.post.postsettings.COMMUNITY_NAME";

    private PostSettingsPresenter presenter;

    /**
     * leaderId may be null. It only matters when userType is 3, where the presenter compares it
     * with each leader row's id.
     */
    public static Intent createIntent(Context context, String communityName, int userType, String leaderId, boolean isShareable) {
        return new Intent(context, PostSettingsActivity.class)
                .putExtra(EXTRA_COMMUNITY_NAME, communityName)
                .putExtra(EXTRA_USER_TYPE, userType)
                .putExtra(EXTRA_LEADER_ID, leaderId)
                .putExtra(EXTRA_SHAREABLE, isShareable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostSettingsViewModel viewModel = new ViewModelProvider(this).get(PostSettingsViewModel.class);
        PostSettingsActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_post_settings);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        // Missing extras fall back to posting as the user (type 0) and to shareable.
        presenter = new PostSettingsPresenter(this, BaseApplication.getRepository(), viewModel, user,
                intent.getStringExtra(EXTRA_COMMUNITY_NAME), intent.getIntExtra(EXTRA_USER_TYPE, 0),
                intent.getStringExtra(EXTRA_LEADER_ID), intent.getBooleanExtra(EXTRA_SHAREABLE, true));

        UserTypeAdapter adapter = new UserTypeAdapter();
        binding.userRecyclableView.setLayoutManager(new LinearLayoutManager(this));
        binding.userRecyclableView.setAdapter(adapter);
        viewModel.userTypes.observe(this, adapter::setItems);
        presenter.loadUserTypes();
    }

    @Override
    public void onBackPressed() {
        // This is null only if nothing was ever published. Once loadUserTypes has run, the user's
        // own row is always selected at least.
        UserTypeViewModel selected = presenter.getSelected();
        Intent data = new Intent()
                .putExtra(EXTRA_USER_TYPE, selected != null ? selected.userType : 0)
                .putExtra(EXTRA_LEADER_ID, selected != null ? selected.leaderId : null)
                .putExtra(EXTRA_LEADER_NAME, selected != null ? selected.name : null)
                .putExtra(EXTRA_SHAREABLE, Boolean.TRUE.equals(presenter.viewModel.isShareable.getValue()));
        // Leaving this screen always returns RESULT_OK, also through the toolbar's back arrow. The
        // result has to be set before super.onBackPressed finishes the activity.
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops a leader request still in flight, so its callback never writes to this screen's
        // view model after destroy.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Create - Post Settings";
    }

    private class UserTypeAdapter extends RecyclerView.Adapter<UserTypeViewHolder> {
        private final List<UserTypeViewModel> items = new ArrayList<>();

        void setItems(List<UserTypeViewModel> newItems) {
            items.clear();
            items.addAll(newItems);
            // The whole list is replaced, so every row is rebound.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public UserTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            UserTypeItemBinding itemBinding = UserTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Without a lifecycle owner the row would not follow changes to its isSelected
            // LiveData.
            itemBinding.setLifecycleOwner(PostSettingsActivity.this);
            itemBinding.setEventHandler(presenter);
            return new UserTypeViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull UserTypeViewHolder holder, int position) {
            // Binds at once, so a recycled row never shows the previous item for a frame.
            holder.binding.setViewModel(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class UserTypeViewHolder extends RecyclerView.ViewHolder {
        final UserTypeItemBinding binding;

        UserTypeViewHolder(UserTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
