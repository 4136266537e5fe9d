/*
 * Dagger module that supplies NamePresenter, constructed with the BaseApplication instance as its
 * context.
 */
package com.nordetro.module.registrationflow.name;

import com.nordetro.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class NameModule {

    @Provides
    NamePresenter getPresenter() {
        return new NamePresenter(BaseApplication.getInstance());
    }
}
