package com.nordetro.module.home.settingsmenu.notifications;

import com.nordetro.utils.UtilsModule;

import dagger.internal.Preconditions;

/**
 * No module instance is used, so injecting a presenter through this component sets nothing.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class DaggerNotificationsPresenterComponent implements NotificationsPresenterComponent {
  private DaggerNotificationsPresenterComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static NotificationsPresenterComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(NotificationsPresenter presenter) {
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public NotificationsPresenterComponent build() {
      return new DaggerNotificationsPresenterComponent();
    }
  }
}
