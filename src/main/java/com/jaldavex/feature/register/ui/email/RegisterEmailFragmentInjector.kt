/*
 * Provides static setters that place the two view model factories into a RegisterEmailFragment's
 * fields.
 */
package com.jaldavex.feature.register.ui.email

import com.jaldavex.feature.register.ui.RegisterViewModel

/**
 * Abstract, so only its companion methods are usable; each overwrites one field, so a later call
 * replaces an earlier factory.
 */
abstract class RegisterEmailFragmentInjector {
    companion object {
        @JvmStatic
        public fun injectActivityViewModelFactory(
            instance: RegisterEmailFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ): Unit {
            instance.activityViewModelFactory = activityViewModelFactory
        }
        
        @JvmStatic
        public fun injectViewModelFactory(
            instance: RegisterEmailFragment,
            viewModelFactory: RegisterEmailViewModel.Factory
        ): Unit {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
