/*
 * Stores injected factories into GarriRioLimitsActivity's lateinit fields through static setters,
 * one per field, so each must run before the activity reads that field to build a view model.
 */
package com.jaldavex.androidsportmodule.features.garririo.limits

import com.jaldavex.toolbar.MainHeaderViewModel

// Field injection entry points for GarriRioLimitsActivity.
internal abstract class ActivityInjector {

    companion object {
        /**
         * JvmStatic makes these real static methods on ActivityInjector, so Java callers need no
         * Companion reference.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: GarriRioLimitsActivity,
            viewModelFactory: LimitsViewModel.LimitsViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: GarriRioLimitsActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }
    }
}
