/*
 * Static setters that fill the activity's three @Inject lateinit fields. Each must run before
 * onCreate reaches setContent and effect observation, or the lateinit reads throw.
 */
package com.jaldavex.inappmessage.ui.generic

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

internal abstract class GenericFullscreenInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: GenericFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: GenericFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GenericFullscreenActivity,
            viewModelFactory: GenericFullscreenViewModel.GenericFullscreenViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
