/*
 * Dagger singleton component that injects VideoCameraPresenter with bindings supplied only by
 * UtilsModule.
 */
package com.nordetro.module.home.post.videocapture

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [UtilsModule::class])
@Singleton
interface VideoCameraPresenterComponent {

    fun inject(videoCameraPresenter: VideoCameraPresenter)
}
