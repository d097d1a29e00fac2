/*
 * A placed bet for Emarsys tracking: its stake, optional odds, system type and combipulse flag,
 * and its selections.
 */
package com.jaldavex.androidsportmodule.core.analytics.tracker.emarsys

import androidx.annotation.Keep

@Keep
internal data class SportEmarsysPlacedBet(
    val odds: Double?,
    val stake: Double,
    val system_type: String?,
    val is_combipulse: Boolean?,
    val selections: List<SportEmarsysBetSelection>
)
