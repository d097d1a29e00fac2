/*
 * Adapts CashoutViewModelFactory to the CashoutViewModel.CashoutViewContract interface, so that
 * get() builds a new view model through the factory each time.
 */
package com.jaldavex.feature.cashout.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class CashoutViewModelProvider(
    private val delegateFactory: CashoutViewModelFactory
) : CashoutViewModel.CashoutViewContract {
    override fun get(): CashoutViewModel {
        return delegateFactory.createInstance()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: CashoutViewModelFactory
        ): Provider<CashoutViewModel.CashoutViewContract> {
            // InstanceFactory hands back this one adapter on every get(). Fresh view models come
            // only from the adapter's own get().
            return InstanceFactory.create(CashoutViewModelProvider(
                delegateFactory = delegateFactory,
            ))
        }
    }
}
