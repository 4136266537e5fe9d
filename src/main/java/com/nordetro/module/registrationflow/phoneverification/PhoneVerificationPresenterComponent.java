/*
 * Dagger component in @Singleton scope with UtilsModule as its only module and one method that
 * injects a PhoneVerificationPresenter.
 */
package com.nordetro.module.registrationflow.phoneverification;

import com.nordetro.utils.UtilsModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = UtilsModule.class)
public interface PhoneVerificationPresenterComponent {
    void inject(PhoneVerificationPresenter presenter);
}
