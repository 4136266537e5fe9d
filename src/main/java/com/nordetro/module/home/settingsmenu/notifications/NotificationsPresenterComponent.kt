package com.nordetro.module.home.settingsmenu.notifications

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component for [NotificationsPresenter].
 */
@Singleton
@Component(modules = [UtilsModule::class])
interface NotificationsPresenterComponent {
    /**
     * Injects NotificationsPresenter from UtilsModule alone; NotificationsModule's bindings aren't
     * available here.
     */
    fun inject(notificationsPresenter: NotificationsPresenter)
}
