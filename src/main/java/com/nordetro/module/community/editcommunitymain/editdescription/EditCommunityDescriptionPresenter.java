/*
 * Sends the edited description or name to the repository and reports the outcome through the
 * shared ViewModel. Both updates send the organization id and descriptionBody; a non-empty reply
 * sets the success LiveData on the main thread, and failures go to the error handler.
 */
package com.nordetro.module.community.editcommunitymain.editdescription;

import com.calrirex.network.model.response.CommunityDescriptionResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditCommunityDescriptionPresenter {
    public EditCommunityDescriptionViewModel viewModel;
    private Repository repository;
    private RepositoryErrorHandler errorHandler;

    public EditCommunityDescriptionPresenter(EditCommunityDescriptionViewModel viewModel,
                                             RepositoryErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        this.viewModel = viewModel;
        repository = BaseApplication.getRepository();
    }

    /**
     * Three of the values go through LiveData so the bound views update; titleText is a plain
     * field that the layout reads directly.
     */
    public void setupUIContent(int doneButtonVisibility, String titleText,
                               boolean enableDescriptionEditText, int backButtonDrawableRestId) {
        viewModel.doneButtonVisibility.setValue(doneButtonVisibility);
        viewModel.titleText = titleText;
        viewModel.enableDescriptionEditText.setValue(enableDescriptionEditText);
        viewModel.backButtonDrawableRes.setValue(backButtonDrawableRestId);
    }

    void updateCommunityDescription() {
        // The call runs on the io thread and its result comes back on the main thread, because
        // LiveData setValue must be called on the main thread.
        Single<CommunityDescriptionResponse> descriptionUpdateCall = repository.updateCommunityDetail(viewModel.organisationId,
                viewModel.descriptionBody);
        descriptionUpdateCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommunityDescriptionResponseSuccess, this::onNetworkFailure);
    }

    private void onCommunityDescriptionResponseSuccess(CommunityDescriptionResponse organisationResponse) {
        // A null reply, missing data or an empty list leaves the success value unset, so the
        // screen stays open and no message is shown.
        if (organisationResponse != null && organisationResponse.getData() != null && organisationResponse.getData().size() != 0) {
            viewModel.communityDetailUpdateSuccess.setValue(true);
        }
    }

    void updateCommunityName() {
        // The text in descriptionBody is sent as the new name.
        Single<CommunityDescriptionResponse> nameUpdateCall = repository.updateCommunityNameDetail
                (viewModel.organisationId, viewModel.descriptionBody);
        nameUpdateCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommunityDescriptionResponseSuccess, this::onNetworkFailure);

    }

    private void onNetworkFailure(Throwable throwable) {
        // Network and server errors are handed to the error handler created by the activity.
        errorHandler.handleRepositoryError(throwable);
    }

}
