/*
 * Adapts a BankAccountScreen into the Host factory: createViewModel returns whatever the
 * delegate's get() gives. create wraps one such adapter with Dagger's InstanceFactory so it can be
 * injected as a Provider of Host.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import register.BankAccountScreen

class ProofOfAddressViewModelProvider(
    private val delegateFactory: BankAccountScreen,
) : ProofOfAddressViewModel.Host {
    override fun createViewModel(): ProofOfAddressViewModel = delegateFactory.get()

    companion object {
        @JvmStatic
        fun create(delegateFactory: BankAccountScreen): Provider<ProofOfAddressViewModel.Host> {
            // The provider is wrapped through InstanceFactory.create and returned as a Provider of Host.
            val factory: dagger.internal.Provider<ProofOfAddressViewModel.Host> =
                InstanceFactory.create(ProofOfAddressViewModelProvider(delegateFactory))
            return factory
        }
    }
}
