package com.nordetro.module.community.editcommunitymain.editcommunityaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calrirex.network.features.authentication.User;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.databinding.EditCommunityAddressActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceActivity;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.services.CommunityWorker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The community's physical address as fields, filled from a picked place; "done" saves it (the
 * apartment goes after the street).
 */
public class EditCommunityAddressActivity extends BaseActivity {

    private static final String EXTRA_STREET = "com.nordetro.module.community.editcommunityaddress.STREET";
    private static final String EXTRA_CITY = "com.nordetro.module.community.editcommunityaddress.CITY";
    private static final String EXTRA_STATE = "com.nordetro.module.community.editcommunityaddress.STATE";
    private static final String EXTRA_ZIP_CODE = "com.nordetro.module.community.editcommunityaddress.ZIP_CODE";
    private static final String EXTRA_COUNTRY = "com.nordetro.module.community.editcommunityaddress.COUNTRY";
    private static final int REQUEST_STREET = 1;

    private EditCommunityAddressViewModel viewModel;
    private EditCommunityAddressActivityBinding binding;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public static Intent createIntent(Context context, String streetAddress, String city, String state,
                                      String zipCode, String country) {
        return new Intent(context, EditCommunityAddressActivity.class)
                .putExtra(EXTRA_STREET, streetAddress)
                .putExtra(EXTRA_CITY, city)
                .putExtra(EXTRA_STATE, state)
                .putExtra(EXTRA_ZIP_CODE, zipCode)
                .putExtra(EXTRA_COUNTRY, country);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EditCommunityAddressViewModel.class);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            viewModel.streetAddress = intent.getStringExtra(EXTRA_STREET);
            viewModel.city = intent.getStringExtra(EXTRA_CITY);
            viewModel.state = intent.getStringExtra(EXTRA_STATE);
            viewModel.zipCode = intent.getStringExtra(EXTRA_ZIP_CODE);
            viewModel.country = intent.getStringExtra(EXTRA_COUNTRY);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_community_address);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setClickHandler(this);
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Edit Community Address";
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public void onStreetClicked() {
        startActivityForResult(CommunityAutocompleteGooglePlaceActivity.createIntent(this, false, false), REQUEST_STREET);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STREET && resultCode == RESULT_OK && data != null) {
            viewModel.streetAddress = data.getStringExtra(CommunityAutocompleteGooglePlaceActivity.EXTRA_STREET_ADDRESS);
            viewModel.city = data.getStringExtra(CommunityAutocompleteGooglePlaceActivity.EXTRA_CITY);
            viewModel.state = data.getStringExtra(CommunityAutocompleteGooglePlaceActivity.EXTRA_STATE);
            viewModel.zipCode = data.getStringExtra(CommunityAutocompleteGooglePlaceActivity.EXTRA_ZIP_CODE);
            viewModel.country = data.getStringExtra(CommunityAutocompleteGooglePlaceActivity.EXTRA_COUNTRY);
            binding.invalidateAll();
        }
    }

    public void onDoneClicked() {
        if (TextUtils.isEmpty(viewModel.streetAddress) || TextUtils.isEmpty(viewModel.city)) {
            binding.streetName.setError(TextUtils.isEmpty(viewModel.streetAddress) ? getString(R.string.community_field_required) : null);
            binding.cityName.setError(TextUtils.isEmpty(viewModel.city) ? getString(R.string.community_field_required) : null);
            return;
        }
        User user = SessionManager.getInstance(this).getCurrentUserIfAvailable();
        if (user == null) {
            return;
        }
        String street = TextUtils.isEmpty(viewModel.aptName) ? viewModel.streetAddress
                : viewModel.streetAddress + " " + viewModel.aptName;
        binding.doneClick.setEnabled(false);
        disposable.add(BaseApplication.getRepository()
                .updateOrganizationAddress(user.getOrganizationId(), street, viewModel.city, viewModel.state, viewModel.zipCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CommunityWorker.enqueueCommunityDetails(this, user.getOrganizationId());
                    setResult(RESULT_OK);
                    finish();
                }, error -> {
                    binding.doneClick.setEnabled(true);
                    new RepositoryErrorHandler(this).handleRepositoryError(error);
                }));
    }
}
