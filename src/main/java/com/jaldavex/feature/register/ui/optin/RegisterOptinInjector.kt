/*
 * Static helpers that each assign one lateinit field of a RegisterOptinFragment from a supplied
 * dependency. All three must run before the fragment reads those fields, which happens when its
 * view models are first built.
 */
package com.jaldavex.feature.register.ui.optin

import com.jaldavex.feature.register.ui.RegisterViewModel
import app.lifecycle.AppLifecycleCallbacks

// Assigns the injected dependencies of a RegisterOptinFragment.
abstract class RegisterOptinInjector {

    companion object {

        /**
         * JvmStatic lets Java callers reach this as a static method without going through
         * Companion.
         */
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterOptinFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: RegisterOptinFragment, navigator: AppLifecycleCallbacks) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterOptinFragment,
            viewModelFactory: OptinViewModel.OptinViewModelProvider
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
