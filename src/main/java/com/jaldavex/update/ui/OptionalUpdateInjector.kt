/*
 * Assigns a deeplink navigator and an UpdateViewModel factory to fields of an
 * OptionalUpdateActivity; each static setter writes one field, so they are independent and can run
 * in either order.
 */
package com.jaldavex.update.ui

import deeplink.DeeplinkNavigator

internal abstract class OptionalUpdateInjector {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: OptionalUpdateActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: OptionalUpdateActivity,
            viewModelFactory: UpdateViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
