package com.nordetro.module.home.post.recipients;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.calrirex.network.model.request.PostRequest;
import com.calrirex.network.model.response.ReactionDataResponse;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.search.Community;
import com.nordetro.module.home.post.recipients.shared.CommunityViewModel;
import com.nordetro.module.home.shared.contact.HeaderViewModel;
import com.nordetro.repository.FeedDao;
import com.nordetro.repository.FeedDaoLocalCacheImpl;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.services.CreatePostWithMediaUploadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p/>
 * Presenter class for the PostRecipientsFragment in charge of handling
 * user input and search queries. It is in charge of providing state for
 * the PostRecipientsFragment and interaction with the data source.
 */
public class PostRecipientsPresenter {

    public static final int SEARCH_COMMUNITY_LIMIT = 3;

    private static final int SEARCH_DELAY_MS = 500;

    public PostRecipientsViewModel viewModel;
    private Handler handler = new Handler();
    /**
     * A single Runnable instance is kept so removeCallbacks can find and cancel the exact callback
     * posted earlier.
     */
    private Runnable searchQueryRunnable = this::search;

    private RepositoryErrorHandler errorHandler;
    private Repository repository;
    private Context context;

    private boolean hasSelectedUserCommunity;
    private String userId;
    private String userCommunityId;

    private FeedDao feedDao;

    public PostRecipientsPresenter(PostRecipientsViewModel viewModel,
                                   Repository repository, RepositoryErrorHandler errorHandler,
                                   Context context, String userId, String userCommunityId) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.context = context;
        this.userId = userId;
        this.userCommunityId = userCommunityId;
        // The feed cache is shared, so a post added here after a successful text post becomes
        // visible to other feed screens.
        this.feedDao = FeedDaoLocalCacheImpl.getInstance(repository.restApi);

