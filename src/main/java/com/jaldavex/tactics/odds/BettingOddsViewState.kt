package com.jaldavex.tactics.odds

/**
 * What a BettingOdds button shows ([specs]) and whether it can be clicked; a disabled button is drawn
 * faded.
 */
data class BettingOddsViewState(
    val specs: OddsSpecs = OddsSpecs(),
    val enabled: Boolean = true,
) {
    val alpha: Float get() = if (enabled) 1f else 0.4f
}
