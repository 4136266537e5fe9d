/*
 * Feeds a RecyclerView with a header row, one row per FeedItem in dataSource, and a trailing
 * pagination loader row. Adapter positions are dataSource indices shifted by one for the header,
 * so every item lookup subtracts one and every diff notification adds one. The header is filled
 * from the session user and the organization, daily and post rows through the inherited item
 * binders, and card rows through a CardPresenter of their own. Row clicks go to the
 * HomeFeedClickListener, and reaction changes inside a row come back through updateItem.
 * dataSource is the caller's list, and the update methods change it in place.
 */
package com.nordetro.module.home.homefragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.Organization;
import com.calrirex.network.model.response.post.Card;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.CardItemBinding;
import com.nordetro.databinding.DataBindingViewHolder;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.analytics.ui.AnalyticsUiExtensions;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.home.shared.prayeractionview.PrayerActionsView;
import com.nordetro.prayerfeed.card.CardPresenter;
import com.nordetro.prayerfeed.prayeritem.DailiesItemBinder;
import com.nordetro.prayerfeed.prayeritem.PrayerItemBinder;
import com.nordetro.prayerfeed.prayeritem.PrayerViewHolder;
import com.nordetro.utils.ImageUtility;
import com.nordetro.utils.feeds.DailyItemViewHolder;
import com.nordetro.utils.feeds.FeedAdapter;
import com.nordetro.utils.feeds.LoadingViewHolder;

import java.util.List;

public class HomeAdapter extends FeedAdapter {

    /**
     * getItemViewType returns one of these five values, and onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int VIEW_TYPE_POST = 2;
    public static final int VIEW_TYPE_DAILY = 5;
    public static final int VIEW_TYPE_CARD = 6;

    private HomeFeedClickListener listener;
    private final SessionManager sessionManager;
    /**
     * Holds the reference passed to the constructor, so updateData, deleteItem and updateItem
     * change the caller's list object itself.
     */
    private List<FeedItem> dataSource;
    /**
     * Applied to the loader's progress bar on each bind; INVISIBLE hides it but keeps its space in
     * the layout, unlike GONE.
     */
    private int paginationLoaderVisibility = View.INVISIBLE;
    /**
     * May be null; the header then keeps the community image and give label as inflated and only
     * sets listeners and the profile image.
     */
    private Organization organization;

    public HomeAdapter(BaseActivity activity, SessionManager sessionManager, List<FeedItem> dataSource, Organization organization, HomeFeedClickListener listener) {
        super(activity);
        this.sessionManager = sessionManager;
        this.dataSource = dataSource;
        this.organization = organization;
        this.listener = listener;
        // Assigns binder fields inherited from FeedAdapter; the post binder also receives the
        // click listener.
        prayerItemBinder = new PrayerItemBinder(activity, listener);
        dailiesItemBinder = new DailiesItemBinder(activity);
    }

    @Override
    public int getItemCount() {
        // add loader and header
        return dataSource.size() > 0
                ? dataSource.size() + 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        // With items, the last position, size + 1, is the loader; an empty list has only position
        // 0, so the checks after this one never run for it.
        if (position == dataSource.size() + 1) {
            return VIEW_TYPE_LOADING;
        }

        // A daily item is matched before the card check, so daily wins if an item reports both.
        if (dataSource.get(position - 1).isDaily()) {
            return VIEW_TYPE_DAILY;
        }

        if (dataSource.get(position - 1).isCard()) {
            return VIEW_TYPE_CARD;
        }

        // Every remaining item is treated as a post, and the bind path casts it to Post.
        return VIEW_TYPE_POST;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_feed_header, parent, false);

