package com.nordetro.module.community.communityautocompletegoogleplaces;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.LocationHelper;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityAutocompleteGooglePlaceActivity_MembersInjector implements MembersInjector<CommunityAutocompleteGooglePlaceActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;
  private final Provider<ProgressBarHandler> mProgressHandlerProvider;
  private final Provider<CommunityAutocompleteGooglePlacePresenter> mPresenterProvider;
  private final Provider<CommunityAutocompleteGooglePlaceAdapter> mAdapterProvider;
  private final Provider<LinearLayoutManager> mLinearLayoutManagerProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Providers are kept and only queried when injectMembers runs.
   */
  public CommunityAutocompleteGooglePlaceActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<CommunityAutocompleteGooglePlacePresenter> mPresenterProvider,
      Provider<CommunityAutocompleteGooglePlaceAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mLinearLayoutManagerProvider = mLinearLayoutManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<CommunityAutocompleteGooglePlaceActivity> create(
      Provider<AppUtils> mAppUtilsProvider, Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<CommunityAutocompleteGooglePlacePresenter> mPresenterProvider,
      Provider<CommunityAutocompleteGooglePlaceAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> mLinearLayoutManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new CommunityAutocompleteGooglePlaceActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, mPresenterProvider, mAdapterProvider, mLinearLayoutManagerProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(CommunityAutocompleteGooglePlaceActivity instance) {
    // Base-class fields are set before the activity's own, and every provider is queried again on
    // each injectMembers call.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMLinearLayoutManager(instance, mLinearLayoutManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  /**
   * These static setters write the fields directly, so the injected fields in the activity must
   * stay non-private.
   */
  public static void injectMPresenter(CommunityAutocompleteGooglePlaceActivity instance,
      CommunityAutocompleteGooglePlacePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMAdapter(CommunityAutocompleteGooglePlaceActivity instance,
      CommunityAutocompleteGooglePlaceAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMLinearLayoutManager(CommunityAutocompleteGooglePlaceActivity instance,
      LinearLayoutManager mLinearLayoutManager) {
    instance.mLinearLayoutManager = mLinearLayoutManager;
  }

  public static void injectLocationHelper(CommunityAutocompleteGooglePlaceActivity instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
