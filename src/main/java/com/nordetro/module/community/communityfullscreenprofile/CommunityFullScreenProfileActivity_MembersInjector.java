/*
 * Fills the injectable fields of a CommunityFullScreenProfileActivity from eight providers passed
 * in at construction. injectMembers asks each provider for one value and writes it into the
 * activity. It sets the two fields owned by the base activity first, through
 * BaseMvpActivity_MembersInjector, and then the six fields the activity declares itself, through
 * the static setters below. Every get() call happens on every injection, so whether the activity
 * gets a shared or a fresh object depends only on how each provider was built.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.PreferenceManager;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityFullScreenProfileActivity_MembersInjector
    implements MembersInjector<CommunityFullScreenProfileActivity> {
  /**
   * Feeds the base class field mAppUtils, while appUtilsProvider feeds the activity's own appUtils
   * field, so the two fields can hold different AppUtils objects if the providers differ.
   */
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<PreferenceManager> prefProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<CommunityFullScreenProfilePresenter> presenterProvider;

  private final Provider<LeaderAdapter> adapterProvider;

  private final Provider<ServiceAdapter> serviceAdapterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  /**
   * Providers are only stored here; nothing is requested from them until injectMembers runs, so
   * building the injector creates no dependencies.
   */
  public CommunityFullScreenProfileActivity_MembersInjector(
      Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PreferenceManager> prefProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<CommunityFullScreenProfilePresenter> presenterProvider,
      Provider<LeaderAdapter> adapterProvider,
      Provider<ServiceAdapter> serviceAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.prefProvider = prefProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.serviceAdapterProvider = serviceAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  /**
   * Static factory taking the same eight providers in the same order as the constructor; swapping
   * two providers of the same type, such as the two AppUtils ones, would compile but fill the
   * wrong field.
   */
  public static MembersInjector<CommunityFullScreenProfileActivity> create(
      Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<PreferenceManager> prefProvider,
      Provider<AppUtils> appUtilsProvider,
      Provider<CommunityFullScreenProfilePresenter> presenterProvider,
      Provider<LeaderAdapter> adapterProvider,
      Provider<ServiceAdapter> serviceAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new CommunityFullScreenProfileActivity_MembersInjector(mAppUtilsProvider,
        mProgressHandlerProvider, prefProvider, appUtilsProvider, presenterProvider,
        adapterProvider, serviceAdapterProvider, linearLayoutManagerProvider);
  }

  /**
   * Base class fields are assigned before subclass fields, matching the order in which the
   * providers were passed to the constructor.
   */
  @Override
  public void injectMembers(CommunityFullScreenProfileActivity instance) {
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectPref(instance, prefProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectServiceAdapter(instance, serviceAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible to this package; the value
   * is stored as given, with no null check here.
   */
  public static void injectPref(CommunityFullScreenProfileActivity instance, PreferenceManager pref) {
    instance.pref = pref;
  }

  public static void injectAppUtils(CommunityFullScreenProfileActivity instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectPresenter(CommunityFullScreenProfileActivity instance,
      CommunityFullScreenProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CommunityFullScreenProfileActivity instance,
      LeaderAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectServiceAdapter(CommunityFullScreenProfileActivity instance,
      ServiceAdapter serviceAdapter) {
    instance.serviceAdapter = serviceAdapter;
  }

  public static void injectLinearLayoutManager(CommunityFullScreenProfileActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
