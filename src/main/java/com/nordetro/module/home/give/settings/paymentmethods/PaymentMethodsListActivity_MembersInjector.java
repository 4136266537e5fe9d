/*
 * Fills the activity's injected fields from Providers, calling get() once per field on each
 * injectMembers call. The first two values go into fields of the base activity through its
 * injector's static helpers. The remaining five are assigned directly by the static inject methods
 * below, so those fields in the activity must stay non-private.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsListActivity_MembersInjector implements MembersInjector<PaymentMethodsListActivity> {
  /**
   * Supplies the base activity's AppUtils field, which the activity's toasts use.
   */
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<PaymentMethodsPresenter> mPresenterProvider;

  private final Provider<PaymentMethodsAdapter> mAdapterProvider;

  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;

  /**
   * A second AppUtils provider, for the activity's own appUtils field; whether both give the same
   * instance depends on the component's bindings.
   */
  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<DialogsUtil> mDialogUtilsProvider;

  /**
   * Argument order must match create() and the order the component passes providers in; the two
   * AppUtils providers share a type, so swapping them would still compile.
   */
  public PaymentMethodsListActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PaymentMethodsPresenter> mPresenterProvider,
      Provider<PaymentMethodsAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<DialogsUtil> mDialogUtilsProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.mDialogUtilsProvider = mDialogUtilsProvider;
  }

  public static MembersInjector<PaymentMethodsListActivity> create(
      Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PaymentMethodsPresenter> mPresenterProvider,
      Provider<PaymentMethodsAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<DialogsUtil> mDialogUtilsProvider) {
    return new PaymentMethodsListActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, mPresenterProvider, mAdapterProvider, mLinearLayoutManagerProvider, appUtilsProvider, mDialogUtilsProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsListActivity instance) {
    // Base-class fields are set first, then the activity's own; injectMembers does not check for
    // null.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectMDialogUtils(instance, mDialogUtilsProvider.get());
  }

  public static void injectMPresenter(PaymentMethodsListActivity instance,
      PaymentMethodsPresenter mPresenter) {
    // Plain field assignment, allowed because the activity's field is package-visible and this
    // class is in the same package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(PaymentMethodsListActivity instance,
      PaymentMethodsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMLinearLayoutManager(PaymentMethodsListActivity instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectAppUtils(PaymentMethodsListActivity instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectMDialogUtils(PaymentMethodsListActivity instance,
      DialogsUtil mDialogUtils) {
    instance.mDialogUtils = mDialogUtils;
  }
}
