/*
 * Adapts MoreGamesPresenterFactory to MoreGameViewModel.Factory: create hands back whatever
 * createInstance returns. createProvider wraps one adapter in a Dagger InstanceFactory, so every
 * lookup yields that same adapter instance.
 */
package com.jaldavex.androidsportmodule.features.main.moregame

import app.moregames.di.MoreGamesPresenterFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class MoreGameViewModelFactoryImpl(
    private val delegateFactory: MoreGamesPresenterFactory,
) : MoreGameViewModel.Factory {

    override fun create(): MoreGameViewModel = delegateFactory.createInstance()

    internal companion object Companion {

        @JvmStatic
        fun createProvider(delegateFactory: MoreGamesPresenterFactory): Provider<MoreGameViewModel.Factory> {
            return InstanceFactory.create(MoreGameViewModelFactoryImpl(delegateFactory))
        }
    }
}
