/*
 * Card-level data for one virtual event: ids, scoreboard, an optional single market with its
 * selections, contestants and an odds-disable flag. The list fields default to empty.
 */
package app.evleza

import app.scoreboard.Scoreboard
import app.sports.VirtualMatchConfig
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection

data class VirtualCardEvent(
    val eventId: Long,
    val competitionId: Long,
    val scoreboard: Scoreboard,
    val market: MarketGroup.Single? = null,
    val marketSelections: List<MarketSelection> = emptyList(),
    val contestants: List<Any> = emptyList(),
    val shouldDisableOdds: Boolean = false,
    val sportradarWidgetInfo: VirtualMatchConfig? = null,
)
