/*
 * Provides static setters that write the activity's two lateinit dependencies; each must run
 * before the activity first reads viewModel.
 */
package com.jaldavex.feature.splash.ui.notsupported

import deeplink.DeeplinkNavigator

internal abstract class NotSupportedVersionActivityInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(instance: NotSupportedVersionActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: NotSupportedVersionActivity,
            viewModelFactory: NotSupportedViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
