/*
 * Adapts PopularViewModelFactory to the PopularViewModel.Factory interface, where create()
 * delegates to get(). The static create wraps one adapter in a Dagger provider that returns that
 * same instance.
 */
package com.jaldavex.offer.popular.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PopularBetsViewModelFactory(
    private val delegateFactory: PopularViewModelFactory
) : PopularViewModel.Factory {

    override fun create(): PopularViewModel {
        return delegateFactory.get()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: PopularViewModelFactory): Provider<PopularViewModel.Factory> {
            return InstanceFactory.create(PopularBetsViewModelFactory(delegateFactory))
        }
    }
}
