package com.jaldavex.feature.telmevel.ui

import factory.Factories
import factory.FactoryProvider

class TelmeVelHostProvider(
    delegateFactory: TelmeVelViewModelProvider
) : TelmeVelViewModel.TelmeVelHost {
    private val delegateFactoryProvider: TelmeVelViewModelProvider = delegateFactory

    /**
     * Each call builds a new TelmeVelViewModel through the shared delegate.
     */
    override fun createView(): TelmeVelViewModel {
        return delegateFactoryProvider.newTelmeVelViewModel()
    }

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: TelmeVelViewModelProvider
        ): FactoryProvider<TelmeVelViewModel.TelmeVelHost> {
            // Wraps one host instance, which keeps a single delegate for all views it creates.
            return Factories.create(TelmeVelHostProvider(delegateFactory))
        }
    }
}
