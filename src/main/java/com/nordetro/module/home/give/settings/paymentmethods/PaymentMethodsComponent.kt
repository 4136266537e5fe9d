/*
 * Dagger singleton component built from PaymentMethodsModule and UtilsModule whose single method
 * injects dependencies into a PaymentMethodsListActivity.
 */
package com.nordetro.module.home.give.settings.paymentmethods

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(PaymentMethodsModule::class), (UtilsModule::class)])
interface PaymentMethodsComponent {
    fun inject(paymentMethodsListActivity: PaymentMethodsListActivity)
}
