/*
 * Adapts a WebviewFactory to LimitsViewModel's factory interface: each createViewModel call
 * forwards to the delegate's build(), and create wraps one adapter in a Dagger Provider that hands
 * out that same adapter.
 */
package com.jaldavex.androidsportmodule.features.garririo.limits

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import app.provider2.WebviewFactory

class LimitsViewModelFactoryProvider(
    private val delegateFactory: WebviewFactory
) : LimitsViewModel.LimitsViewModelFactory {

    override fun createViewModel(): LimitsViewModel {
        return delegateFactory.build()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: WebviewFactory): Provider<LimitsViewModel.LimitsViewModelFactory> {
            return InstanceFactory.create(LimitsViewModelFactoryProvider(delegateFactory))
        }
    }
}
