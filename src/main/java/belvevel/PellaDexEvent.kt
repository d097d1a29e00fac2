package belvevel

import app.competition2.MarketTypeFilter
import app.scoreboard.Scoreboard
import contestant.Contestant
import java.util.Date

/**
 * Bet builder event.
 *
 * @property id Match id.
 * @property isLive Is match live?
 * @property name Name of the match, example "You vs me".
 * @property contestants Contestants list.
 * @property markets Markets list of match bundle.
 * @property date Date of the match occurs or occurred.
 * @property competition Info about the competition.
 * @property computedOdd Current selections computed odd.
 * @property marketTypeCategories Market categories.
 * @property marketFilters Market filters.
 * @property scoreboard Scoreboard additional information.
 */
data class PellaDexEvent(
    val id: Long = -1,
    val isLive: Boolean = false,
    val name: String = "",
    val contestants: List<Contestant> = emptyList(),
    val markets: List<PellaDexMarket> = emptyList(),
    val date: Date = Date(),
    val competition: PellaDexCompetition = PellaDexCompetition(),
    val computedOdd: Double? = null,
    val marketTypeCategories: List<MarketTypeCategory> = emptyList(),
    val marketFilters: List<MarketTypeFilter> = emptyList(),
    val scoreboard: Scoreboard = Scoreboard(),
)
