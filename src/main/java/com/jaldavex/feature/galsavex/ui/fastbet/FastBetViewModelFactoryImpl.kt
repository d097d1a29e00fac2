package com.jaldavex.feature.galsavex.ui.fastbet

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the delegate factory to FastBetViewModel.Factory. Each create call builds a new
 * FastBetViewModel tied to the given galsaVexViewModel.
 */
class FastBetViewModelFactoryImpl(
    private val delegateFactory: FastBetViewModelDelegateFactory,
) : FastBetViewModel.Factory {

    override fun create(
        galsaVexViewModel: GalsaVexViewModel,
    ): FastBetViewModel = delegateFactory.createViewModel(galsaVexViewModel)

    /**
     * Every get on the returned provider yields the same FastBetViewModelFactoryImpl.
     */
    companion object {

        // Wraps a single factory instance so it can be handed out as a provider.
        @JvmStatic
        fun createProvider(
            delegateFactory: FastBetViewModelDelegateFactory,
        ): Provider<FastBetViewModel.Factory> =
            InstanceFactory.create(FastBetViewModelFactoryImpl(delegateFactory))
    }
}
