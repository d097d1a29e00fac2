/*
 * Sets the two view model factories on a RegisterProofOfAddressDocumentTypeFragment through static
 * setters. @JvmStatic exposes them as static methods to Java callers.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import com.jaldavex.feature.register.ui.RegisterViewModel

/**
 * The class is abstract and has no instance members, so only its companion setters are ever
 * called.
 */
abstract class RegisterProofOfAddressDocumentTypeFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfAddressDocumentTypeFragment,
            viewModelFactory: ProofOfAddressViewModel.Factory
        ) { instance.viewModelFactory = viewModelFactory }
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfAddressDocumentTypeFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) { instance.activityViewModelFactory = activityViewModelFactory }
    }
}
