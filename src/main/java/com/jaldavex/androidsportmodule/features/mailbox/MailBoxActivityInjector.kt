/*
 * Exposes four static setters for MailBoxActivity's injected fields; @JvmStatic puts them on
 * MailBoxActivityInjector itself, so Java code calls them without going through Companion.
 */
package com.jaldavex.androidsportmodule.features.mailbox

import app.format.SecureWindowApplier
import com.jaldavex.toolbar.TitleHeaderViewModel
import deeplink.DeeplinkNavigator

/**
 * Each method sets one lateinit field of the activity; all of them run before either view model is
 * first built.
 */
abstract class MailBoxActivityInjector {

    companion object {
        @JvmStatic
        fun injectHeaderViewModelFactory(
            instance: MailBoxActivity,
            headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.headerViewModelFactory = headerViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MailBoxActivity, viewModelFactory: MailBoxViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(instance: MailBoxActivity, deeplinkNavigator: DeeplinkNavigator) {
            // deeplinkNavigator is read only when the web view asks to load a URL, so it is not
            // needed during onCreate.
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectSecureDisplayHelper(instance: MailBoxActivity, secureDisplayHelper: SecureWindowApplier) {
            // secureDisplayHelper is used in onCreate right after super.onCreate, so it must be
            // set before then.
            instance.secureDisplayHelper = secureDisplayHelper
        }
    }
}
