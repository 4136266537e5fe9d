package com.nordetro.module.home.prayerdetail

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * A new instance per presenter, so this Singleton scope ends with that presenter.
 */
@Component(modules = [UtilsModule::class])
@Singleton
interface PrayerDetailPresenterComponent {
    fun inject(prayerDetailPresenter: PrayerDetailPresenter)
}
