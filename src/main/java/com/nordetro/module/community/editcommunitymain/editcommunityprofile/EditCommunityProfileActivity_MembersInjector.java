package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.module.community.communityprofile.LeaderAdapter;
import com.nordetro.module.community.communityprofile.ServiceAdapter;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.photos.PhotoActivityHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the edit-community activity's injected fields. The base-class fields are set first, then
 * the screen's own.
 */
public final class EditCommunityProfileActivity_MembersInjector implements MembersInjector<EditCommunityProfileActivity> {
  private final Provider<AppUtils> mAppUtilsProvider;
  private final Provider<ProgressBarHandler> mProgressHandlerProvider;
  private final Provider<EditCommunityProfilePresenter> presenterProvider;
  /**
   * A second AppUtils provider, separate from the one for the base class's mAppUtils. Whether both
   * give the same instance depends on their scope.
   */
  private final Provider<AppUtils> appUtilsProvider;
  private final Provider<PhotoActivityHandler> photoActivityHandlerProvider;
  private final Provider<LeaderAdapter> leaderAdapterProvider;
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;
  private final Provider<ServiceAdapter> serviceAdapterProvider;

  public EditCommunityProfileActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<EditCommunityProfilePresenter> presenterProvider, Provider<AppUtils> appUtilsProvider,
      Provider<PhotoActivityHandler> photoActivityHandlerProvider,
      Provider<LeaderAdapter> leaderAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ServiceAdapter> serviceAdapterProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.presenterProvider = presenterProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.photoActivityHandlerProvider = photoActivityHandlerProvider;
    this.leaderAdapterProvider = leaderAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.serviceAdapterProvider = serviceAdapterProvider;
  }

  public static MembersInjector<EditCommunityProfileActivity> create(
      Provider<AppUtils> mAppUtilsProvider, Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<EditCommunityProfilePresenter> presenterProvider, Provider<AppUtils> appUtilsProvider,
      Provider<PhotoActivityHandler> photoActivityHandlerProvider,
      Provider<LeaderAdapter> leaderAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<ServiceAdapter> serviceAdapterProvider) {
    return new EditCommunityProfileActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, presenterProvider, appUtilsProvider, photoActivityHandlerProvider, leaderAdapterProvider, linearLayoutManagerProvider, serviceAdapterProvider);
  }

  /**
   * Each provider's get() is called once per injection, in the order below.
   */
  @Override
  public void injectMembers(EditCommunityProfileActivity instance) {
    // The base-class fields go in first, through the base injector's static setters.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectPhotoActivityHandler(instance, photoActivityHandlerProvider.get());
    injectLeaderAdapter(instance, leaderAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectServiceAdapter(instance, serviceAdapterProvider.get());
  }

  /**
   * These static setters write the activity's fields directly, so those fields must not be
   * private.
   */
  public static void injectPresenter(EditCommunityProfileActivity instance,
      EditCommunityProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppUtils(EditCommunityProfileActivity instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectPhotoActivityHandler(EditCommunityProfileActivity instance,
      PhotoActivityHandler photoActivityHandler) {
    instance.photoActivityHandler = photoActivityHandler;
  }

  public static void injectLeaderAdapter(EditCommunityProfileActivity instance,
      LeaderAdapter leaderAdapter) {
    instance.leaderAdapter = leaderAdapter;
  }

  public static void injectLinearLayoutManager(EditCommunityProfileActivity instance,
      LinearLayoutManager linearLayoutManager) {
    // A LinearLayoutManager can be attached to only one RecyclerView at a time.
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectServiceAdapter(EditCommunityProfileActivity instance,
      ServiceAdapter serviceAdapter) {
    instance.serviceAdapter = serviceAdapter;
  }
}
