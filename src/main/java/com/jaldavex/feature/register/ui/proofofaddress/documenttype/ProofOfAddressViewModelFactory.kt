/*
 * Adapts the generated RegisterProofOfAddressDocumentTypeViewModelFactory to
 * ProofOfAddressViewModel.Factory by forwarding each createViewModel call unchanged.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import navigation.RegisterProofOfAddressDocumentTypeViewModelFactory

class ProofOfAddressViewModelFactory(
    private val delegateFactory: RegisterProofOfAddressDocumentTypeViewModelFactory,
) : ProofOfAddressViewModel.Factory {

    override fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): ProofOfAddressViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RegisterProofOfAddressDocumentTypeViewModelFactory,
        ): Provider<ProofOfAddressViewModel.Factory> {
            // Wraps one adapter instance in a Dagger InstanceFactory, so the returned Provider
            // returns that same instance on every get.
            return InstanceFactory.create(ProofOfAddressViewModelFactory(delegateFactory))
        }
    }
}
