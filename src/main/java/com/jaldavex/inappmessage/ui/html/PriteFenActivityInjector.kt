/*
 * Sets the two injected fields of PriteFenActivity from outside the class. Both calls must happen
 * before the activity first uses its view model or its deeplink handling, or reading the lateinit
 * field throws.
 */
package com.jaldavex.inappmessage.ui.html

import deeplink.DeeplinkNavigator

abstract class PriteFenActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: PriteFenActivity,
            viewModelFactory: PriteFenViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: PriteFenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
