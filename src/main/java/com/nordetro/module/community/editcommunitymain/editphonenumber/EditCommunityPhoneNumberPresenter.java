/*
 * Sends a community phone number update. It joins the country code and number, runs the repository
 * call on the io scheduler and handles the result on the main thread. A result carrying a
 * non-empty data list sets the success flag; errors go to the error handler.
 */
package com.nordetro.module.community.editcommunitymain.editphonenumber;

import android.view.View;

import com.calrirex.network.model.response.CommunityDescriptionResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This class is the facade for updating phone number. It binds with the UI through a
 * View Model object and delegates the business logic to the Repository object.
 */
public class EditCommunityPhoneNumberPresenter {
    private RepositoryErrorHandler errorHandler;

    public EditCommunityPhoneNumberModel viewModel;
    private Repository repository;

    public EditCommunityPhoneNumberPresenter(RepositoryErrorHandler errorHandler, EditCommunityPhoneNumberModel viewModel) {

        this.errorHandler = errorHandler;
        this.viewModel = viewModel;
        this.repository = BaseApplication.getRepository();
        // Starts with the error hidden before the layout reads the model.
        viewModel.errorTextVisibility.setValue(View.INVISIBLE);
    }

    void updateCommunityPhoneNumber(String countryCode, String phoneNumber) {
        // Plain concatenation with no separator, for example "+1" and "5550100" give "+15550100".
        String fullNumber = countryCode + phoneNumber;
        repository.updateCommunityPhoneNumber(viewModel.organisationId, fullNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::parseCommunityDescriptionResponse, this::onNetworkError);
    }

    private void onNetworkError(Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }

    private void parseCommunityDescriptionResponse(CommunityDescriptionResponse organisationResponse) {
        // A null result, null data or an empty list leaves the flag unchanged. In that case the
        // screen stays open and shows no message.
        if (organisationResponse != null && organisationResponse.getData() != null && organisationResponse.getData().size() > 0) {
            viewModel.communityPhoneUpdateSuccess.setValue(true);
        }
    }
}
