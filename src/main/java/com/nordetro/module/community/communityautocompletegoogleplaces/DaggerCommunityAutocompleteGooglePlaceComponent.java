/*
 * Builds the place-search screen's objects from two modules and injects them into the activity.
 * Each provider is wrapped in DoubleCheck, so one component instance creates each dependency at
 * most once and hands the same object to every later request. The Builder takes both modules and
 * refuses to build without either. inject then fills the activity's base-class fields and its own
 * fields from these providers.
 */
package com.nordetro.module.community.communityautocompletegoogleplaces;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.LocationHelper;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.UtilsModule;
import com.nordetro.utils.UtilsModule_GetAppUtilsFactory;
import com.nordetro.utils.UtilsModule_GetLocationUtilsFactory;
import com.nordetro.utils.UtilsModule_GetProgressBarFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityAutocompleteGooglePlaceComponent implements CommunityAutocompleteGooglePlaceComponent {
  private Provider<AppUtils> getAppUtilsProvider;

  private Provider<ProgressBarHandler> getProgressBarProvider;

  private Provider<CommunityAutocompleteGooglePlacePresenter> getPresenterProvider;

  private Provider<CommunityAutocompleteGooglePlaceAdapter> getAdapterProvider;

  private Provider<LinearLayoutManager> getLinearLayoutManagerProvider;

  private Provider<LocationHelper> getLocationUtilsProvider;

  private DaggerCommunityAutocompleteGooglePlaceComponent(
      CommunityAutocompleteGooglePlaceModule communityAutocompleteGooglePlaceModuleParam,
      UtilsModule utilsModuleParam) {

    initialize(communityAutocompleteGooglePlaceModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are only wired up here, and nothing is built yet; each object is created on the
   * first get() call during injection.
   */
  private void initialize(
      final CommunityAutocompleteGooglePlaceModule communityAutocompleteGooglePlaceModuleParam,
      final UtilsModule utilsModuleParam) {
    this.getAppUtilsProvider =
        DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getProgressBarProvider =
        DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
    this.getPresenterProvider =
        DoubleCheck.provider(
            CommunityAutocompleteGooglePlaceModule_GetPresenterFactory.create(communityAutocompleteGooglePlaceModuleParam));
    this.getAdapterProvider =
        DoubleCheck.provider(
            CommunityAutocompleteGooglePlaceModule_GetAdapterFactory.create(communityAutocompleteGooglePlaceModuleParam));
    this.getLinearLayoutManagerProvider =
        DoubleCheck.provider(
            CommunityAutocompleteGooglePlaceModule_GetLinearLayoutManagerFactory.create(communityAutocompleteGooglePlaceModuleParam));
    this.getLocationUtilsProvider =
        DoubleCheck.provider(UtilsModule_GetLocationUtilsFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(CommunityAutocompleteGooglePlaceActivity communityAutocompleteGooglePlaceActivity) {
    injectCommunityAutocompleteGooglePlaceActivity(communityAutocompleteGooglePlaceActivity);
  }

  private CommunityAutocompleteGooglePlaceActivity injectCommunityAutocompleteGooglePlaceActivity(
      CommunityAutocompleteGooglePlaceActivity instance) {
    // The base-class fields (app utils, progress handler) are filled before the screen's own
    // presenter, adapter, layout manager and location helper.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    CommunityAutocompleteGooglePlaceActivity_MembersInjector.injectMPresenter(
        instance, getPresenterProvider.get());
    CommunityAutocompleteGooglePlaceActivity_MembersInjector.injectMAdapter(
        instance, getAdapterProvider.get());
    CommunityAutocompleteGooglePlaceActivity_MembersInjector.injectMLinearLayoutManager(
        instance, getLinearLayoutManagerProvider.get());
    CommunityAutocompleteGooglePlaceActivity_MembersInjector.injectLocationHelper(
        instance, getLocationUtilsProvider.get());
    // The instance passed in is the one returned, after all six fields have been set on it.
    return instance;
  }

  public static final class Builder {
    private CommunityAutocompleteGooglePlaceModule communityAutocompleteGooglePlaceModule;

    private UtilsModule utilsModule;

    private Builder() {}

    public Builder communityAutocompleteGooglePlaceModule(
        CommunityAutocompleteGooglePlaceModule communityAutocompleteGooglePlaceModule) {
      // Passing null throws right away, so a missing module is caught at the call site rather than
      // at build time.
      this.communityAutocompleteGooglePlaceModule = Preconditions.checkNotNull(communityAutocompleteGooglePlaceModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * build throws if either module setter was never called, because checkBuilderRequirement
     * rejects a null module.
     */
    public CommunityAutocompleteGooglePlaceComponent build() {
      Preconditions.checkBuilderRequirement(communityAutocompleteGooglePlaceModule, CommunityAutocompleteGooglePlaceModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerCommunityAutocompleteGooglePlaceComponent(
          communityAutocompleteGooglePlaceModule, utilsModule);
    }
  }
}
