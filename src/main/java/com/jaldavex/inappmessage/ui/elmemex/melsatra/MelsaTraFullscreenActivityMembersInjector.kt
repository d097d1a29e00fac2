/*
 * Static setters for the activity's two injected fields. The view model factory must be assigned
 * before onCreate reads viewModel, while the navigator is needed only once a deeplink effect
 * arrives.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import deeplink.DeeplinkNavigator

abstract class MelsaTraFullscreenActivityMembersInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: MelsaTraFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MelsaTraFullscreenActivity,
            viewModelFactory: MelsaTraViewModel.MelsaTraViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
