/*
 * Assigns the two factories a WinningsActivity needs, one static helper per field; @JvmStatic lets
 * Java callers invoke them on the class, and the two calls are independent of each other.
 */
package com.jaldavex.feature.winnings.ui

import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class WinningsActivityInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: WinningsActivity,
            viewModelFactory: WinningsViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: WinningsActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
