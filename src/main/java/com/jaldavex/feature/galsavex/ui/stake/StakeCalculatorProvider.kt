/*
 * A Dagger factory that builds a new StakeCalculator on each get(). It reads the currency manager,
 * formatter and scale from their providers at that moment, not when the factory is built.
 */
package com.jaldavex.feature.galsavex.ui.stake

import dagger.internal.Factory
import app.format.CurrencyManager
import javax.inject.Provider

class StakeCalculatorProvider(
    private val currencyManager: Provider<CurrencyManager>,
    private val stakeFormatter: Provider<StakeFormatter>,
    private val scalePrecision: Provider<Int>,
) : Factory<StakeCalculator> {
    override fun get(): StakeCalculator = createCalculator(
        currencyManager.get(),
        stakeFormatter.get(),
        scalePrecision.get(),
    )

    companion object {
        // Only wraps the providers; nothing is read from them until get() is called.
        @JvmStatic
        fun create(
            currencyManager: Provider<CurrencyManager>,
            stakeFormatter: Provider<StakeFormatter>,
            scalePrecision: Provider<Int>,
        ): StakeCalculatorProvider = StakeCalculatorProvider(
            currencyManager,
            stakeFormatter,
            scalePrecision,
        )

        // Builds from plain values without providers; get() delegates here.
        fun createCalculator(
            currencyManager: CurrencyManager,
            stakeFormatter: StakeFormatter,
            scalePrecision: Int,
        ): StakeCalculator = StakeCalculator(currencyManager, stakeFormatter, scalePrecision)
    }
}
