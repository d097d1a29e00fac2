/*
 * Stores the two factories a RegisterGenderFragment needs by writing them straight into its
 * fields. Nothing is kept between calls, and each setter only overwrites one field on the instance
 * it is given.
 */
package com.jaldavex.feature.register.ui.gender

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterGenderFragmentInjector {

    // Static setters used to inject the factories into RegisterGenderFragment.
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: com.jaldavex.feature.register.ui.gender.RegisterGenderFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory,
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: com.jaldavex.feature.register.ui.gender.RegisterGenderFragment,
            viewModelFactory: RegisterGenderViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
