/*
 * Adapts PeriodSelectionConverter to Dagger's Factory interface by holding providers for its two
 * mappers. create only wraps the providers, while newInstance builds a converter from mappers that
 * are already resolved.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import dagger.internal.Factory
import javax.inject.Provider
import app.prediction.BetGuessMapper
import app.zenvaza.styling.SelectionLabelMapper

class PeriodSelectionConverterFactory(
    private val selectionCardConverter: Provider<BetGuessMapper>,
    private val timeRangeConverter: Provider<SelectionLabelMapper>,
) : Factory<PeriodSelectionConverter> {
    /**
     * Each get call asks both providers again and builds a new converter, so nothing is cached
     * here. Any sharing depends on what the providers return.
     */
    override fun get(): PeriodSelectionConverter = newInstance(
        selectionCardConverter.get(),
        timeRangeConverter.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            selectionCardConverter: Provider<BetGuessMapper>,
            timeRangeConverter: Provider<SelectionLabelMapper>,
        ): PeriodSelectionConverterFactory {
            return PeriodSelectionConverterFactory(
                selectionCardConverter,
                timeRangeConverter,
            )
        }

        fun newInstance(
            selectionCardConverter: BetGuessMapper,
            timeRangeConverter: SelectionLabelMapper,
        ): PeriodSelectionConverter {
            return PeriodSelectionConverter(
                selectionCardConverter,
                timeRangeConverter,
            )
        }
    }
}
