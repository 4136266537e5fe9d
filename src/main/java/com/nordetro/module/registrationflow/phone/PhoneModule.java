/*
 * Provides PhonePresenter, building a new one from BaseApplication's instance on each call.
 */
package com.nordetro.module.registrationflow.phone;

import com.nordetro.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

@Module
class PhoneModule {

  @Provides
  PhonePresenter getPresenter(){
    return new PhonePresenter(BaseApplication.getInstance());
  }
}
