/*
 * Adapts TelmeVelViewModelProvider to the TelmeVelHost interface, so a host that asks for its view
 * gets a newly built TelmeVelViewModel.
 */
package com.jaldavex.feature.telmevel.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class TelmeVelHostProvider(
    delegateFactory: TelmeVelViewModelProvider
) : TelmeVelViewModel.TelmeVelHost {
    private val delegateFactoryProvider: TelmeVelViewModelProvider = delegateFactory

    /**
     * Each call builds a new TelmeVelViewModel through the shared delegate.
     */
    override fun getView(): TelmeVelViewModel {
        return delegateFactoryProvider.newTelmeVelViewModel()
    }

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: TelmeVelViewModelProvider
        ): Provider<TelmeVelViewModel.TelmeVelHost> {
            // InstanceFactory returns this one adapter on every get(), while each getView on it
            // still builds a new view model.
            return InstanceFactory.create(TelmeVelHostProvider(delegateFactory))
        }
    }
}
