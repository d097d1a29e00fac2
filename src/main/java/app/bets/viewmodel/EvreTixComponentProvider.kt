/*
 * Exposes an EvreTixViewModel through the Dependencies interface. create wraps a single provider
 * instance in a fixed-instance factory, but each read of viewModel asks the delegate for a new
 * view model.
 */
package app.bets.viewmodel

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class EvreTixComponentProvider(
    private val delegateFactory: EvreTixViewModelProvider
) : EvreTixViewModel.Dependencies {

    override val viewModel: EvreTixViewModel
        get() = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: EvreTixViewModelProvider): Provider<EvreTixComponentProvider> {
            return InstanceFactory.create(EvreTixComponentProvider(delegateFactory))
        }
    }
}
