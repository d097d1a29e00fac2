/*
 * The full model of a virtual event: identity, date, live and streaming flags, optional
 * competition and contestants, and a market tree under subCategories. Nullable contestants and
 * competition are replaced by empty values or 0 where selections are built.
 */
package app.evleza

import app.scoreboard.Scoreboard
import app.sports.VirtualMatchConfig
import app.sports.EvleZaConfig
import jalvedor.model.MarketGroup
import jalvedor.model.SubCategory
import competition.EventCompetition
import java.util.Date

data class VirtualEvent(
    val id: Long,
    val scoreboard: Scoreboard,
    val isLive: Boolean,
    val name: String,
    val date: Date,
    val contestants: List<Any>?,
    val liveId: Long?,
    val competition: EventCompetition?,
    val hasLiveStreaming: Boolean,
    val openMarketCount: Int?,
    val market: MarketGroup.Single?,
    val categories: List<Any>,
    val subCategories: List<SubCategory>,
    val sportradarCompetitionWidgetInfo: EvleZaConfig?,
    val sportradarWidgetInfo: VirtualMatchConfig?,
)
