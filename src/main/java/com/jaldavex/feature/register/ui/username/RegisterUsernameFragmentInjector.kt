/*
 * Assigns the fragment's two factory fields from outside, one for the activity-wide
 * RegisterViewModel and one for the username view model.
 */
package com.jaldavex.feature.register.ui.username

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterUsernameFragmentInjector {
    companion object {
        /**
         * JvmStatic lets Java callers invoke these without going through Companion.
         */
        @JvmStatic
        fun injectActivityViewModelFactory(instance: RegisterUsernameFragment, activityViewModelFactory: RegisterViewModel.ViewModelFactory) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RegisterUsernameFragment, viewModelFactory: RegisterUsernameViewModel.RegisterUsernameProvider) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
