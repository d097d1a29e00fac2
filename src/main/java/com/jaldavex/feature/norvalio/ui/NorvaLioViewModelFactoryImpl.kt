package com.jaldavex.feature.norvalio.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class NorvaLioViewModelFactoryImpl(
    private val delegateFactory: NorvaLioViewModelProvider,
) : NorvaLioViewModel.NorvaLioViewModelFactory {
    /**
     * Each create call produces a new view model, never a cached one.
     */
    override fun create(): NorvaLioViewModel {
        return delegateFactory.createViewModel()
    }
    public companion object {
        /**
         * Wraps the factory in a Provider so it can be injected where one is expected.
         */
        @JvmStatic
        public fun create(
            delegateFactory: NorvaLioViewModelProvider,
        ): Provider<NorvaLioViewModel.NorvaLioViewModelFactory> =
            InstanceFactory.create(NorvaLioViewModelFactoryImpl(delegateFactory))
    }
}
