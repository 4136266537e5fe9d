/*
 * Fills the dependency fields of CommunityProfileActivity from ten providers. The constructor and
 * the static create factory only store the providers, and no value is fetched until injectMembers
 * runs. injectMembers first passes two values to BaseMvpActivity_MembersInjector, then sets the
 * activity's own eight fields through the static inject methods. Each injectMembers call asks
 * every provider once, so whether repeated injections share instances depends on how each provider
 * is scoped.
 */
package com.nordetro.module.community.communityprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.PreferenceManager;
import com.nordetro.utils.ProgressBarHandler;
import com.nordetro.utils.photos.PhotoActivityHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityProfileActivity_MembersInjector implements MembersInjector<CommunityProfileActivity> {
  /**
   * Feeds the value passed to BaseMvpActivity_MembersInjector.injectMAppUtils, while
   * appUtilsProvider below feeds the activity's own appUtils field, so the two are fetched
   * separately.
   */
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<PreferenceManager> prefProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<CommunityProfilePresenter> presenterProvider;

  private final Provider<LeaderAdapter> adapterProvider;

  private final Provider<ServiceAdapter> serviceAdapterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<PhotoActivityHandler> photoActivityHandlerProvider;

  private final Provider<DialogsUtil> dialogUtilsProvider;

  /**
   * Argument order must match create and the field assignments. Two parameters share the type
   * Provider<AppUtils>, so swapping them would still compile.
   */
  public CommunityProfileActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PreferenceManager> prefProvider, Provider<AppUtils> appUtilsProvider,
      Provider<CommunityProfilePresenter> presenterProvider,
      Provider<LeaderAdapter> adapterProvider, Provider<ServiceAdapter> serviceAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PhotoActivityHandler> photoActivityHandlerProvider,
      Provider<DialogsUtil> dialogUtilsProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.prefProvider = prefProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.serviceAdapterProvider = serviceAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.photoActivityHandlerProvider = photoActivityHandlerProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returning the injector typed as
   * MembersInjector<CommunityProfileActivity>.
   */
  public static MembersInjector<CommunityProfileActivity> create(
      Provider<AppUtils> mAppUtilsProvider, Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PreferenceManager> prefProvider, Provider<AppUtils> appUtilsProvider,
      Provider<CommunityProfilePresenter> presenterProvider,
      Provider<LeaderAdapter> adapterProvider, Provider<ServiceAdapter> serviceAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<PhotoActivityHandler> photoActivityHandlerProvider,
      Provider<DialogsUtil> dialogUtilsProvider) {
    return new CommunityProfileActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, prefProvider, appUtilsProvider, presenterProvider, adapterProvider, serviceAdapterProvider, linearLayoutManagerProvider, photoActivityHandlerProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(CommunityProfileActivity instance) {
    // Base-class values are set before the subclass fields. Each line calls get() exactly once, so
    // a provider that builds new objects yields a fresh one per injection.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectServiceAdapter(instance, serviceAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectPhotoActivityHandler(instance, photoActivityHandlerProvider.get());
    // dialogUtils is the last field set, so code that relies on injected fields should run only
    // after injectMembers returns, when all ten assignments have been made.
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * These static setters write the activity's fields directly from another class, so those fields
   * must not be private.
   */
  public static void injectPref(CommunityProfileActivity instance, PreferenceManager pref) {
    instance.pref = pref;
  }

  /**
   * Each static inject method sets a single field, so a caller can assign one dependency without
   * building the whole injector.
   */
  public static void injectAppUtils(CommunityProfileActivity instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectPresenter(CommunityProfileActivity instance,
      CommunityProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CommunityProfileActivity instance, LeaderAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectServiceAdapter(CommunityProfileActivity instance,
      ServiceAdapter serviceAdapter) {
    instance.serviceAdapter = serviceAdapter;
  }

  public static void injectLinearLayoutManager(CommunityProfileActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectPhotoActivityHandler(CommunityProfileActivity instance,
      PhotoActivityHandler photoActivityHandler) {
    instance.photoActivityHandler = photoActivityHandler;
  }

  public static void injectDialogUtils(CommunityProfileActivity instance, DialogsUtil dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
