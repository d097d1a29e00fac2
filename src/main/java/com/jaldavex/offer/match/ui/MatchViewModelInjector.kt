/*
 * Provides static setters that assign a match page listener, a match navigator, an orientation
 * view model factory and a view model factory to fields of a MatchFragment. Each method writes
 * exactly one field, and @JvmStatic exposes them as static methods to Java callers.
 */
package com.jaldavex.offer.match.ui

import match.navigation.MatchNavigator
import app.orientation.OrientationViewModel

/**
 * Injects the dependencies of [MatchFragment].
 */
abstract class MatchViewModelInjector {
    companion object {
        @JvmStatic
        fun injectHeaderViewModelFactory(
            instance: MatchFragment,
            headerViewModelFactory: MatchPageViewModel.Listener,
        ) {
            // Overwrites any value already held; nothing checks for an earlier assignment.
            instance.headerViewModelFactory = headerViewModelFactory
        }

        @JvmStatic
        fun injectMatchNavigator(instance: MatchFragment, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        @JvmStatic
        fun injectOrientationViewModelFactory(
            instance: MatchFragment,
            orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory,
        ) {
            instance.orientationViewModelFactory = orientationViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MatchFragment,
            viewModelFactory: MatchViewModel.ViewModelFactoryProvider,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
