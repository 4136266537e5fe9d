/*
 * Dagger singleton component that fills HomeFragment's injected fields from HomeModule and
 * UtilsModule bindings.
 */
package com.nordetro.module.home.homefragment

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [HomeModule::class, UtilsModule::class])
@Singleton
interface HomeComponent {
    fun inject(homeFragment: HomeFragment)
}
