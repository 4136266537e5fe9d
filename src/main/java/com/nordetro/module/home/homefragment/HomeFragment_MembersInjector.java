/*
 * Dagger member injector that fills HomeFragment's injected fields from seven providers.
 * injectMembers first sets the two fields owned by BaseMvpFragment through that class's own
 * injector, then the five fields declared on HomeFragment. It calls get() once on each provider
 * for every injection. The static inject methods let a single field be set on its own.
 */
package com.nordetro.module.home.homefragment;

import com.nordetro.base.BaseMvpFragment_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * The first two providers feed the base fragment's fields, while appUtilsProvider feeds
   * HomeFragment's own appUtils, so AppUtils is requested twice.
   */
  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<HomeAdapter> homeAdapterProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<DialogsUtil> dialogUtilsProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<CommunityListAdapter> communityListAdapterProvider;

  public HomeFragment_MembersInjector(
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<AppUtils> mAppUtilsProvider,
      Provider<HomeAdapter> homeAdapterProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DialogsUtil> dialogUtilsProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<CommunityListAdapter> communityListAdapterProvider) {
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.homeAdapterProvider = homeAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.communityListAdapterProvider = communityListAdapterProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor; the two AppUtils providers share a
   * type, so swapping them would still compile.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<AppUtils> mAppUtilsProvider,
      Provider<HomeAdapter> homeAdapterProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DialogsUtil> dialogUtilsProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<CommunityListAdapter> communityListAdapterProvider) {
    return new HomeFragment_MembersInjector(
        mProgressHandlerProvider,
        mAppUtilsProvider,
        homeAdapterProvider,
        presenterProvider,
        dialogUtilsProvider,
        appUtilsProvider,
        communityListAdapterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The base fragment's fields are set through its own injector rather than directly from here.
    BaseMvpFragment_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    BaseMvpFragment_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    injectHomeAdapter(instance, homeAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectCommunityListAdapter(instance, communityListAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so homeAdapter and the fields below must stay visible to this
   * package in HomeFragment.
   */
  public static void injectHomeAdapter(HomeFragment instance, HomeAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogUtils(HomeFragment instance, DialogsUtil dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectAppUtils(HomeFragment instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectCommunityListAdapter(HomeFragment instance,
      CommunityListAdapter communityListAdapter) {
    instance.communityListAdapter = communityListAdapter;
  }
}
