/*
 * Dagger singleton component that injects UploadService with bindings from FeedDaoModule.
 */
package com.nordetro.services

import com.nordetro.repository.FeedDaoModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [FeedDaoModule::class])
interface UploadServiceComponent {
    fun inject(uploadService: UploadService)
}
