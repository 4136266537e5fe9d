/*
 * Dagger module that supplies an EmailPresenter built from the activity given when the module is
 * created.
 */
package com.nordetro.module.registrationflow.email;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class EmailModule {

  private final Activity activity;

  public EmailModule(Activity activity) {
    this.activity = activity;
  }

  @Provides
  EmailPresenter getPresenter() {
    return new EmailPresenter(activity);
  }
}
