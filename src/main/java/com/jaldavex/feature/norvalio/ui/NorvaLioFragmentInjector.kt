/*
 * Static helpers that write a view-model factory and a navigator into a NorvaLioBottomSheet's
 * settable fields, so each must run before the sheet reads that field.
 */
package com.jaldavex.feature.norvalio.ui

import navigation.Navigator

public abstract class NorvaLioFragmentInjector {
    public companion object {
        @JvmStatic
        public fun injectViewModelFactory(
            instance: NorvaLioBottomSheet,
            viewModelFactory: NorvaLioViewModel.NorvaLioViewModelFactory,
        ) {
            // A plain assignment, so a later call replaces the earlier factory.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectNavigator(instance: NorvaLioBottomSheet, navigator: Navigator):
                Unit {
            instance.navigator = navigator
        }
    }
}
