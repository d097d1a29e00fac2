package com.jaldavex.feature.register.ui.proofofaddress

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider
import galsavex.ui.banner.Provider
import register.BankAccountScreen

class ProofOfAddressViewModelProvider(
    private val delegateFactory: BankAccountScreen,
) : ProofOfAddressViewModel.Host {
    /**
     * Each call delegates creation to delegateFactory, so this provider holds no view model
     * itself.
     */
    override fun createViewModel(): ProofOfAddressViewModel = delegateFactory.get()

    companion object {
        @JvmStatic
        fun create(delegateFactory: BankAccountScreen): Provider<ProofOfAddressViewModel.Host> {
            // The provider is wrapped through Factories.create and returned as a Provider of Host.
            val factory: FactoryProvider<ProofOfAddressViewModel.Host> =
                Factories.create(ProofOfAddressViewModelProvider(delegateFactory))
            return factory
        }
    }
}
