/*
 * Assigns three dependencies onto an ExclusionEndOfFlowActivity through static setters. Each
 * setter writes one field of the passed instance directly, with no check and no return value.
 */
package com.jaldavex.account.features.exclusion.ui

import account.MyAccountNavigator
import app.format.SecureWindowApplier

abstract class ExclusionEndOfFlowInjector {
    companion object {
        @JvmStatic
        fun injectSecureDisplayHelper(
            instance: ExclusionEndOfFlowActivity,
            secureDisplayHelper: SecureWindowApplier
        ) {
            instance.secureDisplayHelper = secureDisplayHelper
        }

        @JvmStatic
        fun injectNavigator(
            instance: ExclusionEndOfFlowActivity,
            navigator: MyAccountNavigator
        ) {
            instance.navigator = navigator
        }

        /**
         * The end-of-flow activity takes the temporary-exclusion view-model factory here. Calling
         * any setter again overwrites the value stored earlier.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: ExclusionEndOfFlowActivity,
            viewModelFactory: TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
