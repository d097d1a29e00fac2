/*
 * Adapts AllBetsViewModelFactory to AllBetsViewModel.Callbacks, exposed through a Dagger Provider.
 */
package com.jaldavex.offer.allbets.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class AllBetsViewModelProvider(
    private val delegateFactory: AllBetsViewModelFactory
) : AllBetsViewModel.Callbacks {
    override fun create(): AllBetsViewModel = delegateFactory.createViewModel()

    companion object {
        // InstanceFactory always returns this single wrapper, yet each create() call constructs a
        // new view model.
        @JvmStatic
        fun create(
            delegateFactory: AllBetsViewModelFactory
        ): Provider<AllBetsViewModel.Callbacks> = InstanceFactory.create(AllBetsViewModelProvider(delegateFactory))
    }
}
