/*
 * Dagger module that provides the feed cache as a singleton-scoped FeedDao built with the
 * RestService passed to its constructor.
 */
package com.nordetro.repository;

import com.calrirex.network.api.RestService;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module to construct accessor to local data cache.
 */
@dagger.Module
public class FeedDaoModule {

  private RestService restService;

  public FeedDaoModule(RestService restService) {
    this.restService = restService;
  }

  @Provides
  @Singleton
  FeedDao getFeedDao() {
    // getInstance reuses one static cache and replaces its RestService on every call.
    return FeedDaoLocalCacheImpl.getInstance(restService);
  }
}
