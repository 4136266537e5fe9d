/*
 * Singleton-scoped Dagger graph built from UtilsModule alone, so the presenter gets no PhoneModule
 * bindings through inject.
 */
package com.nordetro.module.registrationflow.phone

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component for [PhonePresenter].
 */
@Singleton
@Component(modules = [UtilsModule::class])
interface PhonePresenterComponent {
    fun inject(phonePresenter: PhonePresenter)
}
