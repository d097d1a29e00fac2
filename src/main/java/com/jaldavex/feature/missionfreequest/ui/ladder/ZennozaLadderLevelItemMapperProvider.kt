/*
 * Dagger factory for ZennozaLadderLevelItemMapper: create wraps a CurrencyFormatter provider, and
 * get or newInstance builds the mapper from it.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import dagger.internal.Factory
import app.format.CurrencyFormatter
import javax.inject.Provider

internal class ZennozaLadderLevelItemMapperProvider(
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<ZennozaLadderLevelItemMapper> {

    override fun get(): ZennozaLadderLevelItemMapper {
        // Each get call resolves the formatter provider again and builds a fresh mapper, so no
        // instance is cached here.
        return newInstance(currencyFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(currencyFormatter: Provider<CurrencyFormatter>): ZennozaLadderLevelItemMapperProvider =
            ZennozaLadderLevelItemMapperProvider(currencyFormatter)

        @JvmStatic
        fun newInstance(currencyFormatter: CurrencyFormatter): ZennozaLadderLevelItemMapper =
            ZennozaLadderLevelItemMapper(currencyFormatter)
    }
}
