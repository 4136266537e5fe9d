/*
 * Builds the object graph for the prayer detail screen and writes it into a PrayerDetailActivity.
 * The builder collects a PrayerDetailModule and a UtilsModule. The private constructor keeps the
 * first module for presenter creation and passes both to initialize. initialize wraps each module
 * factory in a DoubleCheck, so each yields one cached instance per component. inject then reads
 * those cached providers to fill the base-activity fields first and the activity's own fields
 * after, while the presenter is built fresh from the module on every call.
 */
package com.nordetro.module.home.prayerdetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.module.comments.CommentsAdapter;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.PolicyUtil;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetDialogUtilsFactory;
import com.nordetro.utils.UtilsModule_GetPolicyUtilFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrayerDetailComponent implements PrayerDetailComponent {
  /**
   * Each provider field is assigned once in initialize and holds a DoubleCheck, so repeated get()
   * calls on one component return the same object.
   */
  private Provider<LinearLayoutManager> getLinearLayoutManagerProvider;

  private Provider<DialogsUtil> getDialogUtilsProvider;

  private Provider<PolicyUtil> getPolicyUtilProvider;

  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private Provider<CommentsAdapter> getCommentsAdapterProvider;

  /**
   * Kept because the presenter has no cached provider; inject asks this module directly each time.
   */
  private final PrayerDetailModule prayerDetailModule;

  private DaggerPrayerDetailComponent(PrayerDetailModule prayerDetailModuleParam,
      UtilsModule utilsModuleParam) {
    this.prayerDetailModule = prayerDetailModuleParam;
    initialize(prayerDetailModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PrayerDetailModule prayerDetailModuleParam,
      final UtilsModule utilsModuleParam) {
    // The cached AppUtils provider is read twice during injection, once for the base-class field
    // and once for the activity's own field, and DoubleCheck makes both receive the same instance.
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));

    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));

    this.getCommentsAdapterProvider = DoubleCheck.provider(PrayerDetailModule_GetCommentsAdapterFactory.create(prayerDetailModuleParam));

    this.getLinearLayoutManagerProvider = DoubleCheck.provider(PrayerDetailModule_GetLinearLayoutManagerFactory.create(prayerDetailModuleParam));

    this.getDialogUtilsProvider = DoubleCheck.provider(UtilsModule_GetDialogUtilsFactory.create(utilsModuleParam));

    this.getPolicyUtilProvider = DoubleCheck.provider(UtilsModule_GetPolicyUtilFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(PrayerDetailActivity prayerDetailActivity) {
    injectPrayerDetailActivity(prayerDetailActivity);
  }

  private PrayerDetailActivity injectPrayerDetailActivity(
      PrayerDetailActivity instance) {
    // Base-class members are written before the activity's own members, matching the order
    // PrayerDetailActivity_MembersInjector uses.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    PrayerDetailActivity_MembersInjector.injectAppUtils(instance, getAppUtilsProvider.get());
    PrayerDetailActivity_MembersInjector.injectCommentsAdapter(instance, getCommentsAdapterProvider.get());
    // No DoubleCheck here: each inject call produces a new PrayerDetailPresenter through the
    // module, so injecting the same activity twice replaces its presenter.
    PrayerDetailActivity_MembersInjector.injectPresenter(instance, PrayerDetailModule_GetPresenterFactory.getPresenter(prayerDetailModule));
    PrayerDetailActivity_MembersInjector.injectLinearLayoutManager(instance, getLinearLayoutManagerProvider.get());
    PrayerDetailActivity_MembersInjector.injectDialogsUtil(instance, getDialogUtilsProvider.get());
    PrayerDetailActivity_MembersInjector.injectPolicyUtil(instance, getPolicyUtilProvider.get());
    return instance;
  }

  public static final class Builder {
    private PrayerDetailModule prayerDetailModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder prayerDetailModule(PrayerDetailModule prayerDetailModule) {
      // Passing null fails here with an exception rather than later in build().
      this.prayerDetailModule = Preconditions.checkNotNull(prayerDetailModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public PrayerDetailComponent build() {
      // build() throws IllegalStateException naming the module class if either setter was never
      // called, so both modules are mandatory.
      Preconditions.checkBuilderRequirement(prayerDetailModule, PrayerDetailModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerPrayerDetailComponent(prayerDetailModule, utilsModule);
    }
  }
}
