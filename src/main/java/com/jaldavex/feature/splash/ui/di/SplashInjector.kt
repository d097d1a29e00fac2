package com.jaldavex.feature.splash.ui.di

import com.jaldavex.feature.splash.ui.SplashActivity
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity
import com.jaldavex.feature.splash.ui.incompatible.IncompatibleBuildActivity
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity

/**
 * Fills the injected members of the splash screens; call it before a screen reads them.
 */
interface SplashInjector {
    fun inject(activity: SplashActivity)

    fun inject(activity: SplashErrorActivity)

    fun inject(activity: NotSupportedVersionActivity)

    fun inject(activity: IncompatibleBuildActivity)
}