        // Initial state must be set before search() because search() reads isLoading and
        // overwrites only some visibilities.
        setupInitialViewModelState();
        // The first search runs with whatever query the view model holds, which may be null;
        // mapResponseToAdapterData treats null as no query.
        search();
    }

    /**
     * Called when search query changed. Subsequent calls to this method
     * will clear any pending searches postDelayed() by this call
     *
     * @param searchQuery the search query
     */
    public void onSearchQueryChanged(String searchQuery) {
        // Runs before the delayed search, so while isLoading is still true from an earlier search
        // the loading UI stays visible.
        updateVisibilities();
        // Removing the pending runnable before posting debounces typing, so only the query left
        // standing for 500 ms triggers a search.
        handler.removeCallbacks(searchQueryRunnable);
        handler.postDelayed(searchQueryRunnable, SEARCH_DELAY_MS);
    }

    /**
     * Called when recommendation or search results are removed, typically
     * because they've been selected.
     *
     * @param communityId the community for the item removed
     */
    public void onSearchResultRemoved(String communityId) {
        // Assumes adapterData already holds a value; calling this before the first search
        // completes throws a NullPointerException.
        CommunityViewModel communityToRemove = viewModel.adapterData
                .getValue()
                .getSelectedCommunity(communityId);
        if (communityToRemove != null) {
            toggleCommunitySelected(communityToRemove);
        }
    }

    /**
     * Toggles all values on a header.
     * <p>
     * For a communities header (type 0), if button mode is 0 (select all)
     * then all communities are selected, otherwise all communities are cleared.
     *
     * @param item header to toggle all on
     */
    public void toggleAllForHeader(HeaderViewModel item) {
        PostRecipientsAdapterData adapterData = viewModel.adapterData.getValue();

        if (item.type == 0) {
            updateCommunitiesSelectedForHeader(item, adapterData);
        }

        updateChipBarVisibility(adapterData);
        updateSendButtonEnabled(adapterData);

        // Update header last after processing results of button mode
        // so that new mode is set on the next item change
        item.toggleAllMode();
        viewModel.adapterData.setValue(adapterData);
    }

    /**
     * @param item        the header model to use to update
     * @param adapterData the data to update
     */
    private void updateCommunitiesSelectedForHeader(HeaderViewModel item,
                                                    PostRecipientsAdapterData adapterData) {
        if (item.allButtonMode == 0) {
            adapterData.selectAllCommunities();
        } else {
            adapterData.clearAllCommunities();
        }
    }

    /**
     * Toggles the isSelected field for a community provided via the view model
     *
     * @param communityViewModel the view model to update
     * @return the current isSelected status inverted, after toggling
     */
    public boolean toggleCommunitySelected(CommunityViewModel communityViewModel) {
        // Reads the observable flag, inverts it and writes it back, so two calls restore the
        // original state.
        boolean newIsSelected = !communityViewModel.isSelected().get();
        communityViewModel.isSelected().set(newIsSelected);
        PostRecipientsAdapterData adapterData = viewModel.adapterData
                .getValue();
        adapterData.setSelectedForCommunity(communityViewModel, newIsSelected);
        updateChipBarVisibility(adapterData);
        updateSendButtonEnabled(adapterData);
        return newIsSelected;
    }

    /**
     * @return list of selected communities all PostRecipientsAdapterData
     * section
     */
    public ArrayList<CommunityViewModel> getSelectedCommunitiesList() {
        HashSet<CommunityViewModel> selectedCommunities = viewModel
                .adapterData
                .getValue()
                .selectedCommunities;
        // Returns a copy, so changes to the list do not reach the selection set.
        return new ArrayList<>(selectedCommunities);
    }

    /**
     * @return set of selected communities all PostRecipientsAdapterData
     * section
     */
    public Set<CommunityViewModel> getSelectedCommunitiesSet() {
        // Returns the live set itself, so callers that change it change the adapter selection
        // without refreshing chips or the send button.
        return viewModel
                .adapterData
                .getValue()
                .selectedCommunities;
    }

    /**
     * Adds a list of communities to the selectedCommunities section of
     * PostRecipientsAdapterData.
     *
     * @param newSelectedCommunities a list of communities to add as selected
     */
    public void addSelectedCommunities(List<CommunityViewModel> newSelectedCommunities) {
        PostRecipientsAdapterData adapterData = viewModel.adapterData.getValue();
        adapterData.addSelectedCommunities(newSelectedCommunities);
        // The same instance is set again so observers are notified of the in-place change.
        viewModel.adapterData.setValue(adapterData);
        updateChipBarVisibility(adapterData);
        updateSendButtonEnabled(adapterData);
    }

    /**
     * Sets the view model for chip bar visibility based on the status of the
     * adapterData object provided
     *
     * @param adapterData the data to use to update chip bar visibility
     */
    private void updateChipBarVisibility(PostRecipientsAdapterData adapterData) {
        boolean hasSelectedRecipients = adapterData.hasSelectedRecipients();
        int chipBarVisibility = hasSelectedRecipients ? View.VISIBLE : View.GONE;

        viewModel.chipBarVisibility.setValue(chipBarVisibility);
    }

    /**
     * Sets the view model for send button enabled state
     *
     * @param adapterData the data to use to update send button status
     */
    private void updateSendButtonEnabled(PostRecipientsAdapterData adapterData) {
        boolean isButtonEnabled = adapterData.hasSelectedRecipients();
        viewModel.sendButtonEnabled.setValue(isButtonEnabled);
    }

    /**
     * Performs a server search for communities, updating the loading state
     * and the adapter data with the results
     */
    private void search() {
        // isLoading is a plain field, not LiveData, so views only see it through the visibilities
        // that updateVisibilities sets.
        viewModel.isLoading = true;
        updateVisibilities();

        String searchQuery = viewModel.searchQuery.getValue();
        repository.searchCommunities(userId, searchQuery, SEARCH_COMMUNITY_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::mapResponseToAdapterData)
                .subscribe(this::onSearchComplete, this::onNetworkError);
    }

    /**
     * Merges the results of a search query with the items already selected.
     *
     * @param searchResponse the response object returned by the community search
     * @return the current or a new PostRecipientsAdapterData object after merging
     * the communities from the repository with already selected items
     */
    private PostRecipientsAdapterData mapResponseToAdapterData(
            ListResponse<Community> searchResponse) {
        List<Community> networkCommunities = searchResponse.getData();
        String searchQuery = viewModel.searchQuery.getValue();
        boolean hasSearchQuery = !TextUtils.isEmpty(searchQuery);
        // The existing adapter data is reused, so selections made before this search survive the
        // merge with new results.
        PostRecipientsAdapterData adapterData = getCurrentAdapterData();
        adapterData.updateCommunities(networkCommunities, hasSearchQuery,
                userCommunityId, hasSelectedUserCommunity);
        return adapterData;
    }

    /**
     * @return the current adapter data if it already exists in the view model or
     * a new PostRecipientsAdapterData object
     */
    private PostRecipientsAdapterData getCurrentAdapterData() {
        PostRecipientsAdapterData currentAdapterData = viewModel.adapterData.getValue();

        if (currentAdapterData == null) {
            currentAdapterData = new PostRecipientsAdapterData(context);
        }

        return currentAdapterData;
    }

    /**
     * Sets the adapterData in the view model after servers search complete
     *
     * @param adapterData the data to set
     */
    private void onSearchComplete(PostRecipientsAdapterData adapterData) {
        viewModel.searchEnabled.setValue(true);
        viewModel.isLoading = false;
        viewModel.adapterData.setValue(adapterData);
        updateVisibilities();
        updateChipBarVisibility(adapterData);
        updateSendButtonEnabled(adapterData);

        // The chips are refreshed only after the first completed search; the flag is set just
        // afterwards so later searches skip it.
        if (!hasSelectedUserCommunity) {
            viewModel.shouldUpdateChips.setValue(true);
        }

        hasSelectedUserCommunity = true;
    }

    /**
     * Sets up initial state for the view model for showing loading UI
     * on startup and hiding content, search and chip bar views.
     */
    private void setupInitialViewModelState() {
        viewModel.noResultsVisibility.setValue(View.GONE);
        viewModel.progressVisibility.setValue(View.VISIBLE);
        viewModel.contentVisibility.setValue(View.GONE);
        viewModel.searchVisibility.setValue(View.GONE);
        viewModel.chipBarVisibility.setValue(View.GONE);
        viewModel.sendButtonEnabled.setValue(false);
        viewModel.searchEnabled.setValue(false);
    }

    /**
     * Sets view visibilities based on state in the view model. If the view
     * model indicates loading, the loading UI will be shown, otherwise the
     * visibilities are updated based on the search results.
     */
    private void updateVisibilities() {

        if (viewModel.isLoading) {
            showLoading();
        } else {
            updateResultsVisibility();
        }
    }

    /**
     * Changes visibility to show the progress view
     */
    private void showLoading() {
        // Content stays visible while loading so earlier results are not hidden behind the spinner
        // during a new search.
        viewModel.contentVisibility.setValue(View.VISIBLE);
        viewModel.progressVisibility.setValue(View.VISIBLE);
        viewModel.noResultsVisibility.setValue(View.GONE);
    }

    /**
     * Updates the visibility of views in the search results based on the state
     * of the adapter data in the view model.
     */
    private void updateResultsVisibility() {
        PostRecipientsAdapterData adapterData = viewModel.adapterData.getValue();

        viewModel.searchVisibility.setValue(View.VISIBLE);

        // Null adapter data, for example after a failed first search, is shown as no results.
        if (adapterData != null && adapterData.itemCount > 0) {
            viewModel.contentVisibility.setValue(View.VISIBLE);
            viewModel.progressVisibility.setValue(View.GONE);
            viewModel.noResultsVisibility.setValue(View.GONE);
        } else {
            viewModel.contentVisibility.setValue(View.GONE);
            viewModel.progressVisibility.setValue(View.GONE);
            viewModel.noResultsVisibility.setValue(View.VISIBLE);
        }
    }

    /**
     * Posts a new post to selected communities, depending on the value of
     * {@link PostRecipientsViewModel#hasMedia}.
     */
    public void postNewPost() {
        if (viewModel.hasMedia) {
            postMediaPost();
        } else {
            postTextPost();
        }
    }

    /**
     * Posts a text-only post to the server
     */
    private void postTextPost() {
        List<String> communities = createCommunityIdList();
        PostRequest request = new PostRequest();
        request.setBody(viewModel.postTextWithMentionIds);
        request.setMentionIds(viewModel.mentionIds);
        request.setType("prayer");
        request.setPostAsOrganization(false);
        request.setAnonymousPost(false);
        request.setShareable(viewModel.isShareable);
        request.setAnswered(viewModel.isAnswered);
        request.setCommunityOrGroupIds(communities);

        repository.postNewPrayer(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPostNewPostComplete(response, communities),
                        this::onPostNetworkError);
    }

    /**
     * Processes a post response from the server. This method checks whether
     * the object has data and is successful.
     * <p>
     * A success will trigger {@link #updateFeedDaoAndLocalPost(Post, List)} and
     * mark the post request as complete.
     *
     * @param postResponse the response after posting
     * @param communities a list of community IDs where the post was shared
     */
    private void onPostNewPostComplete(ReactionDataResponse postResponse,
                                       List<String> communities) {
        List<ReactionDataResponse.Data> responseList = postResponse.getData();
        // An empty or missing data list is reported as a post error.
        if (responseList == null || responseList.size() < 1) {
            onPostNetworkError(new Throwable("Failed to post!"));
            return;
        }

        ReactionDataResponse.Data response = responseList.get(0);

        // The status string is compared ignoring case; any other value is handled like an empty
        // response.
        boolean isSuccess = "Success".equalsIgnoreCase(response.getObject());
        if (!isSuccess) {
            onPostNetworkError(new Throwable("Failed to post!"));
            return;
        }

        Post updatedPost = response.getResource();
        updateFeedDaoAndLocalPost(updatedPost, communities);
        viewModel.isPostRequestComplete.setValue(true);
    }

    /**
     * If the post was shared on the user's wall, sets the local Post property in
     * the view model and adds it to the {@link #feedDao} to update the newsfeed.
     *
     * @param remotePost a post returned by the server after posting
     * @param communities a list of community IDs where the post was shared
     */
    private void updateFeedDaoAndLocalPost(Post remotePost, List<String> communities) {
        // Only posts sent to the user's own community are added to the feed cache; posts sent only
        // to other communities leave viewModel.post unchanged.
        if (communities != null && communities.contains(userCommunityId)) {
            viewModel.post = remotePost;
            feedDao.add(viewModel.post);
        }
    }

    /**
     * Processes a network error after posting text content. This emits a status via
     * viewModel#postNetworkError.
     *
     * @param error a network error after posting
     */
    private void onPostNetworkError(Throwable error) {
        viewModel.postNetworkError.setValue(error);
        // The chip bar is shown again so the user can change recipients and retry after a failure.
        viewModel.chipBarVisibility.setValue(View.VISIBLE);
        errorHandler.handleRepositoryError(error);
    }

    /**
     * Processes a network error during a search and updates the visibilities
     *
     * @param error a network error
     */
    private void onNetworkError(Throwable error) {
        viewModel.isLoading = false;
        errorHandler.handleRepositoryError(error);
        updateVisibilities();
    }

    /**
     * Starts posting a post that contains a media object.
     * <p>
     * See {@link CreatePostWithMediaUploadService} for media upload implementation
     */
    private void postMediaPost() {
        ArrayList<String> communities = createCommunityIdList();
        // Unlike the text path, this returns at once; the result arrives later through
        // onMediaUploadComplete with an action string.
        Intent uploadMediaIntent = CreatePostWithMediaUploadService.createIntent(
                context,
                viewModel.mediaFile,
                viewModel.postTextWithMentionIds,
                viewModel.mediaType,
                null,
                communities,
                viewModel.mentionIds,
                false,
                viewModel.isShareable,
                false,
                "",
                viewModel.isAnswered);
        context.startService(uploadMediaIntent);
    }

    /**
     * Processes the result intent returned by
     * {@link CreatePostWithMediaUploadService}. The result could
     * be a success or failure so both are handled here.
     *
     * @param intent an intent with extras for the action
     */
    public void onMediaUploadComplete(Intent intent) {
        String action = intent.getAction();
        if ("media.upload.success".equalsIgnoreCase(action)) {
            onMediaUploadSuccess(intent);
        } else if ("media.upload.failure".equalsIgnoreCase(action)) {
            onMediaUploadFailure(intent);
        }
    }

    /**
     * Processes an intent where media upload was a success and the service
     * has returned data for the new post.
     *
     * @param intent the intent that has the server post response
     */
    private void onMediaUploadSuccess(Intent intent) {
        // Post may be null if the extra is missing; completion is still signalled.
        Post postResponse = intent.getParcelableExtra(
                "com.nordetro.services.FEED_ITEM");
        viewModel.post = postResponse;
        viewModel.isPostRequestComplete.setValue(true);
    }

    /**
     * Process an error during post with media upload which can come from a network
     * failure or missing properties for the service.
     *
     * @param intent the upload media intent
     */
    private void onMediaUploadFailure(Intent intent) {
        Throwable t;

        if (intent.hasExtra("com.nordetro.services.NETWORK_ERROR")) {
            t = (Throwable) intent.getSerializableExtra("com.nordetro.services.NETWORK_ERROR");
        } else {
            // Used when the service sends no network error, so the error handler and observers
            // always get a Throwable.
            t = new Throwable("Failed to upload media!");
        }

        errorHandler.handleRepositoryError(t);
        viewModel.chipBarVisibility.setValue(View.VISIBLE);
        // Re-enables sending after a media failure; the text failure path does not touch the
        // button.
        viewModel.sendButtonEnabled.setValue(true);
        viewModel.postNetworkError.setValue(t);
    }

    /**
     * Iterates recipients to gather community IDs
     *
     * @return a list of community IDs for selected recipients
     */
    private ArrayList<String> createCommunityIdList() {
        PostRecipientsAdapterData adapterData = viewModel.adapterData.getValue();
        ArrayList<String> communities = new ArrayList<>();

        // The set has no order, so the order of community IDs can differ from one call to the
        // next.
        for (CommunityViewModel e : adapterData.selectedCommunities) {
            communities.add(e.getCommunity().getId());
        }

        return communities;
    }
}
