/*
 * Supplies PlaceBetViewStateMapper through dagger's Factory interface. It holds only a
 * CurrencyFormatter provider and resolves it at the moment a mapper is requested.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import app.format.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class PlaceBetViewStateMapperFactory(
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
) : Factory<PlaceBetViewStateMapper> {
    /**
     * No caching: every get() resolves the formatter provider and builds a new mapper.
     */
    override fun get(): PlaceBetViewStateMapper {
        return newInstance(
            currencyFormatter = currencyFormatterProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(currencyFormatter: Provider<CurrencyFormatter>): PlaceBetViewStateMapperFactory {
            return PlaceBetViewStateMapperFactory(currencyFormatter)
        }

        /**
         * Builds a mapper straight from an already-resolved formatter, skipping the provider.
         */
        fun newInstance(currencyFormatter: CurrencyFormatter): PlaceBetViewStateMapper {
            return PlaceBetViewStateMapper(currencyFormatter)
        }
    }
}
