package com.jaldavex.feature.zenvaza.ui.scorerdetails

import app.format.CurrencyFormatter
import mo0.c_2
import app.prediction.BetGuessMapper
import vq0.a_2

class ScorerDetailsViewStateMapperProvider(
    private val selectionCardConverter: a_2<BetGuessMapper>,
    private val currencyFormatter: a_2<CurrencyFormatter>,
) : c_2<ScorerDetailsViewStateMapper> {

    /**
     * Each call builds a new mapper, and nothing is cached here.
     */
    override fun get(): ScorerDetailsViewStateMapper {
        return newInstance(selectionCardConverter.get(), currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            selectionCardConverter: a_2<BetGuessMapper>,
            currencyFormatter: a_2<CurrencyFormatter>,
        ): ScorerDetailsViewStateMapperProvider {
            return ScorerDetailsViewStateMapperProvider(selectionCardConverter, currencyFormatter)
        }

        /**
         * Takes already-resolved dependencies, so it builds a mapper without a provider instance.
         */
        fun newInstance(
            selectionCardConverter: BetGuessMapper,
            currencyFormatter: CurrencyFormatter,
        ): ScorerDetailsViewStateMapper {
            return ScorerDetailsViewStateMapper(selectionCardConverter, currencyFormatter)
        }
    }
}
