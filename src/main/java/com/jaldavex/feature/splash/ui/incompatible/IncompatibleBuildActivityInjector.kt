/*
 * Assigns the injected ViewModelFactory to the activity's public lateinit field, which must happen
 * before the activity first reads viewModel.
 */
package com.jaldavex.feature.splash.ui.incompatible

abstract class IncompatibleBuildActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: IncompatibleBuildActivity,
            viewModelFactory: IncompatibleBuildViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
