/*
 * Adds a new service for the signed-in user's organisation, or edits one when a service is passed
 * in the intent. The extra decides the mode: with no service, Next calls submitService, and
 * otherwise updateService with that service's id. Day and time come from a dialog list and a time
 * picker and are written into the shared view model. The presenter checks that model before
 * submitting, and its success LiveData closes the screen with RESULT_OK. Next is disabled while a
 * request is in flight; the presenter turns it back on when the request ends.
 */
package com.nordetro.module.community.editcommunitymain.editservicetimes;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.model.response.CommunityProfileResponse;
import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.EditCommunityServiceTimesActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.community.communityprofile.SelectDayAdapter;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.utils.AppUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

/**
 * This class is to add services of a community
 */
public class EditCommunityServiceTimesActivity extends BaseDataBindingActivity implements SelectDayAdapter.onDayClicked {
    private final SessionManager sessionManager = SessionManager.getInstance(this);

    private EditCommunityServiceTimesPresenter presenter;
    private Dialog daysNameDialog;
    /**
     * Key for the parcelable service carried by the edit-mode intent.
     */
    private static final String SERVICE_ITEM_EXTRA = "com.nordetro.module.community.editcommunitymain.editservicetimes.arg_service_item";

    public static Intent createIntent(Context context) {
        return new Intent(context, EditCommunityServiceTimesActivity.class);
    }

    /**
     * Edit-mode entry point. The one-argument overload leaves the extra absent, which puts the
     * screen in add mode.
     */
    public static Intent createIntent(Context context, CommunityProfileResponse.Community.ServicesData servicesBean) {
        Intent intent = new Intent(context, EditCommunityServiceTimesActivity.class);
        intent.putExtra(SERVICE_ITEM_EXTRA, servicesBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before binding because its constructor copies an existing
        // service's name, day and time into the model. The layout then shows those values on first
        // bind.
        EditCommunityTimesViewModel model = createEditCommunityTimesViewModel();
        setupPresenter(model);
        setupBinding(model);
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        return Collections.singletonMap("community_id", presenter.viewModel.organisationId);
    }

    private void setupBinding(EditCommunityTimesViewModel viewModel) {
        EditCommunityServiceTimesActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_community_service);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(this);
        binding.setViewModel(viewModel);
    }

    private void setupPresenter(EditCommunityTimesViewModel viewModel) {
        presenter = new EditCommunityServiceTimesPresenter(this, viewModel, new RepositoryErrorHandler(this));
        presenter.viewModel.onServiceAddedSuccess.observe(this, this::onServiceAddedSuccess);
    }

    private EditCommunityTimesViewModel createEditCommunityTimesViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        EditCommunityTimesViewModel model = viewModelProvider.get(EditCommunityTimesViewModel.class);
        // Null when the intent has no extra, which is what the rest of the screen uses to choose
        // add versus update.
        model.servicesData = getIntent().getParcelableExtra(SERVICE_ITEM_EXTRA);
        model.isDayClicked = false;
        model.isTimeClicked = false;
        // Next starts enabled; onNextClicked turns it off for the duration of a request.
        model.isNextEnabled.setValue(true);
        // Assumes the session already holds a loaded current user with data.
        model.organisationId = sessionManager.getCurrentUser().getValue().getData().getOrganizationId();
        return model;
    }

    public void onSelectDayClicked() {
        presenter.viewModel.isDayClicked = true;
        showDaysNamePopup();
    }

    public void onServiceTimeClicked() {
        presenter.viewModel.isTimeClicked = true;
        timeSelectionPopUp();
    }

    public void onNextClicked() {
        // The presenter shows a toast for the first missing field, and Next stays enabled.
        if (!presenter.isDataValid()) {
            return;
        }

        // Disabled before the request so repeated taps do not send it twice; the presenter posts
        // true on success or error.
        presenter.viewModel.isNextEnabled.setValue(false);
        // The displayed 12-hour time is trimmed and converted to 24-hour form before sending. The
        // presenter's validation has already ensured the value is not empty.
        if (presenter.viewModel.servicesData == null) {
            presenter.submitService(presenter.viewModel.organisationId, presenter.viewModel.serviceName.getValue(),
                    presenter.viewModel.serviceDay.getValue(), AppUtils.convertTo24HourFormat(presenter.viewModel.serviceTime.getValue().trim()));
        } else {
            presenter.updateService(presenter.viewModel.organisationId, presenter.viewModel.servicesData.getId(), presenter.viewModel.serviceName.getValue(),
                    presenter.viewModel.serviceDay.getValue(), AppUtils.convertTo24HourFormat(presenter.viewModel.serviceTime.getValue().trim()));
        }
    }

    public void onBackClicked() {
        finish();
    }

    private void timeSelectionPopUp() {

        Calendar calendar;
        int hour;
        int minute;

        // The picker opens at the stored service time when editing, otherwise at the current clock
        // time. A time picked earlier in this session is not used as the starting point.
        if (presenter.viewModel.servicesData != null && !TextUtils.isEmpty(presenter.viewModel.servicesData.getTime())) {
            hour = Integer.parseInt(AppUtils.fetchHourFromTime(presenter.viewModel.servicesData.getTime()));
            minute = Integer.parseInt(AppUtils.fetchMinuteFromTime(presenter.viewModel.servicesData.getTime()));
        } else {
            calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }


        // The final false argument makes the picker use 12-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.PrayThemeLegacy_Dialog, (timePicker, hourOfDay, minute1) -> {
            // Minutes and hours are not zero-padded, so 9:05 becomes "9:5" before AppUtils
            // converts it for display.
            String time = hourOfDay + ":" + minute1;
            presenter.viewModel.serviceTime.setValue(AppUtils.convertTo12HourFormat(time));
        }, hour, minute, false);

        timePickerDialog.show();
    }

    // This function will create a pop up in order to show the list of days
    private void showDaysNamePopup() {

        // A new dialog is built on every tap, and the field keeps only the latest one for
        // OnDayClick to dismiss.
        daysNameDialog = new Dialog(this);
        daysNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        daysNameDialog.setContentView(R.layout.dialog_day_item);
        daysNameDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        daysNameDialog.getWindow().setGravity(Gravity.CENTER);
        daysNameDialog.setCancelable(true);
        daysNameDialog.setCanceledOnTouchOutside(true);
        RecyclerView select_days_recycler_view = (RecyclerView) daysNameDialog.findViewById(R.id.recycler_view_days_list);
        select_days_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The day names come from the presenter's resource list. The activity is passed as the
        // listener that receives the chosen day.
        SelectDayAdapter selectDaysAdapter = new SelectDayAdapter(this, presenter.getDaysList(this), this);
        select_days_recycler_view.setAdapter(selectDaysAdapter);
        // Tapping the list view itself dismisses the dialog; tapping outside also cancels it.
        select_days_recycler_view.setOnClickListener(v -> daysNameDialog.dismiss());

        daysNameDialog.show();

    }


    @Override
    public void OnDayClick(String selectedDateFull) {
        // Guards against a null or already-hidden dialog before dismissing.
        if (daysNameDialog != null && daysNameDialog.isShowing()) {
            daysNameDialog.dismiss();
        }
        // Stores the day text exactly as the adapter reports it.
        presenter.viewModel.serviceDay.setValue(selectedDateFull);
    }

    /**
     * Only a true value closes the screen.
     */
    private void onServiceAddedSuccess(boolean success) {
        if (!success)
            return;

        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getScreenName() {
        return "Edit Community Service Times";
    }

}
