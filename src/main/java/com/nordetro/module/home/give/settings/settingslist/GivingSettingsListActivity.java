/*
 * Shows the giving settings screen. It gets the screen's view model, creates a presenter that
 * holds this activity, and binds both into the layout so that the layout's click events reach the
 * presenter. The presenter has to exist before binding, because the binding receives it as its
 * event handler. The screen's name for analytics is a fixed string.
 */
package com.nordetro.module.home.give.settings.settingslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.GiveSettingActivityBinding;

public class GivingSettingsListActivity extends BaseDataBindingActivity {

    private GivingSettingPresenter presenter;
    private GiveSettingActivityBinding binding;

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, GivingSettingsListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the presenter is created before setupBinding runs, so setEventHandler
        // receives a non-null handler.
        GiveSettingViewModel viewModel = createViewModel();
        setupPresenter();
        setupBinding(viewModel);
    }

    private void setupPresenter() {
        presenter = new GivingSettingPresenter(this);
    }

    private GiveSettingViewModel createViewModel() {
        // ViewModelProvider hands back the same instance for this activity across configuration
        // changes.
        return new ViewModelProvider(this).get(GiveSettingViewModel.class);
    }

    private void setupBinding(GiveSettingViewModel viewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_give_setting);
        binding.setLifecycleOwner(this);
        binding.setEventHandler(presenter);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @Override
    protected String getScreenName() {
        return "Donate Settings";
    }
}
