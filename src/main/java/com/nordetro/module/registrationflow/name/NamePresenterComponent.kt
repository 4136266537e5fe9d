package com.nordetro.module.registrationflow.name

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component for [NamePresenter].
 */
@Singleton
@Component(modules = [UtilsModule::class])
interface NamePresenterComponent {
    /**
     * Has no NameModule, so NamePresenter gets only UtilsModule bindings.
     */
    fun inject(namePresenter: NamePresenter)
}
