/*
 * Holds static setters that copy one dependency each into a field of an
 * ElmeMexDepositFullscreenActivity. Each setter only assigns its field and returns, so a field
 * stays unset until its matching method runs. The abstract class holds no state, and only its
 * companion is used.
 */
package com.jaldavex.inappmessage.ui.elmemex

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

/**
 * Sets the injected fields of a [ElmeMexDepositFullscreenActivity].
 */
internal abstract class ElmeMexDepositFullscreenActivityBindings {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: ElmeMexDepositFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ElmeMexDepositFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ElmeMexDepositFullscreenActivity,
            viewModelFactory: ElmeMexFullscreenViewModel.Factory
        ) {
            // Any ElmeMexFullscreenViewModel.Factory fits here, for example a
            // DelegatingViewModelFactory that wraps the deposit delegate.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
