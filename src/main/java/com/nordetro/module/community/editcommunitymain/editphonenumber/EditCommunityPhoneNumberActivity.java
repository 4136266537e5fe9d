/*
 * Lets the user change the phone number of the signed-in user's organisation. onCreate fetches the
 * view model and stamps it with the organisation id from the session, then builds the presenter
 * and binds the layout, all around that one model. On Done, the picker's country code and the raw
 * input text are checked. Bad input shows an error and disables Done, while good input goes to the
 * presenter. The presenter's success LiveData then closes the screen with RESULT_OK.
 */
package com.nordetro.module.community.editcommunitymain.editphonenumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.hbb20.CountryCodePicker;
import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.common.PhoneNumberValidator;
import com.nordetro.databinding.EditCommunityPhoneNumberActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.Collections;
import java.util.Map;

/**
 * This class is to update phone number details of a community
 */
public class EditCommunityPhoneNumberActivity extends BaseDataBindingActivity implements CountryCodePicker.OnCountryChangeListener {
    /**
     * Created during field initialisation, before onCreate runs, with the activity itself as the
     * context.
     */
    private final SessionManager sessionManager = SessionManager.getInstance(this);

    private EditCommunityPhoneNumberActivityBinding binding;
    private EditCommunityPhoneNumberPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, EditCommunityPhoneNumberActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model comes first because presenter and binding both take it. The presenter is built
        // before the layout is bound, so its constructor has already marked the error text
        // invisible.
        EditCommunityPhoneNumberModel model = createEditCommunityPhoneNumberModel();
        setupPresenter(model);
        setupBinding(model);

    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // Reads the presenter's model, so it relies on onCreate having created the presenter.
        return Collections.singletonMap("community_id", presenter.viewModel.organisationId);
    }

    private void setupBinding(EditCommunityPhoneNumberModel viewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_community_phone_number);
        binding.setLifecycleOwner(this);
        // The activity is the click handler object given to the layout.
        binding.setClickHandler(this);
        binding.setViewModel(viewModel);
        // Country changes come back to onCountrySelected on this activity.
        binding.ccp.setOnCountryChangeListener(this);
    }

    private void setupPresenter(EditCommunityPhoneNumberModel viewModel) {
        presenter = new EditCommunityPhoneNumberPresenter(new RepositoryErrorHandler(this), viewModel);
        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        presenter.viewModel.communityPhoneUpdateSuccess.observe(this, this::communityPhoneUpdateSuccess);
    }

    private EditCommunityPhoneNumberModel createEditCommunityPhoneNumberModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        EditCommunityPhoneNumberModel model = viewModelProvider.get(EditCommunityPhoneNumberModel.class);
        // Assumes the session already holds a loaded current user with data; the getValue and
        // getData calls are not null-checked.
        model.organisationId = sessionManager.getCurrentUser().getValue().getData().getOrganizationId();
        return model;
    }

    public void onDoneClicked() {
        // Includes the plus sign, for example "+44". The presenter later joins it directly to the
        // raw number, giving "+447700900123".
        String countryCode = binding.ccp.getSelectedCountryCodeWithPlus();
        String phoneNumber = binding.phoneInput.getRawText();

        // On failure nothing is sent, and Done stays disabled until typing or a country change
        // turns it back on.
        if (!PhoneNumberValidator.isValid(countryCode, phoneNumber)) {
            onInvalidPhoneNumber();
            return;
        }


        presenter.updateCommunityPhoneNumber(countryCode, phoneNumber);
    }

    private void onInvalidPhoneNumber() {
        presenter.viewModel.errorTextVisibility.setValue(View.VISIBLE);
        presenter.viewModel.errorText.setValue(getResources().getString(R.string.valid_phone_error));
        // The model's onTextChanged turns Done back on when the field becomes non-empty.
        presenter.viewModel.enableDoneButton.setValue(false);
    }

    public void onBackClicked() {
        finish();
    }

    /**
     * Only a true value finishes the screen; false is ignored.
     */
    public void communityPhoneUpdateSuccess(boolean nextSuccess) {
        if (!nextSuccess)
            return;
        setResult(Activity.RESULT_OK);
        finish();
    }
    @Override
    public void onCountrySelected() {
        // Re-enables Done only when the field already has text; the error text is left as it was.
        if (binding.phoneInput.getText().toString().length() > 0) {
            presenter.viewModel.enableDoneButton.setValue(true);
        }
    }

    @Override
    protected String getScreenName() {
        return "Community Edit Phone Number";
    }
}
