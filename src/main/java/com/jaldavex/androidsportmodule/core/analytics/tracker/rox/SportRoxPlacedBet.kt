/*
 * Describes a placed bet with its stake and selections. @Keep stops code shrinking from renaming
 * these snake_case properties.
 */
package com.jaldavex.androidsportmodule.core.analytics.tracker.rox

import androidx.annotation.Keep

@Keep
internal data class SportRoxPlacedBet(
    val bet_id: Long?,
    val odds: Double?,
    val stake: Double,
    val system_type: String?,
    val is_combipulse: Boolean?,
    val selections: List<SportRoxBetSelection>,
    val stake_selection: String?
)
