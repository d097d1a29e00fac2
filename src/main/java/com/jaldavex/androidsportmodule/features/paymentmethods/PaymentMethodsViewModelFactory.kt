/*
 * Adapts PaymentMethodsFactory to the view model's Factory interface. create wraps one new adapter
 * in Dagger's InstanceFactory, so the returned Provider hands back that same adapter on every get.
 * Each createViewModel call delegates to buildPaymentMethods.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods

import app.paymentmethods.internal.PaymentMethodsFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class PaymentMethodsViewModelFactory(
    private val delegateFactory: PaymentMethodsFactory,
) : PaymentMethodsViewModel.Factory {

    override fun createViewModel(): PaymentMethodsViewModel {
        return delegateFactory.buildPaymentMethods()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: PaymentMethodsFactory): Provider<PaymentMethodsViewModel.Factory> {
            return InstanceFactory.create(PaymentMethodsViewModelFactory(delegateFactory))
        }
    }
}
