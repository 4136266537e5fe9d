package com.nordetro.module.home.post.recipients;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.features.authentication.User;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.MoreCommunitiesItemBinding;
import com.nordetro.databinding.PostRecipientsActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.home.post.recipients.communities.CommunitiesSelectActivity;
import com.nordetro.module.home.post.recipients.shared.CommunityViewHolder;
import com.nordetro.module.home.post.recipients.shared.CommunityViewModel;
import com.nordetro.module.home.shared.chipbar.ChipItem;
import com.nordetro.module.home.shared.contact.HeaderViewHolder;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.services.UploadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Second step of a new prayer: choose the communities it goes to (the user's own is chosen at
 * first), search for others or pick from the full list, then send. The created post goes back to
 * the caller as {@link #EXTRA_POST}.
 */
public class PostRecipientsActivity extends BaseActivity {

    public static final String EXTRA_POST = "com.nordetro.module.home.post.recipients.POST";
    private static final String EXTRA_TEXT = "com.nordetro.module.home.post.recipients.TEXT";
    private static final String EXTRA_MENTION_IDS = "com.nordetro.module.home.post.recipients.MENTION_IDS";
    private static final String EXTRA_MEDIA_FILE = "com.nordetro.module.home.post.recipients.MEDIA_FILE";
    private static final String EXTRA_MEDIA_TYPE = "com.nordetro.module.home.post.recipients.MEDIA_TYPE";
    private static final String EXTRA_SHAREABLE = "com.nordetro.module.home.post.recipients.SHAREABLE";
    private static final String EXTRA_ANSWERED = "com.nordetro.module.home.post.recipients.ANSWERED";
    private static final int REQUEST_MORE_COMMUNITIES = 1;

    private PostRecipientsActivityBinding binding;
    private PostRecipientsPresenter presenter;
    private RecipientsAdapter adapter;

    /**
     * mediaFile may be null, meaning a post without media. File is Serializable, which is how it
     * travels in the intent.
     */
    public static Intent createIntent(Context context, String postTextWithMentionIds, ArrayList<String> mentionIds,
                                      File mediaFile, String mediaType, boolean isShareable, boolean isAnswered) {
        return new Intent(context, PostRecipientsActivity.class)
                .putExtra(EXTRA_TEXT, postTextWithMentionIds)
                .putStringArrayListExtra(EXTRA_MENTION_IDS, mentionIds)
                .putExtra(EXTRA_MEDIA_FILE, mediaFile)
                .putExtra(EXTRA_MEDIA_TYPE, mediaType)
                .putExtra(EXTRA_SHAREABLE, isShareable)
                .putExtra(EXTRA_ANSWERED, isAnswered);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostRecipientsViewModel viewModel = new ViewModelProvider(this).get(PostRecipientsViewModel.class);
        Intent intent = getIntent();
        viewModel.postTextWithMentionIds = intent.getStringExtra(EXTRA_TEXT);
        viewModel.mentionIds = intent.getStringArrayListExtra(EXTRA_MENTION_IDS);
        viewModel.mediaFile = (File) intent.getSerializableExtra(EXTRA_MEDIA_FILE);
        viewModel.mediaType = intent.getStringExtra(EXTRA_MEDIA_TYPE);
        // Whether there is media is derived only from the file being present, not from mediaType.
        viewModel.hasMedia = viewModel.mediaFile != null;
        viewModel.isShareable = intent.getBooleanExtra(EXTRA_SHAREABLE, true);
        viewModel.isAnswered = intent.getBooleanExtra(EXTRA_ANSWERED, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_recipients);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setEventHandler(this);

        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        // With no user, both ids are null. No community is then preselected, because rows with a
        // null id are skipped.
        presenter = new PostRecipientsPresenter(viewModel, BaseApplication.getRepository(), new RepositoryErrorHandler(this),
                this, user != null ? user.getId() : null, user != null ? user.getCommunityId() : null);

        adapter = new RecipientsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The listener is a Kotlin function, so it has to return Unit.
        binding.chipBar.setOnChipRemovedListener(communityId -> {
            presenter.onSearchResultRemoved(communityId);
            return Unit.INSTANCE;
        });

        // The adapter data is changed in place. Any emission refreshes every row and rebuilds the
        // chips.
        viewModel.adapterData.observe(this, data -> {
            adapter.notifyDataSetChanged();
            updateChips();
        });
        viewModel.shouldUpdateChips.observe(this, update -> updateChips());
        // Queries are passed on only while search is enabled. Text typed at other times is not
        // searched.
        viewModel.searchQuery.observe(this, query -> {
            if (Boolean.TRUE.equals(viewModel.searchEnabled.getValue())) {
                presenter.onSearchQueryChanged(query);
            }
        });
        // The post is returned only once the request reports completion. false or null leaves the
        // screen open.
        viewModel.isPostRequestComplete.observe(this, complete -> {
            if (Boolean.TRUE.equals(complete)) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_POST, viewModel.post));
                finish();
            }
        });
        // Registered for the activity's whole life, so uploads that end while it is in the
        // background still reach the presenter.
        registerMediaReceiver();
    }

    @Override
    protected void onDestroy() {
        // Removes both registrations (success and failure) of this receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaUploadReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the current selection as it is.
        if (requestCode == REQUEST_MORE_COMMUNITIES && resultCode == RESULT_OK && data != null) {
            List<CommunityViewModel> selected = data.getParcelableArrayListExtra(CommunitiesSelectActivity.EXTRA_SELECTED_COMMUNITIES);
            if (selected != null) {
                presenter.addSelectedCommunities(selected);
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "Create - Recipients";
    }

    public void onSendClicked() {
        // Disabled at once so a second tap cannot send the post twice.
        binding.sendButton.setEnabled(false);
        binding.chipBar.setVisibility(View.GONE);
        presenter.postNewPost();
    }

    public void onViewMoreCommunitiesClicked() {
        // The current selection goes along with the request, and whatever comes back is added to
        // it.
        startActivityForResult(CommunitiesSelectActivity.createIntent(this, presenter.getSelectedCommunitiesList()),
                REQUEST_MORE_COMMUNITIES);
    }

    /**
     * Chips come from the selection, not from the rows shown. Communities hidden by a search still
     * appear as chips.
     */
    private void updateChips() {
        List<ChipItem> chips = new ArrayList<>();
        for (CommunityViewModel community : presenter.getSelectedCommunitiesList()) {
            chips.add(new ChipItem(community.getCommunity().getName(), community.getCommunity().getId()));
        }
        binding.chipBar.updateAllChips(chips);
    }

    private void registerMediaReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(mediaUploadReceiver, new IntentFilter(UploadService.ACTION_UPLOAD_SUCCESS));
        manager.registerReceiver(mediaUploadReceiver, new IntentFilter(UploadService.ACTION_UPLOAD_FAILURE));
    }

    private final BroadcastReceiver mediaUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.onMediaUploadComplete(intent);
        }
    };

    private class RecipientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * This may be null before the first emission. getItemCount returns 0 then, so the other
         * methods are not reached.
         */
        private PostRecipientsAdapterData data() {
            return presenter.viewModel.adapterData.getValue();
        }

        @Override
        public int getItemViewType(int position) {
            return data().getViewTypeForPosition(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case PostRecipientsAdapterData.VIEW_TYPE_HEADER:
                    // Chips are rebuilt right after each toggle.
                    return HeaderViewHolder.createViewHolder(PostRecipientsActivity.this, header -> {
                        presenter.toggleAllForHeader(header);
                        updateChips();
                    }, parent);
                case PostRecipientsAdapterData.VIEW_TYPE_COMMUNITY:
                    return CommunityViewHolder.createViewHolder(PostRecipientsActivity.this, community -> {
                        presenter.toggleCommunitySelected(community);
                        updateChips();
                    }, parent);
                // VIEW_TYPE_MORE_COMMUNITIES. The row carries no per-position data, so
                // onBindViewHolder binds nothing to it.
                default:
                    MoreCommunitiesItemBinding moreBinding = MoreCommunitiesItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false);
                    moreBinding.setEventHandler(PostRecipientsActivity.this);
                    // RecyclerView.ViewHolder is abstract, hence the empty subclass.
                    return new RecyclerView.ViewHolder(moreBinding.getRoot()) {
                    };
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind(data().communitiesHeader);
            } else if (holder instanceof CommunityViewHolder) {
                ((CommunityViewHolder) holder).bind(data().getCommunityForPosition(position));
            }
        }

        @Override
        public int getItemCount() {
            PostRecipientsAdapterData data = data();
            return data == null ? 0 : data.itemCount;
        }
    }
}
