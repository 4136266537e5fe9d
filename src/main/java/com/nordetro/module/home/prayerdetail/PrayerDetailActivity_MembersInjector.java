/*
 * Fills the injectable fields of a PrayerDetailActivity from eight providers supplied at
 * construction. injectMembers reads each provider once and writes the two fields declared in the
 * base activity before the six declared in PrayerDetailActivity itself. The static inject methods
 * are plain field assignments. They are shared between injectMembers and
 * DaggerPrayerDetailComponent, which calls them directly with its own cached instances instead of
 * building this class.
 */
package com.nordetro.module.home.prayerdetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordetro.base.BaseMvpActivity_MembersInjector;
import com.nordetro.module.comments.CommentsAdapter;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.PolicyUtil;
import com.nordetro.utils.ProgressBarHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrayerDetailActivity_MembersInjector implements MembersInjector<PrayerDetailActivity> {
  /**
   * mAppUtilsProvider feeds the base-class field and appUtilsProvider feeds the activity's own
   * field; they are separate providers, so both fields share one object only if the caller passes
   * providers that return the same instance.
   */
  private final Provider<AppUtils> mAppUtilsProvider;

  private final Provider<ProgressBarHandler> mProgressHandlerProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<CommentsAdapter> commentsAdapterProvider;

  private final Provider<PrayerDetailPresenter> presenterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<DialogsUtil> dialogsUtilProvider;

  private final Provider<PolicyUtil> policyUtilProvider;

  public PrayerDetailActivity_MembersInjector(Provider<AppUtils> mAppUtilsProvider,
      Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<AppUtils> appUtilsProvider, Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<PrayerDetailPresenter> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<DialogsUtil> dialogsUtilProvider, Provider<PolicyUtil> policyUtilProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
    this.mProgressHandlerProvider = mProgressHandlerProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.commentsAdapterProvider = commentsAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.dialogsUtilProvider = dialogsUtilProvider;
    this.policyUtilProvider = policyUtilProvider;
  }

  /**
   * Same as calling the constructor; arguments must follow the constructor's order, and since two
   * parameters share the type AppUtils the compiler cannot catch a swap between them.
   */
  public static MembersInjector<PrayerDetailActivity> create(
      Provider<AppUtils> mAppUtilsProvider, Provider<ProgressBarHandler> mProgressHandlerProvider,
      Provider<AppUtils> appUtilsProvider, Provider<CommentsAdapter> commentsAdapterProvider,
      Provider<PrayerDetailPresenter> presenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<DialogsUtil> dialogsUtilProvider, Provider<PolicyUtil> policyUtilProvider) {
    return new PrayerDetailActivity_MembersInjector(mAppUtilsProvider, mProgressHandlerProvider, appUtilsProvider, commentsAdapterProvider, presenterProvider, linearLayoutManagerProvider, dialogsUtilProvider, policyUtilProvider);
  }

  @Override
  public void injectMembers(PrayerDetailActivity instance) {
    // Every get() runs here, so unscoped providers create fresh objects on each injectMembers
    // call.
    BaseMvpActivity_MembersInjector.injectMAppUtils(instance, mAppUtilsProvider.get());
    BaseMvpActivity_MembersInjector.injectMProgressHandler(instance, mProgressHandlerProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectCommentsAdapter(instance, commentsAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
    injectDialogsUtil(instance, dialogsUtilProvider.get());
    injectPolicyUtil(instance, policyUtilProvider.get());
  }

  /**
   * Writes the field directly, which requires PrayerDetailActivity to declare these fields with at
   * least package access; making one private breaks this class.
   */
  public static void injectAppUtils(PrayerDetailActivity instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectCommentsAdapter(PrayerDetailActivity instance,
      CommentsAdapter commentsAdapter) {
    instance.commentsAdapter = commentsAdapter;
  }

  public static void injectPresenter(PrayerDetailActivity instance,
      PrayerDetailPresenter presenter) {
    // Simply replaces any presenter the activity already holds.
    instance.presenter = presenter;
  }

  public static void injectLinearLayoutManager(PrayerDetailActivity instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectDialogsUtil(PrayerDetailActivity instance, DialogsUtil dialogsUtil) {
    instance.dialogsUtil = dialogsUtil;
  }

  public static void injectPolicyUtil(PrayerDetailActivity instance, PolicyUtil policyUtil) {
    instance.policyUtil = policyUtil;
  }
}
