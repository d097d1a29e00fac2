package com.jaldavex.androidsportmodule.features.main.moregame

import app.moregames.di.MoreGamesPresenterFactory
import provider.Factories
import provider.FactoryProvider

internal class MoreGameViewModelFactoryImpl(
    private val delegateFactory: MoreGamesPresenterFactory,
) : MoreGameViewModel.Factory {

    /**
     * Returns a new instance from the delegate on every call.
     */
    override fun create(): MoreGameViewModel = delegateFactory.createInstance()

    internal companion object Companion {

        @JvmStatic
        fun createProvider(delegateFactory: MoreGamesPresenterFactory): FactoryProvider {
            // Wraps this factory so it can be handed out as a provider.
            return Factories.create(MoreGameViewModelFactoryImpl(delegateFactory))
        }
    }
}
