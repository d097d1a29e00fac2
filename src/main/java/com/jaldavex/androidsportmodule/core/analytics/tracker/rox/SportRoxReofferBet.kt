/*
 * Pairs new and old odds for a reoffered bet and its selections. Annotated with @Keep.
 */
package com.jaldavex.androidsportmodule.core.analytics.tracker.rox

import androidx.annotation.Keep

@Keep
internal data class SportRoxReofferBet(
    val odds: Double?,
    val old_odds: Double?,
    val stake: Double,
    val is_combipulse: Boolean,
    val selections: List<SportRoxReofferBetSelection>
)
