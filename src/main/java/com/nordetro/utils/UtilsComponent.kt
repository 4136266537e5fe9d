/*
 * Dagger singleton component, built from UtilsModule, that injects dependencies into PolicyUtil
 * and PhotoActivityHandlerImpl instances.
 */
package com.nordetro.utils

import com.nordetro.utils.photos.PhotoActivityHandlerImpl
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [UtilsModule::class])
interface UtilsComponent {

    fun inject(policyUtil: PolicyUtil)

    fun inject(photoResultValidator: PhotoActivityHandlerImpl)

}
