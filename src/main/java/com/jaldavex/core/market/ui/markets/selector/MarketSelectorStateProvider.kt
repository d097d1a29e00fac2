/*
 * Supplies MarketGroupSelectorStateMapper instances through Dagger's Factory interface, building
 * each mapper from the application context the provider returns.
 */
package com.jaldavex.core.market.ui.markets.selector

import dagger.internal.Factory
import android.content.Context
import javax.inject.Provider

class MarketSelectorStateProvider(
    private val appContextProvider: Provider<Context>
) : Factory<MarketGroupSelectorStateMapper> {
    /**
     * Calls the provider on every get, so each call builds a new mapper.
     */
    override fun get(): MarketGroupSelectorStateMapper {
        return createViewState(appContextProvider.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(appContextProvider: Provider<Context>): MarketSelectorStateProvider {
            return MarketSelectorStateProvider(appContextProvider)
        }

        fun createViewState(appContext: Context): MarketGroupSelectorStateMapper =
            MarketGroupSelectorStateMapper(appContext)
    }
}
