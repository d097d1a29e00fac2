/*
 * Carries one event's card data (scoreboard, selections, optional market and visual, flags) and
 * labels itself by its event id.
 */
package app.card

import app.scoreboard.Scoreboard
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import com.jaldavex.core.paging.Labeled
import streaming.StreamingProvider

data class CardEvent(
    val eventId: Long,
    val scoreboard: Scoreboard,
    val marketSelections: List<MarketSelection> = emptyList(),
    val market: MarketGroup.Single? = null,
    val contestants: List<Any> = emptyList(),
    val visual: CardVisual? = null,
    val competitionId: Long = -1,
    val shouldDisableOdds: Boolean = false,
    val isMatchOfTheDay: Boolean = false,
    val streamingProvider: StreamingProvider? = null,
) : Labeled {
    /**
     * The label is the event id as decimal text, so event 42 is labelled "42".
     */
    override fun getLabel(): String {
        return eventId.toString()
    }
}
