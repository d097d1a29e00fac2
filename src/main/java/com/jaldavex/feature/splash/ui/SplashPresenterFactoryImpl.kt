/*
 * Adapts SplashPresenterFactory to SplashPresenter.Factory. createViewModel ignores the
 * SavedStateHandle and returns delegateFactory.get(), and create wraps one adapter in a Dagger
 * InstanceFactory that always returns it.
 */
package com.jaldavex.feature.splash.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class SplashPresenterFactoryImpl(
    private val delegateFactory: SplashPresenterFactory,
) : SplashPresenter.Factory {

    override fun createViewModel(savedStateHandle: SavedStateHandle): SplashPresenter {
        return delegateFactory.get()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: SplashPresenterFactory): Provider<SplashPresenter.Factory> {
            return InstanceFactory.create<SplashPresenter.Factory>(SplashPresenterFactoryImpl(delegateFactory))
        }
    }
}
