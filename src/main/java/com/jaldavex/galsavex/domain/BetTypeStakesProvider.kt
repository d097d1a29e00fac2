/*
 * Supplies the predefined stakes for a bet type by passing the lookup straight to the wrapped
 * BetConfig.
 */
package com.jaldavex.galsavex.domain

import app.obnetro.BetConfig
import app.obnetro.StakesProvider

class BetTypeStakesProvider(
    private val sportPredefinedStakes: BetConfig,
) : StakesProvider {
    override fun getValuesFor(betType: String): Array<Double> {
        return sportPredefinedStakes.getValuesFor(betType)
    }
}
