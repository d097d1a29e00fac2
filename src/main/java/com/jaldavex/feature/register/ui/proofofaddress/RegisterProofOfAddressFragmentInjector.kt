/*
 * Static setters that a dependency injector calls to fill the fragment's two factory fields, which
 * must happen before either lazy view model is first read.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import com.jaldavex.feature.register.ui.RegisterViewModel

// Assigns the injected factories to the fragment.
abstract class RegisterProofOfAddressFragmentInjector {

    companion object {

        /**
         * Each setter overwrites any earlier value without checks.
         */
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfAddressFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfAddressFragment,
            viewModelFactory: ProofOfAddressViewModel.Host
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
