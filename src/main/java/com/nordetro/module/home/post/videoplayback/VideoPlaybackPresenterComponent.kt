/*
 * Dagger singleton component that injects VideoPlaybackPresenter with bindings supplied only by
 * UtilsModule.
 */
package com.nordetro.module.home.post.videoplayback

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [UtilsModule::class])
@Singleton
interface VideoPlaybackPresenterComponent {

    fun inject(videoPlaybackPresenter: VideoPlaybackPresenter)
}
