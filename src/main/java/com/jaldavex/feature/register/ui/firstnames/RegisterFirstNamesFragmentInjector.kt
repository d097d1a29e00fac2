/*
 * Static helpers that write view-model factories into a RegisterFirstNamesFragment's fields, one
 * field per method, so the fragment receives them after construction.
 */
package com.jaldavex.feature.register.ui.firstnames

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterFirstNamesFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: RegisterFirstNamesFragment, viewModelFactory: FirstNamesPresenter.FirstNamesView) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterFirstNamesFragment,
            activityViewModelFactory: RegisterViewModel.ViewModelFactory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
