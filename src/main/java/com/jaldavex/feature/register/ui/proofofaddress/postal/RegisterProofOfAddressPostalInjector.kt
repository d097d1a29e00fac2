/*
 * Static setters assign the two view model factories onto the postal proof-of-address fragment.
 * Each one writes its argument directly into the matching fragment property.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterProofOfAddressPostalInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfAddressPostalFragment,
            viewModelFactory: PostalProofOfAddressViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfAddressPostalFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
