package com.jaldavex.inappmessage.ui.elrarex

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

/**
 * Each setter assigns one lateinit field of the activity. All three must run before onCreate reads
 * them, or the first read throws.
 */
internal abstract class ElraRexFullscreenInjector {
    internal companion object {
        @JvmStatic
        internal fun injectViewModelFactory(
            instance: ElraRexFullscreenActivity,
            viewModelFactory: ElraRexFullscreenViewModel.ElraRexFullscreenViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        internal fun injectTitleHeaderViewModelFactory(
            instance: ElraRexFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        internal fun injectDeeplinkNavigator(
            instance: ElraRexFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
