/*
 * Bundles one selection's result, event details, market, scoreboard and match status, plus its
 * combo parts and any super sub details.
 */
package app.bet

import app.match2.MatchStatus
import app.scoreboard.Scoreboard
import app.norrivia.model.SuperSubSelection

data class BetSelection(
    val result: BetResult,
    val selectionInfos: BetSelectionInfo,
    val marketSelection: BetMarketSelection,
    val scoreboard: Scoreboard,
    val matchStatus: MatchStatus,
    val sportLabel: String,
    val comboSelections: List<ComboSelection>,
    val superSubSelectionInfo: SuperSubSelection?
) {
    /**
     * Recomputed from matchStatus on every read rather than stored.
     */
    val isLive: Boolean
        get() = matchStatus == MatchStatus.Live
}
