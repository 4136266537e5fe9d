/*
 * Dagger members injector for CommentsAdapter: it keeps a Provider of AppUtils and, on
 * injectMembers, takes an instance from it and writes it into the adapter's package-visible
 * mAppUtils field.
 */
package com.nordetro.module.comments;

import com.nordetro.utils.AppUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsAdapter_MembersInjector implements MembersInjector<CommentsAdapter> {
  private final Provider<AppUtils> mAppUtilsProvider;

  public CommentsAdapter_MembersInjector(Provider<AppUtils> mAppUtilsProvider) {
    this.mAppUtilsProvider = mAppUtilsProvider;
  }

  public static MembersInjector<CommentsAdapter> create(Provider<AppUtils> mAppUtilsProvider) {
    return new CommentsAdapter_MembersInjector(mAppUtilsProvider);
  }

  @Override
  public void injectMembers(CommentsAdapter instance) {
    // Each injection calls get again, so whether adapters share one instance depends on the
    // provider's binding scope.
    injectMAppUtils(instance, mAppUtilsProvider.get());
  }

  public static void injectMAppUtils(CommentsAdapter instance, AppUtils mAppUtils) {
    instance.mAppUtils = mAppUtils;
  }
}
