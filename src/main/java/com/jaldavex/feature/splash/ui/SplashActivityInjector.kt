/*
 * Provides static setters that assign each of the four injected fields of a SplashActivity, for
 * injection code to call with ready instances. Each setter only writes its field, so calling it
 * again replaces the earlier value.
 */
package com.jaldavex.feature.splash.ui

import deeplink.DeeplinkNavigator
import navigation.SplashNavigator
import app.usecase.UpdateResourceUseCase

/**
 * Sets the injected dependencies on a [SplashActivity].
 */
abstract class SplashActivityInjector {

    companion object {
        /**
         * JvmStatic lets Java callers use these as static methods of the class.
         */
        @JvmStatic
        fun injectDeeplinkNavigator(instance: SplashActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectEnrichStartupMeasureUseCase(
            instance: SplashActivity,
            enrichStartupMeasureUseCase: UpdateResourceUseCase,
        ) {
            instance.enrichStartupMeasureUseCase = enrichStartupMeasureUseCase
        }

        @JvmStatic
        fun injectNavigator(instance: SplashActivity, navigator: SplashNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: SplashActivity, viewModelFactory: SplashPresenter.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
