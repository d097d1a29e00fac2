/*
 * Static setters that assign the activity's three lateinit dependencies. They only write the
 * fields, so each one must be called before the activity reads that field, or the read throws.
 */
package com.jaldavex.inappmessage.ui.cydetro

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

abstract class CydeTroFullscreenActivityInjector {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: CydeTroFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            // Each call overwrites any value set earlier.
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: CydeTroFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CydeTroFullscreenActivity,
            viewModelFactory: CydeTroFullscreenViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
