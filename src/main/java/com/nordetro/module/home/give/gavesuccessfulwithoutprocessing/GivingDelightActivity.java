/*
 * Shows a thank-you screen with a confetti animation after a gift or pledge. The intent extras go
 * to the view model, which fetches the organization and fills the text that the data-bound layout
 * shows. The Done action replaces the whole task with the home screen.
 */
package com.nordetro.module.home.give.gavesuccessfulwithoutprocessing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.SuccessfulGivingActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;

public class GivingDelightActivity extends BaseDataBindingActivity {

    private static final String EXTRA_ORGANIZATION_ID = "com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.ORGANIZATION_ID";
    private static final String EXTRA_AMOUNT = "com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.AMOUNT";
    private static final String EXTRA_IS_PLEDGE = "com.nordetro.module.home.give.gavesuccessfulwithoutprocessing.IS_PLEDGE";
    private final SessionManager sessionManager = SessionManager.getInstance(this);

    /**
     * Shorthand for a gift, with the pledge flag defaulting to false.
     */
    public static Intent createIntent(Context context, String organizationId, String amount) {
        return createIntent(context, organizationId, amount, false);
    }

    public static Intent createIntent(Context context, String organizationId, String amount, boolean isPledge) {
        Intent intent = new Intent(context, GivingDelightActivity.class);
        intent.putExtra(EXTRA_ORGANIZATION_ID, organizationId);
        // The amount stays a string in cents, and the view model converts it to dollars.
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_IS_PLEDGE, isPledge);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GivingDelightViewModel viewModel = setupViewModel();
        setupBinding(viewModel);
    }

    private GivingDelightViewModel setupViewModel() {
        GivingDelightViewModel viewModel = new ViewModelProvider(this).get(GivingDelightViewModel.class);
        // getExtras() is non-null for intents built by createIntent, which always puts all three
        // extras.
        String amountInCents = getIntent().getExtras().getString(EXTRA_AMOUNT);
        String organizationId = getIntent().getExtras().getString(EXTRA_ORGANIZATION_ID);
        boolean isPledge = getIntent().getExtras().getBoolean(EXTRA_IS_PLEDGE);
        viewModel.setupUi(sessionManager, organizationId, amountInCents, isPledge);
        return viewModel;
    }

    private void setupBinding(GivingDelightViewModel viewModel) {
        SuccessfulGivingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_successful_web_giving);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the layout would not observe the LiveData fields, so text set
        // after the organization fetch finishes would never appear.
        binding.setLifecycleOwner(this);
        setupConfettiAnimation(binding.confettiAnimationContainer);
    }

    private void setupConfettiAnimation(LottieAnimationView animationView) {
        animationView.setAnimation(R.raw.confetti_drop);
        animationView.playAnimation();
    }

    public void onDoneClicked(View view) {
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, this one included,
        // so pressing back from Home does not return here.
        startActivity(HomeActivity.createIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected String getScreenName() {
        return "Donate Delight";
    }
}
