/*
 * Handles data for the add/edit service screen. Its constructor copies an existing service into
 * the view model for display. isDataValid checks the three fields before the activity submits.
 * submitService and updateService call the repository on the io scheduler and share one success
 * handler and one error handler. Both handlers turn Next back on, and a non-empty data list in the
 * response sets the success flag the activity observes.
 */
package com.nordetro.module.community.editcommunitymain.editservicetimes;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.calrirex.network.model.response.ServiceResponse;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.text.WordUtils;

/**
 * This class is the facade for adding services of a community
 */
public class EditCommunityServiceTimesPresenter {
    public EditCommunityTimesViewModel viewModel;
    private Context context;
    private RepositoryErrorHandler errorHandler;
    private Repository repository;

    public EditCommunityServiceTimesPresenter(Context context, EditCommunityTimesViewModel viewModel, RepositoryErrorHandler errorHandler) {
        this.context = context;
        this.viewModel = viewModel;
        this.errorHandler = errorHandler;
        this.repository = BaseApplication.getRepository();
        // Runs during construction, so the model is filled before the activity binds the layout.
        setupInitialData();
    }

    private void setupInitialData() {
        if (viewModel.servicesData != null) {
            viewModel.serviceName.setValue(viewModel.servicesData.getName());
            // For example, a stored day of "sunday" shows as "Sunday".
            viewModel.serviceDay.setValue(WordUtils.capitalize(viewModel.servicesData.getDay()));
            // Converts the stored time to the 12-hour form the screen shows. onNextClicked
            // converts it back to 24-hour form before sending.
            viewModel.serviceTime.setValue(AppUtils.convert12HourFormat(viewModel.servicesData.getTime()));
        }
    }

    /**
     * Checks run in the order day, name, time. Only the first missing value gets a toast, and the
     * method returns false right away.
     */
    public boolean isDataValid() {
        if (TextUtils.isEmpty(viewModel.serviceDay.getValue())) {
            showToastErrorMessage(context.getString(R.string.day_of_week_error));
            return false;
        }
        if (TextUtils.isEmpty(viewModel.serviceName.getValue())) {
            showToastErrorMessage(context.getString(R.string.service_name_error));
            return false;
        }
        if (TextUtils.isEmpty(viewModel.serviceTime.getValue())) {
            showToastErrorMessage(context.getString(R.string.time_error));
            return false;
        }
        return true;
    }

    private void showToastErrorMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    void submitService(String organisationId, String serviceName, String selectedDay, String serviceTime) {
        repository.addService(organisationId, serviceName, selectedDay, serviceTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onServiceResponseSuccess, this::onNetworkError);
    }

    private void onNetworkError(Throwable throwable) {
        // Turns Next back on so the user can retry after the error handler has dealt with the
        // failure.
        viewModel.isNextEnabled.postValue(true);
        errorHandler.handleRepositoryError(throwable);
    }

    private void onServiceResponseSuccess(ServiceResponse serviceResponse) {
        // Next is turned back on before the response is checked. A null or empty data list
        // therefore leaves the screen open with Next usable and no message.
        viewModel.isNextEnabled.postValue(true);
        if (serviceResponse != null && serviceResponse.getData() != null && serviceResponse.getData().size() > 0) {
            viewModel.onServiceAddedSuccess.setValue(true);
        }
    }

    void updateService(String organisationId, String serviceID, String serviceName, String selectedDay, String serviceTime) {
        repository.updateService(organisationId, serviceID, serviceName, selectedDay, serviceTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onServiceResponseSuccess, this::onNetworkError);
    }

    /**
     * Returns a new list copied from the days_of_week string array on each call.
     */
    public ArrayList<String> getDaysList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        String[] listName = context.getResources().getStringArray(R.array.days_of_week);
        list.clear();
        Collections.addAll(list, listName);
        return list;
    }

}
