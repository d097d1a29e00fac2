/*
 * Gives any Activity the splash injector held by its Application.
 */
package app.splash.di

import android.app.Activity
import com.jaldavex.feature.splash.ui.di.SplashInjector
import com.jaldavex.feature.splash.ui.di.SplashInjectorProvider

/**
 * The cast throws ClassCastException if the Application does not implement SplashInjectorProvider.
 */
fun Activity.getSplashInjector(): SplashInjector = (application as SplashInjectorProvider).splashInjector()
