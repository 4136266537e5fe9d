/*
 * Dagger singleton component that fills HomePresenter's injected fields from UtilsModule and
 * FeedDaoModule, without HomeModule.
 */
package com.nordetro.module.home.homefragment

import com.nordetro.repository.FeedDaoModule
import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [UtilsModule::class, FeedDaoModule::class])
@Singleton
interface HomePresenterComponent {
    fun inject(homePresenter: HomePresenter)
}
