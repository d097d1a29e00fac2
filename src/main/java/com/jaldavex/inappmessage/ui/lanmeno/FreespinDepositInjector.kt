/*
 * Static setters put three dependencies into FreespinDepositFullscreenActivity fields: the
 * view-model factory, the deeplink navigator and the logo header view-model factory. Each setter
 * only assigns its argument, so each must run before the activity reads that field. The setters do
 * not depend on one another and can run in any order. A second call replaces the earlier value.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

internal abstract class FreespinDepositInjector {
    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: FreespinDepositFullscreenActivity,
            viewModelFactory: FreespinDepositViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: FreespinDepositFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: FreespinDepositFullscreenActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
