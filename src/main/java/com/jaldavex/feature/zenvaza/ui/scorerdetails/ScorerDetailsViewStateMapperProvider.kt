/*
 * Creates a new ScorerDetailsViewStateMapper on each get, taking the BetGuessMapper and
 * CurrencyFormatter from their providers at that moment. The static create only wraps the two
 * providers. newInstance builds a mapper from values that are already resolved.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import app.format.CurrencyFormatter
import dagger.internal.Factory
import app.prediction.BetGuessMapper
import javax.inject.Provider

class ScorerDetailsViewStateMapperProvider(
    private val selectionCardConverter: Provider<BetGuessMapper>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<ScorerDetailsViewStateMapper> {

    override fun get(): ScorerDetailsViewStateMapper {
        // Nothing is cached, so each call gives a new mapper.
        return newInstance(selectionCardConverter.get(), currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            selectionCardConverter: Provider<BetGuessMapper>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): ScorerDetailsViewStateMapperProvider {
            return ScorerDetailsViewStateMapperProvider(selectionCardConverter, currencyFormatter)
        }

        fun newInstance(
            selectionCardConverter: BetGuessMapper,
            currencyFormatter: CurrencyFormatter,
        ): ScorerDetailsViewStateMapper {
            return ScorerDetailsViewStateMapper(selectionCardConverter, currencyFormatter)
        }
    }
}
