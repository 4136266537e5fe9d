/*
 * Supplies the presenter, the list adapter and the layout manager for the payment-methods screen,
 * all built from the Context and listener passed in. The activity builds a new component with a
 * new module in each onCreate, so scoped objects live per activity instance.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.features.authentication.SessionManager;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@Module
public class PaymentMethodsModule {

    private Context context;
    private PaymentMethodsAdapter.PaymentAdapterListener paymentAdapterListener;

    PaymentMethodsModule(Context context, PaymentMethodsAdapter.PaymentAdapterListener paymentAdapterListener) {
        this.context = context;
        this.paymentAdapterListener = paymentAdapterListener;
    }

    @Provides
    PaymentMethodsPresenter getPresenter() {
        // Unscoped: every request builds a new presenter.
        return new PaymentMethodsPresenter(context, SessionManager.getInstance(context));
    }

    @Provides
    @Singleton
    PaymentMethodsAdapter getAdapter() {
        // Starts with an empty list; cards arrive later through updateData.
        return new PaymentMethodsAdapter(context, new ArrayList<>(), paymentAdapterListener);
    }

    @Provides
    @Singleton
    LinearLayoutManager getLayoutManager() {
        // Scoped, so each component hands out one instance; a LinearLayoutManager can be attached
        // to only one RecyclerView at a time.
        return new LinearLayoutManager(context);
    }
}
