/*
 * Dagger singleton component that injects VideoCameraActivity using bindings from
 * VideoCameraModule and UtilsModule.
 */
package com.nordetro.module.home.post.videocapture

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [VideoCameraModule::class, UtilsModule::class])
@Singleton
interface VideoCameraComponent {

    fun inject(videoCameraActivity: VideoCameraActivity)
}
