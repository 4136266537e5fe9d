package com.nordetro.services;

import com.nordetro.repository.FeedDao;
import com.nordetro.repository.FeedDaoModule;
import com.nordetro.repository.FeedDaoModule_GetFeedDaoFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the upload services (written in the form dagger-compiler gives the other
 * components): one feed cache per component.
 */
public final class DaggerUploadServiceComponent implements UploadServiceComponent {
  private Provider<FeedDao> getFeedDaoProvider;

  private DaggerUploadServiceComponent(FeedDaoModule feedDaoModuleParam) {
    // DoubleCheck builds the FeedDao once and reuses it for this component. Each service's
    // onCreate builds a new component, so each service instance has its own.
    this.getFeedDaoProvider = DoubleCheck.provider(FeedDaoModule_GetFeedDaoFactory.create(feedDaoModuleParam));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UploadService uploadService) {
    uploadService.feedDao = getFeedDaoProvider.get();
  }

  public static final class Builder {
    private FeedDaoModule feedDaoModule;

    private Builder() {
    }

    public Builder feedDaoModule(FeedDaoModule feedDaoModule) {
      // A null module is rejected at once.
      this.feedDaoModule = Preconditions.checkNotNull(feedDaoModule);
      return this;
    }

    public UploadServiceComponent build() {
      // Throws when feedDaoModule was never set.
      Preconditions.checkBuilderRequirement(feedDaoModule, FeedDaoModule.class);
      return new DaggerUploadServiceComponent(feedDaoModule);
    }
  }
}
