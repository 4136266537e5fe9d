package com.nordetro.module.registrationflow.name

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component for [NameActivity].
 */
@Singleton
@Component(modules = [NameModule::class, UtilsModule::class])
interface NameComponent {
    fun inject(nameActivity: NameActivity)
}
