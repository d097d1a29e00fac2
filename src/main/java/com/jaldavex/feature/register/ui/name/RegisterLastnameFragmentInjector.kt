/*
 * Dagger module whose static helpers write the activity-level and step-level view model factories
 * into RegisterLastnameFragment's fields.
 */
package com.jaldavex.feature.register.ui.name

import com.jaldavex.feature.register.ui.RegisterViewModel

@dagger.Module
abstract class RegisterLastnameFragmentInjector {

    companion object{
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterLastnameFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            // Plain field assignment; the fragment must already have an activityViewModelFactory
            // field that can be written.
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterLastnameFragment,
            viewModelFactory: RegisterLastnameViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
