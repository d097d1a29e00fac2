/*
 * Static setters that store the two factories a RegisterGodfatherFragment needs in its fields.
 * They only assign the given objects, so the fragment has to receive both before it reads
 * viewModelFactory or activityViewModelFactory.
 */
package com.jaldavex.feature.register.ui.godfather

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterGodfatherInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterGodfatherFragment,
            viewModelFactory: RegisterGodfatherViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityFactory(
            instance: RegisterGodfatherFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
