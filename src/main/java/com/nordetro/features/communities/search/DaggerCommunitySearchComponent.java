package com.nordetro.features.communities.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.module.community.communityautocompletegoogleplaces.CommunityAutocompleteGooglePlaceAdapter;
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

/**
 * Dagger component for the community search screen (written in the form dagger-compiler gives
 * the other screens' components). The presenter and the results adapter are unscoped, so each
 * injection builds new ones; the rest are one per component.
 */
public final class DaggerCommunitySearchComponent implements CommunitySearchComponent {
  /**
   * Only this module is kept; the other dependencies exist as cached providers.
   */
  private final CommunitySearchModule communitySearchModule;
  private Provider<AppUtils> getAppUtilsProvider;
  private Provider<ProgressBarHandler> getProgressBarProvider;
  private Provider<CommunityAutocompleteGooglePlaceAdapter> getAutoSearchAdapterProvider;
  private Provider<LinearLayoutManager> getLinearLayoutManagerProvider;
  private Provider<LocationHelper> getLocationUtilsProvider;

  private DaggerCommunitySearchComponent(CommunitySearchModule communitySearchModuleParam,
      UtilsModule utilsModuleParam) {
    this.communitySearchModule = communitySearchModuleParam;
    initialize(communitySearchModuleParam, utilsModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommunitySearchModule communitySearchModuleParam,
      final UtilsModule utilsModuleParam) {
    // DoubleCheck keeps the first instance, so each of these is one per component.
    this.getAppUtilsProvider = DoubleCheck.provider(UtilsModule_GetAppUtilsFactory.create(utilsModuleParam));
    this.getProgressBarProvider = DoubleCheck.provider(UtilsModule_GetProgressBarFactory.create(utilsModuleParam));
    this.getAutoSearchAdapterProvider = DoubleCheck.provider(CommunitySearchModule_GetAutoSearchAdapterFactory.create(communitySearchModuleParam));
    this.getLinearLayoutManagerProvider = DoubleCheck.provider(CommunitySearchModule_GetLinearLayoutManagerFactory.create(communitySearchModuleParam));
    this.getLocationUtilsProvider = DoubleCheck.provider(UtilsModule_GetLocationUtilsFactory.create(utilsModuleParam));
  }

  @Override
  public void inject(CommunitySearchActivity communitySearchActivity) {
    injectCommunitySearchActivity(communitySearchActivity);
  }

  private CommunitySearchActivity injectCommunitySearchActivity(CommunitySearchActivity instance) {
    // Base activity fields are injected first, then this screen's own.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, getAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, getProgressBarProvider.get());
    // Not cached: each inject call gets a new presenter and a new adapter from the module.
    CommunitySearchActivity_MembersInjector.injectCommunitySearchPresenter(instance, CommunitySearchModule_GetPresenterFactory.getPresenter(communitySearchModule));
    CommunitySearchActivity_MembersInjector.injectCommunitiesAdapter(instance, CommunitySearchModule_GetAdapterFactory.getAdapter(communitySearchModule));
    CommunitySearchActivity_MembersInjector.injectLocationsAdapter(instance, getAutoSearchAdapterProvider.get());
    CommunitySearchActivity_MembersInjector.injectMLinearLayoutManager(instance, getLinearLayoutManagerProvider.get());
    CommunitySearchActivity_MembersInjector.injectLocationHelper(instance, getLocationUtilsProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommunitySearchModule communitySearchModule;
    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder communitySearchModule(CommunitySearchModule communitySearchModule) {
      // Null modules are rejected when set.
      this.communitySearchModule = Preconditions.checkNotNull(communitySearchModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public CommunitySearchComponent build() {
      // build throws if either module was never set; neither has a default.
      Preconditions.checkBuilderRequirement(communitySearchModule, CommunitySearchModule.class);
      Preconditions.checkBuilderRequirement(utilsModule, UtilsModule.class);
      return new DaggerCommunitySearchComponent(communitySearchModule, utilsModule);
    }
  }
}
