/*
 * Click handler for the giving settings list. Each handler starts either the payment methods
 * screen or the payment history screen from the activity passed in.
 */
package com.nordetro.module.home.give.settings.settingslist;

import android.app.Activity;

import com.nordetro.module.home.give.settings.paymenthistory.PaymentHistoryActivity;
import com.nordetro.module.home.give.settings.paymentmethods.PaymentMethodsListActivity;

public class GivingSettingPresenter {
    private Activity activity;

    public GivingSettingPresenter(Activity activity) {
        this.activity = activity;
    }

    public void onCardClick() {
        // Passes true as the payment methods intent's flag argument.
        activity.startActivity(PaymentMethodsListActivity.createIntent(activity, true));

    }

    public void onGivingHistoryClick() {
        activity.startActivity(PaymentHistoryActivity.createIntent(activity));
    }
}
