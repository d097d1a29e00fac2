package com.jaldavex.feature.norvalio.ui

import factory.Factories
import factory.FactoryProvider

public class NorvaLioViewModelFactoryImpl(
    private val delegateFactory: NorvaLioViewModelProvider,
) : NorvaLioViewModel.Factory {
    /**
     * Each create call produces a new view model, never a cached one.
     */
    override fun create(): NorvaLioViewModel {
        return delegateFactory.createViewModel()
    }
    public companion object {
        /**
         * Wraps the factory in a FactoryProvider so it can be injected where one is expected.
         */
        @JvmStatic
        public fun create(
            delegateFactory: NorvaLioViewModelProvider,
        ): FactoryProvider<NorvaLioViewModel.Factory> =
            Factories.create(NorvaLioViewModelFactoryImpl(delegateFactory))
    }
}
