/*
 * Gives an activity instance its view model factory through a static companion method that sets
 * the activity's viewModelFactory property.
 */
package com.jaldavex.inappmessage.ui.elmemex

abstract class ElmeMexImmediateFullscreenActivityInjector {

    companion object {

        @JvmStatic
        fun inject(
            instance: ElmeMexImmediateFullscreenActivity,
            viewModelFactory: ElmeMexImmediateFullscreenViewModel.ElmeMexImmediateFullscreenViewModelFactory
        ) {
            instance.apply {
                this.viewModelFactory = viewModelFactory
            }
        }
    }
}