            return new ViewHolderHeader(itemView);

        }

        if (viewType == VIEW_TYPE_LOADING) {
            View loaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_progress_bar, parent, false);
            return new LoadingViewHolder(loaderView);

        }

        if (viewType == VIEW_TYPE_DAILY) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_daily_card_for_feeds, parent, false);
            return new DailyItemViewHolder(itemView);
        }

        // Each card row gets its own CardPresenter, so a row shows and acts on its own card.
        if (viewType == VIEW_TYPE_CARD) {
            // The click listener below closes over this same presenter, so a tap calls
            // onCardClicked on the presenter that holds the card bound last to this row.
            CardPresenter cardPresenter = new CardPresenter(activity);

            // 42 and 7 are the data binding variable ids of the card layout
            return DataBindingViewHolder.createViewHolder(parent, R.layout.item_card, 42, cardPresenter, 7, new AnalyticsAwareClickListener(view -> cardPresenter.onCardClicked()), activity);
        }

        // VIEW_TYPE_POST and any other view type fall through to the post layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prayer_feed, parent, false);

        return new PrayerViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the class that onCreateViewHolder built for the same view
        // type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                setupHeaderData((ViewHolderHeader) holder);
                break;
            case VIEW_TYPE_LOADING:
                setupLoaderView((LoadingViewHolder) holder);
                break;
            case VIEW_TYPE_DAILY:
                // position - 1 turns the adapter position into the dataSource index, skipping the
                // header.
                setupDailyDevotionalItem((DailyItemViewHolder) holder, position - 1);
                break;
            case VIEW_TYPE_CARD:{

                // The row's own presenter is given this row's card.
                ((CardItemBinding) ((DataBindingViewHolder) holder).getBinding()).getViewModel()
                        .setCard((Card) dataSource.get(position - 1));
                break;
            }
            default:
                PrayerViewHolder holderItem = (PrayerViewHolder) holder;
                // Both views are made visible on every bind, so a reused holder shows them
                // whatever state it was left in.
                holderItem.normalContainer.setVisibility(View.VISIBLE);
                holderItem.bottom_view.setVisibility(View.VISIBLE);
                setupNormalItem(position - 1, holderItem);
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only post rows are unbound through the binder; every row type then goes on to the
        // superclass.
        if (holder instanceof PrayerViewHolder) {
            prayerItemBinder.unbindDataFromHolder((PrayerViewHolder) holder);
        }
        super.onViewRecycled(holder);
    }

    /**
     * adapterPosition is already a dataSource index here, and it is the value the listener and the
     * actions view receive.
     */
    private void setupDailyDevotionalItem(DailyItemViewHolder holderItem, int adapterPosition) {
        final Post dailyDevotional = (Post) dataSource.get(adapterPosition);
        dailiesItemBinder.bindDataToHolder(dailyDevotional, holderItem);
        setupPrayerActionsView(holderItem.prayerActionsView, dailyDevotional, adapterPosition);

        // The index is captured at bind time and is not looked up again when the row is tapped.
        holderItem.dailyItemContainer.setOnClickListener(view ->
                listener.onPrayerClicked(dailyDevotional, adapterPosition));
    }

    private void setupLoaderView(LoadingViewHolder holderLoadingView) {
        holderLoadingView.paginationProgress.setVisibility(paginationLoaderVisibility);
    }

    private void setupHeaderData(ViewHolderHeader holderHeaderItem) {
        // Expects the session to hold a current user with data, because the chain is dereferenced
        // without checks.
        User currentUser = sessionManager.getCurrentUser().getValue().getData();
        // The give label depends on organization flags, so it is set only when an organization is
        // present.
        if (organization != null) {
            setOrganizationImage(holderHeaderItem, organization);
            setupGivingButtonText(holderHeaderItem);
        }
        // Listeners and the profile image are set whether or not an organization is present.
        setupHeaderClickListeners(holderHeaderItem);
        setupUserProfileImage(holderHeaderItem, currentUser.getProfileImage());
    }

    private void setupGivingButtonText(ViewHolderHeader holderHeaderItem) {
        holderHeaderItem.giveLabel.setText(activity.getString(getGiveButtonStringId()));
    }

    private int getGiveButtonStringId() {
        // Called only when organization is non-null; giving enabled shows the give string,
        // otherwise the pledge string.
        return organization.isGivingEnabled() ? R.string.give : R.string.pledge;
    }

    private void setupUserProfileImage(ViewHolderHeader headerViewHolder, String userProfileImageUrl) {
        ImageUtility.setImageAsCircle(headerViewHolder.profileImageView, userProfileImageUrl, R.drawable.vec_default_profile_small_all);
    }


    private void setOrganizationImage(ViewHolderHeader holderHeaderItem, Organization organization) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
        // bundled placeholder instead of loading an image.
        if (!TextUtils.isEmpty(organization.getMainImage())) {
            ImageUtility.setImageCenterCrop(holderHeaderItem.communityImage, organization.getMainImage(), R.color.colorGray200);
        } else {
            holderHeaderItem.communityImage.setImageResource(R.drawable.vec_community_image_placeholder_blue_all);
        }
    }

    /**
     * All six header listeners go through the analytics-aware helper, and both the details button
     * and the community image lead to onCommunityClicked.
     */
    private void setupHeaderClickListeners(ViewHolderHeader holderHeaderItem) {
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderHeaderItem.detailsButtonLeaders, analyticsClickedView -> onCommunityDetailsClicked());
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderHeaderItem.profileButton, analyticsClickedView -> onUserProfileClicked());
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderHeaderItem.giveButton, analyticsClickedView -> onGiveClicked());
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderHeaderItem.inviteButtonMembers, analyticsClickedView -> onInviteClicked());
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderHeaderItem.createPrayerContainer, analyticsClickedView -> onCreatePrayerClicked());
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holderHeaderItem.communityImage, analyticsClickedView -> onCommunityDetailsClicked());
    }

    private void onUserProfileClicked() {
        listener.onUserProfileClicked();
    }

    private void onCommunityDetailsClicked() {
        listener.onCommunityClicked();
    }

    private void onGiveClicked() {
        listener.onGiveClicked();
    }

    private void onInviteClicked() {
        listener.onInviteClicked();
    }

    private void onCreatePrayerClicked() {
        listener.onCreateNewPostClicked();
    }

    private void setupNormalItem(final int adapterPosition, final PrayerViewHolder holder) {
        // adapterPosition is the dataSource index, already shifted past the header by
        // onBindViewHolder.
        final Post feedItem = (Post) dataSource.get(adapterPosition);
        setUpItems(holder, feedItem, adapterPosition);
        setOverflowMenuClickListener(holder, feedItem);
        setupPrayerActionsView(holder.prayerActionsView, feedItem, adapterPosition);
    }

    private void setupPrayerActionsView(PrayerActionsView prayerActionsView, FeedItem feedItem, int itemPosition) {
        // The actions view reports its own item and position, so the reply callback uses those
        // values rather than the ones captured here.
        prayerActionsView.setOnReplyClickedListener((item, position) -> {
            listener.onReplyClicked((Post) item, position);
        });
        // When a reaction changes the row, the actions view hands back the item and its index, and
        // updateItem writes it into dataSource and redraws the whole list.
        prayerActionsView.setUpdateReactionViewOnReactionListener(this::updateItem);
        // The item data is set after both listeners are installed.
        prayerActionsView.setItemData(feedItem, itemPosition);
    }

    private void setOverflowMenuClickListener(PrayerViewHolder holder, Post feedItem) {
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(holder.overflowMenu, view -> {
            // Unlike the other row listeners, this one checks listener for null, and it reads the
            // holder's adapter position at click time, which counts the header row, instead of the
            // dataSource index captured at bind.
            if (listener != null) {
                listener.onMenuClicked(feedItem, holder.getAdapterPosition());
            }
        });
    }

    private void setUpItems(final PrayerViewHolder holder, final Post feedItem, final int position) {
        prayerItemBinder.bindDataToHolder(feedItem, holder, position, false);

        // The media URL is read only on tap, so the post's media object is dereferenced at that
        // moment.
        holder.feedImage.setOnClickListener(view -> listener.onImageClick(feedItem.getMedia().getMediaUrl()));
        // Main container, body and user name layout all open the story; the comment container
        // opens the prayer instead.
        holder.mainContainer.setOnClickListener(view -> listener.onPrayerStoryClicked(feedItem, position));
        holder.body.setOnClickListener(view -> listener.onPrayerStoryClicked(feedItem, position));
        holder.commentContainer.setOnClickListener(view -> listener.onPrayerClicked(feedItem, position));
        holder.userNameLayout.setOnClickListener(view -> listener.onPrayerStoryClicked(feedItem, position));
        // Image, name and timestamp all lead to the author's profile.
        holder.userImage.setOnClickListener(view -> listener.onProfileClicked(feedItem));
        holder.userName.setOnClickListener(view -> listener.onProfileClicked(feedItem));
        holder.timeStamp.setOnClickListener(view -> listener.onProfileClicked(feedItem));
    }

    /**
     * The diff is computed against the old contents before dataSource is cleared, since the
     * callback holds the same list. Diff positions are dataSource indices, so they are dispatched
     * one row down, below the header; the loader row comes with the first items and goes with the
     * last.
     */
    public void updateData(List<FeedItem> newData) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeedItemDiffCallback(dataSource, newData));
        // Read before the list is replaced, so the code after the dispatch can tell whether the
        // loader row has to appear or go.
        boolean wasEmpty = dataSource.isEmpty();
        dataSource.clear();
        dataSource.addAll(newData);
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // Example: an item inserted at dataSource index 0 is announced as adapter row 1.
                notifyItemRangeInserted(position + 1, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + 1, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // The payload is passed through unchanged, so rows can take a partial rebind if
                // the diff callback supplies one.
                notifyItemRangeChanged(position + 1, count, payload);
            }
        });
        if (wasEmpty && !dataSource.isEmpty()) {
            // Example: going from 0 to 3 items, the diff inserts rows 1 to 3, and this inserts the
            // loader at row 4.
            notifyItemInserted(dataSource.size() + 1);
        } else if (!wasEmpty && dataSource.isEmpty()) {
            // Example: going from 3 items to none, the diff has already removed rows 1 to 3, so
            // the loader that was at row 4 now sits at row 1.
            notifyItemRemoved(1);
        }
    }

    void updateOrganization(Organization organization) {
        this.organization = organization;
        // Only the header at row 0 shows organization data, so only that row is rebound.
        notifyItemChanged(0);
    }

    public void deleteItem(int position) {
        // position is a dataSource index. Redrawing everything also covers the loader row that
        // vanishes when the last item is removed.
        dataSource.remove(position);
        notifyDataSetChanged();
    }

    void updateItem(FeedItem feedItem, int position) {
        // position is the dataSource index given by the row's actions view, not an adapter
        // position.
        dataSource.set(position, feedItem);
        notifyDataSetChanged();
    }

    void setPaginationProgressVisibility(int visibility) {
        // Every row is redrawn although only the loader reads this value; with an empty list there
        // is no loader row to show it.
        paginationLoaderVisibility = visibility;
        notifyDataSetChanged();
    }

    /**
     * Holds the header views, which are package-private because the binding class in this package
     * assigns them directly.
     */
    static class ViewHolderHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.community_image)
        ImageView communityImage;
        @BindView(R.id.details_button_leaders)
        View detailsButtonLeaders;
        @BindView(R.id.profile_button)
        View profileButton;
        @BindView(R.id.give_button)
        View giveButton;
        @BindView(R.id.give_label)
        TextView giveLabel;
        @BindView(R.id.invite_button_members)
        View inviteButtonMembers;
        @BindView(R.id.invite_text_view_members)
        TextView inviteTextViewMembers;
        @BindView(R.id.create_prayer_container)
        View createPrayerContainer;
        @BindView(R.id.profile_image)
        ImageView profileImageView;

        ViewHolderHeader(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so these fields stay set for as long as the
            // holder lives.
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateCommentReaction(int position, int reactionPosition) {
        // position is a dataSource index; the comment is marked as reacted on the model in place,
        // and the list is then redrawn.
        Post post = (Post) dataSource.get(position);
        post.getComments().get(reactionPosition).setHasReacted(true);
        notifyDataSetChanged();
    }
}
