/*
 * Loads and edits the post-as permissions of the view model's member. The constructor starts a
 * combined load of the organization's leaders, the leaders this member may post as, and the
 * members posting as this member, all filled into one adapter data object that is published on the
 * main thread. Each edit sends a single permission request. A removal updates the list first,
 * while a toggle relies on the row's own state. Any error goes to the error handler.
 */
package com.nordetro.module.community.postassettings;

import android.content.Context;

import com.calrirex.network.model.request.PostAsPermissionRequest;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.members.Member;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostAsSettingsPresenter {
    private Context context;
    private PostAsSettingsViewModel viewModel;
    private Repository repository;
    private RepositoryErrorHandler errorHandler;

    public PostAsSettingsPresenter(Context context, PostAsSettingsViewModel viewModel,
                                   Repository repository, RepositoryErrorHandler errorHandler) {
        this.context = context;
        this.viewModel = viewModel;
        this.repository = repository;
        this.errorHandler = errorHandler;
        getPostAsLeadersData();
    }

    public void updatePostAsLeader(Member postAsLeader, boolean canPostAs) {
        // The request is addressed to the leader being posted as and names the edited member as
        // the one allowed.
        setPostAsLeader(postAsLeader.getId(), viewModel.member.getId(), canPostAs);
    }

    public void removePostingAsLeader(Member member) {
        // Note: removingPostAsLeader from MutableLiveData is immediate
        // as we reset MutableLiveData w/ the change before the API call
        PostAsSettingsAdapterData postAsSettingsAdapterData = viewModel.adapterData.getValue();
        // The shared adapter data object is changed in place, and setValue re-emits it so the
        // observer redraws; this must run on the main thread.
        postAsSettingsAdapterData.removeMemberPostingAs(member);
        viewModel.adapterData.setValue(postAsSettingsAdapterData);
        // Here the edited member is the one being posted as, and the removed member loses
        // permission.
        setPostAsLeader(viewModel.member.getId(), member.getId(), false);
    }

    private void setPostAsLeader(String memberId, String postAsLeaderId, boolean canPostAsLeader) {
        PostAsPermissionRequest.PostAsPermission permission =
                new PostAsPermissionRequest.PostAsPermission(postAsLeaderId, canPostAsLeader);

        // The request runs on the io scheduler, and its result or error is handled on the main
        // thread.
        repository.setPostAsLeaders(memberId, permission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostAsLeaderComplete, this::onPostAsLeaderFailure);
    }

    private void onPostAsLeaderComplete(SimpleData simpleData) {
        // Nothing to do on success
    }

    private void onPostAsLeaderFailure(Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }

    private void getPostAsLeadersData() {
        // The loading state is shown before any request and replaced only when the combined load
        // succeeds.
        viewModel.showLoading();

        String memberId = viewModel.member.getId();
        // Both zip functions fill this single object; the second ignores its first argument
        // because it is the same object, and it runs after the leaders are set, so the count
        // includes them.
        PostAsSettingsAdapterData postAsSettingsAdapterData =
                new PostAsSettingsAdapterData(context, viewModel.member);
        repository.getLeaders(viewModel.organizationId)
                .zipWith(repository.getPostAsLeaders(memberId), (allLeaders, postAsLeaders) -> {
                    // The member id doubles as currentUserId, so the edited member gets no toggle
                    // row for themselves.
                    return postAsSettingsAdapterData.setupPostAsLeaderViewModels(allLeaders, postAsLeaders, memberId);
                })
                .zipWith(repository.getPostingAsLeader(memberId), (postAsLeaderSetup, membersPostingAs) -> {
                    return postAsSettingsAdapterData.setupMembersPostingAs(membersPostingAs);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetPostAsLeadersDataComplete, this::onGetPostAsLeadersDataFailure);
    }

    private void onGetPostAsLeadersDataComplete(
            PostAsSettingsAdapterData postAsSettingsAdapterData) {
        // Setting the value here, on the main thread, reaches the adapter through the activity's
        // observer.
        viewModel.adapterData.setValue(postAsSettingsAdapterData);
        viewModel.showContent();
    }

    private void onGetPostAsLeadersDataFailure(Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }
}
