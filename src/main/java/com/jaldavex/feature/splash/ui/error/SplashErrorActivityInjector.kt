/*
 * Four @JvmStatic setters, each writing one member of a SplashErrorActivity: its view model
 * factory, its logo header view model factory, its SplashNavigator and its DeeplinkNavigator.
 */
package com.jaldavex.feature.splash.ui.error

import com.jaldavex.toolbar.LogoHeaderViewModel
import deeplink.DeeplinkNavigator
import navigation.SplashNavigator

/**
 * Fills SplashErrorActivity's injected members; the app component calls these before the
 * activity reads them.
 */
abstract class SplashErrorActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SplashErrorActivity,
            viewModelFactory: SplashErrorViewModel.SplashErrorViewModelFactory,
        ) {
            // Each setter overwrites the activity's member, so calling one twice keeps only the
            // last value.
            instance.viewModelFactory = viewModelFactory
        }

        /**
         * The name says simple header, but the member it sets is logoHeaderViewModelFactory.
         */
        @JvmStatic
        fun injectSimpleHeaderViewModelFactory(
            instance: SplashErrorActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        @JvmStatic
        fun injectSplashErrorNavigator(instance: SplashErrorActivity, navigator: SplashNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectDeeplinkNavigator(instance: SplashErrorActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
