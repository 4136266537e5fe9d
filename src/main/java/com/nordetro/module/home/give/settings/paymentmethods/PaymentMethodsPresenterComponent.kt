/*
 * Dagger singleton component built only from UtilsModule, whose single method injects dependencies
 * into a PaymentMethodsPresenter.
 */
package com.nordetro.module.home.give.settings.paymentmethods

import com.nordetro.utils.UtilsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(UtilsModule::class)])
interface PaymentMethodsPresenterComponent {
    fun inject(paymentMethodsPresenter: PaymentMethodsPresenter)
}
