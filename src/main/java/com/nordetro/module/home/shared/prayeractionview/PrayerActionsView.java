/*
 * A compound view with pray, reply and share buttons for one feed item. It creates its own
 * PrayerActionViewModel, observes it with the hosting activity as lifecycle owner, and binds it
 * into the layout. Clicks arrive through an analytics-aware wrapper and are routed by onClick. The
 * host supplies the item and position with setItemData and registers the reply and reaction
 * listeners, which receive both values. A successful daily reaction opens the streak screen.
 */
package com.nordetro.module.home.shared.prayeractionview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import com.calrirex.network.model.response.post.Daily;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.databinding.PrayerActionsViewBinding;
import com.nordetro.deeplinks.DeepLinkIntentBuilder;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.streaks.ui.activities.StreakActivity;

import java.util.List;

import timber.log.Timber;

public class PrayerActionsView extends LinearLayout implements View.OnClickListener {

    private PrayerActionViewModel viewModel;

    private PrayerActionsViewBinding binding;
    private OnReplyClickedListener onReplyClickedListener;
    private PrayerActionsView.UpdateReactionViewOnReactionListener updateReactionViewOnReactionListener;

    public interface OnReplyClickedListener {
        void afterReplyClicked(FeedItem feedItem, int itemPosition);
    }

    public interface UpdateReactionViewOnReactionListener {
        @Deprecated
        void updateReactionViewOnReacting(FeedItem feedItem, int itemPosition);
    }

    /**
     * setupPresenter must run before setupBinding because the binding takes the view model; in the
     * reverse order the layout would be bound to null. Both methods cast the context to
     * FragmentActivity.
     */
    public PrayerActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setupPresenter();
        setupBinding(context);
    }

    @Override
    public void onClick(View view) {
        if (binding.prayButton == view) {
            onPrayClicked();
        } else if (binding.replyButton == view) {
            onReplyClicked();
        } else if (binding.shareButton == view) {
            onShareClicked();
        }
    }

    private void setupBinding(Context context) {
        binding = PrayerActionsViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setLifecycleOwner((FragmentActivity) context);
        binding.setClickListener(new AnalyticsAwareClickListener(this));
        binding.setViewModel(viewModel);
    }

    private void setupPresenter() {
        viewModel = new PrayerActionViewModel(getContext());
        // The observers are tied to the activity's lifecycle, not to this view's attachment.
        viewModel.reactionsData.observe((FragmentActivity) getContext(), this::onUpdateReactions);
        viewModel.openStreakActivity.observe((FragmentActivity) getContext(),
                this::openStreakActivityAfterReactionSuccess);
    }

    private void openStreakActivityAfterReactionSuccess(Void aVoid) {
        FeedItem feedItem = viewModel.getFeedItem().getValue();

        if (feedItem == null) {
            return;
        }

        getContext().startActivity(StreakActivity.createIntent(
                getContext(), "daily", feedItem.getId()));
    }

    /**
     * The list itself is ignored; the current item and adapter position are passed on instead. The
     * reaction listener must be set before any reaction is made.
     */
    private void onUpdateReactions(List<Reaction> reactions) {
        updateReactionViewOnReactionListener.updateReactionViewOnReacting(
                viewModel.getFeedItem().getValue(),
                viewModel.adapterPosition.getValue());
    }

    /**
     * The position is stored only so that listeners can receive it along with the item. The share
     * button is recomputed for every new item.
     */
    public void setItemData(FeedItem feedItem, int position) {
        viewModel.setFeedItem(feedItem);
        viewModel.adapterPosition.setValue(position);
        setShareButtonVisibility();
    }

    /**
     * Set the reply button clicked listener.
     *
     * @param onReplyClickedListener The listener.
     */
    public void setOnReplyClickedListener(OnReplyClickedListener onReplyClickedListener) {
        this.onReplyClickedListener = onReplyClickedListener;
    }

    public void setUpdateReactionViewOnReactionListener(
            UpdateReactionViewOnReactionListener updateReactionViewOnReactionListener) {
        this.updateReactionViewOnReactionListener = updateReactionViewOnReactionListener;
    }

    /**
     * Only the first tap counts: hasReacted is set here before the request, so a later tap returns
     * early even while the first request is still running. An item of unknown type logs a warning
     * and is treated as not reacted, but no flag is set on it.
     */
    public void onPrayClicked() {
        FeedItem feedItem = viewModel.getFeedItem().getValue();
        if (feedItem == null) {
            return;
        }

        boolean hasReacted = false;

        if (feedItem instanceof Post) {
            hasReacted = ((Post) feedItem).getHasReacted();
        } else if (feedItem instanceof Daily) {
            hasReacted = ((Daily) feedItem).getHasReacted();
        } else {
            Timber.w("unknown feedItem type");
        }
        if (hasReacted) {
            return;
        }

        if (feedItem instanceof Post) {
            ((Post) feedItem).setHasReacted(true);
        } else if (feedItem instanceof Daily) {
            ((Daily) feedItem).setHasReacted(true);
        }
        binding.prayButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        viewModel.addReaction();
    }

    public void onReplyClicked() {
        if (viewModel.getFeedItem().getValue() == null) {
            return;
        }
        // A reply listener must have been set before this runs.
        onReplyClickedListener.afterReplyClicked(
                viewModel.getFeedItem().getValue(),
                viewModel.adapterPosition.getValue());
    }

    public void onShareClicked() {
        FeedItem feedItem = viewModel.getFeedItem().getValue();
        if (feedItem == null) {
            return;
        }

        // An item without a share link is logged by its class name and nothing opens; otherwise
        // the link is opened through the deep link builder.
        String shareDeepLink = feedItem.getShareDeepLink();
        if (TextUtils.isEmpty(shareDeepLink)) {
            String className = feedItem.getClass().getSimpleName();
            Timber.w("FeedItem (%s) does not have shareDeepLink", className);
            return;
        }

        DeepLinkIntentBuilder
                .createFrom(getContext())
                .withLink(shareDeepLink)
                .start();
    }

    /**
     * Shown for a Post only when it is shareable, and for every Daily; hidden for other items or
     * when no item is set.
     */
    private void setShareButtonVisibility() {
        if (viewModel.getFeedItem().getValue() != null
                && ((viewModel.getFeedItem().getValue().isPost()
                && ((Post) viewModel.getFeedItem().getValue()).isShareable())
                || viewModel.getFeedItem().getValue().isDaily())) {
            binding.shareButton.setVisibility(VISIBLE);
        } else {
            binding.shareButton.setVisibility(GONE);
        }
    }

    /**
     * Lets a layout pass a Post directly. The position is fixed at 0, so listeners receive 0 for
     * items bound this way.
     */
    @BindingAdapter(value = "feedItemData")
    public static void setFeedItemData(PrayerActionsView prayerActionsView, Post feedItemObject) {
        prayerActionsView.setItemData(feedItemObject, 0);
    }
}
