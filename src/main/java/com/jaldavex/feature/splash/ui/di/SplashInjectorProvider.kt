package com.jaldavex.feature.splash.ui.di

/**
 * Implemented by the Application: the splash screens take their injector from it.
 */
interface SplashInjectorProvider {
    fun splashInjector(): SplashInjector
}
