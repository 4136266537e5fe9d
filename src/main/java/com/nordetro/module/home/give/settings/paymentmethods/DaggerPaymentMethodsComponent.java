/*
 * Wires the payment methods list activity's dependencies from a PaymentMethodsModule and a
 * UtilsModule, both of which the Builder requires. initialize wraps each factory in DoubleCheck,
 * so AppUtils, the progress bar handler, the adapter, the layout manager and the dialog utils are
 * each created once per component and reused on every injection. The presenter is not cached: each
 * inject call asks the module for a new one. Injection sets the base activity's fields first and
 * then the list activity's own fields.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetDialogUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPaymentMethodsComponent implements PaymentMethodsComponent {
  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private Provider<PaymentMethodsAdapter> getAdapterProvider;

  private Provider<LinearLayoutManager> getLayoutManagerProvider;

  private Provider<DialogsUtil> getDialogUtilsProvider;

  /**
   * Kept because the presenter is created from the module on each injection rather than through a
   * cached provider.
   */
  private final PaymentMethodsModule paymentMethodsModule;

  private DaggerPaymentMethodsComponent(
      PaymentMethodsModule paymentMethodsModuleParam, UtilsModule utilsModuleParam) {
    this.paymentMethodsModule = paymentMethodsModuleParam;
    initialize(paymentMethodsModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PaymentMethodsModule paymentMethodsModuleParam, final UtilsModule utilsModuleParam) {
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
    this.getAdapterProvider = DoubleCheck.provider(PaymentMethodsModule_GetAdapterFactory.create(paymentMethodsModuleParam));
    this.getLayoutManagerProvider = DoubleCheck.provider(PaymentMethodsModule_GetLayoutManagerFactory.create(paymentMethodsModuleParam));
    this.getDialogUtilsProvider = DoubleCheck.provider(UtilsModule_GetDialogUtilsFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(PaymentMethodsListActivity paymentMethodsListActivity) {
    injectPaymentMethodsListActivity(paymentMethodsListActivity);
  }

  private PaymentMethodsListActivity injectPaymentMethodsListActivity(PaymentMethodsListActivity instance) {
    // The same cached AppUtils instance is passed here and again to injectAppUtils below.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    PaymentMethodsListActivity_MembersInjector.injectMPresenter(instance, PaymentMethodsModule_GetPresenterFactory.getPresenter(paymentMethodsModule));
    PaymentMethodsListActivity_MembersInjector.injectMAdapter(instance, getAdapterProvider.get());
    PaymentMethodsListActivity_MembersInjector.injectMLinearLayoutManager(instance, getLayoutManagerProvider.get());
    PaymentMethodsListActivity_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
    PaymentMethodsListActivity_MembersInjector.injectMDialogUtils(instance, getDialogUtilsProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once, and build throws when either module was never set.
   */
  public static final class Builder {
    private PaymentMethodsModule paymentMethodsModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder paymentMethodsModule(PaymentMethodsModule paymentMethodsModule) {
      this.paymentMethodsModule = Preconditions.checkNotNull(paymentMethodsModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public PaymentMethodsComponent build() {
      Preconditions.checkBuilderRequirement(paymentMethodsModule, PaymentMethodsModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerPaymentMethodsComponent(paymentMethodsModule, utilsModule);
    }
  }
}
