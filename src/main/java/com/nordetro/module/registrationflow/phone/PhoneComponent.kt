/*
 * Singleton-scoped Dagger graph combining PhoneModule and UtilsModule; calling inject fills the
 * activity's injectable members.
 */
package com.nordetro.module.registrationflow.phone

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger components for [PhoneActivity].
 */
@Singleton
@Component(modules = [PhoneModule::class, UtilsModule::class])
interface PhoneComponent {
    fun inject(phoneActivity: PhoneActivity)
}
