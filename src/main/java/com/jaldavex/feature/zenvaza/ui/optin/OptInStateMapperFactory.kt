/*
 * Builds a new OptInStateMapper on each call to get, taking a currency formatter from its provider
 * every time.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import dagger.internal.Factory
import javax.inject.Provider
import app.format.CurrencyFormatter

class OptInStateMapperFactory(
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
) : Factory<OptInStateMapper> {
    override fun get(): OptInStateMapper {
        // The provider is asked on each call, so whether mappers share one formatter depends on
        // how CurrencyFormatter is bound.
        val currencyFormatter = currencyFormatterProvider.get()
        return newStateMapper(currencyFormatter)
    }

    companion object {
        /**
         * Java callers can reach create directly on the class, without going through Companion.
         */
        @JvmStatic
        fun create(currencyFormatterProvider: Provider<CurrencyFormatter>): OptInStateMapperFactory =
            OptInStateMapperFactory(currencyFormatterProvider)

        fun newStateMapper(
            currencyFormatter: CurrencyFormatter,
        ): OptInStateMapper = OptInStateMapper(currencyFormatter)
    }
}
