/*
 * Static setters, one for each injected field of ElraRexFullscreenActivity, each writing the given
 * value straight into the instance. None checks for an existing value, so a second call replaces
 * the first.
 */
package com.jaldavex.inappmessage.ui.elrarex

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

abstract class ElraRexFullscreenInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ElraRexFullscreenActivity,
            viewModelFactory: ElraRexFullscreenViewModel.ElraRexFullscreenViewModelFactory,
        ) {
            // Must run before the activity's view model delegate is first read.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: ElraRexFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: ElraRexFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
