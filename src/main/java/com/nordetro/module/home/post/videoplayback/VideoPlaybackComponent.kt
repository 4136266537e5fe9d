/*
 * Dagger singleton component that injects VideoPlaybackWithPostActivity using bindings from
 * VideoPlaybackModule and UtilsModule.
 */
package com.nordetro.module.home.post.videoplayback

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [VideoPlaybackModule::class, UtilsModule::class])
@Singleton
interface VideoPlaybackComponent {

    fun inject(videoPlaybackWithPostActivity: VideoPlaybackWithPostActivity)
}
