/*
 * Sets the view-model factory on a MandatoryUpdateActivity through a static call, so injection
 * code can assign it from outside.
 */
package com.jaldavex.update.ui

abstract class MandatoryUpdateActivityInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: MandatoryUpdateActivity,
            viewModelFactory: MandatoryUpdateViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
