package com.nordetro.module.home.prayerdetail

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton scope lasts only as long as the component instance built for the activity.
 */
@Component(modules = [PrayerDetailModule::class, UtilsModule::class])
@Singleton
interface PrayerDetailComponent {
    /**
     * Fills the activity's injected fields from both modules.
     */
    fun inject(prayerDetailActivity: PrayerDetailActivity)
}
