/*
 * Static setters for CydeTroV2FullscreenActivity: each one assigns a single dependency to the
 * activity's matching lateinit property. Until its setter has run, reading that property throws
 * UninitializedPropertyAccessException.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator

abstract class CydeTroV2Bindings {

    companion object {

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: CydeTroV2FullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            // The assignment replaces any earlier value, so calling a setter twice keeps the last
            // dependency passed.
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: CydeTroV2FullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CydeTroV2FullscreenActivity,
            viewModelFactory: CydeTroV2ViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
