package com.jaldavex.offer.match.ui

import navigator.MatchNavigator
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
            instance.setHeaderViewModelFactory(headerViewModelFactory)
        }

        @JvmStatic
        fun injectMatchNavigator(instance: MatchFragment, matchNavigator: MatchNavigator) {
            instance.setMatchNavigator(matchNavigator)
        }

        @JvmStatic
        fun injectOrientationViewModelFactory(
            instance: MatchFragment,
            orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory,
        ) {
            instance.setOrientationViewModelFactory(orientationViewModelFactory)
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MatchFragment,
            viewModelFactory: ExpandButtonViewState.ViewModelFactoryProvider,
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
