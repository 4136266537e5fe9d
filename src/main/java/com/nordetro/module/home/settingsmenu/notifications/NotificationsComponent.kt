package com.nordetro.module.home.settingsmenu.notifications

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component for [NotificationsActivity].
 */
@Singleton
@Component(modules = [NotificationsModule::class, UtilsModule::class])
interface NotificationsComponent {
    /**
     * Fills NotificationsActivity's injected fields from NotificationsModule and UtilsModule.
     */
    fun inject(notificationsActivity: NotificationsActivity)
}
