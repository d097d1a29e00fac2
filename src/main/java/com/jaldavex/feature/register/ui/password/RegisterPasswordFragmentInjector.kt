/*
 * Gives RegisterPasswordFragment its two factories through @JvmStatic companion functions, so Java
 * callers reach them as static methods; the fragment's two properties must be writable from here.
 */
package com.jaldavex.feature.register.ui.password

import com.jaldavex.feature.register.ui.RegisterViewModel

/**
 * Setter-style injection: each method only assigns one factory property on the given fragment
 * instance.
 */
public abstract class RegisterPasswordFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectActivityViewModelFactory(
            instance: RegisterPasswordFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            // A later call replaces the factory assigned before; nothing here checks for an
            // earlier value.
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        public fun injectViewModelFactory(
            instance: RegisterPasswordFragment,
            viewModelFactory: RegisterPasswordPresenter.Coordinator
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
