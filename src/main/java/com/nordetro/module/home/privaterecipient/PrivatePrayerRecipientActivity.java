package com.nordetro.module.home.privaterecipient;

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

import com.calrirex.network.model.response.PrivatePrayerRecipientResponse;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.ActivityPrivatePrayerRecipientBinding;
import com.nordetro.databinding.PrivatePrayerItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Who a private prayer was sent to; a row opens that person's profile.
 */
public class PrivatePrayerRecipientActivity extends BaseActivity {

    /**
     * Key under which createIntent stores the post.
     */
    private static final String EXTRA_POST = "com.nordetro.module.home.privaterecipient.POST";

    private PrivateRecipientPresenter presenter;
    private PrivatePrayerRecipientViewModel viewModel;

    public static Intent createIntent(Context context, Post post) {
        return new Intent(context, PrivatePrayerRecipientActivity.class).putExtra(EXTRA_POST, post);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the extra set by createIntent; a missing post fails on the next line.
        Post post = getIntent().getParcelableExtra(EXTRA_POST);
        viewModel = new ViewModelProvider(this).get(PrivatePrayerRecipientViewModel.class);
        // Only the post id is kept in the view model.
        viewModel.postId = post.getId();

        ActivityPrivatePrayerRecipientBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_private_prayer_recipient);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        presenter = new PrivateRecipientPresenter(this, BaseApplication.getRepository(), viewModel);
        RecipientsAdapter adapter = new RecipientsAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.recipients.observe(this, adapter::setItems);
        // Loaded once per create; results arrive through viewModel.recipients.
        presenter.fetchRecipients();
    }

    @Override
    protected void onDestroy() {
        // Stops pending loads before the activity goes away.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Private Prayer Recipients";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // viewModel is null if params are read before onCreate assigns it, and post_id is then
        // null, which singletonMap accepts.
        return Collections.singletonMap("post_id", viewModel != null ? viewModel.postId : null);
    }

    private class RecipientsAdapter extends RecyclerView.Adapter<RecipientViewHolder> {
        private final List<PrivatePrayerRecipientResponse.Data> items = new ArrayList<>();

        void setItems(List<PrivatePrayerRecipientResponse.Data> newItems) {
            items.clear();
            items.addAll(newItems);
            // Replaces the whole list on each update.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecipientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PrivatePrayerItemBinding itemBinding = PrivatePrayerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Row clicks go to the presenter, which opens that person's profile.
            itemBinding.setEventHandler(presenter);
            return new RecipientViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecipientViewHolder holder, int position) {
            holder.binding.setViewModel(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class RecipientViewHolder extends RecyclerView.ViewHolder {
        final PrivatePrayerItemBinding binding;

        RecipientViewHolder(PrivatePrayerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
