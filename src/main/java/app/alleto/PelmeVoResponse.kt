/*
 * Carries one bet result: identifier, play mode, odds, stake, winnings figures, status, placement
 * delay and selections, plus an error that is null when none was reported.
 */
package app.alleto

import app.bet.PlayMode
import app.obnetro.Selection
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse.BetsResponseStatus

data class PelmeVoResponse(
    val id: String,
    val betType: PlayMode,
    val odds: Double,
    val stake: Double,
    val winnings: Double,
    val dradalorWinnings: Double,
    val multiplusPercent: Double,
    val dradalor: Boolean,
    val status: BetsResponseStatus,
    val placementDelay: Long,
    val selections: List<Selection>,
    val error: PelmeVoError?,
)
