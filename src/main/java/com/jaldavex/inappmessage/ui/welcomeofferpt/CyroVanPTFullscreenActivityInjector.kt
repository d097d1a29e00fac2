/*
 * Provides static setters that assign the three @Inject lateinit fields of
 * CyroVanPTFullscreenActivity, one method per field. Each must run before the activity first reads
 * the matching field.
 */
package com.jaldavex.inappmessage.ui.welcomeofferpt

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

abstract class CyroVanPTFullscreenActivityInjector {

    companion object {
        /**
         * This field is read by the lazy viewModel factory, so it must be set before that property
         * is first accessed.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: CyroVanPTFullscreenActivity,
            viewModelFactory: CyroVanPTFullscreenViewModel.CyroVanPTFullscreenViewModelAssistedFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The activity reads this field only when it handles a GoToDeeplink effect.
         */
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: CyroVanPTFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        /**
         * This field is read only inside the lazy titleHeaderViewModel factory.
         */
        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: CyroVanPTFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
