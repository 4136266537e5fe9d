/*
 * Dagger factory that asks the wrapped FeedDaoModule for its FeedDao each time get() is called;
 * scoping is left to the component.
 */
package com.nordetro.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedDaoModule_GetFeedDaoFactory implements Factory<FeedDao> {
  private final FeedDaoModule module;

  public FeedDaoModule_GetFeedDaoFactory(FeedDaoModule module) {
    this.module = module;
  }

  @Override
  public FeedDao get() {
    return getFeedDao(module);
  }

  public static FeedDaoModule_GetFeedDaoFactory create(FeedDaoModule module) {
    return new FeedDaoModule_GetFeedDaoFactory(module);
  }

  public static FeedDao getFeedDao(FeedDaoModule instance) {
    // Throws NullPointerException with this message if the module's provider returns null.
    return Preconditions.checkNotNull(instance.getFeedDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
