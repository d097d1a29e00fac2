/*
 * Sets the two view model factories on a RegisterBirthdateFragment by plain field assignment, one
 * static method per field. Each must run before the fragment reads the matching field.
 */
package com.jaldavex.feature.register.ui.birthdate

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterBirthdateFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterBirthdateFragment,
            viewModelFactory: BirthdateViewModel.BirthdateViewModelSource,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterBirthdateFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory,
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
