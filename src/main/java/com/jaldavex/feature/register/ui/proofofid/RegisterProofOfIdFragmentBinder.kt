/*
 * Provides static setters that write two view-model factories into a RegisterProofOfIdFragment,
 * one for its own proof-of-ID view model and one for the shared register view model.
 */
package com.jaldavex.feature.register.ui.proofofid

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterProofOfIdFragmentBinder {

    companion object {
        /**
         * JvmStatic exposes these as true static methods, so Java callers can invoke them on the
         * class without the companion.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfIdFragment,
            viewModelFactory: ProofOfIdViewModel.ProofOfIdViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfIdFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
