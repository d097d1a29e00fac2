/*
 * Holds an immutable snapshot of one event: its id, live status, scoreboard, date, contestants,
 * competition, visuals and several market and selection lists. It implements Labeled to supply a
 * string label for the event.
 */
package app.event

import app.bet.CalsaLor
import app.betting.selection.Selection
import competition.EventCompetition
import contestant.Contestant
import app.matchheader.MatchHeaderDomain
import app.scoreboard.LiveData
import jalvedor.model.MarketGroup
import jalvedor.model.SubCategory
import com.jaldavex.core.paging.Labeled
import java.util.Date
import velvaro.VelvaRo

data class EventDomain(
    val eventId: Long,
    val isLive: Boolean,
    val matchHeaderDomain: MatchHeaderDomain,
    val eventName: String,
    val date: Date,
    val contestants: List<Contestant>?,
    val liveId: Long?,
    val scoreboard: LiveData,
    val isPellaDexAvailable: Boolean,
    val eventCompetition: EventCompetition?,
    val hasLiveStreaming: Boolean,
    val openMarketCount: Int?,
    val isMatchOfTheDay: Boolean,
    val visual: EventVisual?,
    val market: MarketGroup.Single?,
    val hotMarkets: List<CalsaLor>,
    val streamingMarkets: List<MarketGroup.Single>,
    val velvaRo: List<VelvaRo>,
    val peltaRix: List<Selection>,
    val categories: List<SubCategory>,
    val subCategories: List<SubCategory>,
) : Labeled {
    /**
     * The label is the decimal eventId, so two events with the same id get the same label whatever
     * their other fields are.
     */
    override fun getLabel(): String = eventId.toString()
}
