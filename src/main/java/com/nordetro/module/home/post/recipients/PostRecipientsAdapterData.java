package com.nordetro.module.home.post.recipients;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.calrirex.network.model.response.search.Community;
import com.nordetro.module.home.post.recipients.shared.CommunityViewModel;
import com.nordetro.module.home.shared.contact.HeaderViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The recipient list as one flat list: [communities header, communities..., "more communities"].
 * The selection is kept apart from the rows shown, so communities picked on the full list (or
 * before a search) stay selected while other rows are shown.
 */
public class PostRecipientsAdapterData {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_COMMUNITY = 1;
    public static final int VIEW_TYPE_MORE_COMMUNITIES = 2;

    public final HeaderViewModel communitiesHeader;
    public List<CommunityViewModel> communities = new ArrayList<>();
    /**
     * New view model objects are looked up here. A selection carries over between searches only if
     * equality looks beyond object identity.
     */
    public HashSet<CommunityViewModel> selectedCommunities = new HashSet<>();
    public boolean showMoreCommunities;
    public int itemCount;

    public PostRecipientsAdapterData(Context context) {
        communitiesHeader = new HeaderViewModel(context, HeaderViewModel.TYPE_COMMUNITY);
    }

    /**
     * Shows a new search result. The user's own community is selected the first time it is shown;
     * "more communities" is offered only for an unfiltered, full first page.
     */
    public void updateCommunities(List<Community> networkCommunities, boolean hasSearchQuery,
                                  String userCommunityId, boolean hasSelectedUserCommunity) {
        List<CommunityViewModel> shown = new ArrayList<>();
        if (networkCommunities != null) {
            for (Community community : networkCommunities) {
                // Rows without an id are skipped, since chips and lookups key on the id.
                if (community.getId() == null) {
                    continue;
                }
                CommunityViewModel viewModel = new CommunityViewModel(community, new ObservableBoolean());
                // The caller's flag limits this to the first time. Later searches do not reselect
                // the user's community after it was removed.
                if (!hasSelectedUserCommunity && TextUtils.equals(community.getId(), userCommunityId)) {
                    selectedCommunities.add(viewModel);
                }
                viewModel.isSelected().set(selectedCommunities.contains(viewModel));
                shown.add(viewModel);
            }
        }
        communities = shown;
        // For a limit of N, an unfiltered result of N or more rows offers "more communities". A
        // search result never does.
        showMoreCommunities = !hasSearchQuery && networkCommunities != null
                && networkCommunities.size() >= PostRecipientsPresenter.SEARCH_COMMUNITY_LIMIT;
        communitiesHeader.setSelectAllVisibility(!communities.isEmpty());
        updateItemCount();
    }

    public int getViewTypeForPosition(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        // Example with 3 communities: position 0 is the header, 1 to 3 are communities, and 4 is
        // "more".
        if (position <= communities.size()) {
            return VIEW_TYPE_COMMUNITY;
        }
        return VIEW_TYPE_MORE_COMMUNITIES;
    }

    public CommunityViewModel getCommunityForPosition(int position) {
        // The header takes position 0, hence the -1.
        return communities.get(position - 1);
    }

    public CommunityViewModel getSelectedCommunity(String communityId) {
        for (CommunityViewModel selected : selectedCommunities) {
            if (TextUtils.equals(selected.getCommunity().getId(), communityId)) {
                return selected;
            }
        }
        return null;
    }

    /**
     * Adds only the rows shown. Selected communities that are not shown are kept.
     */
    public void selectAllCommunities() {
        for (CommunityViewModel community : communities) {
            community.isSelected().set(true);
            selectedCommunities.add(community);
        }
    }

    /**
     * Clears the whole selection, including communities not currently shown.
     */
    public void clearAllCommunities() {
        for (CommunityViewModel community : communities) {
            community.isSelected().set(false);
        }
        selectedCommunities.clear();
    }

    /**
     * The shown row for the same community (another view model object) follows the change.
     */
    public void setSelectedForCommunity(CommunityViewModel communityViewModel, boolean isSelected) {
        if (isSelected) {
            selectedCommunities.add(communityViewModel);
        } else {
            selectedCommunities.remove(communityViewModel);
        }
        for (CommunityViewModel shown : communities) {
            if (shown.equals(communityViewModel)) {
                shown.isSelected().set(isSelected);
            }
        }
    }

    public void addSelectedCommunities(List<CommunityViewModel> newSelectedCommunities) {
        for (CommunityViewModel community : newSelectedCommunities) {
            setSelectedForCommunity(community, true);
        }
    }

    public boolean hasSelectedRecipients() {
        return !selectedCommunities.isEmpty();
    }

    private void updateItemCount() {
        // An empty list shows nothing, not even the header. Example: 5 communities plus "more"
        // gives 1 + 5 + 1 = 7 rows.
        itemCount = communities.isEmpty() ? 0 : 1 + communities.size() + (showMoreCommunities ? 1 : 0);
    }
}
