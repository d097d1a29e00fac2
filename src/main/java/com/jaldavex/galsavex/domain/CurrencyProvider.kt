/*
 * Builds a GalsaVexStakeViewState from the CurrencyManager that its Provider returns. create wraps
 * a provider, and the companion get builds the state from a manager that is already resolved.
 */
package com.jaldavex.galsavex.domain

import dagger.internal.Factory
import app.format.CurrencyManager
import javax.inject.Provider

class CurrencyProvider(
    private val currencyManager: Provider<CurrencyManager>,
) : Factory<GalsaVexStakeViewState> {
    /**
     * Each call fetches the CurrencyManager again and builds a new GalsaVexStakeViewState;
     * nothing is cached.
     */
    override fun get(): GalsaVexStakeViewState {
        return Companion.get(currencyManager.get())
    }

    companion object {
        @JvmStatic
        fun create(currencyManager: Provider<CurrencyManager>): CurrencyProvider {
            return CurrencyProvider(currencyManager)
        }

        /**
         * Needs no Provider, so a caller that already holds a CurrencyManager can build the state
         * without the factory.
         */
        fun get(currencyManager: CurrencyManager): GalsaVexStakeViewState {
            return GalsaVexStakeViewState(currencyManager)
        }
    }

}
