package com.nordetro.module.home.prayersuggestions;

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

import com.calrirex.network.model.response.PrayerSuggestion;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.PrayerSuggestionItemBinding;
import com.nordetro.databinding.PrayerSuggestionsActivityBinding;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Suggested first prayers; picking one hands its text back as {@link #EXTRA_PRAYER_TEXT},
 * "not now" closes the screen without one.
 */
public class PrayerSuggestionsActivity extends BaseActivity {

    /**
     * Key for the picked text in the result intent; it is set only with RESULT_OK.
     */
    public static final String EXTRA_PRAYER_TEXT = "com.nordetro.module.home.post.prayersuggestions.PRAYER_TEXT";

    private PrayerSuggestionsViewModel viewModel;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static Intent createIntent(Context context) {
        return new Intent(context, PrayerSuggestionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PrayerSuggestionsViewModel.class);
        // Must be set before setViewModel, because later changes to this plain field do not reach
        // the layout.
        viewModel.subtitle = getString(R.string.create_post_hint);
        PrayerSuggestionsActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_prayer_suggestions);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setEventHandler(this);

        SuggestionsAdapter adapter = new SuggestionsAdapter();
        binding.prayerRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.prayerRecycler.setAdapter(adapter);
        viewModel.suggestions.observe(this, adapter::setItems);

        RepositoryErrorHandler errorHandler = new RepositoryErrorHandler(this);
        disposable.add(BaseApplication.getRepository().fetchPrayerSuggestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The spinner is hidden on both success and failure.
                    viewModel.progressVisibility.setValue(View.GONE);
                    List<PrayerSuggestionItem> items = new ArrayList<>();
                    // A null list shows no suggestions rather than failing.
                    if (response.getData() != null) {
                        for (PrayerSuggestion suggestion : response.getData()) {
                            // Only the body is kept, and that text is what a pick hands back.
                            items.add(new PrayerSuggestionItem(suggestion.getBody()));
                        }
                    }
                    viewModel.suggestions.setValue(items);
                }, error -> {
                    viewModel.progressVisibility.setValue(View.GONE);
                    errorHandler.handleRepositoryError(error);
                }));
    }

    @Override
    protected void onDestroy() {
        // Drops the pending fetch so its callbacks don't touch a finished screen.
        disposable.clear();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Create - Prayer Suggestions";
    }

    public void onNotNowClicked() {
        // RESULT_CANCELED with no data tells the caller nothing was picked.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void onPrayerSuggestionClicked(PrayerSuggestionItem prayerSuggestion) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PRAYER_TEXT, prayerSuggestion.body));
        finish();
    }

    private class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionViewHolder> {
        private final List<PrayerSuggestionItem> items = new ArrayList<>();

        void setItems(List<PrayerSuggestionItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PrayerSuggestionItemBinding itemBinding = PrayerSuggestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            itemBinding.setEventHandler(PrayerSuggestionsActivity.this);
            return new SuggestionViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
            holder.binding.setPrayerSuggestion(items.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final PrayerSuggestionItemBinding binding;

        SuggestionViewHolder(PrayerSuggestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
